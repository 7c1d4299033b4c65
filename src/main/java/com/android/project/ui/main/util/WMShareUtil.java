/*
 * Uploads in two steps through OSSCenter. The bitmap goes up first under a fresh object key. Only
 * when that succeeds is a JSON record built, saved to a temp file and uploaded under the same key
 * with .json in place of .jpg. Both uploads share Upload's failure handling, so the listener hears
 * once per call: null on any failure, otherwise the record's URL.
 */
package com.android.project.ui.main.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.project.logger.OSSCenter;
import com.android.project.util.file.FileUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;

/**
 * Uploads a watermark card for sharing: the snapshot, then a record that names the watermark,
 * the snapshot's URL and the card's fields. The listener gets the record's URL, or null on
 * failure, on an upload thread.
 */
public class WMShareUtil {

    public interface CallBackListener {
        void callBack(String url);
    }

    public void uploadWM(Activity activity, Bitmap bitmap, String shareJson, String waterMarkTag, CallBackListener listener) {
        // A missing bitmap is reported at once, on the caller's thread, before anything is
        // uploaded.
        if (bitmap == null) {
            listener.callBack(null);
            return;
        }
        final OSSCenter ossCenter = OSSCenter.getInstance(activity);
        final String imageKey = ossCenter.getObjectKey();
        ossCenter.uploadFileAsync(imageKey, bitmap, new Upload(listener) {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                JsonObject record = new JsonObject();
                record.addProperty("waterMarkTag", waterMarkTag);
                record.addProperty("image", ossCenter.getFileUrl(imageKey));
                // shareJson is embedded as a JSON value when it parses. If parsing throws, it is
                // kept as a plain string under the same name.
                try {
                    record.add("content", JsonParser.parseString(shareJson));
                } catch (Exception e) {
                    record.addProperty("content", shareJson);
                }
                String path = FileUtil.getTempPath() + "/wmshare.json";
                FileUtil.saveFile(path, record.toString());
                // The record's key mirrors the image's key: a key ending in photo.jpg becomes
                // photo.json.
                final String recordKey = imageKey.replace(".jpg", ".json");
                ossCenter.uploadFileAsync(recordKey, path, new Upload(listener) {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The temp file is removed only after its upload has succeeded.
                        new File(path).delete();
                        listener.callBack(ossCenter.getFileUrl(recordKey));
                    }
                });
            }
        });
    }

    /**
     * Subclasses supply onSuccess. onFailure is shared, so a failure in either upload ends the
     * chain with null.
     */
    private abstract static class Upload implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        private final CallBackListener listener;

        Upload(CallBackListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            listener.callBack(null);
        }
    }
}
