/*
 * Lets the user choose between system time and a custom date and time for a watermark, and keeps
 * the chosen times in static fields shared by every instance. setType records the watermark tag
 * and module before use. The row taps then clear the stored time, open a wheel-based picker
 * dialog, or ask for the format list, and report through ClickListener.setContent with code 0, 1
 * or 2 plus the stored module. The picker builds a date string from six wheels and stores its
 * parsed value in yuandaoTime or buildTime, depending on the tag. initContent fills the static
 * label arrays that the wheels read.
 */
package com.android.project.ui.main.watermark.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.project.R;
import com.android.project.util.TimeUtil;
import com.android.project.wheel.StrericWheelAdapter;
import com.android.project.wheel.WheelView;

import java.util.Calendar;

public class TimeView extends BaseDialogView implements View.OnClickListener {
    /**
     * These fields are static, so a chosen time outlives this view and can be read by any code.
     * For yuandaoTime a value of 0 means system time is selected.
     */
    public static long pingtuTime;
    public static long buildTime;
    public static long yuandaoTime;
    public static long meetTime;
    public static long customTime;

    private ImageView systemTimeImg;
    private ImageView customTimeImg;
    private RelativeLayout showTimeFormatRel;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private WheelView secondWheel;
    /**
     * Label arrays are filled by initContent and read by dateSelect. Because they are static, each
     * initContent call replaces them for every instance.
     */
    public static String[] yearContent;
    public static String[] monthContent;
    public static String[] dayContent;
    public static String[] hourContent;
    public static String[] minuteContent;
    public static String[] secondContent;

    private int minYear = 1970;// 设置最小年份
    private ClickListener listener;

    public String waterMarkTag;
    /**
     * Module number passed back unchanged as the second argument of each setContent call.
     */
    private int type;

