/*
 * Builds the JSON text for the punch-record watermark from the watermark utilities. It always puts
 * the time and the address. It puts the latitude/longitude, weather and custom fields only when
 * that watermark's settings turn them on, and then adds the text colour and view size. The tag
 * "PunchRecord" keys each of these lookups.
 */
package com.android.project.util;

import android.text.TextUtils;

import com.android.project.constant.CONSTANT;
import com.android.project.ui.main.watermark.util.CustomUtil;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON snapshot of what the punch-record watermark shows, sent along when it is shared.
 */
public class ShareJsonUtil {

    public static String getPushRecordJson() {
        String tag = "PunchRecord";
        JSONObject json = new JSONObject();
        try {
            json.put("waterMarkTag", tag);
            json.put("time", SelectTimeUtil.getTimeList(0).get(0));
            // The saved address is used when it is not empty; otherwise the city and street from
            // the watermark view take its place.
            json.put("address", TextUtils.isEmpty(CONSTANT.address) ? BaseWaterMarkView.getCityStreet() : CONSTANT.address);
            if (LatLngUtil.isLatLng(tag)) {
                json.put("latLng", LatLngUtil.getLatLng(0));
            }
            if (WeatherUtil.isWeather(tag)) {
                json.put("weather", WeatherUtil.getWeather());
            }
            if (CustomUtil.isCustom(tag)) {
                json.put("custom", CustomUtil.getCustomValue(tag));
            }
            json.put("textColor", TextColorUtil.getTextColorPosition(tag));
            json.put("viewSize", ViewSizeUtil.getViewSize(tag));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
