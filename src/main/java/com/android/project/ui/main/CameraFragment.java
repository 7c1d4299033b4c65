/*
 * Runs the camera screen in one of two modes chosen by takeBtnIndex. In photo mode a GLSurfaceView
 * renders the ICamera preview through a SurfaceTexture bound to a GL texture. In video mode an
 * inflated CameraView records clips through CameraViewUtil. openCamera tears down one mode and
 * builds the other inside cameraContainRel, so at most one of cameraView and myGlSurfaceView is
 * non-null, and most camera calls branch on which one is set. A shutter tap passes onClick's
 * permission checks, then onPermissionClick, then the isEnableClick gate in clickCameraBtn, an
 * optional countdown and clickTakeBtn. showPicture later re-enables taps and refreshes the album
 * thumbnail. Ratio, lens and flash choices persist in SharedPreferences, and each watermark and
 * logo exists twice, one copy per mode, placed and rotated by setFrameAngle.
 */
package com.android.project.ui.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.util.CameraViewUtil;
import com.android.project.ui.main.view.MyFrameLayout;
import com.android.project.ui.main.view.RLGFrameLayout;
import com.android.project.ui.main.watermark.rightlogo.BaseRLGView;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.person.PersonalSetActivity;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.preview.PreviewActivity;
import com.android.project.ui.util.XianChangPaiZhaoUtil;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.Dimens;
import com.android.project.util.PermissionUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.VideoTimeUtil;
import com.android.project.util.camera.CameraMatrix;
import com.android.project.util.camera.ICamera;
import com.android.project.util.camera.MyGlSurfaceView;
import com.android.project.util.camera.OpenGLUtil;
import com.android.project.util.camera.PointsMatrix;
import com.android.project.util.camera.SoundPoolUtil;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.view.FocusView;
import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Acts as both the GL renderer and the SurfaceTexture frame listener, so one object creates the
 * preview texture and draws it. It is also the click listener for both watermark copies, and each
 * tap is forwarded to MainActivity.
 */
public class CameraFragment extends BaseFragment implements Camera.PreviewCallback, GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener, BaseWaterMarkView.WMClickListener {

    public static final String TAG = "CameraFragment";

    /**
     * Stored as an int: 0 is off, 1 is flash and 2 is torch, matching the toasts in setFlash and
     * the mapping in initFlash.
     */
    public static final String KEY_FLASHTYPE = "key_flashType";     // 闪光灯
    /**
     * Written with setLongValue in switchRadio and read back as a long in initData, then narrowed
     * to int.
     */
    public static final String KEY_CAMERA_RATIO = "key_camera_ratio";  // 长宽比  4:3  16:9
    /**
     * Persisted the same long way as the ratio key, by cameraSwitch, and read back by initData.
     */
    public static final String KEY_CAMERA_INDEX = "key_camera_index";  // 前后置摄像头  0后置  1前置
    /**
     * Holds the path of the latest saved photo or video; showPicture loads it into the album
     * thumbnail.
     */
    public static final String KEY_LASTIMG = "key_lastimg";
    /**
     * Any non-empty stored value means the watermark tip was already shown; showWaterTips stores
     * the key name itself as the value.
     */
    public static final String KEY_WHATEMARK_TIPS = "key_whatemark_tips";  // 是否显示过点击水印切换tips

    /**比例*/
    public static int ratio = 0;//相机尺寸  0 是   4：3       1 是  16：9
    /**
     * Before each capture, clickTakeBtn copies one of these two values into ratioDelayTime, which
     * sets how long the capture cover stays visible.
     */
    private static final int ratio34 = 400;  // 400ms  4：3
    private static final int ratio916 = 800;  // 800ms  16：9
    /**
     * Loaded in initView, saved by setFlash and applied to whichever camera is live by initFlash.
     */
    public int flashType;


    @BindView(R.id.fragment_camera_tipsText)
    TextView tipsText;

    @BindView(R.id.fragment_camera_titleBarRel)
    RelativeLayout titleBarRel;
    @BindView(R.id.fragment_camera_coverRel)
    RelativeLayout coverRel;
    @BindView(R.id.fragment_camera_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.testImg)
    ImageView testImg;
    /**
     * Its background is swapped by initBottomView between the photo, start-recording and
     * stop-recording images.
     */
    @BindView(R.id.item_camera_bottom_recordButton)
    Button recordButton;
    @BindView(R.id.item_camera_bottom_leftLinear)
    LinearLayout leftLinear;
    @BindView(R.id.item_camera_bottom_rightinear)
    LinearLayout rightLinear;
    @BindView(R.id.item_camera_bottom_takeLinear)
    View takeLinear;
    /**
     * Visible only while recording, when initBottomView hides the side panels.
     */
    @BindView(R.id.item_camera_bottom_videoTimeRel)
    RelativeLayout videoTimeRel;
    @BindView(R.id.item_camera_bottom_videoTimeText)
    TextView videoTimeText;
    @BindView(R.id.item_camera_bottom_videoText)
    TextView videoText;
    @BindView(R.id.item_camera_bottom_pictureText)
    TextView pictureTex;
    @BindView(R.id.fragment_camera_newCreateBtn)
    Button newCreateBtn;
    /**
     * Shows the remaining seconds during a delayed shot and is hidden again by clickTakeBtn.
     */
    @BindView(R.id.fragment_camera_delayText)
    TextView delayText;
    /**
     * Handed to the GL preview view in openPicture so tap-to-focus can draw its indicator.
     */
    @BindView(R.id.fragment_camera_focusView)
    FocusView focusView;

    @BindView(R.id.item_camera_bottom_album)
    ImageView album;  //  相册按钮

    /**尺寸*/
    @BindView(R.id.fragment_camera_surfaceviewRel)
    RelativeLayout mSufaceViewRel;  //  控制大小  显示尺寸

    /**
     * Photo-mode watermark container. Its drag moves are mirrored onto videoMyFrameLayout so both
     * copies keep the same spot.
     */
    @BindView(R.id.fragment_camera_frame)
    MyFrameLayout mFrameLayout;
    /**
     * Found inside the inflated CameraView layout in openVideo and cleared in closeVideo, so it is
     * null in photo mode.
     */
    private MyFrameLayout videoMyFrameLayout;

    /**
     * Photo-mode logo container; setFrameAngle fills it only while videoRlgFrame is null.
     */
    @BindView(R.id.fragment_camera_rlgFrame)
    RLGFrameLayout rlgFrame;
    /**
     * Video-mode logo container living inside the CameraView; it has the same lifetime as
     * videoMyFrameLayout.
     */
    private RLGFrameLayout videoRlgFrame;

