package com.android.project.logger;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * Uploads pictures to the object store configured by OssConfigUtil and gives their URLs.
 */
public class OSSCenter {

    private static OSSCenter sInstance;
    private final OSS oss;

    private OSSCenter(Context context) {
        oss = new OSSClient(context.getApplicationContext(), OssConfigUtil.getEndpoint(),
                new OSSStsTokenCredentialProvider("", "", ""));
    }

    public static synchronized OSSCenter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OSSCenter(context);
        }
        return sInstance;
    }

    /** Drops the client, so the next getInstance uses the current configuration. */
    static synchronized void reset() {
        sInstance = null;
    }

    /** A new, unique object key for a picture: "picture/<yyyyMMdd>/<uuid>.jpg". */
    public String getObjectKey() {
        String day = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        return "picture/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    /** Uploads the bitmap as a JPEG under objectKey. */
    public void uploadFileAsync(String objectKey, Bitmap bitmap, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        oss.asyncPutObject(new PutObjectRequest(OssConfigUtil.BUCKET, objectKey, out.toByteArray()), callback);
    }

    /** Uploads the file at localPath under objectKey. */
    public void uploadFileAsync(String objectKey, String localPath, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        oss.asyncPutObject(new PutObjectRequest(OssConfigUtil.BUCKET, objectKey, localPath), callback);
    }

    /** The object's public URL, or "Error" when it cannot be made. */
    public String getFileUrl(String objectKey) {
        try {
            return oss.presignPublicObjectURL(OssConfigUtil.BUCKET, objectKey);
        } catch (Exception e) {
            return "Error";
        }
    }

    /** The URL of a stored key; a full URL stays as it is. */
    public static String getUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return OssConfigUtil.getEndpoint() + "/" + OssConfigUtil.BUCKET + "/" + url;
    }

    /** A 16:9 thumbnail of the picture; the store serves the picture itself. */
    public static String getUrl169(String url) {
        return getUrl(url);
    }

    /** A 4:3 thumbnail of the picture; the store serves the picture itself. */
    public static String getUrl43(String url) {
        return getUrl(url);
    }
}
