/*
 * Runs the launch screen: on first run it shows a privacy-consent panel, and on later runs it may
 * show a splash advert, then either hands over to MainActivity or closes. Consent is remembered by
 * writing a non-empty "key_privacy" preference. The first hand-over time is stored under
 * KEY_APPACTION_ACTIONTIME. These two values decide which path initViewsAndEvents and the start
 * button take. The bound views are filled by StartActivity_ViewBinding, and taps on the start
 * button and the two consent buttons all arrive in onClick. jumpPage is the only route to the main
 * screen.
 */
package com.android.project.ui;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.watermark.util.EditWMTimeUtil;
import com.android.project.ui.util.OpenScreenUtil;
import com.android.project.ui.util.TTAdManagerHolder;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.DialogUtil;
import com.android.project.util.PermissionUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TextViewUtil;
import com.android.project.util.TimeUtil;
import com.android.project.view.PermissionView;

public class StartActivity extends BaseActivity {

    public static final String TAG = "StartActivity";

    /**
     * Preference key for the time of the first hand-over to MainActivity, in epoch milliseconds;
     * the default 0 means it has not happened yet, and it decides whether the start button asks
     * about the camera.
     */
    public static final String KEY_APPACTION_ACTIONTIME = "key_appaction_actiontime";

    @BindView(R.id.activity_start_btn)
    View startBtn;

    @BindView(R.id.activity_start_privacy)
    RelativeLayout privacyRel;
    @BindView(R.id.view_privacy_text)
    TextView privacyText;

    @BindView(R.id.activity_start_permissionView)
    PermissionView permissionView;

    @BindView(R.id.activity_start_adFrame)
    FrameLayout adFrame;
    /**
     * Assigned on a background thread only when the advert path runs, so it can still be null in
     * onDestroy.
     */
    private OpenScreenUtil openScreenUtil;

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        EditWMTimeUtil.init();
        // An empty or null "key_privacy" value means consent was never given; only the sure button
        // writes it.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue("key_privacy"))) {
            initPrivacy();
        } else {
            // Consent already stored: the start button stays hidden unless the advert path reveals
            // it, and every other branch leaves the screen at once.
            startBtn.setVisibility(View.GONE);
            if(UserInfo.getInstance().isVip()){//是vip 跳过直接主页
                jumpPage();
                return;
            }
            Log.e("ceshi", "StartActivity: TTAdManagerHolder.isInitAdManager() = " + TTAdManagerHolder.isInitAdManager());
            if(!TTAdManagerHolder.isInitAdManager()){
                jumpPage();
                return;
            }
            Log.e("ceshi", "initAdvert: 加载开屏广告 "+TimeUtil.isFirstOneData());
            // An advert is loaded only when isFirstOneData() returns false; true goes straight to
            // the main screen.
            if(!TimeUtil.isFirstOneData()){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The ad callback reveals the start button 500 ms after loading ends,
                        // whether or not it succeeded. The 1500 ms post below shows it even if the
                        // callback never comes. The null checks cover a callback arriving after
                        // unbind has cleared startBtn.
                        openScreenUtil = new OpenScreenUtil(StartActivity.this, adFrame, new OpenScreenUtil.ADLoadListener( ) {
                            @Override
                            public void adLoad(boolean isSuccess) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (startBtn != null)
                                            startBtn.setVisibility(View.VISIBLE);
                                    }
                                },500);
                            }
                        });
                    }
                }).start();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (startBtn != null)
                            startBtn.setVisibility(View.VISIBLE);
                    }
                },1500);
            }else{
                jumpPage();
                return;
            }
        }
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_start;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    public void handleMessage(Message msg) {

    }

    @OnClick({R.id.activity_start_btn, R.id.view_privacy_sureBtn, R.id.view_privacy_cancleBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_privacy_sureBtn:
                // Storing any non-empty value marks consent, so the next launch skips the panel;
                // the tips preference is reset to an empty string, and initSDK runs only after
                // consent is stored.
                SharedPreferencesUtil.getInstance().setValue("key_privacy", "key_privacy");

                privacyRel.setVisibility(View.GONE);
                SharedPreferencesUtil.getInstance().setValue("key_whatemark_tips", "");
                BaseApplication.getInstance().initSDK();
                break;
            case R.id.view_privacy_cancleBtn:
                privacyRel.setVisibility(View.GONE);
                // The refusal dialog treats OK as a final refusal and closes the activity; any
                // other answer shows the consent panel again.
                DialogUtil.showRefuseDilaog(StartActivity.this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isOK) {
                        if (isOK) {
                            finish();
                        } else {
                            privacyRel.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case R.id.activity_start_btn:
                // A stored time above 0 means jumpPage has run before, so the camera prompt is
                // skipped and the user goes straight on.
                long start = SharedPreferencesUtil.getInstance().getLongValue(KEY_APPACTION_ACTIONTIME, 0);
                if (start > 0) {
                    jumpPage();
                } else {
                    DialogUtil.showCameraPermissionDilaog(this, new DialogUtil.ClickListener() {
                        @Override
                        public void onClick(boolean isOK) {
                            if (isOK) {
                                // The result of the permission check is not used here: granting,
                                // denying or declining the prompt all end in jumpPage.
                                permissionView.show(0);
                                PermissionUtil.checkCameraPermission(StartActivity.this, new PermissionUtil.CallLisenter() {
                                    @Override
                                    public void onCall(boolean hasPermis, int permissCode) {
                                        jumpPage();
                                    }
                                });
                            } else {
                                jumpPage();
                            }
                        }
                    });
                }
                break;
        }
    }

    private void jumpPage() {
        // Writes the current time only when none is stored, so the value keeps the first
        // hand-over: a stored 0 becomes System.currentTimeMillis(), while a stored non-zero time
        // is left unchanged.
        if (SharedPreferencesUtil.getInstance().getLongValue(KEY_APPACTION_ACTIONTIME, 0) == 0) {
            SharedPreferencesUtil.getInstance().setLongValue(KEY_APPACTION_ACTIONTIME, System.currentTimeMillis());
        }
        MainActivity.jump(this);
        // finish() removes the launch screen, so Back from MainActivity does not return here.
        finish();
    }

    private void initPrivacy() {
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue("key_privacy"))) {
            privacyRel.setVisibility(View.VISIBLE);
            try {
                // callService receives the consent text and the two titles that appear in it; its
                // callback's tag picks the page, with 0 opening the user agreement and any other
                // value the privacy policy, each in WebViewActivity.
                TextViewUtil.callService(this, "请你务必审慎阅读、充分理解《用户协议》和《隐私政策》各条款，点击“同意”按钮代表你已同意前述协议及以下约定。",
                        "《用户协议》", "《隐私政策》", privacyText, new TextViewUtil.CallBackListener() {
                            @Override
                            public void callBack(int tag) {
                                if (tag == 0) {
                                    WebViewActivity.jump(StartActivity.this, BaseAPI.getUserAgreementUrl(), "用户协议");
                                } else {
                                    WebViewActivity.jump(StartActivity.this, BaseAPI.getPrivacyPolicyUrl(), "隐私政策");
                                }
                            }
                        });
            } catch (Exception e) {

            }
        } else {
            // When consent is already stored, the panel is hidden and the screen hands straight
            // over to MainActivity.
            privacyRel.setVisibility(View.GONE);
            jumpPage();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only if the advert thread got as far as creating it.
        if(openScreenUtil != null){
            openScreenUtil.onDestroy();
        }
    }
}
