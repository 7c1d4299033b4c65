package com.android.project.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.util.BlackUser;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class ConUtil {

    /** The network calls go through OkHttp. */
    public static boolean isUseOkhttp() {
        return true;
    }

    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static boolean isRequestSuccess(String success) {
        return BlackUser.isRequestSuccess(success);
    }

    /** A bitmap from the app's assets, null when it can't be read. */
    public static Bitmap getFilterBitmap(String assetPath) {
        try (InputStream in = BaseApplication.getContext().getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A price in yuan with two decimals. */
    public static String getMoney(float money) {
        return String.format(Locale.US, "%.2f", money);
    }
}
