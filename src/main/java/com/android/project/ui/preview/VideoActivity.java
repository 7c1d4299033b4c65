/*
 * Plays one video file full screen, looping, with the platform's media controls. The path arrives
 * as the "path" extra set by jump and is read in initViewsAndEvents before playback is set up.
 * Every playback call in the lifecycle methods is skipped when no path was given.
 */
package com.android.project.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Message;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 视频播放
 */
public class VideoActivity extends BaseActivity {
    @BindView(R.id.activity_video_videoView)
    VideoView mVideoView;
    private String videoPath;//路径

    /**
     * Starts this screen with the given path; a null path opens it without playback.
     */
    public static void jump(Context packageContext, String path) {
        Intent intent = new Intent(packageContext, VideoActivity.class);
        intent.putExtra("path", path);
        packageContext.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_video;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter event) {

    }

    @Override
    protected void initViewsAndEvents() {
        videoPath = getIntent().getStringExtra("path");
        initTitleView();
        startVideo();
    }

    private void initTitleView() {
        mHeadView.setLeftButton(R.drawable.icon_close_white);
    }

    /**
     * 视频播放
     */
    private void startVideo() {
        // The analytics event is sent even when there is no path, because the null check comes
        // after it.
        MobclickAgent.onEvent(this, "camera_page", "VideoActivity");
        if (videoPath == null) return;
        // 设置视频的路径
        mVideoView.setVideoPath(videoPath);
        // 获取焦点
        mVideoView.requestFocus();

        // 监听视频是否已经准备完成
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set once the player is prepared, since that is when the MediaPlayer
                // is first handed over.
                mp.setLooping(true);// 重复播放
            }
        });

        // 设置MediaController（控制视频播放的控制条）
        MediaController mediaController = new MediaController(this);
        mVideoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(mVideoView);

        // show displays the control bar immediately instead of waiting for a touch.
        mediaController.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPath == null) return;
        // resume reopens the video after stopPlayback in onStop, so coming back to the screen
        // plays it again from a fresh player.
        mVideoView.resume(); //调用resume接口进行视频播放
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPath == null) return;
        mVideoView.pause(); //调用pause接口进行视频暂停
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoPath == null) return;
        // 释放该资源
        mVideoView.stopPlayback();
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
