package com.android.project.http.lsn;

/**
 * Answer of a NetRequest form request, delivered on the main thread. onComplete gets the parsed
 * bean (never null), the HTTP status and the server's message; onInternError gets a transport,
 * HTTP or parse failure.
 */
public interface OnResponseListener {

    void onComplete(Object data, int requestCode, String message);

    void onInternError(int requestCode, String message);
}
