/*
 * Holds the latest location fix, live weather and a list of nearby place entries as public fields
 * that are read and written directly.
 */
package com.android.project.ui.gaodelbs;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.weather.LocalWeatherLive;

import java.util.List;

public class GaoDeBean {

    public AMapLocation mAMapLocation;
    public LocalWeatherLive weatherlive;

    public List<GDPoiBean> pois;
    public static class GDPoiBean{
        public String address;
        public String snippet;
        public int distance;
        public String id;
    }
}
