/*
 * Handles the version-check reply for MainActivity by parsing its content into a VersionBean
 * stored on the activity; a parse failure leaves it null. When the server versionCode is above the
 * installed one and prompting is 1, force 1 shows versionView and any other value opens the update
 * dialog.
 */
package com.android.project.ui.main;

import android.util.Log;
import android.view.View;

import com.android.project.http.lsn.OnResponseListener;
import com.android.project.pro.bean.MyVersionBean;
import com.android.project.pro.bean.VersionBean;
import com.android.project.util.ConUtil;
import com.android.project.util.VersionUtil;

class MainActivityVersionListener implements OnResponseListener {
    final MainActivity mainActivity;

    MainActivityVersionListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onComplete(Object o, int i, String s) {
        if (o != null) {
            MyVersionBean myVersionBean = (MyVersionBean) o;
            try {
                mainActivity.mVersionBean = ConUtil.parseJsonWithGson(myVersionBean.content, VersionBean.class);
            } catch (Exception e) {
                mainActivity.mVersionBean = null;
            }

            if (mainActivity.mVersionBean != null && mainActivity.mVersionBean.versionCode > VersionUtil.packageCode() && mainActivity.mVersionBean != null && mainActivity.mVersionBean.prompting == 1) {
                if (mainActivity.mVersionBean.force == 1) {
                    mainActivity.versionView.setVisibility(View.VISIBLE);
                } else {
                    mainActivity.setVersionUtil.showVersionDiaolg(mainActivity, mainActivity.mVersionBean);
                }
            }
        }
    }

    @Override
    public void onInternError(int errorCode, String errorMessage) {
        // Errors are only logged; mVersionBean keeps its earlier value.
        Log.e("version", "onInternError: errorMessage == " + errorCode + ", " + errorMessage);
    }
}
