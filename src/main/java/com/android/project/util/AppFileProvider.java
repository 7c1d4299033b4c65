package com.android.project.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.android.project.util.file.FileUtil;

import java.io.File;

/**
 * Installs a downloaded update.
 */
public class AppFileProvider {

    public static void installApk(Activity activity, File apk) {
        if (apk == null || !apk.exists()) {
            ToastUtils.showToast("安装包不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtil.getFileUri(activity, apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("无法安装更新");
        }
    }
}
