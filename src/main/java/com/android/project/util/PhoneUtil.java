package com.android.project.util;

import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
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

    /** The SIM's own number, or "" when the device does not tell it. */
    public static String getPhoneNumber() {
        try {
            TelephonyManager manager = (TelephonyManager) BaseApplication.getContext().getSystemService(android.content.Context.TELEPHONY_SERVICE);
            String number = manager.getLine1Number();
            return number == null ? "" : number;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String number) {
        return !TextUtils.isEmpty(number) && number.matches("1\\d{10}");
    }
}
