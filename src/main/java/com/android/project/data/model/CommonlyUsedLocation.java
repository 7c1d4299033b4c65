package com.android.project.data.model;

/**
 * A saved place as the commonly-used list shows it.
 */
public class CommonlyUsedLocation {
    public long id;
    public String name;

    public CommonlyUsedLocation(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
