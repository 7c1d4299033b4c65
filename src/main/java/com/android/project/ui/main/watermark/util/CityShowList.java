/*
 * Builds candidate place-name strings for the watermark from the current location and returns the
 * one picked by a saved index. AMap's location is used first, then Baidu's address. If that yields
 * at most one entry, the list is rebuilt from LocationUtil's static admin area, city and
 * sub-locality. The chosen index is stored as a long under KEY_CITYSHOWLIST_POSITION.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.util.SharedPreferencesUtil;
import com.baidu.location.Address;

import java.util.ArrayList;
import java.util.List;

public class CityShowList {

    public static final String KEY_CITYSHOWLIST_POSITION = "key_cityshowlist_position";

    public static List<String> getCityShowList() {
        List<String> list = new ArrayList<String>();
        if (GaoDeLocation.getInstance().gaoDeBean != null && GaoDeLocation.getInstance().gaoDeBean.mAMapLocation != null) {
            AMapLocation aMapLocation = GaoDeLocation.getInstance().gaoDeBean.mAMapLocation;
            addCityList(list, aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict(), aMapLocation.getStreet());
        } else {
            if (LocationUtil.getInstance().baiDuLBSBean != null && LocationUtil.getInstance().baiDuLBSBean.address != null) {
                Address baiduAddress = LocationUtil.getInstance().baiDuLBSBean.address;
                addCityList(list, baiduAddress.province, baiduAddress.city, baiduAddress.district, baiduAddress.street);
            }
        }
        // addCityList always appends the no_show_city entry, so a size of 0 or 1 means no location
        // source or no place parts; the fallback then rebuilds the list without a street.
        if (list.size() <= 1) {
            list.clear();
            addCityList(list, LocationUtil.mAdminArea, LocationUtil.mCity, LocationUtil.mSubLocality, null);
        }
        return list;
    }

    private static void addCityList(List<String> list, String province, String city, String district, String street) {

        // A city name containing 市 is cut before its first 市, and the combined entries below use
        // this shortened form.
        String shiTemp = city;
        if (!TextUtils.isEmpty(city)) {
            if (city.contains("市")) {
                shiTemp = city.substring(0, city.indexOf("市"));
            }
            list.add(shiTemp);
        }
        String provinceTemp = null;
        // The province is listed only when it differs from the city, so a region whose province
        // and city are equal appears once.
        if (!TextUtils.isEmpty(province) && !province.equals(city)) {
            list.add(province);
            provinceTemp = province;
        }
        // provinceTemp is non-empty only when province differs from city; this entry joins the
        // province with the uncut city name.
        if (!TextUtils.isEmpty(provinceTemp) && !province.equals(city)) {
            list.add(provinceTemp + city);
        }
        if (!TextUtils.isEmpty(district)) {
            list.add(district);
        }
        if (!TextUtils.isEmpty(provinceTemp) && !TextUtils.isEmpty(city) && !province.equals(city) && !TextUtils.isEmpty(district)) {
            list.add(provinceTemp + city + district);
        }
        if (!TextUtils.isEmpty(street)) {
            list.add(street);
        }
        if (!TextUtils.isEmpty(shiTemp) && !TextUtils.isEmpty(district)) {
            list.add(shiTemp + district);
        }
        if (!TextUtils.isEmpty(shiTemp) && !TextUtils.isEmpty(street)) {
            list.add(shiTemp + street);
        }
        if (!TextUtils.isEmpty(district) && !TextUtils.isEmpty(street)) {
            list.add(district + street);
        }
        if (!TextUtils.isEmpty(shiTemp) && !TextUtils.isEmpty(district) && !TextUtils.isEmpty(street)) {
            list.add(shiTemp + district + street);
        }
        // Always appended last, so with every part empty the list holds only this entry.
        list.add(BaseApplication.getStringByResId(R.string.no_show_city));

    }

    /**
     * A saved index beyond the list, such as 5 when the list has 4 entries, falls back to the
     * first entry; an empty list gives "".
     */
    public static String getCity() {
        List<String> list = getCityShowList();
        int i = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_CITYSHOWLIST_POSITION, 0);
        if (list.size() > i) {
            return list.get(i);
        } else {
            if (list.size() == 0) {
                return "";
            } else {
                return list.get(0);
            }
        }
    }
}
