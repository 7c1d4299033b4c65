/*
 * Stores a custom text and a selected flag for each tag in shared preferences, each under a fixed
 * prefix joined directly with the tag.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.util.SharedPreferencesUtil;

public class CustomUtil {

    public static final String KEY_Custom_Content = "key_CustomUtil_CustomContent";
    public static final int valueDefault = 0;
    public static final String valueDefault_content = "";

    public static String getCustomValue(String tag) {
        String key = KEY_Custom_Content + tag;
        // A missing key yields the empty string.
        return SharedPreferencesUtil.getInstance().getValue(key, valueDefault_content);
    }

    public static void setCustomValue(String tag, String content) {
        String key = KEY_Custom_Content + tag;
        SharedPreferencesUtil.getInstance().setValue(key, content);
    }

    public static final String KEY_Custom_ISSelect = "key_CustomUtil_CustomISSelect";


    private static boolean getCustom(String tag) {
        String key = KEY_Custom_ISSelect + tag;
        // The flag is stored as int 1 or 0; a missing key reads as 0, and any value other than 1
        // reads as false.
        return SharedPreferencesUtil.getInstance().getIntValue(key, valueDefault) == 1;
    }

    public static void setCustomSelect(String tag, boolean customSelect) {
        String key = KEY_Custom_ISSelect + tag;
        if (customSelect) {
            SharedPreferencesUtil.getInstance().setIntValue(key,1);
        } else {
            SharedPreferencesUtil.getInstance().setIntValue(key,0);
        }
    }

    public static boolean isCustom(String tag) {
        // A null or empty tag is treated as not custom without touching preferences.
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        boolean custom = getCustom(tag);
        if (custom) {
            return true;
        }
        return false;
    }

}
