// Stand-in for the AMap search SDK's place search: the places around the bound's centre are the platform Geocoder's
// addresses for that point (a Robolectric run sets them through the Geocoder's shadow); no bound, no places.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static final int SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private int pageSize = 20;

        /**
         * Keyword, type and city are dropped, so the search sees only the bound's centre and the
         * page size.
         */
        public Query(String keyword, String type, String city) {
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;

        /**
         * The radius is dropped.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
        }
    }

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            if (bound != null) {
                try {
                    List<Address> found = new Geocoder(context).getFromLocation(
                            bound.center.getLatitude(), bound.center.getLongitude(), query.pageSize);
                    if (found != null) {
                        for (Address address : found) pois.add(new PoiItem(address));
                    }
                } catch (Exception e) {
                    // Geocoder unavailable: no places.
                }
            }
            // This is SUCCESS even when the Geocoder threw.
            if (listener != null) listener.onPoiSearched(new PoiResult(query, pois), SUCCESS);
        });
    }
}
