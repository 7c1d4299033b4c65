// Stand-in for the AMap location SDK's client: fixes come from the platform LocationManager (last known, then requested
// updates) and the address from the platform Geocoder, so a Robolectric run sets both through their shadows.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final LocationListener platformListener = this::deliver;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Hands on the best last known fix of the providers (if any), then the providers' updates
     * until stopLocation() (after the first fix when the option asks for a single one).
     */
    public void startLocation() {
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
                manager.requestLocationUpdates(provider, option.interval, 0, platformListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // No location permission: no fix is handed on.
        }
        if (best != null) {
            final Location fix = best;
            mainHandler.post(() -> deliver(fix));
        }
    }

    public void stopLocation() {
        if (!started) return;
        started = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(platformListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location) {
        if (!started) return;
        Address address = null;
        if (option.needAddress) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) address = found.get(0);
            } catch (Exception e) {
                // Geocoder unavailable: the fix goes on without an address.
            }
        }
        if (option.onceLocation) stopLocation();
        if (listener != null) listener.onLocationChanged(new AMapLocation(location, address));
    }
}
