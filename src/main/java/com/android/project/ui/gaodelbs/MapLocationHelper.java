/*
 * Creates the AMap client on the first start and reuses it for later starts. stopMapLocation
 * pauses it, destroyLocation frees it so the next start builds a fresh one, and every non-null fix
 * goes to the callback.
 */
package com.android.project.ui.gaodelbs;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.project.application.BaseApplication;

/**
 * 高德定位：连续定位，需要地址，结果交给 LocationCallBack。
 */
public class MapLocationHelper implements AMapLocationListener {

    private final LocationCallBack callBack;

    private AMapLocationClient locationClient;

    public MapLocationHelper(LocationCallBack callBack) {
        this.callBack = callBack;
    }

    public void startMapLocation() {
        if (locationClient == null) {
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Asks for a fix every 3000 ms, that is every 3 seconds, until stopped, since
            // single-shot mode is off.
            option.setInterval(3000);
            option.setNeedAddress(true);
            option.setOnceLocation(false);
            locationClient = new AMapLocationClient(BaseApplication.getContext());
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
        }
        locationClient.startLocation();
    }

    public void stopMapLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public void destroyLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            // Nulled so that a later startMapLocation creates and configures a new client.
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes are passed on without checking their error code, so the callback must check it
        // itself.
        if (location != null && callBack != null) {
            callBack.onCallLocationSuc(location);
        }
    }

    public interface LocationCallBack {
        void onCallLocationSuc(AMapLocation location);
    }
}
