/*
 * Loads a rewarded video through the ad SDK, shows it, and tells the caller through
 * CallBackListener whether the reward was earned. loadAd resets isShowComplete and builds a slot,
 * either an express slot of 500 by 500 dp or a plain one. It then sends the request. When the load
 * succeeds, the ad is stored and given three listeners: one for the first play, one for a
 * play-again and one for app downloads. When the cached-ad callback arrives, the video is shown at
 * once over the given activity. The first-play listener shares isShowComplete with loadAd:
 * onRewardArrived sets it and onAdClose reports it.
 */
package com.android.project.ui.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励广告使用类
 */
public class AdvertRewardVideoUtil {

    private static final String TAG = "AdvertRewardVideoUtil";
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Private and assigned only here, so loadAd always builds the plain slot without an express
     * size.
     */
    private boolean mIsExpress = false;//是否请求模板广告
    /**
     * Set false when the ad loads and true once its video is cached.
     */
    private boolean mIsLoaded = false;//模板广告视频是否加载完成

    /**
     * Latch for the first onDownloadActive event; onIdle resets it.
     */
    private boolean mHasShowDownloadActive = false;
    private String mHorizontalCodeId;
    private String mVerticalCodeId;

    /**
     * Reward flag for the current load only, reported to the caller when the first play closes.
     */
    private boolean isShowComplete = false;//是否看完广告

    public AdvertRewardVideoUtil(Context context) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }


    /**
     * 加载激励广告
     */
    public void loadAd(final Activity activity,String codeID,final CallBackListener callBackListener) {
        // Reset before the request so a reward from an earlier load is not reported for this one.
        isShowComplete = false;
        AdSlot adSlot = null;
        if (mIsExpress) {
            //个性化模版广告需要传入期望广告view的宽、高，单位dp
            float expressViewWidth = 500;
            float expressViewHeight = 500;
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeID)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setCodeId(codeID)
                    .build();
        }
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // On error the caller's callback is called with false for this load.
                String _message = "Callback --> onError: " + code + ", " + String.valueOf(message);
                Log.e(TAG, _message);
                if(callBackListener != null){
                    callBackListener.callBack(false);
                }
            }

            @Override
            public void onRewardVideoCached() {
                String _message = "Callback --> onRewardVideoCached";
                Log.e(TAG, _message);
                mIsLoaded = true;

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                String _message = "Callback --> onRewardVideoCached";
                Log.e(TAG, _message);
                mIsLoaded = true;

                // The ad is shown as soon as it is cached, under the custom scene type with the
                // tag "scenes_test".
                ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                String _message = "Callback --> onRewardVideoAdLoad";
                Log.e(TAG, _message);
                // Loaded but not yet cached, so the flag is cleared until a cached callback sets
                // it.
                mIsLoaded = false;
                mttRewardVideoAd = ad;

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                        String _message = "Callback --> rewardVideoAd show ";
                        Log.d(TAG, _message);
                    }

                    @Override
                    public void onAdVideoBarClick() {

                        String _message = "Callback --> rewardVideoAd bar click";
                        Log.d(TAG, _message);
                    }

                    @Override
                    public void onAdClose() {
                        // Reports whatever isShowComplete holds at close: true if onRewardArrived
                        // ran during this load, otherwise false.
                        if(callBackListener != null){
                            callBackListener.callBack(isShowComplete);
                        }
                        String _message = "Callback --> rewardVideoAd close ";
                        Log.d(TAG, _message);
                    }

                    @Override
                    public void onVideoComplete() {

                        String _message = "Callback --> rewardVideoAd complete";
                        Log.d(TAG, _message);
                    }

                    @Override
                    public void onVideoError() {
                        String _message = "Callback --> rewardVideoAd error";
                        Log.e(TAG, _message);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        String _message = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        String message = "Callback --> " + _message;
                        Log.e(TAG, message);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Marks the reward as earned so the following onAdClose passes true to the
                        // caller.
                        isShowComplete = true;
                        String message = "Callback --> onRewardArrived ";
                        Log.d(TAG, message);
                    }

                    @Override
                    public void onSkippedVideo() {
                        String message = "Callback --> rewardVideoAd has onSkippedVideo";
                        Log.e(TAG, message);
                    }

                });
                // The play-again listener keeps its own verify flag, which starts false for each
                // load, and reports it instead of isShowComplete.
                mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    boolean mRewardVerify = false;

                    @Override
                    public void onAdShow() {
                        String _message = "Callback --> rewardPlayAgain show " + "mRewardVerify == " + mRewardVerify;
                        Log.d(TAG, _message);
                    }

                    @Override
                    public void onAdVideoBarClick() {

                        String _message = "Callback --> rewardPlayAgain bar click " + "mRewardVerify == " + mRewardVerify;
                        Log.d(TAG, _message);
                    }

                    @Override
                    public void onAdClose() {
                        if(callBackListener != null){
                            // The play-again close reports only mRewardVerify. If onRewardVerify
                            // never ran for the replay, the caller gets false.
                            callBackListener.callBack(mRewardVerify);
                        }
                        String _message = "Callback --> rewardPlayAgain close " + "mRewardVerify == " + mRewardVerify;
                        Log.d(TAG, _message);
                    }

                    @Override
                    public void onVideoComplete() {

                        String _message = "Callback --> rewardPlayAgain complete " + "mRewardVerify == " + mRewardVerify;
                        Log.d(TAG, _message);
                    }

                    @Override
                    public void onVideoError() {
                        String _message = "Callback --> rewardPlayAgain error " + "mRewardVerify == " + mRewardVerify;
                        Log.e(TAG, _message);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Each verify call overwrites the flag, so the last result before close is
                        // the one reported.
                        mRewardVerify = rewardVerify;
                        String _message = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        String message = "Callback --> " + _message;
                        Log.e(TAG, message);

                    }

                    @Override
                    public void onSkippedVideo() {
                        String message = "Callback --> rewardPlayAgain has onSkippedVideo " + "mRewardVerify == " + mRewardVerify;
                        Log.e(TAG, message);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Going idle clears the latch, so the next active download counts as a
                        // first event again.
                        mHasShowDownloadActive = false;

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;

                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d(TAG, "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d(TAG, "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }

                });
            }

        });

    }


    /**
     * Called on close, or with false when the ad fails to load. The flag is true when the reward
     * arrived on the first play, or when the reward was verified on a play-again.
     */
    public interface CallBackListener{
        void callBack(boolean isShowComplete);
    }

}
