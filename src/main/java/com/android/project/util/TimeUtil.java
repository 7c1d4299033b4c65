/*
 * Static helpers that turn epoch milliseconds into date strings in fixed patterns and parse a few
 * patterns back into milliseconds. Others convert second counts into hour or day figures, supply
 * fixed durations, and describe an age from a birth Calendar. Every formatter and parser builds
 * its own SimpleDateFormat per call, using the default locale and time zone. getAge relies on
 * getMonthOfDay to borrow days across months, and getCountdownDate relies on tenYear.
 */
package com.android.project.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    // 距记录的使用时间是否不足一天
    public static boolean isFirstOneData() {
        // With no stored time, the default is now, so the difference is about 0 and the result is
        // true.
        long longValue = SharedPreferencesUtil.getInstance().getLongValue("key_appaction_actiontime", System.currentTimeMillis());
        return System.currentTimeMillis() - longValue < get1dayTime();
    }

    public static String getHour(long time) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0"); //保留一位小数
        // Input is in seconds: 5400 / 60 / 60 = 1.5, giving "1.5"; the 1.0 factor avoids integer
        // division.
        double v = time * 1.0 / 60 / 60;
        return decimalFormat.format(v);
    }

    public static String getDay(long time) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0"); //保留一位小数
        // 129600 seconds / 3600 / 24 = 1.5 days, formatted as "1.5".
        double v = time * 1.0 / 60 / 60 / 24;
        return decimalFormat.format(v);
    }

    public static String timeFormat(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date).toString();
    }

    public static long getLongtime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long times = 0;
        // Text that does not match the pattern is caught here, and the method returns 0.
        try {
            times = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    public static long getLongtime1(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long times = 0;
        try {
            times = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    public static long getLongtime2(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        // The date part is separated by colons, so dash-separated text fails to parse and the
        // method returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");

        long times = 0;
        try {
            times = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    public static String timeFormatSecond(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(date).toString();
    }

    public static String timeFormatData(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return format.format(date).toString();
    }

    public static String processTimeFormat(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date).toString();
    }


    public static String processTimeSecondFormat(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return format.format(date).toString();
    }

    public static long get1HafHourTime() {
        // 1,800,000 ms.
        return 30 * 60 * 1000; // 30分钟
    }

    public static long get1HourTime() {
        return 60 * 60 * 1000; // 1个小时
    }

    public static long get1dayTime() {
        // 86,400,000 ms, which still fits in an int.
        return 24 * 60 * 60 * 1000; // 1天
    }

    public static long tenYear() {
        // The L on the last factor makes that multiplication long: 315,360,000 × 1000 =
        // 315,360,000,000, which would overflow an int. Leap days are not counted.
        return 10 * 365 * 24 * 60 * 60 * 1000L; // 10年

    }

    public static String couponTimeFormat(long time) {
        // Zero stands for no time given and is shown as today.
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date).toString();
    }

    public static String couponTimeFormat2(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date).toString();
    }

    public static String getCountdownDate(long time) {
        // A time more than ten 365-day years ahead is shown as a fixed permanent label instead of
        // a date.
        if (time - System.currentTimeMillis() > tenYear()) {
            return "永久";
        } else {
            return couponTimeFormat5(time);
        }
    }

    public static String couponTimeFormat5(long time) {

        Date date = new Date(time);
        // Month has no leading zero, day keeps two digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月dd日");
        return format.format(date).toString();
    }

    public static String couponTimeFormat6(long time) {

        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月dd日 HH:mm");
        return format.format(date).toString();
    }


    public static String couponTimeFormatYear(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date).toString();
    }

    public static String couponTimeFormatMonth(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date).toString();
    }

    public static String couponTimeFormatDay(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return format.format(date).toString();
    }

    public static String couponTimeFormat3(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("HHmmss");
        return format.format(date).toString();
    }

    public static String couponTimeFormat4(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date).toString();
    }

    public static String normalTimeFormat(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date).toString();
    }

    public static String normalTimeFormat1(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date).toString();
    }

    public static String getAge(Calendar birthMonth) {
        // Calendar.MONTH is zero-based, which is why getMonthOfDay later receives birth2 + 1.
        int birth1 = birthMonth.get(Calendar.YEAR);
        int birth2 = birthMonth.get(Calendar.MONTH);
        int birth3 = birthMonth.get(Calendar.DAY_OF_MONTH);

        Calendar currentModel = Calendar.getInstance();
        int current1 = currentModel.get(Calendar.YEAR);
        int current2 = currentModel.get(Calendar.MONTH);
        int current3 = currentModel.get(Calendar.DAY_OF_MONTH);
        // A birth date after today in year, month or day order gets the fixed just-born text.
        if (birth1 > current1 || birth1 == current1 && birth2 > current2 || birth1 == current1 && birth2 == current2 && birth3 > current3) {
            return "今天刚刚出生";
        } else {
            int day = current3 - birth3;
            int month = current2 - birth2;
            int year = current1 - birth1;
            // Borrows the day count of the birth month. Example: birth month index 2, day 20;
            // today month index 4, day 5, same year. day = 5 − 20 + 31 = 16 and month = 2 − 1 = 1,
            // giving "1个月16天".
            if (day < 0) {
                day = day + getMonthOfDay(birth1, birth2 + 1);
                month--;
            }
            // month was in −12..−1 here, so adding 12 brings it into 0..11 and one year is
            // borrowed.
            if (month < 0) {
                month += 12;
                month = month % 12;
                year--;
            }
            if (year <= 0) {
                if (month <= 0) {
                    if (day <= 0) {
                        return "今天刚出生";
                    } else {
                        // Under a month old, the day count is shown plus one, so a difference of 3
                        // days reads "4天".
                        return String.valueOf(day + 1).concat("天");
                    }
                } else {
                    if (day <= 0) {
                        return "今天满".concat(String.valueOf(month)).concat("个月");
                    }
                    return String.valueOf(month).concat("个月").concat(String.valueOf(day)).concat("天");
                }
            } else {
                if (month <= 0) {
                    if (day <= 0) {
                        return "今天满".concat(String.valueOf(year)).concat("岁");
                    }
                    return String.valueOf(year).concat("岁零").concat(String.valueOf(day)).concat("天");
                }
                if (day <= 0) {
                    return String.valueOf(year).concat("岁").concat(String.valueOf(month)).concat("个月");
                }

                return String.valueOf(year).concat("岁").concat(String.valueOf(month)).concat("个月").concat(String.valueOf(day)).concat("天");
            }
        }
    }

    /**
     * Expects a 1-based month; any value outside 1..12 returns 0. February follows the Gregorian
     * leap rule, so years divisible by 100 but not by 400 get 28.
     */
    public static int getMonthOfDay(int year, int month) {
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                if (year % 4 == 0 && year % 100 != 0 || (year % 400 == 0)) {
                    days = 29;
                } else {
                    days = 28;
                }
                break;
            default:
                break;
        }
        return days;
    }
}
