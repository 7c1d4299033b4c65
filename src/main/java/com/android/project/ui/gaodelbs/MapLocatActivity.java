/*
 * Runs a repeating location loop and logs what each fix returns. Startup posts message 0 to a
 * handler, which calls location() and re-posts itself every 2000 ms, so each tick tears down the
 * previous MapLocationHelper and starts a new one. Each successful fix triggers two asynchronous
 * lookups: live weather for the fix's city and a nearby POI search around its coordinates. Both
 * results arrive in listeners that only log fields. The helper field is the shared state, and
 * onDestroy must clear pending messages before releasing it.
 */
package com.android.project.ui.gaodelbs;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;

/**
 * 高德地图的定位、poi、天气的使用集成
 */
public class MapLocatActivity extends BaseActivity implements MapLocationHelper.LocationCallBack, WeatherSearch.OnWeatherSearchListener {

    private static final String TAG = "MapLocatActivity";

    /**
     * Current location helper; replaced on every tick and set to null once the activity is
     * destroyed.
     */
    MapLocationHelper helper;
    /**
     * Created as a field, so it binds to the main thread's looper; what 0 relocates and
     * reschedules itself, looping until its messages are removed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                location();
                sendEmptyMessageDelayed(0, 2000);
            }
        }
    };

    /**
     * Opens this screen without any extras.
     */
    public static void jump(Context context) {
        Intent intent = new Intent(context, MapLocatActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_gaodemaplocat;
    }

    @Override
    protected void initViewsAndEvents() {
        // Starts the loop at once: the first fix is requested immediately, then again every 2
        // seconds.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected void onDestroy() {
        // Pending ticks are dropped first so no queued message can build a new helper after it is
        // released below.
        handler.removeCallbacksAndMessages(null);
        if (helper != null) {
            helper.stopMapLocation();
            helper.destroyLocation();
            helper = null;
        }
        super.onDestroy();
    }

    private void location() {
        // Stopping and destroying the old helper before replacing it keeps only one location
        // client running at a time.
        if (helper != null) {
            helper.stopMapLocation();
            helper.destroyLocation();
        }
        helper = new MapLocationHelper(this);
        helper.startMapLocation();
    }


    @Override
    public void onCallLocationSuc(AMapLocation aMapLocation) {
        Log.d(TAG, "Address：" + aMapLocation.getAddress());
        Log.d(TAG, "getDescription()：" + aMapLocation.getDescription());
        Log.d(TAG, "getDistrict()：" + aMapLocation.getDistrict());
        Log.d(TAG, "getAoiName()：" + aMapLocation.getAoiName());
        Log.d(TAG, "getPoiName()：" + aMapLocation.getPoiName());
        Log.d(TAG, "City：" + aMapLocation.getCity());
        Log.d(TAG, "CityCode：" + aMapLocation.getCityCode());
        Log.d(TAG, "Country：" + aMapLocation.getCountry());
        Log.d(TAG, "Province：" + aMapLocation.getProvince());
        Log.d(TAG, "Latitude：" + aMapLocation.getLatitude());
        Log.d(TAG, "Longitude：" + aMapLocation.getLongitude());

        // Each fix, so every 2 seconds, fires one weather request and one POI request, both
        // asynchronous.
        searchliveweather(aMapLocation.getCity());

        searchPoi(aMapLocation.getLatitude(), aMapLocation.getLongitude());
    }

    private void searchPoi(double lat, double lon) {
        // Empty keyword and empty city, so results depend only on the "生活服务" type and the circular
        // bound set below.
        PoiSearch.Query query = new PoiSearch.Query("", "生活服务", "");
        query.setPageSize(20);// 设置每页最多返回多少条poi item
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // If the constructor threw, the error is printed and the search is skipped.
        if (poiSearch == null) {
            return;
        }
        // Search circle centred on the fix with a radius of 100000.
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 100000);
        poiSearch.setBound(searchBound);// 设置周边搜索的中心点以及半径
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A null result is ignored; otherwise the snippet and title of each item on the
                // page are logged, at most 20 per the page size.
                if (poiResult == null) {
                    return;
                }
                poiResult.getQuery();
                for (PoiItem poiItem : poiResult.getPois()) {
                    poiItem.getAdName();

                    Log.d(TAG, "poi" + poiItem.getSnippet() + ", " + poiItem.getTitle());
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void searchliveweather(String city) {
        // Uses the city name from the fix, so the weather lookup follows the device as it moves.
        WeatherSearchQuery mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实时天气为1、天气预报为2
        WeatherSearch mweathersearch = null;
        try {
            mweathersearch = new WeatherSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (mweathersearch == null) {
            return;
        }
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }


    /**
     * 实时天气信息查询回调方法
     *
     * @param localWeatherLiveResult
     * @param i                      localWeatherLiveResult.getLiveResult()返回实时天气数据
     */
    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int i) {
        // Both the result and its live part are checked, because either may be null.
        if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
            LocalWeatherLive weatherlive = localWeatherLiveResult.getLiveResult();
            Log.d(TAG, "发布：" + weatherlive.getReportTime());
            Log.d(TAG, "getWeather：" + weatherlive.getWeather());
            Log.d(TAG, "风：" + weatherlive.getWindDirection());
            Log.d(TAG, "级：" + weatherlive.getWindPower());
            Log.d(TAG, "湿度：" + weatherlive.getHumidity());
            Log.d(TAG, "温度：" + weatherlive.getTemperature());
        }
    }


    /**
     * Left empty because the query only requests the live weather type.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }
}
