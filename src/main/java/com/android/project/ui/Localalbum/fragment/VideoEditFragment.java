/*
 * Shows a chosen local video in a looping VideoView and burns watermark and logo bitmaps into it
 * with FFmpeg. init reads the video's size, duration and rotation into mVideoBean and the
 * displayed width and height fields. notifyRatio uses those sizes to place the host
 * LocalEditActivity's watermark frame over the visible video area. takeVideo first makes sure the
 * FFmpeg native libraries are loaded, downloading them behind a progress dialog if needed, then
 * runs videoEdit. Progress and the final path go back to the activity through the handler field.
 */
package com.android.project.ui.Localalbum.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.constant.DownLoadConstant;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.http.lsn.DownloadPregressListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.VideoBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.SoFile;
import com.android.project.util.VideoUtil;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.newborntown.android.solo.video.ffmpeg.FFmpegTool;
import com.newborntown.android.solo.video.ffmpeg.bean.FFAddPic2VideoBean;
import com.newborntown.android.solo.video.ffmpeg.bean.FFCutVideoBean;
import com.newborntown.android.solo.video.ffmpeg.bean.FFmpegBean;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoEditFragment extends BaseFragment {

    private static final String TAG = "VideoEditFragment";


    @BindView(R.id.fragment_video_videoView)
    VideoView mVideoView;

    /**
     * Must be set before the view is created: when it is null, init returns early, mVideoBean
     * stays null and later editing calls have no video to work on.
     */
    public String videoPath;

    /**
     * Display size after rotation, so a 1920x1080 stream tagged 90 or 270 degrees is stored here
     * as 1080 wide and 1920 high.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Set only by loadLibsSo, once both native libraries have been loaded, so later takeVideo
     * calls go straight to videoEdit.
     */
    private boolean isLoadSo;

    /**
     * Shared between the FFmpeg callback, which writes it, and the handler, which reads it when
     * the message is handled rather than when it was sent.
     */
    private int videoEditProgress;

    private VideoBean mVideoBean;

    ProgressDialog SoDownLoadDialog;

    /**
     * Message 0 reports progress only, with a null path; message 1 carries the finished video path
     * in obj. Both forward the current videoEditProgress to LocalEditActivity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after the fragment is detached; without the host activity there
            // is nowhere to report.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    ((LocalEditActivity) getActivity()).progressTakeVideo(null, videoEditProgress);
                    break;
                case 1:
                    String newVideoPath = (String) msg.obj;
                    ((LocalEditActivity) getActivity()).progressTakeVideo(newVideoPath, videoEditProgress);
                    break;
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_videoedit;
    }

    @Override
    protected void initViewsAndEvents() {
        init();
    }

    /**
     * Fills mVideoBean from the file, then sets up playback with a media controller. Landscape
     * videos are centred in the parent; portrait ones keep the layout's own position.
     */
    public void init() {
        if (videoPath == null) {
            return;
        }
        BaseWaterMarkView.pageType = 0;
        mVideoBean = new VideoBean();
        mVideoBean.path = videoPath;
        VideoUtil.getLocalVideoWidthHeight(mVideoBean);
        mVideoBean.duration = VideoUtil.getVideoDuration(videoPath);
        int degree = mVideoBean.degree;
        videoWidth = mVideoBean.width;
        videoHeight = mVideoBean.height;
        // Example: a 1920x1080 stream with degree 90 is swapped to width 1080 and height 1920, so
        // it counts as portrait below.
        if (degree == 270 || degree == 90) {
            videoWidth = mVideoBean.height;
            videoHeight = mVideoBean.width;
        }
        mVideoView.setVideoPath(videoPath);
        mVideoView.requestFocus();
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is switched on when the player is prepared, so the preview replays until
                // onStop stops playback.
                mp.setLooping(true);
            }
        });
        MediaController mVideoController = new MediaController(getContext());
        mVideoView.setMediaController(mVideoController);
        mVideoController.setMediaPlayer(mVideoView);
        mVideoController.show();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
        if (videoWidth > videoHeight) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        mVideoView.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoView.resume();
        mVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mVideoView.stopPlayback();
    }

    /**
     * Places the activity's watermark frame, mFrameLayout0, over the bottom edge of the video as
     * it appears inside frame0Rel. It needs frame0Rel to be laid out with a nonzero width, and
     * init must have run so the video size is known. The watermark frame's bottom margin is then
     * copied to rlgFrame.
     */
    public void notifyRatio() {
        LocalEditActivity activity = (LocalEditActivity) getActivity();
        BaseWaterMarkView currentWaterMarkView = activity.currentWaterMarkView;
        boolean isVisibleFrame0 = activity.isVisibleFrame0;
        FrameLayout mFrameLayout0 = activity.mFrameLayout0;
        FrameLayout rlgFrame = activity.rlgFrame;
        RelativeLayout frame0Rel = activity.frame0Rel;

        int frame0Width = frame0Rel.getWidth();
        int frame0Height = frame0Rel.getHeight();

        if (isVisibleFrame0 && currentWaterMarkView != null) {
            mFrameLayout0.setVisibility(View.VISIBLE);
        } else {
            mFrameLayout0.setVisibility(View.INVISIBLE);
        }


        // Fits the video to the frame width. Example: a 1920x1080 video in a 1080-wide frame gives
        // a rate of about 1.778 and a shown height of (int)(1080 / 1.778) = 607.
        double rateVideo = videoWidth / (frame0Width * 1.0);
        int videoViewShowHeight = (int) (videoHeight / rateVideo);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFrameLayout0.getLayoutParams();
        // Portrait or square: the video is top-aligned, so the margin is what is left under it.
        // For example, a frame 2000 high with a shown height of 1920 gives 2000 - 1920 - 19 = 61.
        if (videoWidth <= videoHeight) {
            layoutParams.bottomMargin = frame0Height - videoViewShowHeight
                    - (videoViewShowHeight / 100);
            layoutParams.leftMargin = -8;
            mFrameLayout0.setScaleX(1);
            mFrameLayout0.setScaleY(1);
            mFrameLayout0.scrollTo(0, 0);
        } else {
            // Landscape: the video sits vertically centred. A frame 2000 high with a shown height
            // of 607 gives (int)(1000 - 303.5 - 6) = 690 before the scale correction below.
            layoutParams.bottomMargin = (int) (frame0Height / 2f - videoViewShowHeight / 2f
                    - (videoViewShowHeight / 100));
            double rateVideoBottom = videoHeight * 1.0 / videoWidth;
            mFrameLayout0.getLeft();
            // Shrinks the watermark frame by height/width, for example 1080/1920 = 0.5625. The
            // view's default pivot is its centre, so the scaled content moves inward from every
            // edge.
            mFrameLayout0.setScaleX((float) rateVideoBottom);
            mFrameLayout0.setScaleY((float) rateVideoBottom);

            // getWidth is the unscaled width, so the shift is half the width lost to scaling,
            // pushing the shrunken content back toward the left edge.
            if (mFrameLayout0.getWidth() >= frame0Width) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = -(int) ((mFrameLayout0.getWidth() - mFrameLayout0.getWidth() * rateVideoBottom) / 2) - 8;
            }

            // Half the height lost to scaling, for example 0.21875 of the height at scale 0.5625.
            // Subtracting it drops the scaled content down onto the video's bottom edge.
            int downHeight = (int) ((mFrameLayout0.getHeight() - mFrameLayout0.getHeight() * rateVideoBottom) / 2);
            layoutParams.bottomMargin = layoutParams.bottomMargin
                    - downHeight
                    - (videoViewShowHeight / 200);
        }
        // A zero or negative result is replaced by the fixed margin -23 rather than kept as
        // computed.
        if (layoutParams.bottomMargin <= 0) {
            layoutParams.bottomMargin = -23;
        }
        mFrameLayout0.setLayoutParams(layoutParams);

        // 水印框与视频水印保持同一底边距
        if (rlgFrame.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rlgFrame.getLayoutParams();
            rlParams.bottomMargin = layoutParams.bottomMargin;
            rlgFrame.setLayoutParams(rlParams);
        }
    }

    /**
     * Entry point for export. Before the libraries are loaded it goes through loadSo, which calls
     * back into takeVideo once isLoadSo is true, so the same arguments reach videoEdit.
     */
    public void takeVideo(Bitmap waterBitmap, Bitmap logoBitmap, String s, boolean leftAlign) {
        if (!isLoadSo) {
            loadSo(waterBitmap, logoBitmap, s, leftAlign);
        } else {
            videoEdit(waterBitmap, logoBitmap, s, leftAlign);
        }
    }

    /**
     * A non-null ABI from SoFile means the libraries can be loaded directly. Otherwise the
     * progress dialog is shown first, because the download callbacks write to it, and then the two
     * downloads start.
     */
    private void loadSo(Bitmap waterBitmap, Bitmap logoBitmap, String s, boolean leftAlign) {
        long startTime = System.currentTimeMillis();
        String maxABI = SoFile.isHasSoFile(getContext());
        if (maxABI != null) {
            loadLibsSo(waterBitmap, logoBitmap, s, leftAlign);
        } else {
            initSoUpdate();
            downloadInvoke(waterBitmap, logoBitmap, s, leftAlign);
        }
        Log.e("ceshi", "loadSo: time =  " + (System.currentTimeMillis() - startTime));
    }


    /**
     * Builds one FFmpegBean that cuts the whole video, scales it and overlays up to two bitmaps,
     * then runs it asynchronously. When there is nothing to overlay, FFmpeg is skipped and the
     * original path is reported as the result.
     */
    public void videoEdit(Bitmap waterBitmap, Bitmap logoBitmap, String videoAddress, boolean leftAlign) {
        FFmpegBean ffmpegBean = new FFmpegBean();
        ffmpegBean.inputVideoFile = mVideoBean.path;
        ffmpegBean.enble1080p = false;
        int currentWidth = ScreenUtils.getWidth();
        int noVideoWidth = this.videoWidth <= this.videoHeight ? this.videoWidth : this.videoHeight;
        currentWidth = noVideoWidth < currentWidth ? noVideoWidth : currentWidth;
        // currentWidth is the smaller of the screen width and the video's short side. An unrotated
        // landscape video keeps its aspect ratio: 1920x1080 on a 720-wide screen gives 1920 * 720
        // / 1080 = 1280. All other videos use currentWidth directly.
        if (videoWidth > videoHeight && (mVideoBean.degree == 0 || mVideoBean.degree == 360)) {
            //视频缩放宽度
            ffmpegBean.scaleWidth = videoWidth * currentWidth / videoHeight;
        } else {
            ffmpegBean.scaleWidth = currentWidth;
        }
        //滤镜地址
        ffmpegBean.filterPath = null;
        // Whole seconds, truncated: 12,345 ms becomes 12, and the cut runs from 0 for that length.
        int videoLength = (int) (mVideoBean.duration * 1f / 1000);
        // 剪辑整段视频
        FFCutVideoBean ffCutVideoBean = new FFCutVideoBean();
        ffCutVideoBean.start = 0;
        ffCutVideoBean.duration = videoLength;
        ffmpegBean.cutVideo = ffCutVideoBean;

        /* 视频水印画面宽高*/
        int videoWidth = mVideoBean.width;
        int videoHeight = mVideoBean.height;
        // These locals shadow the fields with the same rotation-adjusted size, so the overlay
        // maths below works in video pixels.
        if (mVideoBean.degree == 90 || mVideoBean.degree == 270) {
            videoWidth = mVideoBean.height;
            videoHeight = mVideoBean.width;
        }
        Bitmap bitmap1 = waterBitmap;
        // A landscape watermark is shrunk by height/width first, for example 1080/1920 = 0.5625
        // for a 1920x1080 video.
        if (waterBitmap != null) {
            //横屏视频时进行缩放
            if (videoWidth > videoHeight) {
                // 缩放系数
                float scale = (float) (videoHeight * 1.0 / videoWidth);
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                bitmap1 = Bitmap.createBitmap(waterBitmap, 0, 0, waterBitmap.getWidth(), waterBitmap.getHeight(), matrix, true);
            }
        }
        //缩放系数 videoWidth宽  宽缩放系数
        float scaleVideo = videoWidth * 1f / ScreenUtils.getWidth();
        Bitmap bitmap2 = logoBitmap;
        // Maps screen pixels to video pixels. For example, a 1080-wide video on a 720-wide screen
        // scales both bitmaps by 1.5. A ratio of exactly 1 leaves them as they are.
        if (scaleVideo != 1) {
            Matrix matrix = new Matrix();
            matrix.setScale(scaleVideo, scaleVideo);
            if (bitmap1 != null) {
                //bitmap 缩放
                bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);
            }
            if (logoBitmap != null) {
                //logo bitmap 缩放
                bitmap2 = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
            }
        }
        // Watermark first, logo second; the order they are added is the order of this list.
        List<FFAddPic2VideoBean> addPic2VideoList = new ArrayList<>();
        if (bitmap1 != null) {
            // The file name is the current time in milliseconds plus a suffix, so each export
            // writes new temp files.
            String currentTimeMillis = System.currentTimeMillis() + "waterMaster";
            /* 水印图片 保存本地 返回路径*/
            String imgPath1 = FileUtil.saveTempBitmap(bitmap1, currentTimeMillis);
            // 视频第几秒添加 图片 到视频
            FFAddPic2VideoBean ffAddPic2VideoBean = new FFAddPic2VideoBean();
            //开始时间秒
            ffAddPic2VideoBean.start = 0;
            //结束时间秒
            ffAddPic2VideoBean.end = (int) (1 + mVideoBean.duration * 1f / 1000);
            //图片
            ffAddPic2VideoBean.inputPicFile = imgPath1;

            //相对视频编辑框x坐标偏移
            if (leftAlign) {
                // Both overlays sit on the bottom edge. When leftAlign is true, the watermark's
                // right edge meets the video's right edge; otherwise it starts at x = 0.
                ffAddPic2VideoBean.x = videoWidth - bitmap1.getWidth();
            } else {
                ffAddPic2VideoBean.x = 0;
            }

            //相对视频编辑框y坐标偏移
            ffAddPic2VideoBean.y = videoHeight - bitmap1.getHeight() - 0;
            addPic2VideoList.add(ffAddPic2VideoBean);
        }

        // The logo is always placed at the bottom-right corner. Its end time, like the
        // watermark's, is one second past the truncated duration, for example 13 for 12,345 ms.
        if (bitmap2 != null) {
            String currentTimeMillis2 = System.currentTimeMillis() + "logo";
            String imgPath2 = FileUtil.saveTempBitmap(bitmap2, currentTimeMillis2);
            FFAddPic2VideoBean ffAddPic2VideoBean2 = new FFAddPic2VideoBean();
            ffAddPic2VideoBean2.start = 0;
            ffAddPic2VideoBean2.end = (int) (1 + mVideoBean.duration * 1f / 1000);
            ffAddPic2VideoBean2.inputPicFile = imgPath2;
            ffAddPic2VideoBean2.x = videoWidth - bitmap2.getWidth();
            ffAddPic2VideoBean2.y = videoHeight - bitmap2.getHeight() - 0;
            addPic2VideoList.add(ffAddPic2VideoBean2);
        }
        // With no bitmaps there is nothing to encode, so the source file is recorded and reported
        // as the result.
        if (addPic2VideoList.size() == 0) {
            getNewVideoPath(mVideoBean.path);
            return;
        }
        ffmpegBean.addPic2VideoList = addPic2VideoList;
        // fileName is set on the shared FFmpegTool instance, so it has to be assigned before
        // executeCommand starts.
        FFmpegTool.getInstance().fileName = videoAddress;
        FFmpegTool.getInstance().executeCommand(ffmpegBean, new FFmpegToolCallBack());
    }

    /**
     * Turns FFmpeg callbacks into handler messages and, on completion, records the new file and
     * registers it through CameraFileUtil.notifyAlbum.
     */
    public class FFmpegToolCallBack implements FFmpegTool.Callback {
        long startTime = 0;

        @Override
        public void onStart() {
            Log.e("ceshi", "onStart = 0");
            videoEditProgress = 0;
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onProgress(int percent) {
            // The percent is stored before the empty message is sent, so the handler reads the
            // latest value.
            videoEditProgress = percent;
            Log.e("ceshi", "onProgress = handler " + percent);
            handler.sendEmptyMessage(0);
        }

        @Override
        public void onEnd(String newVideoPath) {
            // The album is notified with the source bean's unrotated width and height, not the
            // rotation-swapped ones.
            getNewVideoPath(newVideoPath);
            CameraFileUtil.notifyAlbum(getContext(), mVideoBean.duration, mVideoBean.width, mVideoBean.height, newVideoPath);
            Log.e("ceshi", "time = " + (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * Shared end step for both routes: stores the path under key_lastimg, saves it to the album
     * database, forces progress to 100 and sends message 1.
     */
    private void getNewVideoPath(String newVideoPath) {
        SharedPreferencesUtil.getInstance().setValue("key_lastimg", newVideoPath);
        DBALbumUtil.saveVideo(newVideoPath);
        videoEditProgress = 100;
        Message message = new Message();
        message.obj = newVideoPath;
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * Downloads libffmpeg-cmd.so and, from onAfter, starts the libffmpeg.so download, so the two
     * libraries arrive one after the other. initSoUpdate must have created the dialog first.
     */
    private void downloadInvoke(Bitmap waterBitmap, Bitmap logoBitmap, String s, boolean leftAlign) {
        NetRequest.downloadFile(DownLoadConstant.getCMDUrl(), FileUtil.getSOPath(), "libffmpeg-cmd.so", new DownloadPregressListener() {
            @Override
            public void onProgress(long readLength, long contentLength, float progress, long speed) {
                // The progress value is a fraction: 0.427 becomes 42 percent in the dialog text.
                int value = (int) (progress * 100);
                SoDownLoadDialog.setMessage(getText(R.string.soinvoke_progress_download) + " " + value + "%");
            }

            @Override
            public void onBefore() {
            }

            @Override
            public void onAfter() {
                MobclickAgent.onEvent(getContext(), "download_action", "download_invoke");
                downloadSolompeg(waterBitmap, logoBitmap, s, leftAlign);
            }
        });
    }

    private void downloadSolompeg(Bitmap waterBitmap, Bitmap logoBitmap, String s, boolean leftAlign) {
        NetRequest.downloadFile(DownLoadConstant.getFFMpegUrl(), FileUtil.getSOPath(), "libffmpeg.so", new DownloadPregressListener() {
            @Override
            public void onProgress(long readLength, long contentLength, float progress, long speed) {
                int value = (int) (progress * 100);
                SoDownLoadDialog.setMessage(getText(R.string.solompeg_progress_download) + " " + value + "%");
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {
                MobclickAgent.onEvent(getContext(), "download_action", "download_solompeg");
                // After a 500 ms delay, the dialog is dismissed and the downloaded libraries are
                // loaded from FileUtil.getSOPath().
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SoDownLoadDialog.dismiss();
                        long startTime = System.currentTimeMillis();
                        String targetPath = FileUtil.getSOPath();
                        if (targetPath != null) {
                            // The edit continues only when SoFile.loadSoFile reports success;
                            // otherwise the pending export is dropped without a message.
                            boolean loadFlag = SoFile.loadSoFile(getContext(), targetPath);
                            if (loadFlag) {
                                loadLibsSo(waterBitmap, logoBitmap, s, leftAlign);
                            }
                        }
                        Log.e("ceshi", "run: 加载so库： " + (System.currentTimeMillis() - startTime));
                    }
                }, 500);
            }
        });
    }

    /**
     * Loads both libraries from the app-private libs directory, then flags them as loaded and
     * re-enters takeVideo to run the edit.
     */
    private void loadLibsSo(Bitmap waterBitmap, Bitmap logoBitmap, String s, boolean leftAlign) {
        File libsDir = getContext().getDir("libs", Context.MODE_PRIVATE);
        File targetSopath = new File(libsDir.getAbsolutePath() + File.separator + "libffmpeg.so");
        File inVokeSopath = new File(libsDir.getAbsolutePath() + File.separator + "libffmpeg-cmd.so");
        // libffmpeg.so is loaded before libffmpeg-cmd.so; keep this order.
        System.load(targetSopath.getAbsolutePath());
        System.load(inVokeSopath.getAbsolutePath());
        isLoadSo = true;
        takeVideo(waterBitmap, logoBitmap, s, leftAlign);
    }

    /**
     * Creates and shows a dialog that cannot be cancelled. The download progress callbacks replace
     * its message, and the second download's onAfter dismisses it.
     */
    public void initSoUpdate() {
        SoDownLoadDialog = new ProgressDialog(getContext());
        SoDownLoadDialog.setIndeterminate(false);
        SoDownLoadDialog.setCancelable(false);
        SoDownLoadDialog.setMessage(getText(R.string.apk_progress_download));
        SoDownLoadDialog.show();
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventBus) {

    }
}
