package com.android.project.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** A day, as the server takes it: yyyy-MM-dd. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** A working time in milliseconds as hours with one decimal. */
    public static String formatDuration(long millis) {
        return toHours(millis / 1000);
    }

    public static String toHours(long seconds) {
        return String.format(Locale.US, "%.1f", seconds / 3600f);
    }

    /** A server time (yyyy-MM-dd HH:mm:ss, or only the day) in milliseconds; 0 when unreadable. */
    public static long parseTime(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return parseDate(time);
        }
    }

    /** The day of a server time, at midnight, in milliseconds; 0 when unreadable. */
    public static long parseDate(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