    /**
     * Grid overlay; onResume shows or hides it from CameraSetUtil each time the fragment resumes.
     */
    @BindView(R.id.fragment_camera_cameraLine)
    View cameraLine;  //  网格线


    /**   相机预览容器   */
    @BindView(R.id.fragment_camera_cameraContainRel)
    RelativeLayout cameraContainRel;

    /**  控制大小  显示尺寸   */
    @BindView(R.id.fragment_camera_bottomRel)
    RelativeLayout camerabottomRel;

    /**摄像头  前置后置**/
    public int cameraId = 0;   // 默认后置

    /**
     * Created on the GL thread in onSurfaceCreated, next to the camera texture drawer.
     */
    private PointsMatrix mPointsMatrix;
    /**
     * Draws the external camera texture using the transform matrix read from mSurface on each
     * frame.
     */
    private CameraMatrix mCameraMatrix;
    /**
     * Stays -1 until the GL thread creates the texture in onSurfaceCreated.
     */
    private int mTextureID = -1;    //  纹理id
    /**
     * Receives camera frames through cameraPreview. It is replaced on every onSurfaceCreated, the
     * old one released first, and released in onDestroy.
     */
    private SurfaceTexture mSurface;
    /**
     * mProjMatrix is set in onSurfaceChanged, while mVMatrix and mMVPMatrix are recomputed on
     * every draw.
     */
    private final float[] mMVPMatrix = new float[16];
    private final float[] mProjMatrix = new float[16];
    private final float[] mVMatrix = new float[16];
    private final float[] mRotationMatrix = new float[16];

    /**当前水印标签 */
    public String mWaterMarkTag;
    /**   预览高度超出屏幕时水印的下边距   */
    public int waterMarkBottomMargin;
    /**
     * 水印
     */
    public BaseWaterMarkView currentWaterMarkView;// 当前选中的水印
    /**
     * A second instance of the same watermark tag, needed because a View can have only one parent:
     * mFrameLayout holds one copy and the CameraView's frame holds the other.
     */
    public BaseWaterMarkView currentVideoWaterMarkView;// 当前选中的录像水印
    /**
     * Null whenever RightLogoUtil reports the logo as hidden; otherwise rebuilt by
     * getCurrentRLGView with its own video-mode twin.
     */
    public BaseRLGView currentRLGView;// 当前选中的右下角logo
    public BaseRLGView currentVideoRLGView;// 当前选中的录像右下角logo

    /**
     * 延时拍摄
     */
    public int delayTakeType;//定时
    /**
     * Shutter debounce. clickCameraBtn clears it. It is set again by showPicture, by a null photo
     * callback, by onResume, or by timeRunnable once recording has run about two seconds.
     */
    public boolean isEnableClick = true;  //  是否可以进行操作
    /**
     * Milliseconds when the latest photo capture was requested.
     */
    long takeTime;

    /**录像*/
    public boolean isRecordIng;//正在录像 true，结束录像  false
    /**
     * Recording tick counter. timeRunnable displays it and then increments it, and
     * initVideoTime(true) resets it to 0.
     */
    private int secondTime;
    public CountDownTimer downTimer;
    private CameraViewUtil cameraViewUtil;
    /**
     * 0 for photo and 1 for video. It drives openCamera, initBottomView, clickCameraBtn and
     * clickTakeBtn.
     */
    private int takeBtnIndex;//拍照  0，录像  1
    /**
     * Non-null only in video mode; onResume, onPause, initFlash and others test it first to decide
     * which camera API to call.
     */
    private CameraView cameraView;
    /**
     * Non-null only in photo mode; closePicture sets it back to null.
     */
    private MyGlSurfaceView myGlSurfaceView;


    /**
     * Gives a 35 ms pulse each time recording starts or stops.
     */
    private Vibrator mVibrator;

    /**
     * Device orientation in degrees. Overlays are rotated by 360 minus this value, so an angle of
     * 90 gives a rotation of 270.
     */
    public int angle;// 方向
    /**
     * Spacer below the controls whose height is computed in notifyRatio.
     */
    @BindView(R.id.item_camera_bottomEmptyView)
    View bottomEmptyView;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    /**
     * Left empty because the GL view renders continuously and onDrawFrame calls updateTexImage on
     * every pass, so no frame-driven redraw is needed.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {

    }


    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    /**
     * No messages are handled; this fragment only posts Runnables to mHandler.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_camera;
    }

    @Override
    protected void initViewsAndEvents() {


        initView();
    }

    /**
     * Reads the flash type first so that the later initFlash calls use it. cameraViewUtil is built
     * before openCamera because openVideo hands it the CameraView.
     */
    private void initView() {

        // The current field value, 0, is the fallback when nothing is stored.
        flashType = SharedPreferencesUtil.getInstance().getIntValue(KEY_FLASHTYPE, flashType);

        cameraViewUtil = new CameraViewUtil(this);
        delayText.setVisibility(View.GONE); // 定时器  不显示
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Replays each drag of the photo watermark onto the video copy, if one exists, so
        // switching modes keeps the same position.
        mFrameLayout.setMoveListener(new MyFrameLayout.MoveListener() {
            @Override
            public void move(float translationX, float translationY) {
                if (videoMyFrameLayout != null) {
                    videoMyFrameLayout.move(translationX, translationY);
                }
            }
        });
        // Applies the shared static offsets kept on MyFrameLayout to the photo frame.
        mFrameLayout.move(MyFrameLayout.originTranslationX, MyFrameLayout.originTranslationY);

        // With isInit true, the photo path only adds the GL view; opening the device and starting
        // the preview are left to onResume.
        openCamera(true);//开启摄像头

        initBottomView();//初始化底部
        showWaterTips();  // 显示 水印提示
        // The title bar is shown only when ScreenUtils.isLongScreen2 reports a long screen.
        if(ScreenUtils.isLongScreen2()){
            titleBarRel.setVisibility(View.VISIBLE);
        } else {
            titleBarRel.setVisibility(View.GONE);
        }
    }

