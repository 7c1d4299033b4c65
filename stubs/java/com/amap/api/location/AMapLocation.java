// Stand-in for the AMap location SDK's fix: a platform Location plus the address fields the platform Geocoder gave for it.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {

    private String address;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String poiName;

    /** address: the Geocoder's first answer for the fix, or null when it had none. */
    public AMapLocation(Location location, Address address) {
        super(location);
        if (address != null) {
            this.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
            country = address.getCountryName();
            province = address.getAdminArea();
            city = address.getLocality();
            district = address.getSubLocality();
            street = address.getThoroughfare();
            poiName = address.getFeatureName();
        }
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getRoad() {
        return street;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return poiName;
    }

    public String getDescription() {
        return address;
    }
}