    private int fontSize = 13; // 字体大小

    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_time;
    }

    @Override
    protected void initViewsAndEvents() {
        systemTimeImg = (ImageView) findViewById(R.id.view_time_systemTimeSelectImg);
        customTimeImg = (ImageView) findViewById(R.id.view_time_customTimeSelectImg);
        showTimeFormatRel = (RelativeLayout) findViewById(R.id.view_time_showTimeFormatRel);

        findViewById(R.id.view_time_emptyView).setOnClickListener(this);
        findViewById(R.id.view_time_systemTimeRel).setOnClickListener(this);
        findViewById(R.id.view_time_customTimeRel).setOnClickListener(this);
        findViewById(R.id.view_time_showTimeFormatRel).setOnClickListener(this);

        // Fills the wheel labels once, when the views are built, so they exist before any picker
        // can open.
        initContent();
    }

    /**
     * waterMarkTag must not be null. Only "Coordinates" shows the format row and updates the check
     * marks here. For other tags the format row is hidden and the check marks keep their state.
     */
    public void setType(String waterMarkTag, int type) {
        this.waterMarkTag = waterMarkTag;
        this.type = type;
        if (waterMarkTag.equals("Coordinates")) {
            showTimeFormatRel.setVisibility(VISIBLE);
            initTimeView(yuandaoTime);
        } else {
            showTimeFormatRel.setVisibility(GONE);
        }
    }

    /**
     * A zero time means system time, so only the system check mark shows; any other value shows
     * only the custom mark.
     */
    private void initTimeView(long currentTime) {
        if (currentTime == 0) {
            systemTimeImg.setVisibility(VISIBLE);
            customTimeImg.setVisibility(GONE);
        } else {
            systemTimeImg.setVisibility(GONE);
            customTimeImg.setVisibility(VISIBLE);
        }
    }

    /**
     * Years run from 2013 for at least ten entries and through the current year. dateSelect uses
     * year - 2013 as the wheel index, so this start and that offset must change together.
     */
    public void initContent() {
        yearContent = new String[Math.max(10, Calendar.getInstance().get(Calendar.YEAR) - 2013 + 1)];
        for (int i = 0; i < yearContent.length; i++) {
            yearContent[i] = String.valueOf(i + 2013);
        }

        // Labels are zero-padded to two digits, so 7 becomes "07" and the date string built in
        // dateSelect has fixed-width fields.
        monthContent = new String[12];
        for (int i = 0; i < monthContent.length; i++) {
            monthContent[i] = String.valueOf(i + 1);
            if (monthContent[i].length() < 2) {
                monthContent[i] = "0" + monthContent[i];
            }
        }

        dayContent = new String[31];
        for (int i = 0; i < dayContent.length; i++) {
            dayContent[i] = String.valueOf(i + 1);
            if (dayContent[i].length() < 2) {
                dayContent[i] = "0" + dayContent[i];
            }
        }

        // Hours, minutes and seconds start at 0, so their wheel index equals their value. Months
        // and days start at 1, so dateSelect subtracts one for the index.
        hourContent = new String[24];
        for (int i = 0; i < hourContent.length; i++) {
            hourContent[i] = String.valueOf(i);
            if (hourContent[i].length() < 2) {
                hourContent[i] = "0" + hourContent[i];
            }
        }

        minuteContent = new String[60];
        for (int i = 0; i < minuteContent.length; i++) {
            minuteContent[i] = String.valueOf(i);
            if (minuteContent[i].length() < 2) {
                minuteContent[i] = "0" + minuteContent[i];
            }
        }

        secondContent = new String[60];
        for (int i = 0; i < secondContent.length; i++) {
            secondContent[i] = String.valueOf(i);
            if (secondContent[i].length() < 2) {
                secondContent[i] = "0" + secondContent[i];
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_time_emptyView:
                setVisibility(GONE);
                break;

            // waterMarkTag must already be set by setType, or the equals call fails here. Only the
            // Coordinates tag resets its stored time to system time, and the listener gets code 0
            // for every tag.
            case R.id.view_time_systemTimeRel:
                if (waterMarkTag.equals("Coordinates")) {
                    yuandaoTime = 0;
                }
                setVisibility(GONE);
                if (listener != null) listener.setContent(0, type);
                break;

            // The picker dialog opens before this view hides, and its result arrives later through
            // the positive button.
            case R.id.view_time_customTimeRel:
                dateSelect();
                setVisibility(GONE);
                break;

            // Code 2 asks the listener to open the format list; this view stores nothing for it.
            case R.id.view_time_showTimeFormatRel:
                if (listener != null) listener.setContent(2, type);
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Reads the device clock to preset every wheel, so the picker opens on the current date and
     * time. Calendar months are zero-based, hence the +1 here and the -1 for the month wheel
     * index.
     */
    private void dateSelect() {
        LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = factory.inflate(R.layout.time_picker, null);

        Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = (c.get(Calendar.MONTH) + 1);
        final int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        yearWheel = (WheelView) view.findViewById(R.id.yearwheel);
        monthWheel = (WheelView) view.findViewById(R.id.monthwheel);
        dayWheel = (WheelView) view.findViewById(R.id.daywheel);
        hourWheel = (WheelView) view.findViewById(R.id.hourwheel);
        minuteWheel = (WheelView) view.findViewById(R.id.minutewheel);
        secondWheel = (WheelView) view.findViewById(R.id.secondwheel);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setView(view);

        yearWheel.setAdapter(new StrericWheelAdapter(yearContent));
        // The index is the year minus 2013, matching initContent. For example, 2024 gives index 11
        // in a 12-entry array. The device year must be 2013 or later for the index to be valid.
        yearWheel.setCurrentItem(year - 2013);
        yearWheel.setCyclic(true);
        yearWheel.setInterpolator(new AnticipateOvershootInterpolator());

        monthWheel.setAdapter(new StrericWheelAdapter(monthContent));
        monthWheel.setCurrentItem(month - 1);
        monthWheel.setCyclic(true);
        monthWheel.setInterpolator(new AnticipateOvershootInterpolator());

        dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
        dayWheel.setCurrentItem(day - 1);
        dayWheel.setCyclic(true);
        dayWheel.setInterpolator(new AnticipateOvershootInterpolator());

        hourWheel.setAdapter(new StrericWheelAdapter(hourContent));
        hourWheel.setCurrentItem(hour);
        hourWheel.setCyclic(true);
        hourWheel.setInterpolator(new AnticipateOvershootInterpolator());

        minuteWheel.setAdapter(new StrericWheelAdapter(minuteContent));
        minuteWheel.setCurrentItem(minute);
        minuteWheel.setCyclic(true);
        minuteWheel.setInterpolator(new AnticipateOvershootInterpolator());

        secondWheel.setAdapter(new StrericWheelAdapter(secondContent));
        secondWheel.setCurrentItem(second);
        secondWheel.setCyclic(true);
        secondWheel.setInterpolator(new AnticipateOvershootInterpolator());

        alertDialog.setTitle("  ");
        alertDialog.setPositiveButton("确  定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The string has the form year-month-day hour:minute:second, with a
                        // four-digit year and two-digit padded fields. TimeUtil.getLongtime turns
                        // it into the long stored for the tag.
                        StringBuffer sb = new StringBuffer();
                        sb.append(yearWheel.getCurrentItemValue()).append("-")
                                .append(monthWheel.getCurrentItemValue()).append("-")
                                .append(dayWheel.getCurrentItemValue());
                        sb.append(" ");
                        sb.append(hourWheel.getCurrentItemValue()).append(":")
                                .append(minuteWheel.getCurrentItemValue()).append(":")
                                .append(secondWheel.getCurrentItemValue());

                        // Only the Coordinates and Engineering tags keep the picked time. For any
                        // other tag nothing is stored, but the listener still receives code 1.
                        if (waterMarkTag.equals("Coordinates")) {
                            showTimeFormatRel.setVisibility(GONE);
                            yuandaoTime = TimeUtil.getLongtime(sb.toString());
                        } else if (waterMarkTag.equals("Engineering")) {
                            showTimeFormatRel.setVisibility(GONE);
                            buildTime = TimeUtil.getLongtime(sb.toString());
                        }

                        // Code 1 tells the listener that a custom time was confirmed.
                        dialog.cancel();
                        if (listener != null) listener.setContent(1, type);
                    }
                });

        alertDialog.show();
    }

    /**
     * The listener is kept until replaced, and every setContent call is skipped while it is null.
     */
    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void setContent(int position, int module);
    }

}
