package com.android.project.util;

import android.os.Build;
import android.provider.Settings;

import com.android.project.application.BaseApplication;

public class PhoneUtil {

    /** Android 11 and later save through the MediaStore instead of file paths. */
    public static boolean isAndroid11() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** The device id; apps may no longer read the IMEI, so this is ANDROID_ID. */
    public static String getDeviceIMEI() {
        return Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
