/*
 * Loads a full-screen splash ad through the ad SDK as soon as it is constructed and shows it in
 * the given container once it has rendered. Load success only calls ADLoadListener with true; the
 * ad view is added only after render success stores the ad and calls showSplashAd. Load failure,
 * render failure and closing the ad all go to jumpMain, which opens MainActivity and finishes the
 * host activity. onDestroy releases the mediation manager of a rendered ad, if one exists.
 */
package com.android.project.ui.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.android.project.ui.main.MainActivity;
import com.android.project.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 开屏广告
 */
public class OpenScreenUtil {
    private static final String TAG = "OpenScreenUtil";
    private Activity activity;
    private FrameLayout mSplashContainer;
    /**
     * Null until onSplashRenderSuccess runs, and showSplashAd dereferences it, so showSplashAd can
     * only work after a successful render.
     */
    private CSJSplashAd mCsjSplashAd;
    private ADLoadListener adLoadListener;

    public OpenScreenUtil(Activity activity, FrameLayout mSplashContainer, ADLoadListener adLoadListener) {
        this.activity = activity;
        this.adLoadListener = adLoadListener;
        this.mSplashContainer = mSplashContainer;

        // The requested image size is the full screen width and height from ScreenUtils.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(ScreenUtils.getWidth(), ScreenUtils.getHeight())
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The final argument is the load timeout in milliseconds, so the SDK reports a result
        // within 3.5 seconds.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            //拉取开屏广告成功
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                Log.e(TAG, "onSplashLoadSuccess: " + Thread.currentThread().getName() + ", " + ad);
                if (null != adLoadListener) {
                    // adLoad is only ever called with true in this class; failures navigate away
                    // instead of notifying the listener.
                    adLoadListener.adLoad(true);
                }
            }

            //拉取开屏广告失败
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.e(TAG, "onSplashLoadFail: " + Thread.currentThread().getName() + "线程 , " + error.getMsg());
                jumpMain();
            }

            //开屏广告渲染成功
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.e(TAG, "onSplashRenderSuccess: " + ad);
                mCsjSplashAd = ad;
                showSplashAd();
            }

            //开屏广告渲染失败
            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.e(TAG, "onSplashRenderFail: " + error.getMsg());
                jumpMain();
            }
        }, 3500);
    }

    //显示开屏广告View
    public void showSplashAd() {
        mCsjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            //广告展示
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                Log.e(TAG, "onSplashAdShow:");
            }

            //广告点击
            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Log.e(TAG, "onSplashAdClick:");
            }

            //广告关闭
            @Override
            public void onSplashAdClose(CSJSplashAd ad, int p1) {
                Log.e(TAG, "onSplashAdClose: 广告关闭后，销毁广告页面 , " + Thread.currentThread().getName());
                jumpMain();
            }
        });
        // 获取开屏广告View，需要开发者自己将该view添加到自己的应用中
        View view = mCsjSplashAd.getSplashView();
        // Clearing first leaves the ad view as the container's only child, even if this runs more
        // than once.
        mSplashContainer.removeAllViews();
        mSplashContainer.addView(view);
    }

    /**
     * Reached from load failure, render failure or ad close, so the user always ends up in
     * MainActivity and this screen is finished.
     */
    private void jumpMain() {
        MainActivity.jump(activity);
        activity.finish();
    }

    public void onDestroy() {
        // Both checks are needed: the ad stays null if rendering never succeeded, and it may have
        // no mediation manager.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
    }

    public interface ADLoadListener {
        void adLoad(boolean b);
    }
}
