/*
 * Adds a spinner ProgressDialog to a bitmap request callback. The dialog is built once per
 * callback in the constructor, shown when the request starts and dismissed when it ends.
 */
package com.android.project.http.manager.okhttp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.Window;

import com.android.project.http.okhttputils.callback.BitmapCallback;
import com.android.project.http.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BitmapDialogCallback extends BitmapCallback {

    private ProgressDialog dialog;

    public BitmapDialogCallback(Activity activity) {
        dialog = new ProgressDialog(activity);
        // requestWindowFeature must run before the dialog's content is created, which happens on
        // first show, so it is done here in the constructor.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题
        // Only outside touches are blocked; cancelling with the back key is left at the dialog's
        // default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onBefore(BaseRequest request) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(boolean isFromCache, Bitmap bitmap, Call call, Response response, Exception e) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
