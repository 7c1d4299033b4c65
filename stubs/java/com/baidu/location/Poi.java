// Stand-in for the Baidu location SDK's point of interest: a place name from the platform Geocoder.
package com.baidu.location;

public class Poi {

    private final String name;

    Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
