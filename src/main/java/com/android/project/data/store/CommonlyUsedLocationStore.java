/*
 * Turns DBLocationUtil's location rows into CommonlyUsedLocation values, and forwards additions
 * and deletions back to DBLocationUtil.
 */
package com.android.project.data.store;

import com.android.project.data.model.CommonlyUsedLocation;
import com.android.project.db.Util.DBLocationUtil;
import com.android.project.db.bean.LocationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved places: the rows DBLocationUtil keeps (the ones LocationFragment lists first),
 * newest first.
 */
public class CommonlyUsedLocationStore {

    public static List<CommonlyUsedLocation> getAll() {
        List<LocationBean> rows = DBLocationUtil.getLocationData();
        // A null result from DBLocationUtil is passed on as null rather than as an empty list, so
        // callers must check for it.
        if (rows == null) {
            return null;
        }
        List<CommonlyUsedLocation> locations = new ArrayList<>();
        for (LocationBean row : rows) {
            // locationID becomes the id and locationPath becomes the displayed name.
            locations.add(new CommonlyUsedLocation(row.locationID, row.locationPath));
        }
        return locations;
    }

    public static void add(String name) {
        DBLocationUtil.saveLocationPath(name);
    }

    public static void delete(long id) {
        // Only locationID is set on this row; it is the value deleteItem receives to identify the
        // entry.
        LocationBean row = new LocationBean();
        row.locationID = id;
        DBLocationUtil.deleteItem(row);
    }
}
