// Stand-in for Alibaba OSS's client: an upload is an HTTP PUT of the bytes to <endpoint>/<bucket>/<object key> (okhttp),
// so the endpoint the app configures decides which file store gets it; a 2xx answer is onSuccess, anything else
// onFailure (ServiceException with the status; ClientException when the store could not be reached or the file read).
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OSSClient implements OSS {

    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final String endpoint;

    /** endpoint: "http://host:port" (a value without a scheme gets "http://"). */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        String base = endpoint.contains("://") ? endpoint : "http://" + endpoint;
        this.endpoint = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        RequestBody body = request.getUploadData() != null
                ? RequestBody.create(OCTET_STREAM, request.getUploadData())
                : RequestBody.create(OCTET_STREAM, new File(request.getUploadFilePath()));
        Call call = HTTP.newCall(new Request.Builder()
                .url(presignPublicObjectURL(request.getBucketName(), request.getObjectKey()))
                .put(body).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (callback != null) callback.onFailure(request, new ClientException(e), null);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try (Response r = response) {
                    if (callback == null) return;
                    if (r.isSuccessful()) {
                        callback.onSuccess(request, new PutObjectResult());
                    } else {
                        callback.onFailure(request, null, new ServiceException(r.code(), r.body() == null ? "" : r.body().string()));
                    }
                }
            }
        });
        return new OSSAsyncTask<>(call);
    }

    /** The object's URL on the file store: <endpoint>/<bucket>/<object key>. */
    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return endpoint + "/" + bucketName + "/" + objectKey;
    }
}
