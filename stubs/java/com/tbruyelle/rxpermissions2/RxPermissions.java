// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions: emits true at once when every permission asked for is granted; otherwise asks the system and emits whether the answer granted all of them.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    /** Requests waiting for the system's answer, by request code. */
    private static final Map<Integer, ObservableEmitter<Boolean>> PENDING = new HashMap<>();
    private static int nextRequestCode = 0x4200;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    int requestCode;
                    synchronized (PENDING) {
                        requestCode = nextRequestCode++;
                        PENDING.put(requestCode, emitter);
                    }
                    activity.requestPermissions(permissions, requestCode);
                    return;
                }
            }
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    /** The system's answer, handed on by FragmentActivity.onRequestPermissionsResult. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        ObservableEmitter<Boolean> emitter;
        synchronized (PENDING) {
            emitter = PENDING.remove(requestCode);
        }
        if (emitter == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
