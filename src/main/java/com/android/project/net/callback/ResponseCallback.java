package com.android.project.net.callback;

/**
 * Answer of an HttpClient request, delivered on the main thread. HttpClient calls onSuccess with
 * the parsed bean and onFailure with a transport, HTTP or parse failure; callers override one of
 * each pair, so onSuccess hands on to onResponse and onFailure to onError.
 */
public abstract class ResponseCallback {

    public void onSuccess(Object data, int code, String message) {
        onResponse(data, code, message);
    }

    public void onFailure(int code, String message) {
        onError(code, message);
    }

    public void onResponse(Object data, int code, String message) {
    }

    public void onError(int code, String message) {
    }
}
