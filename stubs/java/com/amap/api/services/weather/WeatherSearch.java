// Stand-in for the AMap search SDK's weather search: there is no weather source, so every search answers the
// listener's error path (no result, a code other than 1000 = success) and the app shows its own "no weather" text.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class WeatherSearch {

    /** Result code of a search that had no weather source to ask. */
    private static final int NO_WEATHER_SOURCE = 1804;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) throws AMapException {
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        final OnWeatherSearchListener target = listener;
        if (target == null) return;
        final boolean live = query == null || query.getType() == WeatherSearchQuery.WEATHER_TYPE_LIVE;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (live) {
                target.onWeatherLiveSearched(null, NO_WEATHER_SOURCE);
            } else {
                target.onWeatherForecastSearched(null, NO_WEATHER_SOURCE);
            }
        });
    }
}
