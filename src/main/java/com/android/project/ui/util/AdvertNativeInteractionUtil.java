/*
 * Wraps interstitial express ads from the ad SDK. The constructor takes a TTAdNative from
 * TTAdManagerHolder. loadInteractionAd builds a one-ad request slot for a code id, and showAd asks
 * the held express ad to render. Rendering and showing are separate steps: the ad appears only
 * when the listener installed by bindAdListener sees a successful render and calls
 * showInteractionExpressAd on the activity. loadInteractionAd and showAd first check
 * AdvertUtil.isShowAdvert and do nothing when ads are switched off. mTTAd is the single ad that
 * showAd and destroy share.
 */
package com.android.project.ui.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 插屏广告使用类
 */
public class AdvertNativeInteractionUtil {

    private static final String TAG = "AdvertNativeInteractionUtil";
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private boolean mIsLoading = false;
    /**
     * Latches on the first onDownloadActive event so later progress events skip its branch.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Base time for the render-duration figures logged in onRenderFail and onRenderSuccess.
     */
    private long startTime = 0;


    public AdvertNativeInteractionUtil(Context context) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }


    /**
     * 加载插屏广告
     * @param avtivity
     * @param codeID
     */
    public void loadInteractionAd( Activity avtivity, String codeID) {
        if(!AdvertUtil.isShowAdvert()){
            return;
        }
        mIsLoading = true;

        // Asks for exactly one ad. The accepted express view size is 350 wide by 525 high in dp,
        // and the slot is marked as a preload.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 525)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();


    }


    /**
     * Installs listeners in order: render and show handling, then the default dislike popup, then
     * download tracking only for download-type ads.
     */
    private void bindAdListener(final Activity activity, final TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp

                ad.showInteractionExpressAd(activity);
            }

            @Override
            public void onAdDismiss() {

            }
        });
        // false selects the SDK's default dislike popup rather than a custom one.
        bindDislike(activity, ad, false);
        //只有下载类广告才需要监听下载状态
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;

                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }



    private void bindDislike( Activity activity, TTNativeExpressAd ad, boolean customStyle) {

        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // The custom style needs a non-empty list of filter words; without one the method
            // returns with no dislike handling set.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }


        } else {
            //使用默认模版中默认dislike弹出样式
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {

                }
            });
        }
    }



    /**
     * 展示广告
     */
    public void showAd() {
        if(!AdvertUtil.isShowAdvert()){
            return;
        }
        // While no ad is held, showAd does nothing, even when ads are switched on.
        if (mTTAd != null) {
            mTTAd.render();
        }
    }


    /**
     * Unlike the other entry points, destroy skips the isShowAdvert check, so a held ad is
     * released even after ads are switched off.
     */
    public void destroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
