// Stand-in for the AMap search SDK's input tips: the tips are the platform Geocoder's places for the keyword (a
// Robolectric run sets them through the Geocoder's shadow); a Geocoder error answers an empty list.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private static final int SUCCESS = 1000;
    private static final int GEOCODER_ERROR = 1900;
    private static final int MAX_TIPS = 10;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        // At most ten places come back, and the query's city is never used, unlike the real
        // service's city-scoped tips.
        new Geocoder(context).getFromLocationName(query.keyword, MAX_TIPS, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                List<Tip> tips = new ArrayList<>();
                for (Address address : addresses) tips.add(new Tip(address));
                main.post(() -> answer(tips, SUCCESS));
            }

            @Override
            public void onError(String errorMessage) {
                main.post(() -> answer(new ArrayList<>(), GEOCODER_ERROR));
            }
        });
    }

    private void answer(List<Tip> tips, int rCode) {
        if (listener != null) listener.onGetInputtips(tips, rCode);
    }
}
