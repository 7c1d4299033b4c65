// Stand-in for the AMap search SDK's weather forecast result (the app never reads one).
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
