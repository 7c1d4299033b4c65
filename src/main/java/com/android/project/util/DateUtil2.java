package com.android.project.util;

import java.util.Calendar;

/**
 * Week and month ranges for the attendance statistics, as yyyy-MM-dd days. offset counts weeks
 * (or months) from the current one: 0 this one, -1 the one before. A week runs Monday to Sunday.
 */
public class DateUtil2 {

    public static String getWeekStart(int offset) {
        return DateUtil.formatDate(monday(offset).getTimeInMillis());
    }

    public static String getWeekEnd(int offset) {
        Calendar calendar = monday(offset);
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return DateUtil.formatDate(calendar.getTimeInMillis());
    }

    public static String getMonthStart(int offset) {
        return DateUtil.formatDate(firstOfMonth(offset).getTimeInMillis());
    }

    public static String getMonthEnd(int offset) {
        Calendar calendar = firstOfMonth(offset);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return DateUtil.formatDate(calendar.getTimeInMillis());
    }

    private static Calendar monday(int offset) {
        Calendar calendar = Calendar.getInstance();
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, offset * 7 - fromMonday);
        return calendar;
    }

    private static Calendar firstOfMonth(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        return calendar;
    }
}
