/*
 * Builds zero-padded option arrays for date and time wheels once per instance, then shows a dialog
 * with a year wheel and a month wheel preset from a "year-month" string. The constructor fills the
 * arrays that show() hands to StrericWheelAdapter, so one instance can show the dialog again and
 * again. On confirm, the chosen wheel values go to the DateSelectListener and the dialog closes;
 * cancel only closes it.
 */
package com.android.project.ui.pingtu.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.android.project.R;
import com.android.project.wheel.StrericWheelAdapter;
import com.android.project.wheel.WheelView;

public class DateSelectUtil {
    private String[] yearContent = null;
    private String[] monthContent = null;
    private String[] dayContent = null;
    private String[] hourContent = null;
    private String[] minuteContent = null;
    private String[] secondContent = null;

    public DateSelectUtil(){
        //设置年
        yearContent = new String[10];
        // Ten years starting at 2018, so index 0 is "2018" and index 9 is "2027"; show() relies on
        // this base when it subtracts 2018.
        for (int i = 0; i < yearContent.length; i++) {
            yearContent[i] = String.valueOf(i+ 2018);
        }
        //设置月
        monthContent = new String[12];
        for (int i = 0; i < monthContent.length; i++) {
            monthContent[i] = String.valueOf(i + 1);
            // Pads single digits to two characters, e.g. i = 4 gives "5" and then "05"; days,
            // hours, minutes and seconds get the same padding.
            if (monthContent[i].length() < 2) {
                monthContent[i] = "0" + monthContent[i];
            }
        }
        //设置天
        dayContent = new String[31];
        for (int i = 0; i < dayContent.length; i++) {
            dayContent[i] = String.valueOf(i + 1);
            if (dayContent[i].length() < 2) {
                dayContent[i] = "0" + dayContent[i];
            }
        }
        //设置时
        hourContent = new String[24];
        for (int i = 0; i < hourContent.length; i++) {
            // Hours, minutes and seconds start at 0 rather than 1, so their index equals their
            // value (index 7 is "07").
            hourContent[i] = String.valueOf(i);
            if (hourContent[i].length() < 2) {
                hourContent[i] = "0" + hourContent[i];
            }
        }
        //设置分
        minuteContent = new String[60];
        for(int i = 0; i < minuteContent.length; i++) {
            minuteContent[i] = String.valueOf(i);
            if (minuteContent[i].length() < 2) {
                minuteContent[i] = "0" + minuteContent[i];
            }
        }
        //设置秒
        secondContent = new String[60];
        for (int i = 0; i < secondContent.length; i++) {
            secondContent[i] = String.valueOf(i);
            if (secondContent[i].length() < 2) {
                secondContent[i] = "0" + secondContent[i];
            }
        }
    }

    public void show(Context context, String date, final DateSelectListener listener) {
        View view = ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.date_picker, null);
        // Expects at least two '-'-separated integers. "2020-05" parses to year 2020 and month 5,
        // a string without '-' makes dates[1] throw ArrayIndexOutOfBoundsException, and non-digits
        // make parseInt throw NumberFormatException.
        String[] dates = date.split("-");
        int year = Integer.parseInt(dates[0]);
        int month = Integer.parseInt(dates[1]);
        Log.e("ceshi", "show: Calendar.YEAR == 1, 2, " + year + ", " +month);
        final WheelView year_wv = (WheelView) view.findViewById(R.id.yearwheel);
        final WheelView month_wv = (WheelView) view.findViewById(R.id.monthwheel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        year_wv.setAdapter(new StrericWheelAdapter(yearContent));
        // The wheel index is the offset from 2018, and the month index is the month minus one, so
        // "2020-05" selects index 2 ("2020") and index 4 ("05"). Years outside 2018 to 2027 give
        // an index outside the ten entries.
        year_wv.setCurrentItem(year - 2018);
        year_wv.setCyclic(true);
        year_wv.setInterpolator(new AnticipateOvershootInterpolator());
        month_wv.setAdapter(new StrericWheelAdapter(monthContent));
        month_wv.setCurrentItem(month - 1);
        month_wv.setCyclic(true);
        month_wv.setInterpolator(new AnticipateOvershootInterpolator());
        builder.setTitle("选择日期\n");
        builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String s = year_wv.getCurrentItemValue() + "-" + month_wv.getCurrentItemValue();
                dialog.cancel();
                if (listener != null) {
                    // The listener gets the wheel values as strings, so a month arrives
                    // zero-padded, e.g. "05". With a null listener the dialog just closes.
                    listener.callBack(year_wv.getCurrentItemValue(), month_wv.getCurrentItemValue());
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

    public interface DateSelectListener {
        void callBack(String year, String month);
    }
}
