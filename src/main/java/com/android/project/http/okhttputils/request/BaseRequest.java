package com.android.project.http.okhttputils.request;

/**
 * A request handed to a callback's onBefore.
 */
public abstract class BaseRequest {
}
