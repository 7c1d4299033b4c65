/*
 * Runs the camera screen by stacking a camera fragment with watermark, editor, right-logo and
 * project-switch fragments, each in its own container, and moving the user between panels by
 * showing and hiding those containers. The selected watermark tag in mWaterMarkTag is the shared
 * state handed to every panel. When a panel closes, the activity reapplies theme and data to both
 * the watermark and camera fragments through setWaterMarkTheme and setData. Startup builds the
 * fragments first and posts later steps through mHandler at 500, 1000 and 3500 ms, after the
 * queued fragment transactions. Location, orientation and the home-key receiver run from onResume
 * to onPause, and the back key closes the topmost panel before the activity finishes.
 */
package com.android.project.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.logger.OssConfigUtil;
import com.android.project.pro.bean.MyVersionBean;
import com.android.project.pro.bean.VersionBean;
import com.android.project.pro.bean.pt.AdvertBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.receiver.HomeWatcherReceiver;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.set.SetVersionUtil;
import com.android.project.ui.main.set.fragment.RightLogoThemeFragment;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.util.WMShareUtil;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.CommonEditFragment;
import com.android.project.ui.main.watermark.SwitchProjectFragment;
import com.android.project.ui.main.watermark.WaterMarkFragment;
import com.android.project.ui.main.watermark.util.EditWMTimeUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.person.VipActivity1;
import com.android.project.ui.util.AdvertRewardVideoUtil;
import com.android.project.ui.util.AdvertUtil;
import com.android.project.ui.util.AdvertVideoUtil;
import com.android.project.ui.util.TTAdManagerHolder;
import com.android.project.ui.util.XianChangPaiZhaoUtil;
import com.android.project.util.AudioUtil;
import com.android.project.util.BitmapUtil;
import com.android.project.util.CleanUtil;
import com.android.project.util.ConUtil;
import com.android.project.util.DeviceInfoUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.GoToScoreUtils;
import com.android.project.util.PermissionManagement;
import com.android.project.util.PermissionUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TimeUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.VersionUtil;
import com.android.project.util.camera.SoundPoolUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.util.weixin.WeiXinUtil;
import com.android.project.view.CameraSetRightTopView;
import com.android.project.view.PermissionView;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity implements CameraSetRightTopView.ViewClickListener, PermissionUtil.CallLisenter {

    /**
     * Starts this screen without asking for a result; the camera-permission dialog also uses this
     * overload when the user declines.
     */
    public static void jump(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Result-returning variant; the back key finishes through activityFinish with RESULT_OK, so a
     * caller using this overload sees success.
     */
    public static void jump(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MainActivity.class), requestCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    /**
     * Request code matched in onActivityResult; an OK result carrying it refreshes watermark and
     * camera data after a 1500 ms delay.
     */
    public static final int REQUESPOSITIONSETPAGE = 1005;

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Clears the empty-window state at start; each panel sets it to true when it opens and
        // back to false when it closes.
        initCommonWindowEmpty(false);
        LocationUtil.getInstance().init();
        GaoDeLocation.getInstance().init();
        // init must run before initData, because init creates the fragments that the delayed calls
        // posted by initData dereference.
        init();
        initData();
        initBackRun();
        requesAdvert();
        // The stored key acts as a once-only flag: it is written before the dialog opens, so the
        // dialog appears on the first launch only, even if the user dismisses it.
        if(SharedPreferencesUtil.getInstance().getValue(KEY_GETLOACTION_PERMISSION) == null) {
            SharedPreferencesUtil.getInstance().setValue(KEY_GETLOACTION_PERMISSION, "KEY_GETLOACTION_PERMISSION");
            DialogUtil.showLocationDilaog(this, new DialogUtil.ClickListener() {
                @Override
                public void onClick(boolean isConfirm) {
                    if (isConfirm) {
                        // permissionView is shown with type 1 while the location request is
                        // pending and is passed -1 when the callback returns, whatever the result.
                        permissionView.show(1);
                        PermissionUtil.checkLocationPermission(MainActivity.this, new PermissionUtil.CallLisenter() {
                            @Override
                            public void onCall(boolean isSuccess, int requestCode) {
                                permissionView.show(-1);
                            }
                        });
                    }
                }
            });
        }
        initAdvert(2000);
    }

    private void initBackRun() {

        // For one second after start, orientation changes are recorded but not forwarded to the
        // camera fragment; the posted task then opens the gate and also starts the version check
        // and config sync.
        isActionOrientation = false;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isActionOrientation = true;
                requestVersion();
                OssConfigUtil.syncData();
            }
        },1000);
    }

    ////////// View ////////////
    @BindView(R.id.activity_main_emptyRel)
    View emptyRel;
    @BindView(R.id.activity_main_container)
    FrameLayout cameraContainer;
    @BindView(R.id.activity_main_permissionView)
    PermissionView permissionView;
    @BindView(R.id.activity_main_waterMarkContainer)
    FrameLayout waterMarkContainer;
    @BindView(R.id.activity_main_versionView)
    LinearLayout versionView;
    @BindView(R.id.activity_main_buildEditContainer)
    FrameLayout buildEditContainer;
    @BindView(R.id.activity_main_commonEditContainer)
    FrameLayout commonEditContainer;
    @BindView(R.id.activity_main_switchPeojectContainer)
    FrameLayout switchPeojectContainer;
    @BindView(R.id.activity_main_rightLogoContainer)
    FrameLayout rightLogoContainer;
    @BindView(R.id.activity_main_titleBarRel)
    RelativeLayout titleBarRel;
    @BindView(R.id.activity_main_wmshareLinear)
    LinearLayout wmshareLinear;

    private void init() {

        SoundPoolUtil.getInstance(this);
        DeviceInfoUtil.init(this);
        setVersionUtil = new SetVersionUtil();

        // Each fragment gets its own container and its own commit, which is queued and runs later;
        // the fields are assigned inline, so they are non-null from here on, and the methods below
        // use them without checks.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_main_container, cameraFragment = new CameraFragment()).commit();//加载fragment页面
        // initData is called on the new instance straight after its transaction is queued, before
        // the fragment is attached.
        cameraFragment.initData();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_main_waterMarkContainer, waterMarkFragment = new WaterMarkFragment()).commit();//加载fragment页面

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_main_buildEditContainer, buildEditFragment = new BuildEditFragment()).commit();//加载fragment页面

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_main_commonEditContainer, commonEditFragment = new CommonEditFragment()).commit();//加载fragment页面

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_main_rightLogoContainer, rightLogoGroupFragment = new RightLogoThemeFragment()).commit();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_main_switchPeojectContainer, switchProjectFragment = new SwitchProjectFragment()).commit();

        //监听屏幕方向变化
        myOrientationDetector = new MyOrientationDetector(this);
        // Both location providers feed into setData, so a new fix from either one refreshes the
        // watermark and camera fragments.
        GaoDeLocation.getInstance().setLocationRefrushListener(new GaoDeLocation.LocationRefrushListener() {
            @Override
            public void refrush() {
                setData();
            }
        });
        LocationUtil.getInstance().setLocationRefrushListener(new LocationUtil.LocationRefrushListener() {
            @Override
            public void refrush() {
                setData();
            }
        });
        // This activity receives the delay and flash picks from the picker view through clickItem.
        cameraSetRightTopView.setViewClickListener(this);
        SelectTimeUtil.getTimeList();
        // The title bar is shown only on screens that ScreenUtils.isLongScreen2 reports as long.
        if (ScreenUtils.isLongScreen2()){
            titleBarRel.setVisibility(View.VISIBLE);
        }else {
            titleBarRel.setVisibility(View.GONE);
        }

        // The check for location services runs 3.5 s after start, later than the other startup
        // tasks.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isShowLocationDialog();
            }
        },3500);
    }

    ///////// 顶部 闪光灯 + 延迟拍照 ////////
    @BindView(R.id.item_camera_topLinear)
    LinearLayout topLinear;
    @BindView(R.id.item_camera_top_flashRel)
    RelativeLayout flashRel;
    @BindView(R.id.item_camera_top_flashImg)
    ImageView flashImg;
    @BindView(R.id.item_camera_top_ratioRel)
    RelativeLayout ratioRel;
    @BindView(R.id.item_camera_top_ratioBtn)
    ImageView ratioBtn;
    @BindView(R.id.item_camera_top_ratioText)
    TextView ratioText;
    @BindView(R.id.item_camera_top_delayTakeImg)
    ImageView delayTakeImg;
    /**
     * delayImgs and delayTexts are parallel tables indexed by cameraFragment.delayTakeType:
     * indexes 0 to 3 pair an icon with its toast text, so both must keep the same length.
     */
    private int[] delayImgs;
    private int[] delayTexts;
    private void initData() {

        delayImgs = new int[]{R.drawable.icon_replay_0, R.drawable.icon_replay_3, R.drawable.icon_replay_5, R.drawable.icon_replay_10};
        delayTexts = new int[]{R.string.take_picture_delay0, R.string.take_picture_delay3, R.string.take_picture_delay5, R.string.take_picture_delay10};

        // Analytics calls are wrapped so that a reporting failure cannot stop startup; the
        // exception is dropped.
        try {
            MobclickAgent.onEvent(this, "camera_page", "MainActivity");
            MobclickAgent.onEvent(this, "version_name", VersionUtil.versionName());
            MobclickAgent.onEvent(this, "phone_model", PhoneUtil.getDeviceModel());
        } catch (Exception e) {

        }
        // Restores the last saved watermark tag; if none is stored, the field default "Moment"
        // stays.
        mWaterMarkTag = SharedPreferencesUtil.getInstance().getValue("KEY_WATERMARK_TAG", mWaterMarkTag);
        // Selecting the watermark at 500 ms and recomputing the frame angle at 1000 ms are both
        // posted, so they run after the fragment transactions queued in init.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectWaterMarkView();
            }
        }, 500);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initWMLocation();
            }
        }, 1000);

    }


    /*****
     * 定位权限弹窗是否已显示过的存储键
     */
    public static final String KEY_GETLOACTION_PERMISSION = "key_getloaction_permission";

    //var
    public CameraFragment cameraFragment;
    public WaterMarkFragment waterMarkFragment;
    public BuildEditFragment buildEditFragment;
    public CommonEditFragment commonEditFragment;
    private RightLogoThemeFragment rightLogoGroupFragment;
    public SwitchProjectFragment switchProjectFragment;
    public SetVersionUtil setVersionUtil;
    /**
     * Current watermark tag read by every panel; changed only by setCurrentWaterMark or the
     * restore in initData.
     */
    private String mWaterMarkTag = "Moment";
    private MyOrientationDetector myOrientationDetector;
    /**
     * Gate read by MyOrientationDetector; false during the first second after start.
     */
    private boolean isActionOrientation;

    @BindView(R.id.item_camera_cameraSetRightTopView)
    public CameraSetRightTopView cameraSetRightTopView;

    /**
     * 显示水印页面
     */
    public void isShowWaterMarkFragment(boolean show, int type) {

        if (show) {
            waterMarkContainer.setVisibility(View.VISIBLE);
            waterMarkFragment.showWaterMarkView(type);
        } else {
            waterMarkContainer.setVisibility(View.GONE);
        }
        cameraFragment.isVisibleFrame(!show);
    }

    /*******
     * 选择的
     * 水印
     */
    public void setCurrentWaterMark(String tag) {

        this.mWaterMarkTag = tag;
        // 刷新经纬度的更新时间
        GaoDeLocation.getInstance().setWMLockTime(tag);
        cameraFragment.addWaterMarkView(tag);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initWMLocation();
            }
        }, 1000);
        XianChangPaiZhaoUtil.setIsYuandaoJinWei(cameraFragment.xianchangpaizhaoImg, cameraFragment.videoXCPZImg, tag);
    }

    public void clickCurrentWaterMarkItem() {
        clickWaterMarkItem(mWaterMarkTag);
    }

    /****************
     * 点击 用户选择的评价项签
     * 弹窗 选择水印 BuildEditFragment 和 CommEditFragment
     *
     */
    public void clickWaterMarkItem(String waterMarkTag) {
        switch (WaterMarkTypeUtil.getBuildEditPageType(waterMarkTag)) {
            case 0:
                showCommonEdit(false);
                break;
            case 1:
                showBuildEdit(false);
                break;
            default:
                ToastUtils.showToast(getString(R.string.noEdit_watermark));
                break;
        }
    }
    /**
     * Written by MainActivityVersionListener; null until a version reply is parsed, and read when
     * the version button is tapped.
     */
    public VersionBean mVersionBean;
    private void requestVersion() {
        // The version check runs only when ConUtil.isUseOkhttp() is true; otherwise mVersionBean
        // stays null.
        if (ConUtil.isUseOkhttp())
            NetRequest.getFormRequest(BaseAPI.version, null, MyVersionBean.class, new MainActivityVersionListener(this));
    }

    private void requesAdvert() {
        // On a successful reply, content.value is passed to AdvertUtil as the show-ad setting; a
        // null reply or a network error leaves the previous setting as it was.
        NetRequest.getFormRequest(BaseAPI.adver, null, AdvertBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                if (o != null) {
                    AdvertBean bean = (AdvertBean) o;
                    if (isRequestSuccess(bean.success)) {
                        AdvertUtil.setShowAdvert(bean.content.value);
                    }
                }
            }

            @Override
            public void onInternError(int i, String s) {

            }
        });
    }

    /**
     * Opens the build editor over the camera. Its close callback restores the empty-window state,
     * refreshes theme and data, applies a non-empty returned location and recomputes the frame
     * angle.
     */
    public void showBuildEdit(boolean isNew) {
        initCommonWindowEmpty(true);
        buildEditContainer.setVisibility(View.VISIBLE);

        buildEditFragment.setData(mWaterMarkTag, isNew, new BuildEditFragment.ClickListener() {
            @Override
            public void onClick(String location) {
                initCommonWindowEmpty(false);
                buildEditContainer.setVisibility(View.GONE);
                // The on-site photo icons are refreshed only for tags that
                // WaterMarkTypeUtil.showXCPZImg accepts.
                if (WaterMarkTypeUtil.showXCPZImg(mWaterMarkTag)) {
                    XianChangPaiZhaoUtil.initViewShow(cameraFragment.xianchangpaizhaoImg, cameraFragment.videoXCPZImg);
                }
                setWaterMarkTheme();
                setData();
                // setLocationData refreshes only on null, so a non-empty location here just clears
                // the empty-window state; setData has already run two lines above.
                if (!TextUtils.isEmpty(location)) {
                    setLocationData(location, 0);
                }
                initWMLocation();

            }
        });
    }

    /**
     * Same flow as showBuildEdit, but the on-site photo icons are not refreshed when it closes.
     */
    public void showCommonEdit(boolean isNew) {
        initCommonWindowEmpty(true);
        commonEditContainer.setVisibility(View.VISIBLE);
        commonEditFragment.setCurrentWaterMark(mWaterMarkTag, isNew, new CommonEditFragment.ClickListener() {
            @Override
            public void onClick(String location) {
                initCommonWindowEmpty(false);
                commonEditContainer.setVisibility(View.GONE);
                setWaterMarkTheme();
                setData();
                if (!TextUtils.isEmpty(location)) {
                    setLocationData(location, 0);
                }
                initWMLocation();
            }
        });
    }

    /**
     * true opens the right-logo panel once isVipPageShow allows it; false closes the panel,
     * refreshes the picker if it is open, and pushes the chosen logo into the camera fragment.
     */
    public void showRightLogoEdit(boolean needRefresh) {

        if (needRefresh) {
            // A true result means a dialog or login screen was shown instead; the reward-video
            // callback can open the panel later.
            if (isVipPageShow())
                return;
            showRighLogo();
        } else {

            initCommonWindowEmpty(false);
            if (waterMarkContainer.getVisibility() == View.VISIBLE)
                waterMarkFragment.setRlgViewData();
            rightLogoContainer.setVisibility(View.GONE);
            // The current logo view is fetched first, then the angle and ratio are recomputed so
            // the layout uses the new view.
            cameraFragment.getCurrentRLGView();
            cameraFragment.setFrameAngle();
            cameraFragment.notifyRatio();
        }
    }

    private void showRighLogo() {

        initCommonWindowEmpty(true);
        rightLogoContainer.setVisibility(View.VISIBLE);

        rightLogoGroupFragment.show(new RightLogoThemeFragment.ClickRLGThemeListener() {
            @Override
            public void clickRLGTheme() {
                showRightLogoEdit(false);
            }
        });
    }

    private void setWaterMarkTheme() {

        // Theme goes to both fragments together so the picker and the camera overlay match.
        waterMarkFragment.setTheme();
        cameraFragment.setTheme();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tip voice is closed while this screen is in the foreground and reopened in onPause.
        AudioUtil.closeTipsVoice(this);
        BaseWaterMarkView.pageType = 0;
        LocationUtil.getInstance().onStart();
        GaoDeLocation.getInstance().onStart();

        // The detector is enabled only if the device can report orientation; onPause disables it
        // under the same check.
        if (myOrientationDetector.canDetectOrientation()) {
            myOrientationDetector.enable();
        }
        // Shows the ratio button and refreshes its icon and label from CameraFragment.ratio.
        setRatioBtnVisibility(false);
        if (buildEditContainer.getVisibility() == View.VISIBLE) {
            buildEditFragment.notifyDataSetChanged();
        }
        // Temporary files under the APK path are cleaned on every resume.
        CleanUtil.cleanTemp(FileUtil.getFile(FileUtil.getApkPath()));
        initFlashImgRes();
        BaseWaterMarkView.initLocation();

        setWaterMarkTheme();
        setData();

        // The home-key receiver is registered here and unregistered in onPause, so it is active
        // only while the screen is in the foreground.
        HomeWatcherReceiver.registerHomeKeyReceiver(this);
        // If the user logged in while away, the open login dialog is dismissed and dropped, so
        // showLogin builds a fresh one next time.
        if(UserInfo.getInstance().isLogin() && loginFragment != null) {
            loginFragment.dismiss();
            loginFragment = null;
        }
    }

    private void isShowLocationDialog() {
        // Prompts only when location is off; confirming opens the top-level system settings
        // screen.
        if (!LocationUtil.isHasLocation(this))
            DialogUtil.isShowLocationDialog(this, new DialogUtil.ClickListener() {
                @Override
                public void onClick(boolean isConfirm) {
                    if (isConfirm) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS); //系统设置界面
                        startActivity(intent);
                    }
                }
            });
    }

    @Override
    protected void onPause() {
        super.onPause();
        AudioUtil.openTipsVoice(this);
        LocationUtil.getInstance().onStop();
        GaoDeLocation.getInstance().onStop();
        if (myOrientationDetector.canDetectOrientation()) {
            myOrientationDetector.disable();
        }
        HomeWatcherReceiver.unregisterHomeKeyReceiver(this);
    }

    /*****
     * 点击事件
     */
    @OnClick({R.id.item_camera_top_delayTakeRel, R.id.item_camera_top_flashRel, R.id.activity_main_moreRel,
            R.id.activity_main_emptyRel, R.id.activity_main_setRel, R.id.item_camera_top_switchRel,
            R.id.item_camera_top_lightRel, R.id.item_camera_top_ratioRel,
            R.id.activity_main_versionBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_camera_top_flashRel://闪光灯 点击事件
                isShowTopLinear(false);
                cameraSetRightTopView.setType(1);
                MobclickAgent.onEvent(this, "main_click", "main_flash_click");
                break;
            case R.id.item_camera_top_lightRel://长曝光 点击事件

                isShowTopLinear(false);
                cameraSetRightTopView.setType(2);
                break;
            case R.id.item_camera_top_delayTakeRel://延迟拍照

                isShowTopLinear(false);
                cameraSetRightTopView.setType(0);
                break;
            case R.id.item_camera_top_ratioRel://设置尺寸
                topLinear.setVisibility(View.GONE);
                // After the ratio switch, the button label and the bottom spacing of the watermark
                // fragment are refreshed to match the new preview size.
                cameraFragment.switchRadio();
                setRatioBtnVisibility(false);
                waterMarkFragment.setEmptyBottomViewHeight();
                MobclickAgent.onEvent(this, "main_click", "main_ratio_click");
                break;
            case R.id.item_camera_top_switchRel://转转摄像头

                cameraFragment.cameraSwitch();
                // The flash icon is recomputed after switching because it is hidden for the front
                // camera.
                initFlashImgRes();
                isShowTopLinear(false);
                MobclickAgent.onEvent(this, "main_click", "main_cameraSwitch_click");
                break;
            case R.id.activity_main_moreRel://更多页面
                if (topLinear.getVisibility() == View.VISIBLE) {
                    isShowTopLinear(false);
                } else {
                    isShowTopLinear(true);
                }
                break;
            case R.id.activity_main_setRel://点击设置按钮
                topLinear.setVisibility(View.GONE);
                SetActivity.jump(this);
                MobclickAgent.onEvent(this, "main_click", "main_set_click");
                break;
            case R.id.activity_main_versionBtn:
                // isToMarket 1 opens the store page for this package; any other value shows the
                // in-app update dialog.
                if (mVersionBean.isToMarket == 1) {
                    GoToScoreUtils.goToMarket(MainActivity.this, VersionUtil.getPackageName(MainActivity.this));
                } else {
                    setVersionUtil.initVersionUpdate(MainActivity.this);
                    setVersionUtil.showVersionDiaolg(MainActivity.this, mVersionBean);
                }
                break;
            // Each tap on the backdrop closes one layer: first the picker, otherwise the top bar;
            // the backdrop hides only once both are gone.
            case R.id.activity_main_emptyRel://点击空白页面
                if (cameraSetRightTopView.getVisibility() == View.VISIBLE) {
                    cameraSetRightTopView.setVisibility(View.GONE);
                } else {
                    if (topLinear.getVisibility() == View.VISIBLE) {
                        isShowTopLinear(false);
                    }
                }
                if (topLinear.getVisibility() == View.GONE && cameraSetRightTopView.getVisibility() == View.GONE) {
                    emptyRel.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    public void isShowTopLinear(boolean isShow) {
        if (isShow) {
            // Showing the top bar also shows the backdrop, so a tap outside closes the bar; hiding
            // leaves the backdrop for onClick to remove.
            emptyRel.setVisibility(View.VISIBLE);
            topLinear.setVisibility(View.VISIBLE);
        } else {
            topLinear.setVisibility(View.GONE);
        }
    }

    public void initFlashImgRes() {
        // The null checks cover calls made before the views are bound. Flash is offered only on
        // the back camera; flashType 0, 1 and 2 choose the off, on and touch icons, and other
        // values leave the icon unchanged.
        if (flashRel != null && flashImg != null) {
            if (cameraFragment.isCameraBack()) {
                flashRel.setVisibility(View.VISIBLE);

                switch (cameraFragment.flashType) {
                    case 0:
                        flashImg.setImageResource(R.drawable.icon_flash_off);
                        break;
                    case 1:
                        flashImg.setImageResource(R.drawable.icon_flash_on);
                        break;
                    case 2:
                        flashImg.setImageResource(R.drawable.icon_flash_touch);
                        break;
                }
            } else {
                flashRel.setVisibility(View.GONE);
            }
        }
    }

    private void delayTake() {
        // An out-of-range delayTakeType wraps to 0; with four entries, 4 resets to 0 and shows the
        // no-delay icon and text.
        if (cameraFragment.delayTakeType >= delayImgs.length) {
            cameraFragment.delayTakeType = 0;
        }
        delayTakeImg.setImageResource(delayImgs[cameraFragment.delayTakeType]);
        ToastUtils.showToast(BaseApplication.getStringByResId(delayTexts[cameraFragment.delayTakeType]));
    }

    public void setRatioBtnVisibility(boolean isHide) {
        // isHide false shows the button; ratio 1 gives the 3:4 label and icon, and any other value
        // gives 9:16.
        if (isHide) {
            ratioRel.setVisibility(View.GONE);
        } else {
            ratioRel.setVisibility(View.VISIBLE);
        }

        if (CameraFragment.ratio == 1) {
            ratioText.setText("尺寸3:4");
            ratioBtn.setImageResource(R.drawable.icon_ratio_3x4);
        } else {
            ratioBtn.setImageResource(R.drawable.icon_ratio_9x16);
            ratioText.setText("尺寸9:16");
        }
    }

    /**
     * Only recomputes the camera frame angle; it is called after watermark, editor and startup
     * changes.
     */
    public void initWMLocation() {

        cameraFragment.setFrameAngle();
    }

    /**
     * Opening with a tag that has no project starts a new build edit instead. Closing refreshes
     * both fragments and reopens a visible build editor so it reloads its data.
     */
    public void showSwitchProject(boolean isShow) {

        if (isShow) {
            if (!WaterMarkTypeUtil.isHasProject(mWaterMarkTag)) {
                showBuildEdit(true);
            } else {
                initCommonWindowEmpty(true);
                switchPeojectContainer.setVisibility(View.VISIBLE);
                switchProjectFragment.setData(mWaterMarkTag);
            }
        } else {

            initCommonWindowEmpty(false);
            switchPeojectContainer.setVisibility(View.GONE);
            waterMarkFragment.setData();
            cameraFragment.setData();
            if (buildEditContainer.getVisibility() == View.VISIBLE) {
                showBuildEdit(false);
            }
        }
    }

    /**
     * Captures the camera frame as a bitmap and uploads it with the common editor's JSON. The
     * callback dismisses the progress dialog, then posts to mHandler: an empty result toasts
     * failure, otherwise wmshareLinear is rendered and shared with the returned string.
     */
    public void shareWaterMark() {
        progressDialogShow();
        WMShareUtil wmShareUtil = new WMShareUtil();
        String json = commonEditFragment.getShareJson();
        Bitmap bitmap = BitmapUtil.getViewBitmap(cameraFragment.mFrameLayout);
        wmShareUtil.uploadWM(this, bitmap, json, mWaterMarkTag, new WMShareUtil.CallBackListener() {
            @Override
            public void callBack(final String string) {
                progressDismiss();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(TextUtils.isEmpty(string)){
                            ToastUtils.showToast("分享失败");
                        } else {
                            Bitmap viewBitmap = BitmapUtil.getViewBitmap(wmshareLinear);
                            WeiXinUtil.getInstance().shareWM(viewBitmap, string);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only OK results are handled: the album result goes to the watermark fragment, and the
        // position page triggers a delayed refresh.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case LocalAlbumActivity.requesetPageCode:

                    waterMarkFragment.onActivityResult();
                    break;
                case REQUESPOSITIONSETPAGE:
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setData();
                        }
                    }, 1500);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationUtil.getInstance().release();
        GaoDeLocation.getInstance().release();
        // The static location is cleared because it outlives this activity.
        BaseWaterMarkView.sLocation = null;
        CleanUtil.cleanTemp(FileUtil.getFile(CONSTANT.cacheTemp));
        // Setting advertDestroyed under advertLock pairs with the check in the builder thread:
        // whichever side runs second destroys the helper, so it is destroyed exactly once.
        synchronized (advertLock) {
            advertDestroyed = true;
            if (advertVideoUtil != null)
                advertVideoUtil.destroy();
        }
    }

    private void selectWaterMarkView() {

        waterMarkFragment.setCurrentWaterMark(mWaterMarkTag);
    }

    /**
     * Refreshes the watermark fragment, then the camera fragment; called by location callbacks,
     * editor closes, resume and delayed results.
     */
    public void setData() {
        waterMarkFragment.setData();
        cameraFragment.setData();
    }

    public void setLocationData(String locationData, int type) {
        initCommonWindowEmpty(false);
        // Data is refreshed only when locationData is null; any other value just clears the
        // empty-window state.
        if (locationData == null)
            setData();
    }

    /**
     * Returns true when it held back the right-logo editor and showed something else. Access is
     * granted on the first-day check, when isOneDayOneTimeDone holds (which records the edit
     * time), or for VIP users. Logged-in users get a dialog: confirming opens the VIP page, and
     * declining plays a reward video that, if watched, records edit time and opens the panel.
     * Logged-out users see the login dialog.
     */
    public boolean isVipPageShow() {
        if (TimeUtil.isFirstOneData())
            return false;

        if (EditWMTimeUtil.isOneDayOneTimeDone()) {
            EditWMTimeUtil.setEditWMTime();
            return false;
        }

        if (UserInfo.getInstance().isVip())
            return false;

        if (UserInfo.getInstance().isLogin()) {
            DialogUtil.showShowVideoDialog(this, new DialogUtil.ClickListener() {
                @Override
                public void onClick(boolean isConfirm) {
                    if (isConfirm) {
                        VipActivity1.jump(MainActivity.this);
                    } else
                        new AdvertRewardVideoUtil(MainActivity.this).loadAd(MainActivity.this, "YOUR_REWARD_VIDEO_AD_ID", new AdvertRewardVideoUtil.CallBackListener() {
                            @Override
                            public void callBack(boolean isWatched) {
                                if (isWatched) {
                                    EditWMTimeUtil.setEditWMTime();
                                    EditWMTimeUtil.editFiveShowTime();
                                    showRighLogo();
                                } else {
                                    ToastUtils.showLongToast("未认真看完广告，无法获取奖励");
                                }
                            }
                        });
                }
            });
        } else {
            showLogin();
        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the topmost layer in this order: right-logo panel, build editor, common
        // editor, watermark picker, then the activity. Editors close only when isClosePage agrees,
        // after saving; the key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (rightLogoContainer.getVisibility() == View.VISIBLE) {

                // For the right-logo panel, back only calls setData and does not hide the
                // container here.
                rightLogoGroupFragment.setData();

                return true;
            }
            if (buildEditContainer.getVisibility() == View.VISIBLE) {

                if (buildEditFragment.isClosePage()) {
                    buildEditFragment.saveData();
                    buildEditContainer.setVisibility(View.GONE);
                }

                return true;
            }
            if (commonEditContainer.getVisibility() == View.VISIBLE) {
                if (commonEditFragment.isClosePage()) {
                    commonEditFragment.saveData();
                    commonEditContainer.setVisibility(View.GONE);
                }
                return true;
            }

            if (waterMarkContainer.getVisibility() == View.VISIBLE) {
                isShowWaterMarkFragment(false, 0);
                return true;
            }
            activityFinish();
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            cameraFragment.clickCameraBtn();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void clickItem(int type, int item) {
        //点击按钮 回调事件
        if (type == 0) {
            cameraFragment.delayTakeType = item;
            delayTake();
        } else if (type == 1) {
            cameraFragment.flashType = item;
            cameraFragment.setFlash();
            initFlashImgRes();
        }
    }


    /**
     *
     *  显示登录窗口
     */
    private LoginFragment loginFragment;
    public void showLogin() {
        if(loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
        }
        loginFragment.show(getSupportFragmentManager(), MainActivity.class.getSimpleName());
    }

    /**
     * No ad is loaded without a stored privacy consent or an initialised ad manager, for VIP
     * users, or on one named channel while isFirstOneData is true.
     */
    private void initAdvert(long delay) {
        //没同意政策，不显示
        String agree_privacy = SharedPreferencesUtil.getInstance().getValue("key_privacy");
        if (TextUtils.isEmpty(agree_privacy))
            return;
        Log.e("ceshi", "initAdvert: TTAdManagerHolder.isInitAdManager() = " + TTAdManagerHolder.isInitAdManager());
        if (!TTAdManagerHolder.isInitAdManager())
            return;
        if (UserInfo.getInstance().isVip())
            return;
        String channel = AnalyticsConfig.getChannel(this);
        Log.e("ceshi", "initAdvert: channel = " + channel + ", " + TimeUtil.isFirstOneData());
        if ("huawei".equals(channel) && TimeUtil.isFirstOneData())
            return;
        Log.e("ceshi", "initAdvert: 加载插屏广告 ");
        // AdvertVideoUtil is built on a background thread. The field can still be null in
        // onDestroy; a helper finished after destroy is destroyed instead of stored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AdvertVideoUtil util = new AdvertVideoUtil(MainActivity.this);
                synchronized (advertLock) {
                    if (advertDestroyed) {
                        util.destroy();
                    } else {
                        advertVideoUtil = util;
                    }
                }
            }
        }).start();

    }

    /**
     * advertVideoUtil and advertDestroyed are shared by the UI thread and the builder thread and
     * are only touched inside advertLock.
     */
    private AdvertVideoUtil advertVideoUtil;
    private final Object advertLock = new Object();
    private boolean advertDestroyed;

    public void showPermissionView(int permissionType) {
        permissionView.show(permissionType);
    }

    /**
     * Finishes with RESULT_OK so callers that used the requestCode overload of jump see success.
     */
    private void activityFinish() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

        if (eventCenter.eventCode == 1005) {

            if (commonEditContainer.getVisibility() == View.VISIBLE) {

                commonEditFragment.setData();
            }
        } else if (eventCenter.eventCode == 1003) {
            showRightLogoEdit(false);
        } else if (eventCenter.eventCode == 1009) {
            if (waterMarkContainer.getVisibility() == View.VISIBLE)
                waterMarkFragment.refreshWM();
            if (rightLogoContainer.getVisibility() == View.VISIBLE)
                rightLogoGroupFragment.refresh();
        } else if (eventCenter.eventCode == 1001) { //登录
            if(loginFragment != null)
                loginFragment.dismiss();
            OssConfigUtil.syncData();
        } else if(eventCenter.eventCode == 1007) {
            // The common editor is checked first, so if both editors are visible only it is
            // reopened.
            if (commonEditContainer.getVisibility() == View.VISIBLE)
                showCommonEdit(false);
            else if (buildEditContainer.getVisibility() == View.VISIBLE)
                showBuildEdit(false);
        }
    }

    /*****
     * 显示定位权限申请弹窗
     */
    public void showLocationPermission() {
        // Unlike the first-launch prompt, the result goes to this activity's onCall, which opens
        // settings on failure.
        DialogUtil.showLocationDilaog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    permissionView.show(1);
                    PermissionUtil.checkLocationPermission(MainActivity.this, MainActivity.this);
                }
            }
        });
    }

    /*******
     * 显示 相机权限 申请窗口
     */
    public void showCameraPermission() {
        DialogUtil.showCameraPermissionDilaog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    permissionView.show(0);
                    PermissionUtil.checkCameraPermission(MainActivity.this, MainActivity.this);
                } else {
                    // Declining camera access starts a new instance of this screen.
                    MainActivity.jump(MainActivity.this);
                }
            }
        });
    }

    /**
     * 显示 存储权限 申请窗口
     */
    public void showWriteStoragePermission() {
        DialogUtil.showWritePermissionDilaog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    permissionView.show(2);
                    PermissionUtil.checkWriteStoragePermission(MainActivity.this, MainActivity.this);
                }
            }
        });
    }

    /*****
     * 显示 录音权限 申请窗口
     */
    public void showAudioPermission() {
        DialogUtil.showAudioDilaog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    permissionView.show(4);
                    PermissionUtil.checkAudioPermission(MainActivity.this, MainActivity.this);
                }
            }
        });
    }

    @Override
    public void onCall(boolean isSuccess, int requestCode) {

        permissionView.show(-1);
        if (!isSuccess) {
            ToastUtils.showLongToast("获取权限失败！请到设置权限页面打开需要的权限");
            PermissionManagement.goToSetting(this);
        }
    }

    /**
     * Snaps the sensor angle to 0, 90, 180 or 270 only within 10 degrees of each; angles between
     * bands keep the last value, so 45 changes nothing and 355 gives 0. The value is always
     * published to BaseWaterMarkView and is forwarded to the camera once isActionOrientation is
     * set.
     */
    class MyOrientationDetector extends OrientationEventListener {
        private int currentOrientation;

        public MyOrientationDetector(Context context) {
            super(context);
            currentOrientation = 0;
        }

        @Override
        public void onOrientationChanged(int angle) {
            if (angle == ORIENTATION_UNKNOWN) {
                return;
            }
            if (angle > 350 || angle < 10) {
                currentOrientation = 0;
            } else if (angle > 80 && angle < 100) {//朝右
                currentOrientation = 90;
            } else if (angle > 170 && angle < 190) {//倒置
                currentOrientation = 180;
            } else if (angle > 260 && angle < 280) {//朝左
                currentOrientation = 270;
            }
            BaseWaterMarkView.currentOrientation = currentOrientation;
            if (isActionOrientation) {
                cameraFragment.setOrientation(currentOrientation);
            }
        }
    }

    /** The team sync panel (SyncTeamFragment) closes itself through this. */
    public void closeTeamPanel(boolean refresh) {
        // Hides, rather than removes, each SyncTeamFragment found in the support fragment manager.
        for (androidx.fragment.app.Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.android.project.ui.main.team.SyncTeamFragment) {
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }
        }
    }

    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressDialogShow();
        } else {
            progressDismiss();
        }
    }
}
