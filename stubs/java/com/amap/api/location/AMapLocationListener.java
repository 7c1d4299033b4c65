// Stand-in for the AMap location SDK's listener: receives the fixes AMapLocationClient hands on.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
