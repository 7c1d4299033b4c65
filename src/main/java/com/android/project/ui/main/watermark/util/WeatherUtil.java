/*
 * Keeps a per-watermark on/off flag in shared preferences that records whether weather is shown,
 * and formats the current live weather from the GaoDe location singleton. The preference key is
 * KEY_Weather_ISSelect with the watermark tag appended. A stored 1 means on; 0, a missing key, or
 * any other value means off.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.amap.api.services.weather.LocalWeatherLive;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.util.SharedPreferencesUtil;

public class WeatherUtil {


    public final static String KEY_Weather_ISSelect = "key_WeatherUtil_WeatherISSelect";
    public final static int valueDefault = 0;

    /**
     * A missing key reads as valueDefault (0) and returns false. Otherwise the result is true only
     * for a stored 1.
     */
    private static boolean getWeather(String watermarkTag){
        String key = KEY_Weather_ISSelect+watermarkTag;
        int value = SharedPreferencesUtil.getInstance().getIntValue(key,valueDefault);
        if(value==valueDefault){
            return false;
        }
        return value==1;
    }

    /**
     * Toggles the flag: 0 or a missing key becomes 1, and any other stored value, 1 included,
     * becomes 0.
     */
    public static void setWeatherSelect(String watermarkTag){
        String key = KEY_Weather_ISSelect+watermarkTag;
        int value = SharedPreferencesUtil.getInstance().getIntValue(key,valueDefault);
        if(value==0){
            SharedPreferencesUtil.getInstance().setIntValue(key,1);
        }else{
            SharedPreferencesUtil.getInstance().setIntValue(key,0);
        }
    }

    /**
     * Writes the flag directly as 1 or 0, whatever was stored before.
     */
    public static void setWeatherSelect(String watermarkTag,boolean flag){
        String key = KEY_Weather_ISSelect+watermarkTag;
        if(flag){
            SharedPreferencesUtil.getInstance().setIntValue(key,1);
        }else{
            SharedPreferencesUtil.getInstance().setIntValue(key,0);
        }
    }

    /**
     * A null or empty tag returns false without reading preferences.
     */
    public static boolean isWeather(String watermarkTag){
        if(TextUtils.isEmpty(watermarkTag)){
            return false;
        }
        if(getWeather(watermarkTag)){
            return true;
        }
        return false;
    }

    /**
     * Produces the weather text, a space, the temperature and "°C"; for example, weather "Sunny"
     * with temperature "25" gives "Sunny 25°C". If either the bean or its live weather is null, it
     * returns the fixed not-obtained text.
     */
    public static String getWeather(){
        if(GaoDeLocation.getInstance().gaoDeBean!=null && GaoDeLocation.getInstance().gaoDeBean.weatherlive!=null){
            LocalWeatherLive weatherlive = GaoDeLocation.getInstance().gaoDeBean.weatherlive;
            return weatherlive.getWeather()+" "+weatherlive.getTemperature()+"°C";
        }
        return "未获取到天气";
    }

    /**
     * Builds exactly the same string as getWeather().
     */
    public static String getPTWeather(){
        if(GaoDeLocation.getInstance().gaoDeBean!=null && GaoDeLocation.getInstance().gaoDeBean.weatherlive!=null){
            LocalWeatherLive weatherlive = GaoDeLocation.getInstance().gaoDeBean.weatherlive;
            return weatherlive.getWeather()+" "+weatherlive.getTemperature()+"°C";
        }
        return "未获取到天气";
    }

}
