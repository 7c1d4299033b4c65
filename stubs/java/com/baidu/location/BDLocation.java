// Stand-in for the Baidu location SDK's fix: a platform Location with the address and places the Geocoder gave for it.
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final Location location;
    private final Address address;
    private final List<Poi> poiList = new ArrayList<>();
    private final boolean withAltitude;

    /**
     * addresses: what the Geocoder answered for this fix (may be empty); the first gives the
     * address, each one with a feature name gives a place of the poi list.
     */
    BDLocation(Location location, List<android.location.Address> addresses, boolean needPoiList, boolean needAltitude) {
        this.location = location;
        this.withAltitude = needAltitude && location.hasAltitude();
        this.address = addresses.isEmpty() ? null : new Address(addresses.get(0));
        if (needPoiList) {
            for (android.location.Address a : addresses) {
                if (a.getFeatureName() != null) {
                    poiList.add(new Poi(a.getFeatureName()));
                }
            }
        }
    }

    public int getLocType() {
        return LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    /** 0 unless the options asked for the altitude and the fix has one. */
    public double getAltitude() {
        return withAltitude ? location.getAltitude() : 0;
    }

    /** Null when the Geocoder had no address for the fix. */
    public Address getAddress() {
        return address;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
