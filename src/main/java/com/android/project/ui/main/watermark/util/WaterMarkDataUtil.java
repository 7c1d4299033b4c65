/*
 * Defines the watermark tag strings used as keys throughout these utilities and builds the
 * catalogue of watermark items. Three parallel arrays (tags, drawable IDs and display names) are
 * combined by index into WaterMarkItemBean objects, so position i in one must match position i in
 * the others. The built catalogue is cached in a static field after first use.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;

import java.util.ArrayList;
import java.util.List;

public class WaterMarkDataUtil {

    public static final String Moment = "Moment";//时间地址水印
    public static final String TXEngine = "TXEngine";
    public static final String Coordinates = "Coordinates";//经纬度水印
    public static final String Custom = "Custom";//自定义水印
    public static final String Engineering = "Engineering";//工程水印
    public static final String Red = "Red";//时间地点水印
    public static final String TimeAddress = "TimeAddress";//时间地址
    public static final String Clock = "Clock";//时间
    public static final String Location = "Location";//定位
    public static final String Center = "Center";//居中
    public static final String JinRiPunch = "JinRiPunch";//今日打卡
    public static final String MarkPunch = "MarkPunch";//标记打卡
    public static final String Electronics = "Electronics";//电子钟
    public static final String PunchRecord = "PunchRecord";//打卡记录
    public static final String Weather = "Weather";//天气

    public static final String EmptyWM = "EmptyWM";//空水印

    private static String[] allTags;
    /**
     * Created once and shared. It lists thirteen tags and leaves out TXEngine, JinRiPunch and
     * EmptyWM, so the catalogue has no item for those.
     */
    public static String[] getAllTags(){
        if(allTags == null){
            allTags = new String[]{Moment, Custom, Coordinates, PunchRecord, Engineering,
                    MarkPunch,Weather, Electronics, Red, TimeAddress,  Clock, Location, Center};
        }
        return allTags;
    }

    /**
     * A new array each call. Its thirteen entries set the loop bound in getAllData, so the tag and
     * name arrays must be at least this long.
     */
    public static int[] getAllDrawableIDs(){
        return new int[]{R.drawable.img_watermark_moment, R.drawable.wm_coordinate, R.drawable.wm_coordinate,
                R.drawable.wm_punchrecord, R.drawable.wm_engineering, R.drawable.wm_markpunch,
                R.drawable.wm_weather, R.drawable.wm_electronics, R.drawable.wm_red,
                        R.drawable.img_watermark_timeadress,R.drawable.img_watermark_clock,
                        R.drawable.img_watermark_location,R.drawable.img_watermark_center};
    }

    public static String[] getAllNames(){
        return new String[]{"时间地址", "自定义水印", "经纬度水印", "打卡记录","工程水印",
                                        "打卡水印", "天气", "电子时钟", "时间地点水印",
                                        "时间地址","时间","定位","时间地址",};
    }

    private static List<WaterMarkItemBean> allData;
    /**
     * Builds the list on the first call and returns the same instance afterwards.
     */
    public static List<WaterMarkItemBean> getWaterMarkAllData(){
        allData = getHasAllData();
        return allData;
    }
    private static List<WaterMarkItemBean> getHasAllData(){
        if(allData == null){
            allData = getAllData();
        }
        return allData;
    }
    /**
     * Builds a fresh list each time it is called directly, without touching the cache.
     */
    public static List<WaterMarkItemBean> getAllData(){
        List<WaterMarkItemBean> list = new ArrayList<WaterMarkItemBean>();
        WaterMarkItemBean waterMarkItemBean;
        int[] allDrawableIDs = getAllDrawableIDs();
        String[] allTags = getAllTags();
        String[] allNames = getAllNames();
        // Example: i = 2 pairs Coordinates with wm_coordinate and the name 经纬度水印.
        for (int i=0; i<allDrawableIDs.length; i++) {
            waterMarkItemBean = new WaterMarkItemBean();
            waterMarkItemBean.drawableID = allDrawableIDs[i];
            waterMarkItemBean.tag = allTags[i];
            waterMarkItemBean.name = allNames[i];
            list.add(waterMarkItemBean);
        }
        return list;
    }
}
