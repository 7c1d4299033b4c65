/*
 * Wraps one Baidu LocationClient. Listeners are registered on it or removed from it, a new option
 * is applied only after stopping it, and start and stop act only when the client's state calls for
 * it.
 */
package com.android.project.ui.baidulbs.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位服务：包装 LocationClient，一个 Context 一个客户端。
 */
public class LocationService {

    private final LocationClient client;

    private LocationClientOption mOption;

    public LocationService(Context context) {
        // The client is given the application context when there is one and falls back to the
        // given context otherwise.
        client = new LocationClient(context.getApplicationContext() == null ? context : context.getApplicationContext());
    }

    /**
     * Returns false and registers nothing when listener is null.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * Options are only changed while the client is stopped, as the SDK asks.
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        if (client.isStarted()) {
            // The client stays stopped after this, so start() must be called again to resume.
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    /**
     * 默认参数：高精度，3 秒一次，需要地址和 POI
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once and cached, so every call returns the same object and a caller's edits to it
        // persist; it takes effect only once it is passed to setLocationOption.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setScanSpan(3000);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedAltitude(true);
            mOption.setIsNeedLocationPoiList(true);
        }
        return mOption;
    }

    public void start() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
