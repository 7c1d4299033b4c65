package com.android.project.constant;

import com.android.project.application.BaseApplication;

public class CONSTANT {

    /** Watermark place and coordinates as last chosen or located; null until then. */
    public static String address;
    public static String latitude;
    public static String longitude;

    /** Watermark time in milliseconds; 0 means the current time. */
    public static long time;

    /** Temporary files, cleared at start-up. */
    public static final String cacheTemp = BaseApplication.getContext().getCacheDir().getPath() + "/temp";

    /** Downloaded fonts. */
    public static final String font = BaseApplication.getContext().getFilesDir().getPath() + "/font";

    /** A 0/1 flag as a form value. */
    public static String getYesOrNo(int flag) {
        return flag == 0 ? "0" : "1";
    }
}
