/*
 * Reads and writes string, int, long and float values in the app's private preferences file
 * "markcamera" through one shared instance. Each call fetches the preferences from the application
 * context, and each setter writes with apply.
 */
package com.android.project.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.project.application.BaseApplication;

public class SharedPreferencesUtil {

    private static final String NAME = "markcamera";

    private static final SharedPreferencesUtil instance = new SharedPreferencesUtil();

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    /**
     * Fetched at call time rather than held in a field, so the instance keeps no Context of its
     * own.
     */
    private SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Null when the key was never set. */
    public String getValue(String key) {
        return preferences().getString(key, null);
    }

    public String getValue(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    /**
     * apply returns before the write reaches disk, but a getter called right afterwards already
     * sees the new value, because it reads the same in-memory preferences.
     */
    public void setValue(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * A key stored with another type throws ClassCastException instead of returning defValue.
     */
    public int getIntValue(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void setIntValue(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public long getLongValue(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public void setLongValue(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public float getFloatValue(String key, float defValue) {
        return preferences().getFloat(key, defValue);
    }

    public void setFloatValue(String key, float value) {
        preferences().edit().putFloat(key, value).apply();
    }
}
