package com.android.project.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The app's file provider (declared in the manifest under AUTHORITY); installs a downloaded
 * update through a content uri it serves.
 */
public class AppFileProvider extends FileProvider {

    public static final String AUTHORITY = "com.pritavo.markcamera.fileProvider";

    public static void installApk(Activity activity, File apk) {
        if (apk == null || !apk.exists()) {
            ToastUtils.showToast("安装包不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUriForFile(activity, AUTHORITY, apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("无法安装更新");
        }
    }
}
