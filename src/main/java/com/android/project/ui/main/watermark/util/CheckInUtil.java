/*
 * Stores a check-in text and an on/off flag per tag in shared preferences, each key being a fixed
 * prefix with the tag appended. The flag is an int where the default 0 means on, so a tag never
 * toggled reads as on. setCheckIn flips the flag between 0 and 1.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.util.SharedPreferencesUtil;

public class CheckInUtil {

    public static final String KEY_CHECKIN_ISSelect = "key_CheckInUtil_checkISSelect";
    public static final String KEY_CHECKIN_Content = "key_CheckInUtil_checkContent";
    public static final int valueDefault = 0;

    /**
     * Falls back to the check_in_time_text resource when nothing is saved for the tag.
     */
    public static String getCheckInValue(String tag) {
        String defValue = BaseApplication.getStringByResId(R.string.check_in_time_text);
        String key = KEY_CHECKIN_Content + tag;
        return SharedPreferencesUtil.getInstance().getValue(key, defValue);
    }

    public static void setCheckInValue(String tag, String value) {
        String key = KEY_CHECKIN_Content + tag;
        SharedPreferencesUtil.getInstance().setValue(key, value);
    }

    public static boolean getCheckIn(String tag) {
        String key = KEY_CHECKIN_ISSelect + tag;
        int value = SharedPreferencesUtil.getInstance().getIntValue(key, valueDefault);
        if (value == valueDefault) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each call toggles the flag: 0 becomes 1, and any non-zero value becomes 0.
     */
    public static void setCheckIn(String tag) {
        String key = KEY_CHECKIN_ISSelect + tag;
        int value = SharedPreferencesUtil.getInstance().getIntValue(key, valueDefault);
        if (value == valueDefault) {
            value = 1;
            SharedPreferencesUtil.getInstance().setIntValue(key, value);
        } else {
            value = valueDefault;
            SharedPreferencesUtil.getInstance().setIntValue(key, value);
        }
    }

    /**
     * A null or empty tag gives false without reading preferences; otherwise the result equals
     * getCheckIn(tag).
     */
    public static boolean isCheckInWMView(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        boolean isCheckIn = CheckInUtil.getCheckIn(tag);
        if (isCheckIn) {
            return true;
        }
        return false;
    }
}
