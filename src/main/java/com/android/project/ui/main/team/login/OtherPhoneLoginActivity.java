/*
 * Logs in or binds a phone number with an SMS code, with a WeChat login button on the same screen.
 * Three launchers choose the mode through intent extras: a plain login, a login that also sends a
 * unionid, or a bind. On the login path, the code login request is followed by loadUserInfo, and a
 * progress dialog stays open across both calls. The bind path posts the code and updates the
 * stored mobile. A 60-second CountDownTimer locks the send-code button and is cancelled on success
 * or when the activity is destroyed.
 */
package com.android.project.ui.main.team.login;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.PhoneUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class OtherPhoneLoginActivity extends BaseActivity {
    @BindView(R.id.activity_otherphonelogin_telEdit)
    EditText telEdit;
    @BindView(R.id.activity_otherphonelogin_codeText)
    TextView codeText;
    @BindView(R.id.activity_otherphonelogin_codeEdit)
    EditText codeEdit;

    /**
     * Read from the "isBindTel" extra. When true, the complete button binds the number instead of
     * logging in.
     */
    private boolean isBindTel;
    /**
     * Read from the "unionid" extra. It is null when the screen is opened through start() or
     * startForBindTel().
     */
    private String unionId;
    /**
     * Holds the send-code button text. The timer callbacks rewrite it each second and at the end.
     */
    private String codeButtonText = "获取验证码";

    public static void start(Activity activity) {
        // Delegates with a null unionId, so loginWithCode leaves out the unionid parameter.
        startWithUnionId(activity, null);
    }

    public static void startWithUnionId(Activity activity, String unionId) {
        Intent intent = new Intent(activity, OtherPhoneLoginActivity.class);
        intent.putExtra("unionid", unionId);
        activity.startActivity(intent);
    }

    /**
     * Sets only the bind flag, so a bind launch never carries a unionid.
     */
    public static void startForBindTel(Activity activity, boolean isBindTel) {
        Intent intent = new Intent(activity, OtherPhoneLoginActivity.class);
        intent.putExtra("isBindTel", isBindTel);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_otherphonelogin;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();

        // Uses the field's current value as the default, which is false before this line runs.
        isBindTel = getIntent().getBooleanExtra("isBindTel", isBindTel);
        unionId = getIntent().getStringExtra("unionid");

        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mHeadView.setTitleText("手机号登录");

        codeText.setText(codeButtonText);
    }

    /**
     * All three buttons, including the WeChat one, pass through the phone check below first. None
     * of them acts while the number field is empty or invalid.
     */
    @OnClick({R.id.activity_otherphonelogin_codeText, R.id.activity_otherphonelogin_completeBtn, R.id.view_weixinlogin_weixinBtn})
    public void onClick(View v) {
        // Spaces are removed before checking, so "138 1234 5678" is checked as "13812345678".
        String tel = telEdit.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (!PhoneUtil.isMobile(tel)) {
            ToastUtils.showToast("手机号格式错误");
            return;
        }
        switch (v.getId()) {
            case R.id.activity_otherphonelogin_codeText:
                // The countdown starts before the request is sent. A failed send still locks the
                // button until the timer finishes.
                startCountDown();
                sendCode(tel);
                break;
            case R.id.activity_otherphonelogin_completeBtn:
                String code = codeEdit.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // With an empty code the method returns above, so neither request is sent.
                if (isBindTel) {
                    verifyAndBind(tel, code);
                } else {
                    loginWithCode(tel, code);
                }
                break;
            case R.id.view_weixinlogin_weixinBtn:
                WeiXinUtil.getInstance().scopeWeiXin(this);
                break;
        }
    }

    /**
     * 获取验证码 开始倒计时
     */
    public void startCountDown() {
        countDownTimer.start();
        codeText.setClickable(false);
    }

    /**
     * Sixty seconds in one-second ticks. The timer is a field created with the activity, so
     * startCountDown can restart it after onFinish.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the milliseconds. For example, 45300 ms left shows "45s".
            codeButtonText = "" + millisUntilFinished / 1000;
            // The view may already be unbound when a tick arrives late, hence the null check.
            if (codeText != null) {
                codeText.setText(codeButtonText + "s");
                codeText.setTextColor(getResources().getColor(R.color.color_select_blue));
            }
        }

        @Override
        public void onFinish() {
            codeButtonText = "重新获取";
            if (codeText != null) {
                codeText.setText(codeButtonText);
                codeText.setTextColor(getResources().getColor(R.color.color_select_blue));
                // Only onFinish makes the button clickable again, after startCountDown disabled
                // it.
                codeText.setClickable(true);
            }
        }
    };

    /**
     * Sends only the mobile number. The toast reports either success or the server's message, and
     * the timer keeps running either way.
     */
    private void sendCode(String tel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", tel);
        HttpClient.get(ApiUrls.SEND_CODE, params, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int resultCode, String errorMessage) {
                if (data != null) {
                    BaseBean bean = (BaseBean) data;
                    if (isRequestSuccess(bean.success)) {
                        ToastUtils.showToast("验证码发送成功");
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                } else {
                    ToastUtils.showToast("" + errorMessage);
                }
            }

            @Override
            public void onFailure(int resultCode, String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * The dialog opens before the request, and every callback path closes it. The mobile is stored
     * locally only when the server reports success.
     */
    private void verifyAndBind(final String tel, String code) {
        progressDialogShow();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", tel);
        params.put("code", code);
        HttpClient.post(ApiUrls.BIND_PHONE, params, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int resultCode, String errorMessage) {
                progressDismiss();
                if (data != null) {
                    BaseBean bean = (BaseBean) data;
                    if (isRequestSuccess(bean.success)) {
                        // Stops the countdown before finishing, so no tick reaches the closing
                        // screen.
                        countDownTimer.cancel();
                        LoginManager.getInstance().updateMobile(tel);
                        finishPage();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                } else {
                    ToastUtils.showToast("" + errorMessage);
                }
            }

            @Override
            public void onFailure(int resultCode, String errorMessage) {
                progressDismiss();
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * The dialog opened here stays open on success. loadUserInfo closes it after the second
     * request. Each failure branch closes it right away.
     */
    private void loginWithCode(String tel, String code) {
        progressDialogShow();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", tel);
        params.put("code", code);
        // The unionid is added only when it is non-empty, so a plain start() login sends just the
        // mobile and code.
        if (!TextUtils.isEmpty(unionId)) {
            params.put("unionid", unionId);
        }
        HttpClient.post(ApiUrls.CODE_LOGIN, params, LogonBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int resultCode, String errorMessage) {
                if (data != null) {
                    LogonBean bean = (LogonBean) data;
                    if (isRequestSuccess(bean.success)) {
                        // The login info must be saved before loadUserInfo. That request is sent
                        // with no parameters of its own.
                        LoginManager.getInstance().saveLoginInfo(bean.content);
                        loadUserInfo();
                    } else {
                        ToastUtils.showToast(bean.message);
                        progressDismiss();
                    }
                } else {
                    ToastUtils.showToast("" + errorMessage);
                    progressDismiss();
                }
            }

            @Override
            public void onFailure(int resultCode, String errorMessage) {
                progressDismiss();
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * Closes the dialog from loginWithCode as soon as any reply arrives. If data is null, nothing
     * else happens and the screen stays open.
     */
    public void loadUserInfo() {
        HttpClient.get(ApiUrls.USER_INFO, null, LogonBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int resultCode, String errorMessage) {
                progressDismiss();
                if (data != null) {
                    LogonBean bean = (LogonBean) data;
                    if (isRequestSuccess(bean.success)) {
                        countDownTimer.cancel();
                        LoginManager.getInstance().saveUserInfo(bean.content);
                        if (bean.content.isNew && TextUtils.isEmpty(bean.content.nickname)) {
                            // 新用户且昵称为空时，跳转完善资料页面
                            AddNickActivity.jump(OtherPhoneLoginActivity.this, 0);
                        }
                        // Other subscribers on the default EventBus get the event before this page
                        // closes.
                        EventBus.getDefault().post(new EventCenter(1001));
                        finishPage();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int resultCode, String errorMessage) {
                ToastUtils.showToast(errorMessage);
                progressDismiss();
            }
        });
    }

    private void finishPage() {
        finish();
    }

    /**
     * Cancelling after super keeps the timer from ticking into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {
    }
}