    /**
     * On the first run it stores the marker before showing the tip, so later runs skip it. The tip
     * is hidden after 2500 ms, and the null check covers the bound view being cleared before that
     * delay ends.
     */
    private void showWaterTips() {
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue(KEY_WHATEMARK_TIPS))) {  // 第一次显示提示
            SharedPreferencesUtil.getInstance().setValue(KEY_WHATEMARK_TIPS, KEY_WHATEMARK_TIPS); // 赋值
            tipsText.setVisibility(View.VISIBLE);
            tipsText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tipsText != null) {
                        tipsText.setVisibility(View.GONE);
                    }
                }
            }, 2500);
        } else {
            tipsText.setVisibility(View.GONE);
        }
    }

    //开启摄像头
    private void openCamera(boolean isInit) {
        // Closes the other mode before opening the new one, so only one camera object is live;
        // both open paths also clear cameraContainRel.
        if (takeBtnIndex == 1) {//录像
           //关闭拍照图像
            closePicture();
            //开启录像
            openVideo();
        } else {//拍照
       //关闭摄像录像
            closeVideo();
            //开启拍照图像
            openPicture(isInit);
        }
    }

    /**
     * Narrows the stored long values to int, matching the setLongValue writes in switchRadio and
     * cameraSwitch.
     */
    public void initData() {

        ratio = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_CAMERA_RATIO, ratio);
        cameraId = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_CAMERA_INDEX, cameraId);

    }

    /**
     * Reopens whichever camera mode is live, then resets the overlay frames, the thumbnail, the
     * layout, the recording timer and the flash. showPicture(null) reloads the last stored path
     * and turns taps back on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {//录像
            cameraView.open();
        } else if (myGlSurfaceView != null) {   //拍照
            // If the GL thread has not created mSurface yet, onSurfaceCreated calls cameraPreview
            // again once the surface exists.
            ICamera.getInstance().openCamera(getActivity(), cameraId, ratio);
            cameraPreview();
            myGlSurfaceView.autoFocus(-1, -1);//自动对焦
        }

        if (CameraSetUtil.isCameraLineShow()) {   //  显示网格线
            cameraLine.setVisibility(View.VISIBLE);
        } else {
            cameraLine.setVisibility(View.GONE);
        }

        mFrameLayout.init();//恢复
        rlgFrame.init();
        showPicture(null);
        notifyRatio();
        isEnableClick = true;

        // Clears any leftover recording state, so the timer and isRecordIng start fresh after a
        // resume.
        initVideoTime(true);
        initFlash();

        //首次自动聚焦
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cameraView != null) {  // 录像
                    int width = cameraView.getWidth() / 2;  //  中间
                    int height = cameraView.getHeight() / 2;
                    // Half sizes never exceed the full size, so the guard that matters here is
                    // width and height above 0, which fails before layout.
                    if (width > 0 && height > 0 && width <= cameraView.getWidth() && height <= cameraView.getHeight()) {
                        cameraView.startAutoFocus(width, height);
                    }
                }
            }
        }, 1200);
    }

    /**
     * A running clip is stopped and saved through clickTakeBtn before the camera closes, because
     * saving reads the CameraView's size.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isRecordIng) {   // 录像中退到后台：先结束录像并保存
            clickTakeBtn();
        }
        if (cameraView != null) {   // 录像
            cameraView.close();
        } else if (myGlSurfaceView != null) {  // 拍照
            ICamera.getInstance().closeCamera();
        }
        initVideoTime(true);
    }

    /**
     * Pauses the GL view before releasing mSurface, so the render thread stops updating a released
     * texture.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraView != null) {   // 录像
            cameraView.destroy();
        }
        if (mSurface != null) {
            if (myGlSurfaceView != null) {
                myGlSurfaceView.onPause();
            }
            mSurface.release();
        }
    }

    /**
     * Called after takeBtnIndex has changed. openCamera(false) makes the photo path open the
     * device itself, and the helper lines, overlay rotation and flash are reapplied to the new
     * camera object.
     */
    private void switchPictureVideo() {
        openCamera(false);//打开摄像头
        initBottomView();// 底部布局
        XianChangPaiZhaoUtil.initViewShow(xianchangpaizhaoImg, videoXCPZImg);//构图帮助线
        setFrameAngle();
        initFlash(); //闪光灯改变
    }


    /**
     * The personal-centre button skips the permission checks. Every other tap checks camera,
     * storage and location permissions in that order and stops at the first one missing, asking
     * MainActivity to prompt.
     */
    @OnClick({R.id.fragment_camera_frame, R.id.item_camera_bottom_editText,
            R.id.item_camera_bottom_watermarkLinear, R.id.fragment_camera_newCreateBtn,
            R.id.item_camera_bottom_switchLinear, R.id.fragment_camera_rlgFrame,
            R.id.item_camera_bottom_videoText, R.id.item_camera_bottom_albumLinear, R.id.item_camera_bottom_pingtuText,
            R.id.item_camera_bottom_pictureText, R.id.item_camera_bottom_recordButton, R.id.item_camera_bottom_mineLinear,
            R.id.fragment_camera_coverRel})
    public void onClick(View view) {
        if (view.getId() == R.id.item_camera_bottom_mineLinear) {   //个人中心页
            PersonalSetActivity.jump(getActivity(), ((MainActivity) getActivity()).mVersionBean);
            return;
        }


        if (PermissionUtil.isNoCameraPermission(getContext())) {
            ((MainActivity) getActivity()).showCameraPermission();
            return;
        }

        if (PermissionUtil.isNoWriteStoragePermission(getContext())) {
            ((MainActivity) getActivity()).showWriteStoragePermission();
            return;
        }

        if (PermissionUtil.isNoLoactionPermission(getContext())) {
            ((MainActivity) getActivity()).showLocationPermission();
            return;
        }

        onPermissionClick(view);
    }

    /**
     * 显示权限提示视图
     */
    private void showPermissionView(int what) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showPermissionView(what);
        }
    }


    /**
     * 获取到权限，需要做事情
     *
     * @param view
     */
    public void onPermissionClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_camera_frame:
                ((MainActivity) getActivity()).clickCurrentWaterMarkItem();//水印

                break;
            case R.id.fragment_camera_newCreateBtn:   //切换 ，新建
                ((MainActivity) getActivity()).showSwitchProject(true); // 显示 工程页面
                break;
            case R.id.fragment_camera_rlgFrame:  // 右下角logo
                ((MainActivity) getActivity()).showRightLogoEdit(true);
                break;
            case R.id.item_camera_bottom_albumLinear: // 相册

                // The storage check runs asynchronously. The overlay shown with code 2 is cleared
                // with -1 on either outcome, and the preview opens only on success.
                showPermissionView(2);
                PermissionUtil.checkWriteStoragePermission(getActivity(), new PermissionUtil.CallLisenter() {
                    @Override
                    public void onCall(boolean isSuc, int type) {
                        showPermissionView(-1);
                        if (isSuc) {//成功获取到权限
                            PreviewActivity.jump(getActivity());
                            MobclickAgent.onEvent(getContext(), "main_click", "main_album_click");

                        }
                    }
                });

                break;
            case R.id.item_camera_bottom_watermarkLinear:  // 水印
                ((MainActivity) getActivity()).isShowWaterMarkFragment(true, -1);//-1是默认
                MobclickAgent.onEvent(getContext(), "main_click", "main_watermark_click");
                break;

            case R.id.item_camera_bottom_switchLinear:  // 摄像头切换

                // After the lens switch, MainActivity re-reads the flash icon and hides its top
                // bar.
                cameraSwitch();
                ((MainActivity) getActivity()).initFlashImgRes();  // 重新获取闪光灯图标

                ((MainActivity) getActivity()).isShowTopLinear(false);
                MobclickAgent.onEvent(getActivity(), "main_click", "main_cameraSwitch_click");
                break;
            case R.id.item_camera_bottom_pingtuText://        点击拼图  中间的拼图
                PingTuActivity.jump(getActivity());

                break;
            case R.id.item_camera_bottom_editText://         左下角编辑
                LocalAlbumActivity.jump(getActivity(), 0);
                break;

            case R.id.item_camera_bottom_recordButton:  //  拍照/录像按钮

                showPermissionView(2);
                PermissionUtil.checkWriteStoragePermission(getActivity(), new PermissionUtil.CallLisenter() {
                    @Override
                    public void onCall(boolean isSuc, int type) {
                        showPermissionView(-1);
                        if (isSuc) {   // 获得到权限
                            clickCameraBtn();
                        }
                    }
                });
                break;
            case R.id.item_camera_bottom_videoText:  // 录像

                // Video mode also needs the audio permission. Tapping the mode already selected
                // returns without rebuilding the camera.
                if (PermissionUtil.isNoAudioPermission(getContext())) { //是否有录音权限
                    ((MainActivity) getActivity()).showAudioPermission();
                    return;
                }

                if (takeBtnIndex == 1) { // 录像
                    return;
                }

                takeBtnIndex = 1; // 录像
                switchPictureVideo();//录像拍照切换

                break;
            case R.id.item_camera_bottom_pictureText:  // 拍照
                // Re-selecting photo mode returns early, just as the video tab does.
                if (takeBtnIndex == 0) { // 拍照页面
                    return;
                }

                takeBtnIndex = 0;   // 拍照
                switchPictureVideo();


                break;
            default:
                break;
        }
    }


    /**
     * 点击了拍照按钮
     */
    public void clickCameraBtn() {
        if (!isEnableClick) {
            return;
        }
        isEnableClick = false;

        if (delayTakeType == 0 || takeBtnIndex == 1) {// 直接拍照，或者录像
            clickTakeBtn();
        } else {
            delayTakeBtn();
        }
    }

    /**
     * 延时拍照
     */
    private void delayTakeBtn() {
        delayText.setVisibility(View.VISIBLE);
        int delaySecond = 3;
        if (delayTakeType == 2) {
            delaySecond = 5;
        } else if (delayTakeType == 3) {
            delaySecond = 10;
        }
        downTimer = (new CountDownTimer(delaySecond * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up for display: 2995 ms left shows 3, and 998 ms shows
                // 1.
                int secondLeft = (int) (millisUntilFinished / 1000) + 1;
                if (delayText != null) {
                    delayText.setText(secondLeft + "");
                }

            }

            @Override
            public void onFinish() {
                // Fires the real capture when the countdown ends, unless the view has gone, which
                // clickTakeBtn checks through delayText.
                clickTakeBtn();
            }
        }).start();
    }

    /**
     * 点击拍照
     */
    private void clickTakeBtn() {

        if (delayText == null) {
            return;
        }
        delayText.setVisibility(View.GONE);// 不显示

        if (ratio == 0) {//4：3
            ratioDelayTime = ratio34;
        } else if (ratio == 1) {//16：9
            ratioDelayTime = ratio916;
        }

        /**录像*/
        if (takeBtnIndex == 1) {//录像
            mVibrator.vibrate(35);//小震动一下
            if (isRecordIng) {//正在录像  录像已开始，停止录像
                // The path is read before stopVideoRecording, so the save below uses the file of
                // the clip that just ended.
                String url = cameraViewUtil.videoPath;
                cameraViewUtil.stopVideoRecording();
                if (!TextUtils.isEmpty(url)) {

                    if (!CameraSetUtil.isCustomFileName()) {//结束录像 显示录像界面
                        DBALbumUtil.saveVideo(url);
                        // getVideoDuration reads secondTime here, before initVideoTime(true) below
                        // zeroes it.
                        CameraFileUtil.notifyAlbum(BaseApplication.getContext(), getVideoDuration(), cameraView.getWidth(), cameraView.getHeight(), url);//保存信息到相册
                        showPicture(url);
                    } else {
                        setCustomFileName(url);   // 自定义文件名
                    }
                }
                initVideoTime(true);//停止录像

            } else {//录像未开始，开始录像
                // Recording and the timer start together. isEnableClick stays false until
                // timeRunnable sees secondTime above 1, about two seconds in, so a stop cannot
                // follow immediately.
                cameraViewUtil.captureVideoSnapshot(null);

                initVideoTime(false);//开始录像
            }
            initBottomView();// 录像界面
        } else { /**拍照*/
            if (CameraSetUtil.isTakeCameraAudio()) {  //  拍照声音
                SoundPoolUtil.getInstance(getActivity()).play();
            }
            /**拍照遮罩*/
            showCoverRel();
            takeTime = System.currentTimeMillis();
            // A null bitmap re-enables taps at once; a real bitmap goes to mergePicture for
            // composing and saving.
            ICamera.getInstance().takePicture(new ICamera.TakePictureListener() {
                @Override
                public void callBack(Bitmap bitmap) {//数据回调
                    if (bitmap == null) {
                        isEnableClick = true;
                    } else {
                        cameraViewUtil.mergePicture(bitmap);
                    }
                }
            });

            // With custom names enabled, the naming dialog opens while the photo is still being
            // captured; the null url marks it as a photo.
            setCustomFileName(null);   // 拍照自定义文件名

        }
        umengStatistics();

    }

    /*
    开启自定义文件名时弹窗设置名称，url 为空表示拍照
     */
    private void setCustomFileName(String url) {

        if (CameraSetUtil.isCustomFileName()) {  //设置自定义文件名
            // 录像计时会在弹窗返回前被重置，先记下时长
            final long videoDuration = getVideoDuration();

            DialogUtil.setWorksFileNameDilaog(getActivity(), new DialogUtil.ClickContentListener() {
                @Override
                public void onClick(boolean isSure, String myName) {
                    if (isSure) { //名称确定
                        if (TextUtils.isEmpty(myName)) { //无命名
                            ToastUtils.showLongToast(R.string.custom_filename_tips);

                            if (!TextUtils.isEmpty(url)) {  // 视频
                                DBALbumUtil.saveVideo(url);
                                CameraFileUtil.notifyAlbum(BaseApplication.getContext(), videoDuration, cameraView.getWidth(), cameraView.getHeight(), url);//保存信息到相册
                                showPicture(url); // 显示缩略图
                            } else {
                                cameraViewUtil.setCustomFileName(myName); // 设置自定义文件名
                            }

                        } else if (!TextUtils.isEmpty(url)) { //拍视频      有命名
                            // The media store is updated with the old path, and the album records
                            // use the renamed path.
                            String newUrl = FileUtil.renameFileName(url, myName); // 重命名
                            FileUtil.updateMediaStore(url);
                            DBALbumUtil.saveVideo(newUrl);
                            CameraFileUtil.notifyAlbum(BaseApplication.getContext(), videoDuration, cameraView.getWidth(), cameraView.getHeight(), newUrl);//保存信息到相册

                            showPicture(newUrl);
                        } else {
                            cameraViewUtil.setCustomFileName(myName); // 设置自定义文件名
                        }
                    } else {  // 取消
                        if (!TextUtils.isEmpty(url)) {
                            DBALbumUtil.saveVideo(url);
                            CameraFileUtil.notifyAlbum(BaseApplication.getContext(), videoDuration, cameraView.getWidth(), cameraView.getHeight(), url);//保存信息到相册
                            showPicture(url);
                        } else {
                            cameraViewUtil.setCustomFileName(myName); // 设置自定义文件名
                        }
                    }

                }
            });
        }
    }

    /**
     * secondTime is one ahead of the last value shown, so one is subtracted. Stopping after 00:04
     * is shown leaves secondTime at 5, giving 4000 ms. Values up to 2 return the 1000 ms minimum.
     */
    private long getVideoDuration() { //结束录像 返回毫秒数
        if (secondTime > 2) {
            return (secondTime - 1) * 1000;
        } else {
            return 1000;//够一秒
        }
    }


    /**底部界面*/
    public void initBottomView() {
        leftLinear.setVisibility(View.VISIBLE);
        rightLinear.setVisibility(View.VISIBLE);
        takeLinear.setVisibility(View.VISIBLE);
        videoTimeRel.setVisibility(View.GONE);//  不显示录像时长

        if (takeBtnIndex == 1) {  //录像

            pictureTex.setTextColor(BaseApplication.getColorByResId(R.color.black));
            videoText.setTextColor(BaseApplication.getColorByResId(R.color.red));//选择录像时变色 字体

            if (isRecordIng) {//正在录像    录像已开始

                recordButton.setBackgroundResource(R.drawable.btn_takevideo_end);  //  背景按钮   录像中结束

                leftLinear.setVisibility(View.GONE);
                rightLinear.setVisibility(View.GONE);
                takeLinear.setVisibility(View.GONE);
                videoTimeRel.setVisibility(View.VISIBLE);

            } else {//录像未开始
                recordButton.setBackgroundResource(R.drawable.btn_takevideo_start);  //  背景按钮      开始录像

            }
        } else {//拍照
            recordButton.setBackgroundResource(R.drawable.btn_takepicture);
            //切换选择颜色
            pictureTex.setTextColor(BaseApplication.getColorByResId(R.color.back_blue));
            videoText.setTextColor(BaseApplication.getColorByResId(R.color.black));
        }

    }

    /**
     * 录像计时
     *
     * @param isInit    true 停止计时并重置
     */
    private void initVideoTime(boolean isInit) {
        if (isInit) {//录像停止
            secondTime = 0;
            isRecordIng = false;
            mHandler.removeCallbacks(timeRunnable);
        } else {//录像开始  开始计时
            isRecordIng = true; //正在录像
            mHandler.post(timeRunnable);
        }
    }

    /**
     * Shows the current count, then increments it, and reschedules itself every second while
     * isRecordIng is true. If the text view is gone, the count stops advancing but the
     * rescheduling continues.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (secondTime > 1) {
                isEnableClick = true;
            }
            if (videoTimeText != null) {
                videoTimeText.setText(VideoTimeUtil.getTime(secondTime));//录像 计时
                secondTime++;
            }
            if (isRecordIng) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * 开启图片
     *
     * @param isInit
     */
    private void openPicture(boolean isInit) {
        cameraContainRel.removeAllViews();

        myGlSurfaceView = new MyGlSurfaceView(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        myGlSurfaceView.setLayoutParams(params);
        myGlSurfaceView.setEGLContextClientVersion(2);
        myGlSurfaceView.setRenderer(this);
        myGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        myGlSurfaceView.setFocusView(focusView);
        myGlSurfaceView.setViewClickListener(new MyGlSurfaceView.ViewClickListener() {
            @Override
            public void clickItem() {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).cameraSetRightTopView.setVisibility(View.GONE);
                }
            }
        });
        cameraContainRel.addView(myGlSurfaceView);

        if (!isInit) {
            ICamera.getInstance().openCamera(getActivity(), cameraId, ratio);
            myGlSurfaceView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cameraPreview();
                    myGlSurfaceView.autoFocus(-1, -1);
                }
            }, 100);
        }
    }

    /**
     * Only the device is closed and the view reference dropped; mSurface stays until
     * onSurfaceCreated replaces it or onDestroy releases it.
     */
    private void closePicture() {
        ICamera.getInstance().closeCamera();
        myGlSurfaceView = null;
    }


    /**
     * Inflates a CameraView that carries its own watermark frame, logo frame and helper-line
     * image. It registers cameraViewUtil as the listener and calls setCameraRation34 on the
     * helper. When cameraId is 1 it toggles facing once so the view matches the stored lens.
     */
    private void openVideo() {
        cameraContainRel.removeAllViews();

        cameraView = (CameraView) LayoutInflater.from(getContext()).inflate(R.layout.view_cameraview, null);
        videoMyFrameLayout = cameraView.findViewById(R.id.view_cameraview_frame);
        videoRlgFrame = cameraView.findViewById(R.id.view_cameraview_rlgFrame);
        videoXCPZImg = cameraView.findViewById(R.id.view_cameraview_xianchangpaizhaoImg);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        cameraView.setLayoutParams(params);
        cameraContainRel.addView(cameraView);

        cameraViewUtil.setCameraView(cameraView);
        cameraView.open();
        cameraView.addCameraListener(cameraViewUtil);
        cameraView.setPlaySounds(false);

        cameraViewUtil.setCameraRation34();
        if (cameraId == 1) {
            cameraView.toggleFacing();//切换摄像头
        }

        cameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger-up, the tap is mapped into watermark coordinates. rawY is measured
                // from the bottom, angle 90 mirrors x, and angle 270 measures y from the top. At
                // angle 0 in a 1080x1440 view, a tap at (100, 1300) gives (100, 140), which falls
                // inside the 500x350 px region and counts as a watermark click.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    float x = event.getX();
                    float y = event.getY();

                    float rawX = x;
                    float rawY = cameraView.getHeight() - y;

                    if (angle == 90) {
                        rawX = cameraView.getWidth() - x;
                    } else if (angle == 270) {
                        rawY = y;
                    }

                    if (rawX < 500 && rawY < 350) {// 点击水印区域
                        ((MainActivity) getActivity()).clickCurrentWaterMarkItem();
                    }
                    if (x > 0 && y > 0 && x <= cameraView.getWidth() && y <= cameraView.getHeight()) {
                        cameraView.startAutoFocus(x, y);
                    }
                }
                // Returning false leaves the event to CameraView's own handling.
                return false;
            }
        });
    }

    /**
     * Only cameraView is null-checked. The frames are assumed to exist alongside it because
     * openVideo sets them together, and they are emptied before their references are dropped.
     */
    private void closeVideo() {
        if (cameraView != null) {
            cameraView.close();
            cameraView.destroy();
            cameraView = null;
            videoMyFrameLayout.removeAllViews();
            videoMyFrameLayout = null;
            videoXCPZImg = null;
            videoRlgFrame.removeAllViews();
            videoRlgFrame = null;
        }
    }

    /**
     * Reports the capture settings on a background thread, reading the fields when that thread
     * runs. approve_switch is sent only when no watermark tag is set.
     */
    private void umengStatistics() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(getContext(), "take_works_click", takeBtnIndex + "");
                MobclickAgent.onEvent(getContext(), "take_works_zipai_mirror", CameraSetUtil.isMirroPicture() + "");
                MobclickAgent.onEvent(getContext(), "take_works_show_logoWatermark", CameraSetUtil.isShowWaterMark() + "");
                MobclickAgent.onEvent(getContext(), "take_works_saveOriginPicture", CameraSetUtil.isSaveOriginpicture() + "");
                MobclickAgent.onEvent(getContext(), "take_works_Camera_orientation", cameraId + "");

                MobclickAgent.onEvent(getContext(), "take_works_Camera_ratio", ratio + "");
                if (TextUtils.isEmpty(mWaterMarkTag)) {
                    MobclickAgent.onEvent(getContext(), "take_works_watermark_posotion", "empty");
                    MobclickAgent.onEvent(getContext(), "approve_switch", "false");
                } else {
                    MobclickAgent.onEvent(getContext(), "take_works_watermark_posotion", mWaterMarkTag);
                }
            }
        }).start();
    }


    /**
     * 切换闪光灯后保存并提示
     */
    public void setFlash() {  //闪光灯设置

        SharedPreferencesUtil.getInstance().setIntValue(KEY_FLASHTYPE, flashType);
        switch (flashType) {
            case 0:
                ToastUtils.showToast("已关闭闪光灯");

                break;
            case 1:
                ToastUtils.showToast("已打开闪光灯");
                break;
            case 2:
                ToastUtils.showToast("已打开手电筒");
                break;
        }
        initFlash();
    }

    /**
     * The video camera uses TORCH for both 1 and 2, while the photo camera uses turnLightOn for 1
     * and turnLightTouch for 2. The CameraView is checked first.
     */
    public void initFlash() {
        switch (flashType) {
            case 0:
                if (cameraView != null) {
                    cameraView.setFlash(Flash.OFF);
                } else if (myGlSurfaceView != null) {
                    ICamera.getInstance().turnLightOff();
                }
                break;
            case 1:
                if (cameraView != null) {
                    cameraView.setFlash(Flash.TORCH);
                } else if (myGlSurfaceView != null) {
                    ICamera.getInstance().turnLightOn();
                }
                break;
            case 2:
                if (cameraView != null) {
                    cameraView.setFlash(Flash.TORCH);
                } else if (myGlSurfaceView != null) {
                    ICamera.getInstance().turnLightTouch();
                }
                break;
        }
    }


    /**
     * 相机比例
     */
    public void switchRadio() {//相机 比率

        if (ratio == 0) {
            ratio = 1;
        } else {
            ratio = 0;
        }

        if (cameraView != null) {//录像状态下
            closeVideo();
            openVideo();
            XianChangPaiZhaoUtil.initViewShow(xianchangpaizhaoImg, videoXCPZImg);//构图帮助线
            setFrameAngle();
            initFlash(); //闪光灯改变
        } else if (myGlSurfaceView != null) {//图片状态下
            ICamera.getInstance().switchRadio(getActivity(), cameraId, ratio);
            cameraPreview();
        }

        SharedPreferencesUtil.getInstance().setLongValue(KEY_CAMERA_RATIO, ratio);
        notifyRatio();
    }


    public boolean isCameraBack() {
        return cameraId == 0;
    }


    /**
     * Flips between 0 and 1. In video mode the CameraView only toggles facing; in photo mode
     * ICamera reopens with the new id, followed by the preview and autofocus.
     */
    public void cameraSwitch() {//切换摄像头

        if (cameraId == 0) {  //  后置
            cameraId = 1;
        } else {   //  前置
            cameraId = 0;
        }

        if (cameraView != null) {//录像
            cameraView.toggleFacing();//切换摄像头
        } else if (myGlSurfaceView != null) {
            ICamera.getInstance().switchCamera(getActivity(), cameraId, ratio);
            cameraPreview();
            myGlSurfaceView.autoFocus(-1, -1);
        }

        SharedPreferencesUtil.getInstance().setLongValue(KEY_CAMERA_INDEX, cameraId);
    }


    /**
     * Sizes the preview from the screen width: 4:3 divides it by 0.75, so 1080 becomes 1440, and
     * 16:9 divides it by 0.5625, so 1080 becomes 1920. The controls panel is 170 dp for 4:3 on
     * long screens and 120 dp otherwise.
     */
    public void notifyRatio() {   //  尺寸发生变化时

        //设置surfaceView的长宽
        int supportHeight = 0;
        int supportWidth = 0;

        supportWidth = ScreenUtils.getWidth(); //屏幕测量宽度
        RelativeLayout.LayoutParams paramsSurface = (RelativeLayout.LayoutParams) mSufaceViewRel.getLayoutParams();
        paramsSurface.width = supportWidth; //恒定宽度

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) bottomEmptyView.getLayoutParams();
        RelativeLayout.LayoutParams paramsTop = (RelativeLayout.LayoutParams) camerabottomRel.getLayoutParams();
        if (ScreenUtils.isLongScreen(getContext()) && ratio == 0) { // 长屏幕且是4：3时底部高度为 170
            paramsTop.height = Dimens.dpToPxInt(getContext(), 170);
        } else {
            paramsTop.height = Dimens.dpToPxInt(getContext(), 120);
        }
        if (ratio == 0) {//4：3
            supportHeight = (int) ((supportWidth) / 0.75);
        } else {//16：9
            supportHeight = (int) (supportWidth / (0.5625));
        }
        paramsSurface.height = supportHeight;   // 相应比例高度  这是surfaceView的高度
        int bottomHeight = ScreenUtils.getHeight() - paramsSurface.height;  //  屏幕高度 - 相机高度 = 剩余高度

        int shuxiaHeight = ScreenUtils.getNavigationBarHeight();  //  获取导航栏高度
        // When no navigation bar height is reported, the virtual bar height is subtracted from the
        // leftover space instead.
        if (shuxiaHeight == 0) {       // 没有导航栏时，再减去虚拟按键高度
            bottomHeight = bottomHeight - ScreenUtils.getVirtualBarHeigh();
        }
        // The spacer takes half of the space left under the panel, capped at 130 px. For a 2340 px
        // screen, a 1440 px preview and a 360 px panel, (900 - 360) / 2 gives 270, which is capped
        // to 130.
        if (bottomHeight > 0 && bottomHeight > paramsTop.height) {  // 剩余高度放不下底部布局时不留空白
            params2.height = (bottomHeight - paramsTop.height) / 2;
        } else {
            params2.height = 0;
        }

        if (params2.height > 130) {
            params2.height = 130;
        }


        camerabottomRel.setLayoutParams(paramsTop);

        bottomEmptyView.setLayoutParams(params2);

        mSufaceViewRel.setLayoutParams(paramsSurface);


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cameraContainRel.getLayoutParams();
        params.width = paramsSurface.width; // 相应比例高度设置给预览容器
        params.height = paramsSurface.height;

        // When the preview is taller than the screen, the margin is negative. For example, 2000 -
        // 2200 = -200 pushes the container past the bottom edge. Otherwise it is 0 again.
        if (paramsSurface.height > ScreenUtils.getHeight()) {   //  超出屏幕时计算下边距
            waterMarkBottomMargin = ScreenUtils.getHeight() - paramsSurface.height;
            params.bottomMargin = waterMarkBottomMargin;
        } else {  //  记录
            waterMarkBottomMargin = 0;
            params.bottomMargin = waterMarkBottomMargin;
        }

        cameraContainRel.setLayoutParams(params);


    }

    /**
     * Builds two separate logo instances from the same tag, one per mode container, since one view
     * cannot sit in both frames.
     */
    public void getCurrentRLGView() {
        if (RightLogoUtil.isShowRLG()) {
            this.currentRLGView = RightLogoUtil.getRLGView(getContext(), RightLogoUtil.getRLGTag());
            currentRLGView.autoCreateFWMa();

            this.currentVideoRLGView = RightLogoUtil.getRLGView(getContext(), RightLogoUtil.getRLGTag());
            currentVideoRLGView.autoCreateFWMa();
        } else {
            this.currentRLGView = null;
            this.currentVideoRLGView = null;
        }
    }

    /**
     * 直接设置预览图为最后一张拍照图片
     */
    public void showPicture(String url) {

        isEnableClick = true;
        if (!TextUtils.isEmpty(url)) {
            SharedPreferencesUtil.getInstance().setValue(KEY_LASTIMG, url);
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {

                if (getActivity() == null || album == null || coverRel == null || progressRel == null) {
                    return;
                }
                progressRel.setVisibility(View.GONE);
                coverRel.setVisibility(View.GONE);
                String str = SharedPreferencesUtil.getInstance().getValue(KEY_LASTIMG);
                if (!TextUtils.isEmpty(str)) {  // 拍摄照片完成，呈现照片出来
                    Glide.with(mContext).load(new File(str)).into(album);
                } else {  //  无拍摄照片
                    album.setImageResource(R.drawable.kuang_gay3);
                }

                if (currentRLGView != null) {
                    currentRLGView.autoCreateFWMa();
                }
                if (currentVideoRLGView != null) {
                    currentVideoRLGView.autoCreateFWMa();
                }
            }
        });
    }

    /**
     * 拍照遮罩显示时长
     */
    private int ratioDelayTime = 400;

    /**
     * Shows the capture cover and hides it after ratioDelayTime; showPicture may also hide it
     * sooner.
     */
    private void showCoverRel() {
        if (coverRel != null) {
            coverRel.setVisibility(View.VISIBLE);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (coverRel != null) {
                    coverRel.setVisibility(View.GONE);
                }
            }
        }, ratioDelayTime);  // 延时隐藏遮罩
    }


    /**
     * Helper-line image inside the CameraView layout, set in openVideo; it is null in photo mode.
     */
    public ImageView videoXCPZImg;
    @BindView(R.id.fragment_camera_xianchangpaizhaoImg)
    public ImageView xianchangpaizhaoImg;   //  构图帮助线
    @BindView(R.id.fragment_camera_watermarkContainRel)
    public RelativeLayout watermarkContainRel;



    /**
     * Only a real change triggers setFrameAngle, because that call rebuilds and re-places all the
     * overlay frames.
     */
    public void setOrientation(int angle) {

        if (this.angle != angle) {  // 方向变化时旋转水印
            this.angle = angle;

            setFrameAngle();
        }
    }


    public void setTheme() {
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setTheme();
        }
        if (currentVideoWaterMarkView != null) {
            currentVideoWaterMarkView.setTheme();
        }
    }

    /**
     * Sets the button label to one text when the tag has no project and to another when it has
     * one.
     */
    public void setswitchProjectBtn() {
        if (!WaterMarkTypeUtil.isHasProject(mWaterMarkTag)) {
            newCreateBtn.setText("新建");
        } else {
            newCreateBtn.setText("切换");
        }
    }


    /**
     * Refreshes both watermark copies; the project button label is refreshed only while the button
     * is visible.
     */
    public void setData() {
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setData();
        }
        if (currentVideoWaterMarkView != null) {
            currentVideoWaterMarkView.setData();
        }
        if (newCreateBtn != null && newCreateBtn.getVisibility() == View.VISIBLE) {
            setswitchProjectBtn();
        }
    }

    @Override
    public void clickWM(View view) {
        ((MainActivity) getActivity()).clickCurrentWaterMarkItem();
    }

    /**
     * 切换水印
     */
    public void addWaterMarkView(String tag) {
        this.mWaterMarkTag = tag;

        if (WaterMarkTypeUtil.isShowNewCreatBtn(mWaterMarkTag)) {
            newCreateBtn.setVisibility(View.VISIBLE);
            setswitchProjectBtn();
        } else {
            newCreateBtn.setVisibility(View.GONE);
        }


        if (tag == null) {
            currentWaterMarkView = null;
            currentVideoWaterMarkView = null;
        } else {
            currentWaterMarkView = WaterMarkViewUtil.getWaterMarkView(getActivity(), tag);
            currentVideoWaterMarkView = WaterMarkViewUtil.getWaterMarkView(getActivity(), tag);

            currentWaterMarkView.setTheme();
            currentVideoWaterMarkView.setTheme();

            currentWaterMarkView.setWmClickListener(this);
            currentVideoWaterMarkView.setWmClickListener(this);
        }


        getCurrentRLGView();//获取右下角logo

        setFrameAngle();
    }

    /**
     * Every overlay is rotated by 360 minus angle: 0 gives 360 and the default placement, 90 gives
     * 270, and 270 gives 90. Without a watermark the photo frame is hidden and both video frames
     * are emptied. The photo logo frame is filled only outside video mode.
     */
    public void setFrameAngle() {
        if (xianchangpaizhaoImg != null && xianchangpaizhaoImg.getVisibility() == View.VISIBLE) {
            xianchangpaizhaoImg.setRotation(360 - angle);
        }
        if (videoXCPZImg != null && videoXCPZImg.getVisibility() == View.VISIBLE) {
            videoXCPZImg.setRotation(360 - angle);
        }
        if (mFrameLayout != null) {
            if (currentWaterMarkView == null) {
                mFrameLayout.setVisibility(View.INVISIBLE);
                if (videoMyFrameLayout != null) {
                    videoMyFrameLayout.removeAllViews();
                    videoRlgFrame.removeAllViews();
                }
            } else {

                int rotation = 360 - angle;
                mFrameLayout.removeAllViews();
                mFrameLayout.addView(currentWaterMarkView);
                mFrameLayout.setRotation(rotation);
                if (rotation == 90) {
                    mFrameLayout.initLocation90(mWaterMarkTag);

                } else if (rotation == 270) {
                    mFrameLayout.initLocation270(mWaterMarkTag);

                } else {
                    mFrameLayout.initLocation(mWaterMarkTag);
                }

                mFrameLayout.invalidate();
                mSufaceViewRel.invalidate();

                // The video watermark copy gets the rotation only; unlike the photo frame, no
                // location method is called on it.
                if (videoMyFrameLayout != null && currentVideoWaterMarkView != null) {
                    videoMyFrameLayout.removeAllViews();
                    videoMyFrameLayout.addView(currentVideoWaterMarkView);
                    videoMyFrameLayout.setRotation(rotation);
                    videoMyFrameLayout.invalidate();
                }


                if (videoRlgFrame != null) {
                    videoRlgFrame.removeAllViews();
                    if (currentVideoRLGView != null) {

                        videoRlgFrame.addView(currentVideoRLGView);
                        videoRlgFrame.invalidate();
                        videoRlgFrame.setRotation(rotation);
                        if (rotation == 90) {
                            videoRlgFrame.initLocation90();
                        } else if (rotation == 270) {
                            videoRlgFrame.initLocation270();
                        } else {
                            videoRlgFrame.initLocation();
                        }
                    }
                }
            }


        }

        if (rlgFrame != null) {
            rlgFrame.removeAllViews();//右下角logo
            if (currentRLGView != null && videoRlgFrame == null) {
                int rotation = 360 - angle;
                rlgFrame.addView(currentRLGView);
                rlgFrame.invalidate();
                rlgFrame.setRotation(rotation);
                if (rotation == 90) {
                    rlgFrame.initLocation90();
                } else if (rotation == 270) {
                    rlgFrame.initLocation270();
                } else {
                    rlgFrame.initLocation();
                }
            }
        }


        // Both copies reload their data after being re-added.
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setData();//刷新水印数据
        }
        if (currentVideoWaterMarkView != null) {
            currentVideoWaterMarkView.setData();//刷新水印数据
        }
    }


    /**
     * 是否显示水印
     */
    public void isVisibleFrame(boolean isVisible) {
        if (isVisible && currentWaterMarkView != null) {
            mFrameLayout.setVisibility(View.VISIBLE);
            rlgFrame.setVisibility(View.VISIBLE);
        } else {
            mFrameLayout.setVisibility(View.INVISIBLE);
            rlgFrame.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passes this fragment to ICamera.actionDetect, then starts the preview onto mSurface, which
     * is still null until the GL thread has created it.
     */
    public void cameraPreview() {
        ICamera.getInstance().actionDetect(this);
        ICamera.getInstance().startPreview(mSurface);
    }


    /*拍照 区域*/

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
    }


    /**
     * Runs on the GL thread whenever the EGL surface is created. It makes a new texture and
     * SurfaceTexture, releasing any previous one, builds the draw helpers, then starts the preview
     * now that a surface exists.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        //设置背景清理颜色
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        mTextureID = OpenGLUtil.createTextureID();   //  纹理id
        if (mSurface != null) {
            mSurface.release();
        }
        //使用mSurface接收视频流  然后进行MyMatrix.draw
        mSurface = new SurfaceTexture(mTextureID);    //   创建 SurfaceTexture ，绑定纹理
        mSurface.setOnFrameAvailableListener(this);   //   帧可用监听

        mCameraMatrix = new CameraMatrix(mTextureID);  //  相机纹理绘制
        mPointsMatrix = new PointsMatrix();
        cameraPreview();  //目的  拿到 mSuface
    }

    /**
     * The frustum's near plane of 3 and far plane of 7 bracket the eye placed at z = -3 in
     * onDrawFrame.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        Matrix.frustumM(mProjMatrix, 0, -1, 1, -1, 1, 3, 7);
    }

    /**
     * Draws with the image latched on the previous pass, then latches the newest camera frame at
     * the end, so each pass shows the frame from one pass earlier.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        //重绘背景色
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // A new array each frame receives the SurfaceTexture transform that CameraMatrix applies
        // to the texture coordinates.
        float[] mtx = new float[16];
        mSurface.getTransformMatrix(mtx);

        mCameraMatrix.draw(mtx);  //这一步在 mSurface 变化后开始运行

        //初始化变换矩阵
        Matrix.setLookAtM(mVMatrix, 0, 0, 0, -3, 0f, 0f, 0f, 0f, 1.0f, 0.0f);

        //计算变换矩阵
        Matrix.multiplyMM(mMVPMatrix, 0, mProjMatrix, 0, mVMatrix, 0);

        mSurface.updateTexImage();   //updateTexImage()方法获取流数据要不断循环执行，这里在onDrawFrame中循环执行即可。
    }
}
