// Stand-in for the Baidu location SDK's client: fixes come from the platform LocationManager (last known, then requested
// updates) and the address from the platform Geocoder, so a Robolectric run sets both through their shadows.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final LocationListener platformListener = this::deliver;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Hands on the best last known fix of the enabled providers (if any), then every update the
     * providers report until stop().
     */
    public void start() {
        if (started) return;
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getAccuracy() < best.getAccuracy())) {
                    best = last;
                }
                manager.requestLocationUpdates(provider, option.scanSpan, 0, platformListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // No location permission: no fix is handed on.
        }
        if (best != null) {
            final Location fix = best;
            mainHandler.post(() -> deliver(fix));
        }
    }

    public void stop() {
        if (!started) return;
        started = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(platformListener);
    }

    private void deliver(Location location) {
        if (!started) return;
        List<android.location.Address> addresses = Collections.emptyList();
        if (option.isNeedAddress || option.isNeedPoiList) {
            try {
                List<android.location.Address> found = new Geocoder(context)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                if (found != null) addresses = found;
            } catch (Exception e) {
                // Geocoder unavailable: the fix goes on without an address.
            }
        }
        BDLocation bdLocation = new BDLocation(location, addresses, option.isNeedPoiList, option.isNeedAltitude);
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
