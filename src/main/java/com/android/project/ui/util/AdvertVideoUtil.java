/*
 * Requests a vertical full-screen video ad with a fixed code id as soon as it is constructed, with
 * mediation options for mute, volume and bid notification. The load callback stores the ad. The
 * cached callback stores the ad again and calls showAdvert, so once the video is cached it plays
 * over the activity passed to the constructor. mTTFullScreenVideoAd is the state that the
 * callbacks, showAdvert and destroy share. All interaction callbacks only log.
 */
package com.android.project.ui.util;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * 视频广告使用类
 */
public class AdvertVideoUtil {

    private static final String TAG = "AdvertVideoUtil";

    public AdvertVideoUtil(Activity activity) {
        // Creating the object starts the request, so the caller needs no separate load call; the
        // result arrives asynchronously through the listener below.
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
                new AdSlot.Builder()
                        .setCodeId("957968498")
                        .setOrientation(TTAdConstant.VERTICAL)
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setMuted(true)
                                .setVolume(0.7f)
                                .setBidNotify(true)
                                .build())
                        .build(), new TTAdNative.FullScreenVideoAdListener() {
                    /** 请求广告失败的回调 */
                    @Override
                    public void onError(int code, String message) {

                        // A failed request is only logged. The field stays null, so later
                        // showAdvert calls do nothing.
                        Log.d(TAG, "InterstitialFull onError code = " + code + " msg = " + message);

                    }

                    /** 广告数据加载成功的回调 */
                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd mTTFullScreenVideoAd) {
                        Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
                        // The ad is stored but not shown yet; showing waits for the cached
                        // callback.
                        AdvertVideoUtil.this.mTTFullScreenVideoAd = mTTFullScreenVideoAd;

                    }

                    @Override
                    public void onFullScreenVideoCached() {
                        // This overload only logs; showing happens in the overload that receives
                        // the ad.
                        Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                    }

                    /** 视频广告完整数据的缓存加载完毕的回调 */
                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        Log.d(TAG, "InterstitialFull onFullScreenVideoCached");

                        AdvertVideoUtil.this.mTTFullScreenVideoAd = ad;
                        // The activity here is the constructor's argument, captured by the
                        // anonymous listener.
                        showAdvert(activity);

                    }
                });
    }
    /**
     * Null until a load or cached callback assigns it.
     */
    TTFullScreenVideoAd mTTFullScreenVideoAd;

    public void showAdvert(Activity activity ){
        // Calling before the ad has loaded returns without showing, and nothing retries later.
        if(mTTFullScreenVideoAd == null){
            return;
        }
        /** 显示广告 */
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            // 视频广告展示的回调
            @Override
            public void onAdShow() {
                Log.d(TAG, "InterstitialFull onAdShow");

            }

            // 视频广告点击的回调
            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "InterstitialFull onAdVideoBarClick");
            }

            // 视频广告关闭的回调
            @Override
            public void onAdClose() {
                Log.d(TAG, "InterstitialFull onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "InterstitialFull onSkippedVideo");
            }

        });

        mTTFullScreenVideoAd.showFullScreenVideoAd(activity);


    }


    public void destroy() {
        // Release goes through the mediation manager only; if the ad has none, nothing is
        // released.
        if (mTTFullScreenVideoAd != null &&  mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();

        }
    }

}
