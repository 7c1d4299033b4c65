/*
 * Starts the app process by keeping itself as a static instance, initialising xUtils and the local
 * database, and starting the ad SDK only once privacy consent has been stored. Its static helpers
 * resolve contexts, strings and colours through that instance.
 */
package com.android.project.application;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.android.project.db.DBManager;
import com.android.project.ui.util.TTAdManagerHolder;
import com.android.project.util.SharedPreferencesUtil;

import org.xutils.x;

public class BaseApplication extends Application {

    public static BaseApplication mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before x.Ext.init and DBManager.initDB so that any code they reach through
        // getContext sees the instance. Before onCreate runs, getContext and getInstance return
        // null.
        mApplication = this;
        x.Ext.init(this);
        DBManager.initDB();
        // Consent given on an earlier launch: the SDKs start with the app.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue("key_privacy"))) {
            initSDK();
        }
    }

    public static BaseApplication getInstance() {
        return mApplication;
    }

    public static Context getContext() {
        return mApplication;
    }

    public static String getStringByResId(int resId) {
        return mApplication.getString(resId);
    }

    public static int getColorByResId(int resId) {
        return mApplication.getResources().getColor(resId);
    }

    /**
     * Third-party SDKs, started once the user has agreed to the privacy terms.
     */
    public void initSDK() {
        // TTAdManagerHolder.init runs here at start-up, and also whenever a caller invokes initSDK
        // after consent.
        TTAdManagerHolder.init(this);
    }
}
