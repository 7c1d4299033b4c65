package com.android.project.util;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Writes the device's model, system version and screen to the log when the camera starts, so a
 * report about a device can be matched to it.
 */
public class DeviceInfoUtil {

    private static final String TAG = "DeviceInfoUtil";

    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Log.i(TAG, "model=" + Build.MANUFACTURER + " " + Build.MODEL + ", android=" + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + "), screen=" + metrics.widthPixels + "x" + metrics.heightPixels
                + " @" + metrics.densityDpi + "dpi");
    }
}
