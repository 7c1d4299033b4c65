package com.android.project.data.bean;

import java.io.Serializable;

/**
 * A place in a location search result; type 1 is the typed text offered as a new place.
 */
public class LocationBean implements Serializable {
    public String name;
    public String address;
    public int distance;
    public int type;
}
