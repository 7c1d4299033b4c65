/*
 * Displays one album entry, either a still image loaded with Glide or a looping video in a
 * VideoView with a media controller, and coordinates playback with other instances through the
 * default EventBus. setData records which list index this view shows. While attached, the view
 * receives position events: it stops its video when another index becomes current and restarts it
 * when its own index does. Events that reach an instance less than 500 ms after the last one it
 * handled are ignored.
 */
package com.android.project.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.android.project.R;
import com.android.project.db.bean.ALbumBean;
import com.android.project.pro.eventbus.EventAlbum;
import com.android.project.pro.eventbus.EventCenter;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 相册页面的 子 视图
public class AlbumView extends FrameLayout {
    private ALbumBean aLbumBean;
    private ImageView imageView;
    private VideoView videoView;
    /**
     * List index passed to setData; each event's position is compared with it to decide between
     * stopping and playing.
     */
    private int myPosition;
    public static int currentPosition;
    private int TAG;

    /**
     * Millisecond timestamp of the last event this instance acted on; it starts at 0, so the first
     * event always passes the 500 ms check.
     */
    long time;
    public AlbumView(Context context) {
        super(context);
        init();
    }

    public AlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        // Every instance subscribes in onAttachedToWindow and stays subscribed until
        // onDetachedFromWindow unregisters it.

        Log.d("ceshi", "AlbumViewAlbumViewAlbumView  init: ");
        LayoutInflater.from(getContext()).inflate(R.layout.item_preview_layout,this);

        imageView =  findViewById(R.id.item_preview_layout_img);
        // The VideoView is created in code and added after inflation, so it sits above the
        // inflated image in the FrameLayout's drawing order.
        videoView = new VideoView(getContext());
        addView(videoView);


    }
    /**
     * position must be a valid index into list, since list.get throws otherwise. Entries whose
     * type is neither 0 nor 1 change only the stored position and bean.
     */
    public void setData(List<ALbumBean>  list, int position){
        myPosition = position;
        aLbumBean = list.get(position);
        if(aLbumBean.type == 0){
            imageView.setVisibility(VISIBLE);
            videoView.setVisibility(GONE);
            // Halts any video this view was playing from an earlier setData call before the image
            // is shown.
            videoView.pause();
            videoView.stopPlayback();
            Glide.with(getContext()).load(new File(aLbumBean.albumPath)).into(imageView);
        }else  if(aLbumBean.type == 1){
            imageView.setVisibility(GONE);
            videoView.setVisibility(VISIBLE);

            videoView.setVideoPath(aLbumBean.albumPath);
            videoView.requestFocus();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                    // Looping can only be set on the MediaPlayer that is handed over once
                    // preparation finishes.
                    mediaPlayer.setLooping(true);

                }
            });
             // Called before preparation completes; VideoView holds the start request and begins
             // playback once prepared.
             videoView.start();

           MediaController mediaController = new  MediaController(getContext());
           videoView.setMediaController(mediaController);
           mediaController.setMediaPlayer(videoView);
           mediaController.show();

            Log.d("ceshi", "onEventMainThread: position == " + position);
        }
    }

    @Subscribe
    public void onEventMainThread(EventCenter event) {
      // Example: an event handled at 1000 ms blocks one at 1400 ms, while one at 1600 ms runs and
      // becomes the new reference. Dropped events do not move the timestamp.
      if(System.currentTimeMillis() - time <= 500){
          return;
      }
      time = System.currentTimeMillis();
        Log.d("ceshi", "onEventMainThread: time = " + time);
        if (event != null) {
          // event.data must be an EventAlbum; any other payload makes the cast throw.
          int position =   ((EventAlbum)event.data).currentPosition;
            if (position != myPosition ){
                videoView.pause();
                videoView.stopPlayback();
            }else {
                videoView.requestFocus();
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.setLooping(true);
                    }
                });
                videoView.start();

                MediaController mediaController = new  MediaController(getContext());
                videoView.setMediaController(mediaController);
                mediaController.setMediaPlayer(videoView);
                mediaController.show();
                Log.d("ceshi", "onEventMainThread: position == " + position);
            }




        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus finds onEventMainThread through its Subscribe annotation. Because no thread
        // mode is given, the handler runs on the thread that posts the event.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onAttachedToWindow.
        EventBus.getDefault().unregister(this);
        Log.d("ceshi", "AlbumViewAlbumViewAlbumView  onDetachedFromWindow: ");
    }

    // 接口
    public interface ClickListener{
        void onClick(View view, int userId);
    }
    // 获取回调对象
    private ClickListener mClickListener;
    public void setClickListener(ClickListener clickListener, int userId){
        this.mClickListener = clickListener;
        TAG = userId;

    }


    //本地广播
    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "收到本地广播", Toast.LENGTH_SHORT).show();
        }
    }
}
