/*
 * Shows short or long toasts from a text or from a string resource. Each toast uses the
 * application context, so callers need no activity.
 */
package com.android.project.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.project.application.BaseApplication;

public class ToastUtils {

    public static void showToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        show(BaseApplication.getStringByResId(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        show(BaseApplication.getStringByResId(resId), Toast.LENGTH_LONG);
    }

    /** Callers toast from worker threads too: the toast is always made on the main thread. */
    private static void show(final String text, final int duration) {
        // On the main thread the toast is shown at once, keeping it in order with the caller's
        // other UI work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getContext(), text, duration).show();
        } else {
            // The Handler is bound to the main looper, and the text and duration are captured as
            // finals for the posted runnable.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getContext(), text, duration).show();
                }
            });
        }
    }
}
