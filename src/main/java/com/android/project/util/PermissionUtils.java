package com.android.project.util;

import androidx.fragment.app.FragmentActivity;

/**
 * The team screens' permission requests, on PermissionUtil: request asks for storage (album,
 * camera saving), requestCameraPermission for the camera (QR scan).
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public static void request(FragmentActivity activity, final PermissionCallback callback) {
        PermissionUtil.checkWriteStoragePermission(activity, new PermissionUtil.CallLisenter() {
            @Override
            public void onCall(boolean isOpen, int type) {
                callback.onResult(isOpen);
            }
        });
    }

    public static void requestCameraPermission(FragmentActivity activity, final PermissionCallback callback) {
        PermissionUtil.checkCameraPermission(activity, new PermissionUtil.CallLisenter() {
            @Override
            public void onCall(boolean isOpen, int type) {
                callback.onResult(isOpen);
            }
        });
    }
}
