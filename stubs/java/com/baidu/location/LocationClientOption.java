// Stand-in for the Baidu location SDK's options: the update interval and whether the Geocoder's address and places are wanted.
package com.baidu.location;

public class LocationClientOption {

    int scanSpan;
    boolean isNeedAddress;
    boolean isNeedPoiList;
    boolean openGps = true;

    /** Milliseconds between updates, handed to LocationManager as the minimum time. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationPoiList(boolean isNeedPoiList) {
        this.isNeedPoiList = isNeedPoiList;
    }

    /** False leaves the GPS provider out. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
