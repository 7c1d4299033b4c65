/*
 * Turns millisecond timestamps into the date, time and weekday texts of the watermark, all in the
 * device's default time zone.
 */
package com.android.project.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 水印时间文字的格式化
 */
public class DateFormatUtil {

    private static final String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getYMDTimeFormat(long time, String pattern) {
        // A new SimpleDateFormat is made on each call because instances hold mutable state and are
        // not thread-safe.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    public static String getYMDTime(long time) {
        return getYMDTimeFormat(time, "yyyy.MM.dd");
    }

    public static String getYuanDaoYMDTime(long time) {
        return getYMDTimeFormat(time, "yyyy-MM-dd");
    }

    public static String getHMTime(long time) {
        return getYMDTimeFormat(time, "HH:mm");
    }

    public static String getHMSTime(long time) {
        return getYMDTimeFormat(time, "HH:mm:ss");
    }

    public static String getWeekDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays:
        // a Monday gives 2, which is index 1.
        return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
