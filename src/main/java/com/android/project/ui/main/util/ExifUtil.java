/*
 * Writes EXIF metadata into an existing image file: capture time, GPS position and altitude from
 * LocationUtil's current location, and a JSON user comment holding the watermark tag and the
 * current weather from GaoDeLocation. buildJpegExifInfo formats each value as an EXIF attribute
 * string in a JpegExtensionBean. writePictureExifInfo then copies those strings onto the file with
 * ExifInterface and saves them. Missing or unparsable location data does not stop the write; the
 * affected values stay 0.
 */
package com.android.project.ui.main.util;

import android.media.ExifInterface;
import android.text.TextUtils;

import com.amap.api.services.weather.LocalWeatherLive;
import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.gaodelbs.GaoDeLocation;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExifUtil {
    /**
     * Charset used to URL-encode the user comment before it is stored.
     */
    public static final String UTF_8="utf-8";
    /**
     * Returns false when opening, encoding or saving fails with an IOException, which includes
     * UnsupportedEncodingException from the encode call.
     */
    public static boolean writePictureExifInfo(String originPath, String mWaterMarkTag) {
        try {
            JpegExtensionBean bean = buildJpegExifInfo(mWaterMarkTag);
            ExifInterface exifInterface = new ExifInterface(originPath);
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION,bean.getRotation());//旋转
            exifInterface.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL,bean.getDateTimeOriginal());//原始的日期和时间
            exifInterface.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED,bean.getDateTimeDigitized());//数字化的日期和时间
            exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE,bean.getGpsAltitude());//海拔高度
            exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF,bean.getGpsAltitudeRef());//海拔高度参考
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE,bean.getGpsLongitude());//经度
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF,bean.getGpsLongitudeRef());//经度参考
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE,bean.getGpsLatitude());//纬度
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF,bean.getGpsLatitudeRef());//纬度参考
            // The JSON comment is stored URL-encoded, so readers must decode it first.
            exifInterface.setAttribute(ExifInterface.TAG_USER_COMMENT, URLEncoder.encode(bean.getUserComment(),UTF_8));
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    private static JpegExtensionBean buildJpegExifInfo(String mWaterMarkTag) {
        // A parse failure, including a missing location bean, leaves 0, which the reference fields
        // below report as S and W.
        double latitude_d = 0;
        double lontitude_d = 0;
        try {
            latitude_d = Double.parseDouble(LocationUtil.getInstance().baiDuLBSBean.latitude);
            lontitude_d = Double.parseDouble(LocationUtil.getInstance().baiDuLBSBean.lontitude);
        }catch (Exception e){

        }

        JpegExtensionBean bean = new JpegExtensionBean();
        double altitude_d = 0;
        try {
            // The altitude text ends with its unit (R.string.metre), e.g. "18米".
            altitude_d = Double.parseDouble(LocationUtil.getInstance().baiDuLBSBean.altitude.replace(BaseApplication.getStringByResId(R.string.metre), ""));
        }catch (Exception e){
            e.printStackTrace();
        }
        // Example with tag A and weather present:
        // {"watermark":{"waterMarkTag":"A"},"weather":{"type":"X","temperature":"25°"}}; with
        // neither it is {}.
        StringBuffer comment=new StringBuffer("{");
        if (!TextUtils.isEmpty(mWaterMarkTag)){
            String waterMarkTag="watermark";
            comment.append("\""+waterMarkTag+"\"").append(":");
            comment.append("{");
            comment.append("\""+"waterMarkTag"+"\"").append(":").append("\""+mWaterMarkTag+"\"");
            comment.append("}");
        }
        //获取天气信息
        if (GaoDeLocation.getInstance().gaoDeBean!=null&&GaoDeLocation.getInstance().gaoDeBean.weatherlive!=null){
            LocalWeatherLive currentWeatherBean = GaoDeLocation.getInstance().gaoDeBean.weatherlive;
            String temperature = currentWeatherBean.getTemperature()+"°";
            String weatherDesc = currentWeatherBean.getWeather();
            if (!TextUtils.isEmpty(mWaterMarkTag)) {
                // The comma goes in only after a watermark part, since weather is always the last
                // member.
                comment.append(",");
            }
            String weather="weather";
            comment.append("\""+weather+"\"").append(":").append("{");
            comment.append("\""+"type"+"\"").append(":").append("\""+weatherDesc+"\"").append(",");
            comment.append("\""+"temperature"+"\"").append(":").append("\""+temperature+"\"");
            comment.append("}");
        }
        comment.append("}");

        // EXIF date layout; Locale.US keeps the digits ASCII whatever the device locale.
        final String dateTime = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(new Date());
        bean.setDateTimeOriginal(dateTime);
        bean.setDateTimeDigitized(dateTime);
        // Example: altitude 18 becomes "18.0/1" with ref "0"; -5 becomes "5.0/1" with ref "1", and
        // 0 also gets ref "1".
        bean.setGpsAltitude(Math.abs(altitude_d)+"/1");
        bean.setGpsAltitudeRef(altitude_d>0?"0":"1");//0 正数  1 负数
        bean.setGpsLongitude(getDecimalToDMS(lontitude_d));
        bean.setGpsLongitudeRef(lontitude_d>0?"E":"W");
        bean.setGpsLatitude(getDecimalToDMS(latitude_d));
        bean.setGpsLatitudeRef(latitude_d>0?"N":"S");
        bean.setRotation("0");
        bean.setUserComment(comment.toString());
        return bean;
    }
    /**
     * Truncates minutes and seconds and drops the sign, which the reference carries. Example: 30.5
     * gives "30/1,30/1,0/1", and -122.25 gives "122/1,15/1,0/1".
     */
    private static String getDecimalToDMS(double coord) {
        String output, degrees, minutes, seconds;
        coord = Math.abs(coord);
        double mod = coord % 1;
        int intPart = (int) coord;
        degrees = String.valueOf(intPart);
        // The fraction of a degree times 60 gives minutes, and the remaining fraction times 60
        // gives seconds, each truncated to an int.
        coord = mod * 60;
        mod = coord % 1;
        intPart = (int) coord;
        if (intPart < 0) {
            intPart *= -1;
        }
        minutes = String.valueOf(intPart);
        coord = mod * 60;
        intPart = (int) coord;
        if (intPart < 0) {
            intPart *= -1;
        }
        seconds = String.valueOf(intPart);

        output = degrees + "/1," + minutes + "/1," + seconds + "/1";
        return output;
    }
}
