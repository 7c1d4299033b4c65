// Stand-in for the AMap search SDK's input tip: a place the platform Geocoder found for the keyword.
package com.amap.api.services.help;

import android.location.Address;

public class Tip {

    private final String name;
    private final String address;
    private final String district;

    Tip(Address found) {
        name = found.getFeatureName();
        address = found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : null;
        district = found.getSubLocality();
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }
}
