/*
 * Builds the date and time strings shown in watermarks, and the date pattern lists a user picks
 * from. The list builders and split helpers read CONSTANT.time first and fall back to the system
 * clock when it is 0, so a non-zero value pins their output to that instant. getTimeFormats holds
 * four date patterns, and an index into it drives getTimeList. getDateFormats renders those same
 * four patterns for display. Both list builders return seven strings in a fixed order, so callers
 * can select a style by position.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.constant.CONSTANT;
import com.android.project.util.DateFormatUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectTimeUtil {

    public static final String dateFormat0 = "yyyy.MM.dd";
    public static final String dateFormat1 = "yyyy-MM-dd";
    public static final String dateFormat2 = "yyyy/MM/dd";
    public static final String dateFormat3 = "yyyy年MM月dd日";

    /**
     * Caches the four sample strings on the first call, formatted from the clock at that moment.
     * Later calls return the same list without reformatting, so the samples keep that first date.
     * The order matches getTimeFormats, so position i here previews pattern i there.
     */
    public static List<String> getDateFormats(){
        if(dateFromats != null){
            return dateFromats;
        }
        dateFromats = new ArrayList<String>();
        long timeMillis = System.currentTimeMillis();
        dateFromats.add(DateFormatUtil.getYMDTimeFormat(timeMillis, dateFormat0));
        dateFromats.add(DateFormatUtil.getYMDTimeFormat(timeMillis, dateFormat1));
        dateFromats.add(DateFormatUtil.getYMDTimeFormat(timeMillis, dateFormat2));
        dateFromats.add(DateFormatUtil.getYMDTimeFormat(timeMillis, dateFormat3));

        return dateFromats;
    }
    private static List<String> dateFromats;
    /**
     * Returns the four patterns themselves, built once and shared. The list is handed out
     * directly, so a caller that modifies it changes it for every later caller.
     */
    public static List<String> getTimeFormats(){
        if(timeFromats != null){
            return timeFromats;
        }
        timeFromats = new ArrayList<String>();
        timeFromats.add(SelectTimeUtil.dateFormat0);
        timeFromats.add(SelectTimeUtil.dateFormat1);
        timeFromats.add(SelectTimeUtil.dateFormat2);
        timeFromats.add(SelectTimeUtil.dateFormat3);
        return timeFromats;
    }
    private static List<String> timeFromats;

    /**
     * Each overload passes 0 for whichever of time or index it omits.
     */
    public static List<String> getTimeList(){
        return getTimeList(0, 0);
    }
    public static List<String> getTimeList(int index){
        return getTimeList(0,index);
    }
    public static List<String> getTimeList(long time){
        return getTimeList(time,0);
    }
    /**
     * index picks a pattern from getTimeFormats and must lie in 0..3, otherwise get throws
     * IndexOutOfBoundsException. It is consulted only when CONSTANT.time is 0, because a set time
     * is formatted by DateFormatUtil.getYMDTime instead.
     */
    public static List<String> getTimeList(long time, int index){
        List<String> list = new ArrayList<String>();
        long hasTime;
        String timeStr;
        String timeStrEx1, timeStrEx2, timeStrEx3, timeStrEx4;

        String HHmmTime;
        String weekDay;
        if(CONSTANT.time == 0){
            hasTime = System.currentTimeMillis();
            String timeFormat = getTimeFormats().get(index);
            timeStr = DateFormatUtil.getYMDTimeFormat(hasTime, timeFormat);//时间
        }else{
            hasTime = CONSTANT.time;
            timeStr = DateFormatUtil.getYMDTime(hasTime);//时间
        }
        HHmmTime = DateFormatUtil.getHMTime(hasTime);//时分
        weekDay = DateFormatUtil.getWeekDay(hasTime);//星期

        timeStrEx1 = timeStr.concat(" ").concat(HHmmTime);//时间 + 时分
        timeStrEx2 = timeStr.concat(" ").concat(weekDay);//时间 + 星期
        timeStrEx3 = weekDay.concat(" ").concat(HHmmTime);//时分 + 星期
        // Built from timeStrEx2, so the order is date, weekday, then hour and minute.
        timeStrEx4 = timeStrEx2.concat(" ").concat(HHmmTime);//时间 + 时分 + 星期

        // The order below is what callers index by: 0 date+time, 1 date+weekday, 2 weekday+time, 3
        // date, 4 date+weekday+time, 5 weekday, 6 time.
        list.add(timeStrEx1);//时间 + 时分
        list.add(timeStrEx2);//时间 + 星期
        list.add(timeStrEx3);//时分 + 星期
        list.add(timeStr);//时间
        list.add(timeStrEx4);//时间 + 时分 + 星期 示例一
        list.add(weekDay);//星期
        list.add(HHmmTime);//时分

        return list;
    }

    //远盗图片专用
    public static List<String> getYuanDaoTimeList(long time){
        // Same seven-entry layout as getTimeList, but the date comes from getYuanDaoYMDTime and
        // the time part includes seconds via getHMSTime. No pattern index is taken.
        List<String> list = new ArrayList<String>();
        long hasTime;
        String timeStr;
        String timeStrEx1, timeStrEx2, timeStrEx3, timeStrEx4;

        String HHmmTime;
        String weekDay;
        if(CONSTANT.time == 0){
            hasTime = System.currentTimeMillis();
        }else{
            hasTime = CONSTANT.time;
        }
        timeStr = DateFormatUtil.getYuanDaoYMDTime(hasTime);//时间
        HHmmTime = DateFormatUtil.getHMSTime(hasTime);//时分秒
        weekDay = DateFormatUtil.getWeekDay(hasTime);//星期

        timeStrEx1 = timeStr.concat(" ").concat(HHmmTime);//时间 + 时分秒
        timeStrEx2 = timeStr.concat(" ").concat(weekDay);//时间 + 星期
        timeStrEx3 = weekDay.concat(" ").concat(HHmmTime);//时分秒 + 星期
        timeStrEx4 = timeStrEx2.concat(" ").concat(HHmmTime);//时间 + 时分秒 + 星期

        list.add(timeStrEx1);//时间 + 时分秒
        list.add(timeStrEx2);//时间 + 星期
        list.add(timeStrEx3);//时分秒 + 星期
        list.add(timeStr);//时间
        list.add(timeStrEx4);//时间 + 时分秒 + 星期
        list.add(weekDay);//星期
        list.add(HHmmTime);//时分秒

        return list;
    }

    /**
     * Formats with yyyy-MM-dd and splits on '-', so index 0 is the year and indexes 1 and 2 are
     * the zero-padded month and day.
     */
    public static String[] getYearTimeTexts(){
        String[] split = null;
        String timeFormat = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
        long hasTime;
        if(CONSTANT.time == 0){
            hasTime = System.currentTimeMillis();
        }else{
            hasTime = CONSTANT.time;
        }
        String timeDate = simpleDateFormat.format(hasTime);
        split = timeDate.split("-");

        return split;
    }

    /**
     * The pattern joins the date parts with middle dots and puts one space between date and time.
     * Splitting on that space therefore yields exactly two elements: the dotted date and HH:mm:ss.
     */
    public static String[] getTime(){
        String[] split = null;
        String format = "yyyy\u00b7MM\u00b7dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        long shijiancc = CONSTANT.time;
        if(shijiancc == 0){
            shijiancc = System.currentTimeMillis();
        }
        String timeDate = simpleDateFormat.format(shijiancc);
        split = timeDate.split(" ");

        return split;
    }

    public static String getYearTimeText(){
        String[] split = null;
        String timeFormat = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
        long shijiancc = CONSTANT.time;
        if(shijiancc == 0){
            shijiancc = System.currentTimeMillis();
        }
        String timeDate = simpleDateFormat.format(shijiancc);
        split = timeDate.split("-");
        // Reassembles the three parts with the Chinese year, month and day characters, the same
        // shape as dateFormat3.
        return split[0]+"年"+split[1]+"月"+split[2]+"日";
    }

}
