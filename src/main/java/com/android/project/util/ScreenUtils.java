package com.android.project.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.android.project.application.BaseApplication;

public class ScreenUtils {

    /** Width of the app's display area in pixels. */
    public static int getWidth() {
        return BaseApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the app's display area in pixels. */
    public static int getHeight() {
        return BaseApplication.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** Full width of the screen, system bars included. */
    public static int getScreenWidth() {
        return getRealMetrics().widthPixels;
    }

    public static int getNavigationBarHeight() {
        Context context = BaseApplication.getContext();
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Height of the on-screen keys: what the full screen has beyond the display area. */
    public static int getVirtualBarHeigh() {
        return getRealMetrics().heightPixels - getHeight();
    }

    /** Taller than 16:9. */
    public static boolean isLongScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return longSide * 9 > shortSide * 16;
    }

    public static boolean isLongScreen2() {
        return isLongScreen(BaseApplication.getContext());
    }

    private static DisplayMetrics getRealMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
