/*
 * Decides whether the current device is blocked by comparing its IMEI, read through PhoneUtil,
 * with each entry of a fixed identifier list.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.util.PhoneUtil;

public class BlackUser {

    private static final String[] uuids = new String[]{
            "867192035639472",
            "862562046653230",
            "863639044321132",
            "462369f764a511bd",
            "860921046319550",
    };

    private static boolean isBlackUser = false;

    /**
     * An empty or missing IMEI skips the list and returns the static flag.
     */
    public static boolean isBlackUser() {
        String deviceID = PhoneUtil.getDeviceIMEI();
        if (!TextUtils.isEmpty(deviceID)) {
            for (int i = 0; i < uuids.length; i++) {
                if (uuids[i].equals(deviceID)) return true;
            }
        }

        return isBlackUser;
    }


    /**
     * Returns true only for non-empty data of one or two characters, so "1" passes, while null, ""
     * and "100" all fail.
     */
    public static boolean isRequestSuccess(String data) {
        if (TextUtils.isEmpty(data)) return false;
        if (data.length() > 2) return false;
        return true;
    }

    public static void init() {
    }
}
