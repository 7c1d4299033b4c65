package com.android.project.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

/**
 * Notices the home and recent-apps keys while the camera screen is shown (registered in
 * onResume, unregistered in onPause).
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    private static final String TAG = "HomeWatcherReceiver";
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";

    private static HomeWatcherReceiver mHomeKeyReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            // "homekey" for the home key, "recentapps" for the recent-apps key.
            Log.i(TAG, "onReceive: reason = " + intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY));
        }
    }

    public static void registerHomeKeyReceiver(Context context) {
        if (mHomeKeyReceiver != null) {
            return;
        }
        mHomeKeyReceiver = new HomeWatcherReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(mHomeKeyReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(mHomeKeyReceiver, filter);
        }
    }

    /**
     * Does nothing when no receiver is registered.
     */
    public static void unregisterHomeKeyReceiver(Context context) {
        if (mHomeKeyReceiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(mHomeKeyReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        mHomeKeyReceiver = null;
    }
}
