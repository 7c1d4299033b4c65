package com.android.project.http.okhttputils.callback;

import android.graphics.Bitmap;

import com.android.project.http.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of a request whose answer is a Bitmap: onBefore before it is sent, onAfter once it ended.
 */
public abstract class BitmapCallback {

    public void onBefore(BaseRequest request) {
    }

    public void onAfter(boolean isFromCache, Bitmap bitmap, Call call, Response response, Exception e) {
    }
}
