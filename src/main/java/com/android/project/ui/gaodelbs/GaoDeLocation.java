/*
 * Keeps one shared location and weather state and drives a periodic refresh for a single listener.
 * onStart creates a MapLocationHelper with this object as its callback, starts locating, and
 * starts a Handler loop that calls the listener every intervalTime ms until onStop sets isPause.
 * Each fix that has both an address and a city is stored in gaoDeBean. If the stored live weather
 * lacks weather, wind direction or temperature, an asynchronous live weather query for that city
 * starts, and its result is stored and sent to the listener at once. release stops the loop and
 * then destroys the location client.
 */
package com.android.project.ui.gaodelbs;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;

public class GaoDeLocation implements MapLocationHelper.LocationCallBack, WeatherSearch.OnWeatherSearchListener {

    /**
     * Eager singleton; the private constructor means this is the only instance.
     */
    private static final GaoDeLocation mGaoDeLocation = new GaoDeLocation();

    private MapLocationHelper mMapHelper;
    /**
     * Static and read on every reschedule, so a change from setWMLockTime takes effect at the next
     * tick.
     */
    private static int intervalTime = 3000;
    private static final String TAG = "GaoDeLocation";
    private boolean isPause;
    private LocationRefrushListener locationRefrushListener;

    // 单例模式
    private GaoDeLocation() {

    }

    public static GaoDeLocation getInstance() {
        return mGaoDeLocation;
    }

    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the only tick. Each tick notifies the listener and requeues itself, so
            // 3000 ms gives about one refresh every 3 s and 1000 ms about one per second.
            if (msg.what == 0) {
                if (locationRefrushListener != null) {
                    locationRefrushListener.refrush();
                }
                // isPause is checked when the tick runs, so a tick already queued before onStop
                // still notifies once but does not reschedule.
                if (!isPause)
                    mHandler.sendEmptyMessageDelayed(0, intervalTime);
            }
        }
    };
    private boolean isInitData = false;
    /**
     * Public holder of the latest fix and weather; its fields are overwritten in place and the
     * holder itself is never replaced.
     */
    public GaoDeBean gaoDeBean = new GaoDeBean();

    public void onStart() {
        mMapHelper = new MapLocationHelper(this);
        isPause = false;
        // Clearing pending ticks before sending one keeps repeated onStart calls from running two
        // loops at once.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessage(0);
        if (mMapHelper != null) {
            mMapHelper.startMapLocation();
        }
    }

    public void onStop() {
        isPause = true;
        if (mMapHelper != null) {
            mMapHelper.stopMapLocation();
        }
    }

    public void release() {
        // Stops first so the tick loop ends before the client is destroyed.
        onStop();
        if (mMapHelper != null) {
            mMapHelper.destroyLocation();
        }
    }

    public void init() {
    }

    @Override
    public void onCallLocationSuc(AMapLocation location) {
        // Fixes without an address or city are ignored entirely, so the previous location stays
        // stored.
        if (TextUtils.isEmpty(location.getAddress()) || TextUtils.isEmpty(location.getCity())) {
            return;
        }
        gaoDeBean.mAMapLocation = location;
        // Same object as this.gaoDeBean, because this is the only instance.
        LocalWeatherLive weatherlive = GaoDeLocation.getInstance().gaoDeBean.weatherlive;
        // Weather is queried only while it is incomplete. Once all three values are set, later
        // fixes start no query, even if the city differs.
        if (weatherlive == null || TextUtils.isEmpty(weatherlive.getWeather())
                || TextUtils.isEmpty(weatherlive.getWindDirection())
                || TextUtils.isEmpty(weatherlive.getTemperature())) {
            searchliveweather(location.getCity());
        }
    }

    private void searchliveweather(String cityname) {
        Log.e(TAG, "searchliveweather:cityname ==  " + cityname);
        //检索参数为城市和天气类型，实况天气为WEATHER_TYPE_LIVE、天气预报为WEATHER_TYPE_FORECAST
        WeatherSearchQuery mquery = new WeatherSearchQuery(cityname, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch mweathersearch = null;
        try {
            mweathersearch = new WeatherSearch(BaseApplication.getContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // If the search client can't be built, the query is dropped; the next valid fix tries
        // again because the weather is still incomplete.
        if (mweathersearch == null) {
            return;
        }
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索

    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int i) {
        // A null result leaves the older weather in place; the result code i is not checked.
        if (weatherLiveResult == null || weatherLiveResult.getLiveResult() == null)
            return;
        //展示获取到的天气数据
        gaoDeBean.weatherlive = weatherLiveResult.getLiveResult();

        Log.d(TAG, "发布：" + gaoDeBean.weatherlive.getReportTime());
        Log.d(TAG, "getWeather：" + gaoDeBean.weatherlive.getWeather());
        Log.d(TAG, "风：" + gaoDeBean.weatherlive.getWindDirection());
        Log.d(TAG, "级：" + gaoDeBean.weatherlive.getWindPower());
        Log.d(TAG, "湿度：" + gaoDeBean.weatherlive.getHumidity());

        // Sends the new weather now instead of waiting for the next tick.
        if (locationRefrushListener != null) {
            locationRefrushListener.refrush();
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    public void setWMLockTime(String lockTime) {
        boolean lockTimeView = WaterMarkTypeUtil.isLockTimeView(lockTime);
        Log.e(TAG, "setWMLockTime: isLockTimeView == " + lockTimeView);
        // Lock-time watermarks get a 1 s refresh period, and all others get 3 s.
        if (lockTimeView) {
            GaoDeLocation.intervalTime = 1000;
        } else {
            GaoDeLocation.intervalTime = 3000;
        }
    }

    public void setLocationRefrushListener(LocationRefrushListener locationRefrushListener) {
        this.locationRefrushListener = locationRefrushListener;
    }

    public interface LocationRefrushListener {
        void refrush();
    }
}
