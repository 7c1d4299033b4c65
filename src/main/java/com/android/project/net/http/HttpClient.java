package com.android.project.net.http;

import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.net.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The team screens' requests, on NetRequest's OkHttp + Gson core: the same base URL, token header
 * and main-thread answers. get sends a query, post a form; request and requestWithParams post a
 * form, or get when there are no parameters.
 */
public class HttpClient {

    public static void get(String url, Map<String, String> params, Class<?> beanClass, ResponseCallback callback) {
        NetRequest.getFormRequest(url, copy(params), beanClass, listener(callback));
    }

    public static void post(String url, Map<String, String> params, Class<?> beanClass, ResponseCallback callback) {
        NetRequest.postFormRequest(url, copy(params), beanClass, listener(callback));
    }

    public static void request(String url, Map<String, String> params, Class<?> beanClass, ResponseCallback callback) {
        if (params == null) {
            get(url, null, beanClass, callback);
        } else {
            post(url, params, beanClass, callback);
        }
    }

    public static void requestWithParams(String url, Map<String, String> params, Class<?> beanClass, ResponseCallback callback) {
        request(url, params, beanClass, callback);
    }

    private static HashMap<String, String> copy(Map<String, String> params) {
        return params == null ? null : new HashMap<>(params);
    }

    private static OnResponseListener listener(final ResponseCallback callback) {
        return new OnResponseListener() {
            @Override
            public void onComplete(Object data, int requestCode, String message) {
                callback.onSuccess(data, requestCode, message);
            }

            @Override
            public void onInternError(int requestCode, String message) {
                callback.onFailure(requestCode, message);
            }
        };
    }
}
