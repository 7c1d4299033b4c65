/*
 * Handles the version-check response for ActionActivity. It parses the JSON string in
 * MyVersionBean.content into a VersionBean and stores it in the activity's mVersionBean. When the
 * server version code is higher than the installed one, it shows the red dot and then either
 * versionView or an update dialog.
 */
package com.android.project.ui;

import android.util.Log;
import android.view.View;

import com.android.project.http.lsn.OnResponseListener;
import com.android.project.pro.bean.MyVersionBean;
import com.android.project.pro.bean.VersionBean;
import com.android.project.util.ConUtil;
import com.android.project.util.VersionUtil;

class VersionResponseListener implements OnResponseListener{

    final ActionActivity actionActivity;

    VersionResponseListener(ActionActivity mActionActivity){
        actionActivity = mActionActivity;
    }

    @Override
    public void onComplete(Object object, int requestCode, String error_msg) {
        if(object != null){
            MyVersionBean versionBean = (MyVersionBean)object;
            VersionBean bean;
            try {
                // Any parse failure leaves mVersionBean null, so none of the view changes below
                // run.
                bean = ConUtil.parseJsonWithGson(versionBean.content,VersionBean.class);
            } catch (Exception e) {
                bean = null;
            }
            actionActivity.mVersionBean = bean;

            if(actionActivity.mVersionBean != null) {

                // A server version that is not higher leaves the red dot as it was. For example,
                // server 12 against installed 10 with prompting 1 and force 0 shows the red dot
                // and the update dialog.
                if (actionActivity.mVersionBean.versionCode > VersionUtil.packageCode()) {
                    if(actionActivity.mVersionBean != null && actionActivity.mVersionBean.prompting == 1){
                        actionActivity.setRedCircle.setVisibility(View.VISIBLE);
                        // force 1 shows versionView, whose button opens the store or the update
                        // dialog; any other value shows the dialog right away.
                        if(actionActivity.mVersionBean.force == 1){
                            actionActivity.versionView.setVisibility(View.VISIBLE);
                        }else{
                            actionActivity.setVersionUtil.showVersionDiaolg(actionActivity,actionActivity.mVersionBean);
                        }
                    }else{
                        actionActivity.setRedCircle.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    @Override
    public void onInternError(int code, String msg) {
        Log.e("version","onInternError: errorMessage == " + code  + ", " + msg);
    }
}
