/*
 * Shows a fixed QR code image and a share button that sends a prepared picture through WeiXinUtil.
 * The first time, the picture is built from the share/share.png source and saved under the share
 * folder on a background thread. Later openings find the saved file and enable sharing at once.
 * shareReady links the two sides: the worker thread sets it and the button reads it.
 */
package com.android.project.ui.main.set;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.ConUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.util.weixin.WeiXinUtil;

import java.io.File;

/**
 * 推荐分享
 */

public class RecommendActivity extends BaseActivity {

    public static void jump(Activity activity){
        Intent intent = new Intent(activity,RecommendActivity.class);
        activity.startActivity(intent);
    }

    private String sharePath;

    /**
     * Written by the save thread and read on the main thread in onClick, hence volatile. It
     * becomes true only if the file exists after saving, so a failed save leaves the button inert
     * until the screen is reopened and saving is tried again.
     */
    private volatile boolean shareReady;

    @BindView(R.id.activity_recommend_qrCodeImg)
    ImageView qrCodeImg;


    @Override
    protected int getContentViewLayoutID() {
        // fullScreen() runs as a side effect whenever the layout id is requested.
        fullScreen();
        return R.layout.activity_recommend;
    }

    @Override
    protected void initViewsAndEvents() {
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("推荐分享");


        try {
            File sharePath = FileUtil.getSharePath();
            String sharePictureName = "/invitefrand8";
            this.sharePath = sharePath.getPath() + sharePictureName;
            if (!FileUtil.isFileExists(this.sharePath)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap filterBitmap = ConUtil.getFilterBitmap("share/share.png");
                        FileUtil.saveBitmap(filterBitmap, RecommendActivity.this.sharePath);
                        shareReady = FileUtil.isFileExists(RecommendActivity.this.sharePath);
                    }
                }).start();
            } else {
                shareReady = true;
            }
        } catch (Exception e) {
        }

        Log.e("ceshi", "initViewsAndEvents: android.os.Build.MANUFACTURER == " + Build.MANUFACTURER);
        qrCodeImg.setImageResource(R.drawable.qrcode);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter event) {

    }


    @OnClick({R.id.activity_recommend_shareBtn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.activity_recommend_shareBtn:
                // Sends the file at sharePath once it has been fully saved.
                if (!shareReady) {
                    // A tap that comes too early is dropped, and nothing retries it when saving
                    // finishes.
                    break;
                }
                WeiXinUtil.getInstance().sendPicture(sharePath,false);
                break;
        }
    }
}
