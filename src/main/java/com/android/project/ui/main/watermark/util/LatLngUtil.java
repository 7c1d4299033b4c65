/*
 * Builds the location text shown on a watermark and stores a per-key "location selected" flag in
 * shared preferences. getLatLngList turns a longitude/latitude pair into two or four strings: the
 * raw pair, a converted pair with direction words, a signed degree-minute-second form and a form
 * with Chinese hemisphere labels in degrees and minutes. It falls back to the coordinates held in
 * LocationUtil's current bean. The conversion goes through gcj02_To_Gps84, which removes the
 * offset computed by transform, and the formatters then add hemisphere signs or labels. Call order
 * matters, because getLatLngWithUnit overwrites the caller's array that the later steps read.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.util.SharedPreferencesUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LatLngUtil {
    /**
     * The caller's key is appended to this prefix so each key has its own stored flag: 1 means
     * selected and valueDefault (0) means not selected.
     */
    public static final String KEY_LATLNG_ISSELECT = "key_LatLngUtil_LatLngISSelect";
    public static final int valueDefault = 0;

    /***************************************************************************
     *
     * 经纬度相关  Start
     *
     **************************************************************************/

    private static final String BLANK_STRING = "";

    /**
     * 用指定的key获取选中的 经纬度是否 选中
     * @param key
     * @return
     */
    private static boolean getLatLng(String key){
        key = KEY_LATLNG_ISSELECT + key;
        int value = SharedPreferencesUtil.getInstance().getIntValue(key,valueDefault);
        // Only a stored 1 counts as selected; a missing entry reads as 0, and 0 or any other
        // number reads as not selected.
        if(value == 1){
            return true;
        }
        return false;
    }

    /**
     * 设置是否选中
     * @param key
     */
    public static void setLatLng(String key){
        key = KEY_LATLNG_ISSELECT + key;
        int v = SharedPreferencesUtil.getInstance().getIntValue(key,valueDefault);
        // Toggles the flag: a stored 0 or a missing entry becomes 1, and any other value,
        // including 1, becomes 0.
        if(v == valueDefault){
            SharedPreferencesUtil.getInstance().setIntValue(key,1);
        }else{
            SharedPreferencesUtil.getInstance().setIntValue(key,valueDefault);
        }
    }

    public static void setLatLng(String key,boolean is){
        key = KEY_LATLNG_ISSELECT + key;
        if(is){
            SharedPreferencesUtil.getInstance().setIntValue(key,1);
        }else{
            SharedPreferencesUtil.getInstance().setIntValue(key,valueDefault);
        }
    }

    /**
     * 是否选中了经纬度的key
     * @param key
     * @return
     */
    public static boolean isLatLng(String key){
        // A null or empty key returns false without reading preferences, so the bare prefix is
        // never looked up.
        if(TextUtils.isEmpty(key)){
            return false;
        }
        return getLatLng(key);
    }

    /**
     * 根据一开始的后台数据 数字来读取位置
     * @return
     */
    public static String getLatLng(int i) {
        String value = BaseApplication.getStringByResId(R.string.no_location);
        // Returns entry i of the current-location list (0 raw "lon,lat", 1 decimal with direction
        // words, 2 signed degree-minute-second, 3 Chinese hemisphere labels); an index at or past
        // the list size gives the no_location text.
        if (getLatLngList().size() > i) {
            value = getLatLngList().get(i);
        }
        return value;
    }
    /************经纬度**************/
    /************************************************************************
     *
     * 坐标转换相关
     *
     ************************************************************************/
    private static java.text.DecimalFormat df=new java.text.DecimalFormat("#.000000");
    public static double pi = 3.1415926535897932384626;
    public static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
    /**
     * earthRadius and ee are used only in transform, where they set the curvature radii that turn
     * the polynomial offsets into degrees.
     */
    public static double earthRadius = 6378245.0;
    public static double ee = 0.00669342162296594323;


    /**
     * 获取针对中国的经纬度实体对象
     */
    public static List<String> getLatLngList() {
        String latitude = BLANK_STRING;
        String lontitude = BLANK_STRING;

        // Both branches make the same call; with no bean, blanks are passed and the overload then
        // checks the bean again itself.
        BaiDuLBSBean baiDuBeanLBS = LocationUtil.getInstance().baiDuLBSBean;
        if (baiDuBeanLBS != null) {
            latitude = baiDuBeanLBS.latitude;
            lontitude = baiDuBeanLBS.lontitude;
            return getLatLngList(lontitude, latitude);
        }
        return getLatLngList(lontitude, latitude);

    }

    /**
     * 根据一开始的后台数据 数字来读取位置
     * @return
     */
    public static String getLatLng(String latitude,String lontitude,int i) {
        String value = BaseApplication.getStringByResId(R.string.no_location);
        // The bound is checked against the current-location list, while the returned value comes
        // from the list built for the given coordinates.
        if (getLatLngList().size() > i) {
            value = getLatLngList(lontitude, latitude).get(i);
        }
        return value;
    }


    /**
     * 获取经纬度 4种样式
     *
     * @param longitudeJWD 第一个参数经度，第二个参数纬度
     * @return 组合成 经度,纬度的经纬度
     */
    public static List<String> getLatLngList(String longitudeJWD, String latitudeJWD) {

        //简单的判断一下，传过来的数据
        if (TextUtils.isEmpty(longitudeJWD) || TextUtils.isEmpty(latitudeJWD)) {
            latitudeJWD = BLANK_STRING;
            longitudeJWD = BLANK_STRING;

            BaiDuLBSBean baiDuLBSBean1 = LocationUtil.getInstance().baiDuLBSBean;
            if (baiDuLBSBean1 != null) {
                longitudeJWD = baiDuLBSBean1.lontitude;
                latitudeJWD = baiDuLBSBean1.latitude;
            }
        }

        List<String> stringlist = new ArrayList<>();

        // 先存入百度的经纬度
        String baiduLatLng = longitudeJWD + "," + latitudeJWD;
        stringlist.add(baiduLatLng);

        //再存入  110.87355,22.77749	度分秒

        // getLatLngWithUnit 会把数组内容改写为GPS坐标
        String[] baiduLatLngs = new String[]{longitudeJWD, latitudeJWD};
        String dfm1 = LatLngUtil.getLatLngWithUnit(baiduLatLngs, true);
        stringlist.add(dfm1);


        /**        小计： 先转gps   偏移数据，度分秒*/
        String[] latlngdfs = LatLngUtil.convertLatLngToWgs(baiduLatLngs);
        //数据已经转好
        if (latlngdfs != null && latlngdfs.length > 1) {

            //   88°52'24"-108°25'35"    value0 00°00'00"-00°00'00"
            String value = LatLngUtil.getLatLngWithDetailDegree(baiduLatLngs, latlngdfs);
            stringlist.add(value);

            //唯度东经110°45′13″，北纬22°46′58″
            String value3 = LatLngUtil.getLatLngWithChineseDetailDegree(baiduLatLngs, latlngdfs);

            stringlist.add(value3);
        }

        return stringlist;
    }

    /**
     * 将经纬度转换为GPS数据 先转为GPS然后拿去和度分秒模式
     * @param latlng
     * @return
     */
    public static String[] convertLatLngToWgs(String[] latlng) {
        // A missing array or element gives null; a parse failure instead gives two blank strings.
        if(latlng == null || latlng.length < 2 || latlng[0] == null || latlng[1] == null){
            return null;
        }
        String[] result = new String[2];

        try {
            double[] det =  gcj02_To_Gps84(Double.parseDouble(latlng[0]),Double.parseDouble(latlng[1]));
            // Math.abs drops the sign; the detail-degree formatters restore the hemisphere from
            // the other array.
            result[0] = df.format(Math.abs(det[0]));
            result[1] = df.format(Math.abs(det[1]));
        }catch (Exception e){
            result[0] = BLANK_STRING;
            result[1] = BLANK_STRING;
        }
        return result;
    }

    /**
     * 将经度转换为东纬北纬数据  或者 直接数字
     * @param latlng
     * @param is true标识东西南北， false就直接数字
     * @return
     */
    public static String getLatLngWithUnit(String[] latlng, boolean is) {
        if(latlng == null || latlng.length < 2){
            return null;
        }
        String[] result = new String[2];

        try {
            // Element 0 is read as longitude and element 1 as latitude, then passed in (lat, lon)
            // order to the conversion.
            double latitude = Double.parseDouble(latlng[1]);
            double longitude = Double.parseDouble(latlng[0]);

            double[] det =  gcj02_To_Gps84(latitude,longitude);
            // Writes the result back into the caller's array in (longitude, latitude) order;
            // getLatLngList relies on this side effect.
            latlng[0] = String.valueOf(det[1]);
            latlng[1] = String.valueOf(det[0]);

            double xBZ = Double.parseDouble(latlng[0]);
            double yBZ = Double.parseDouble(latlng[1]);

            if (is) {
                String cjX;
                String cjY;


                // Zero counts as west here (and as south below), since only strictly positive
                // values get east or north.
                if (xBZ > 0) {
                    cjX = BaseApplication.getStringByResId(R.string.direction_east);
                } else {
                    cjX = BaseApplication.getStringByResId(R.string.direction_west);
                }
                result[0] = String.valueOf(df.format(Math.abs(xBZ))) + cjX;
                if (yBZ > 0) {
                    cjY = BaseApplication.getStringByResId(R.string.direction_north);
                } else {
                    cjY = BaseApplication.getStringByResId(R.string.direction_south);
                }
                result[1] = String.valueOf(df.format(Math.abs(yBZ))) + cjY;

            } else {

                result[0] = String.valueOf(df.format(Math.abs(xBZ)));
                result[1] = String.valueOf(df.format(Math.abs(yBZ)));
            }
        }catch (Exception e){
            result[0] = BLANK_STRING;
            result[1] = BLANK_STRING;
        }
        // On failure both halves are blank, so the method returns "," rather than null.
        return result[0] + "," + result[1];
    }


    public static double[] gcj02_To_Gps84(double lat, double lon) {
        double[] gps = transform(lat, lon);
        // transform returns x + d(x), so 2x − transform(x) = x − d(x), which removes the offset
        // estimated at the input point. Outside the box transform returns x unchanged, so for
        // example (60.0, 30.0) comes back as (60.0, 30.0).
        double lontitude = lon * 2 - gps[1];
        double latitude = lat * 2 - gps[0];
        return new double[]{latitude, lontitude};
    }

    public static double[] transform(double lat, double lon) {
        // Points outside the rectangle checked in outOfChina get no offset.
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        // The arguments are the distances from longitude 105 and latitude 35, passed longitude
        // first, so the parameter named lat in transformLat and transformLon receives the
        // longitude offset.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        // magic = 1 − ee·sin²(lat); the two divisors below are the meridian radius
        // earthRadius(1−ee)/magic^1.5 and the parallel radius earthRadius/√magic·cos(lat), which
        // convert the offsets into degrees.
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((earthRadius * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (earthRadius / sqrtMagic * Math.cos(radLat) * pi);
        double mgLat = lat + dLat;
        double mgLon = lon + dLon;
        return new double[]{mgLat, mgLon};
    }

    public static double transformLat(double lat, double lon) {
        // Returns a latitude offset in the length units of earthRadius, which transform scales
        // into degrees; the first argument is the longitude distance from 105.
        double ret = -100.0 + 2.0 * lat + 3.0 * lon + 0.2 * lon * lon + 0.1 * lat * lon + 0.2 * Math.sqrt(Math.abs(lat));
        ret += (20.0 * Math.sin(6.0 * lat * pi) + 20.0 * Math.sin(2.0 * lat * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lon * pi) + 40.0 * Math.sin(lon / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(lon / 12.0 * pi) + 320 * Math.sin(lon * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    public static double transformLon(double lat, double lon) {
        // Returns the matching longitude offset, with the same argument order as transformLat.
        double ret = 300.0 + lat + 2.0 * lon + 0.1 * lat * lat + 0.1 * lat * lon + 0.1 * Math.sqrt(Math.abs(lat));
        ret += (20.0 * Math.sin(6.0 * lat * pi) + 20.0 * Math.sin(2.0 * lat * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lat * pi) + 40.0 * Math.sin(lat / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(lat / 12.0 * pi) + 300.0 * Math.sin(lat / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 获取经纬度 度分秒的显示效果
     *
     * @param xybz 经度，纬度
     * @param det
     * @return
     */
    public static String getLatLngWithDetailDegree(String[] xybz, String[] det) {
        // Returns an empty string for missing arrays or for any parse failure in the try block.
        if(xybz == null || xybz.length < 2 || det == null || det.length < 2) {
            return "";
        }
        double[] value = new double[2];
        String result;
        try {
            value[0] = Double.parseDouble(det[0]);
            value[1] = Double.parseDouble(det[1]);
            // det holds absolute values, so the sign comes from xybz, and only strictly negative
            // coordinates get a "-" prefix.
            String x = convertLatLng(value[0],2);
            String y = convertLatLng(value[1],2);
            double xBZ = Double.parseDouble(xybz[0]);
            double yBZ = Double.parseDouble(xybz[1]);
            if (xBZ < 0) {
                x = "-" + x;
            }
            if (yBZ < 0) {
                y = "-" + y;
            }
            result = x + "," + y;
        }catch (Exception e){
            result = "";
        }
        return result;
    }

    /**
     * 转换成度分秒格式数据
     * @param degree
     * @param type 0 1 2 对应度 度分 度分秒形式
     * @return
     */
    private static String convertLatLng(double degree, int type) {
        int du;
        int fen;
        int miao;
        // Example: 22.7827 gives du 22; 0.7827·60 = 46.96 gives fen 46; round((0.7827 −
        // 46/60)·3600 ≈ 57.7) gives miao 58, so type 2 prints 22°46'58". The casts truncate toward
        // zero, and the callers pass absolute values.
        du = (int) degree;
        fen = (int) ((degree - Double.valueOf(du)) * 60);
        miao = (int)Math.rint((degree - Double.valueOf(du) - Double.valueOf(fen) /60) *3600);
        // Any type other than 0 or 1 gives the full degree-minute-second form.
        if (type == 0) {
            return String.valueOf(du) + "°";
        }
        if (type == 1){
            return String.valueOf(du) + "°" + String.valueOf(fen) + "'";
        }
        return String.valueOf(du) + "°" + String.valueOf(fen) + "'" + String.valueOf(miao) + "\"";
    }

    /**
     * 获取东西经 南北纬度
     *
     * @param xybz 第一个参数经度，第二个参数纬度
     * @param det
     * @return 东经110°45′13″，北纬22°46′58″
     */
    public static String getLatLngWithChineseDetailDegree(String[] xybz, String[] det) {
        if(xybz == null || xybz.length < 2 || det == null || det.length < 2) {
            return "";
        }
        double[] value = new double[2];
        String result;
        try {
            value[0] = Double.parseDouble(det[0]);
            value[1] = Double.parseDouble(det[1]);
            double xBZ = Double.parseDouble(xybz[0]);
            double yBZ = Double.parseDouble(xybz[1]);
            String cjX = "";
            String cjY = "";
            // Zero or negative values get 西经 or 南纬.
            if (xBZ > 0) {
                cjX = "东经";
            } else {
                cjX = "西经";
            }
            if (yBZ > 0) {
                cjY = "北纬";
            } else {
                cjY = "南纬";
            }
            // Type 1 gives degrees and minutes only, e.g. 东经110°45'.
            String x = convertLatLng(value[0],1);
            String y = convertLatLng(value[1],1);
            result = cjX + x + "," + cjY +y;
        }catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * 是否在中国的范围内
     *
     * @param lat 纬度
     * @param lon 经度
     * @return 结果
     */
    public static boolean outOfChina(double lat, double lon) {
        // Returns true outside longitude 72.004–137.8347 or latitude 0.8293–55.8271; values on
        // these bounds count as inside.
        if (lon < 72.004 || lon > 137.8347) {
            return true;
        }
        if (lat < 0.8293 || lat > 55.8271) {
            return true;
        }
        return false;
    }

    /***************************************************************************
     *
     * 经纬度相关  End
     *
     **************************************************************************/

}
