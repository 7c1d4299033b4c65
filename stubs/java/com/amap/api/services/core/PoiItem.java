// Stand-in for the AMap search SDK's place: built from a platform Geocoder address.
package com.amap.api.services.core;

import android.location.Address;

public class PoiItem {

    private final String title;
    private final String snippet;
    private final String adName;

    public PoiItem(Address address) {
        title = address.getFeatureName();
        snippet = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        adName = address.getSubLocality();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdName() {
        return adName;
    }
}
