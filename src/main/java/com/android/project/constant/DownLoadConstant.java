package com.android.project.constant;

import com.android.project.api.BaseAPI;

/**
 * Download addresses of the video tool's native libraries, on the server's file store.
 */
public class DownLoadConstant {

    public static String getCMDUrl() {
        return BaseAPI.getBaseUrl() + "files/so/libffmpeg-cmd.so";
    }

    public static String getFFMpegUrl() {
        return BaseAPI.getBaseUrl() + "files/so/libffmpeg.so";
    }
}
