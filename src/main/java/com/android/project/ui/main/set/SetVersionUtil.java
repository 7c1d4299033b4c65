/*
 * Offers an app update described by a VersionBean. The dialog either sends the user to the app
 * market, or downloads the APK while a progress dialog shows the percentage and then launches the
 * installer. A non-forced prompt is shown only once per current version name, remembered as a
 * SharedPreferences key.
 */
package com.android.project.ui.main.set;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.android.project.R;
import com.android.project.http.lsn.DownloadPregressListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.VersionBean;
import com.android.project.util.AppFileProvider;
import com.android.project.util.DialogUtil;
import com.android.project.util.GoToScoreUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.VersionUtil;
import com.android.project.util.file.FileUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * apk版本升级提示Dialog
 */
public class SetVersionUtil {


    private ProgressDialog VersionDownLoadDialog;


    public void showVersionDiaolg(Activity activity, VersionBean info) {
        final String downloadUrl = info.downloadUrl;
        final int force = info.force;
        final int isToMarket = info.isToMarket;
        final String isVersion = SharedPreferencesUtil.getInstance().getValue(VersionUtil.versionName());

        // A non-forced update is skipped when a value is already stored under the current version
        // name; forced updates always show.
        if (force == 0 && isVersion != null) {
            return;
        }

        DialogUtil.showVersionDilaog(activity, force, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isOk) {
                // With force equal to 1, the update starts whichever button is pressed.
                if (force == 1 || isOk) {
                    if (isToMarket == 1) {
                        GoToScoreUtils.goToMarket(activity, VersionUtil.getPackageName(activity));
                    } else {
                        initVersionUpdate(activity);
                        downloadApk(activity, downloadUrl);
                    }
                }

                // Marks the non-forced prompt as answered for this version, whether it was
                // accepted or declined.
                if (force == 0) {
                    SharedPreferencesUtil.getInstance().setValue(VersionUtil.versionName(), "isVersion");//不强制更新，用户手动点击后就不再提示
                }
            }
        });
    }

    private void downloadApk(final Activity activity, final String downUrl) {
        final String path = FileUtil.getApkPath();
        // A timestamp file name keeps separate downloads from clashing, and the same apkName is
        // rebuilt into the install path in onAfter.
        final String apkName = System.currentTimeMillis() + ".apk";
        NetRequest.downloadFile(downUrl, path, apkName, new DownloadPregressListener() {
            @Override
            public void onProgress(long total, long current, float percent, long speed) {
                // Example: percent 0.427 gives (int) 42.7, which is shown as 42%.
                // VersionDownLoadDialog must already exist here, and initVersionUpdate runs first
                // to make sure it does.
                VersionDownLoadDialog.setMessage(activity.getText(R.string.apk_progress_download) + " " + (int) (percent * 100) + "%");
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {
                Log.e("ceshi", "onAfter: Thread.currentThread().getName() == " + Thread.currentThread().getName());
                MobclickAgent.onEvent(activity, "download_action", "download_apk");
                // new Handler() binds to the looper of the thread running onAfter; after 500 ms it
                // closes the progress dialog and installs the downloaded file.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VersionDownLoadDialog.cancel();
                        AppFileProvider.installApk(activity, new File(FileUtil.getApkPath() + "/" + apkName));
                    }
                }, 500);
            }
        });

    }


    public void initVersionUpdate(Activity activity) {
        VersionDownLoadDialog = new ProgressDialog(activity);
        VersionDownLoadDialog.setIndeterminate(false);

        // The dialog is not cancelable, so it stays up until onAfter cancels it.
        VersionDownLoadDialog.setCancelable(false);
        VersionDownLoadDialog.setMessage(activity.getText(R.string.apk_progress_download));
        VersionDownLoadDialog.show();
    }


}
