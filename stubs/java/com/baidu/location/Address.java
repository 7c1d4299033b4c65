// Stand-in for the Baidu location SDK's address: the fields are taken from the platform Geocoder's address.
package com.baidu.location;

public class Address {

    public final String province;
    public final String city;
    public final String district;
    public final String street;

    Address(android.location.Address address) {
        province = address.getAdminArea();
        city = address.getLocality();
        district = address.getSubLocality();
        street = address.getThoroughfare();
    }
}
