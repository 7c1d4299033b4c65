/*
 * Builds a date-and-time picker from six wheels and turns the confirmed choice into a timestamp.
 * The constructor prepares two-digit labels for month, day, hour, minute and second. show() adds
 * the year labels, points each wheel at the label for the current moment, and on confirm joins the
 * chosen labels into one string for TimeUtil.getLongtime. Cancel closes the dialog without calling
 * the listener.
 */
package com.android.project.ui.main.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.android.project.R;
import com.android.project.util.TimeUtil;
import com.android.project.wheel.StrericWheelAdapter;
import com.android.project.wheel.WheelView;

import java.util.Calendar;

/**
 * Six-wheel date and time dialog, preset to now; the confirmed time reaches the listener in
 * milliseconds. The year wheel holds the ten years up to the current one.
 */
public class DateSelectUtil {
    private String[] monthContent;
    private String[] dayContent;
    private String[] hourContent;
    private String[] minuteContent;
    private String[] secondContent;

    public DateSelectUtil() {
        initContent();
    }

    /** Fills the month, day, hour, minute and second wheels' labels. */
    public void initContent() {
        // Months and days start at 1, while hours, minutes and seconds start at 0, so each wheel
        // index equals the value minus its start.
        monthContent = getContent(12, 1);
        dayContent = getContent(31, 1);
        hourContent = getContent(24, 0);
        minuteContent = getContent(60, 0);
        secondContent = getContent(60, 0);
    }

    /**
     * Labels count up from first and are padded to two digits: getContent(12, 1) gives 01 to 12,
     * and getContent(60, 0) gives 00 to 59. Four-digit years are left as they are.
     */
    private String[] getContent(int count, int first) {
        String[] content = new String[count];
        for (int i = 0; i < count; i++) {
            content[i] = String.valueOf(i + first);
            if (content[i].length() < 2) {
                content[i] = "0" + content[i];
            }
        }
        return content;
    }

    public void show(Context context, final DateSelectListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.time_picker, null);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Ten years ending at the current one, so index 9 is this year and index 0 is nine years
        // earlier.
        String[] yearContent = getContent(10, year - 9);

        final WheelView yearWheel = (WheelView) view.findViewById(R.id.yearwheel);
        final WheelView monthWheel = (WheelView) view.findViewById(R.id.monthwheel);
        final WheelView dayWheel = (WheelView) view.findViewById(R.id.daywheel);
        final WheelView hourWheel = (WheelView) view.findViewById(R.id.hourwheel);
        final WheelView minuteWheel = (WheelView) view.findViewById(R.id.minutewheel);
        final WheelView secondWheel = (WheelView) view.findViewById(R.id.secondwheel);
        setWheel(yearWheel, yearContent, 9);
        // Calendar.MONTH is zero-based, so it already equals the index of its label: month 0
        // selects 01.
        setWheel(monthWheel, monthContent, c.get(Calendar.MONTH));
        // DAY_OF_MONTH starts at 1, so one is subtracted: the 5th selects index 4, which is label
        // 05.
        setWheel(dayWheel, dayContent, c.get(Calendar.DAY_OF_MONTH) - 1);
        setWheel(hourWheel, hourContent, c.get(Calendar.HOUR_OF_DAY));
        setWheel(minuteWheel, minuteContent, c.get(Calendar.MINUTE));
        setWheel(secondWheel, secondContent, c.get(Calendar.SECOND));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setTitle("  ");
        builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The labels give this string the shape year-MM-dd HH:mm:ss with two-digit fields;
                // for example, month 7 and day 5 appear as 07 and 05.
                String time = yearWheel.getCurrentItemValue() + "-" + monthWheel.getCurrentItemValue()
                        + "-" + dayWheel.getCurrentItemValue() + " " + hourWheel.getCurrentItemValue()
                        + ":" + minuteWheel.getCurrentItemValue() + ":" + secondWheel.getCurrentItemValue();
                dialog.cancel();
                // A null listener is allowed; the dialog still closes.
                if (listener != null) {
                    listener.callBack(TimeUtil.getLongtime(time));
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    private void setWheel(WheelView wheelView, String[] content, int currentItem) {
        wheelView.setAdapter(new StrericWheelAdapter(content));
        wheelView.setCurrentItem(currentItem);
        // Cyclic wheels wrap around, so scrolling past 12 on the month wheel comes back to 01.
        wheelView.setCyclic(true);
        wheelView.setInterpolator(new AnticipateOvershootInterpolator());
    }

    public interface DateSelectListener {
        void callBack(long time);
    }
}
