// Stand-in for the Baidu location SDK's options: the update interval, and whether the Geocoder's address and places and
// the altitude are wanted.
package com.baidu.location;

public class LocationClientOption {

    int scanSpan;
    boolean isNeedAddress;
    boolean isNeedPoiList;
    boolean isNeedAltitude;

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

    public void setIsNeedAltitude(boolean isNeedAltitude) {
        this.isNeedAltitude = isNeedAltitude;
    }
}
