// Stand-in for the tpush SDK's manager (plain stand-in: no push service): registration answers as on a device without
// push, through the callback's failure path on the main thread.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {

    private static final int NO_PUSH_SERVICE = -1;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFail(null, NO_PUSH_SERVICE, "no push service"));
        }
    }

    public static void unregisterPush(Context context) {
    }
}
