/*
 * Offers one-tap login, or phone binding when the "loginType" extra is 1, through the
 * PhoneNumberAuthHelper SDK. It shows a masked copy of the device's number. If no usable number is
 * found, it hands off to OtherPhoneLoginActivity. A token from the SDK is posted to ONE_KEY_LOGIN,
 * and loadUserInfo then stores the user, posts an event and closes the page. SDK failures either
 * close the screen or send the user to code login, depending on the returned code.
 */
package com.android.project.ui.main.team.login;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.PhoneUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class PhoneLoginActivity extends BaseActivity {
    @BindView(R.id.activity_phonelogin_telNum)
    TextView telNum;
    @BindView(R.id.activity_phonelogin_progress)
    View progress;

    @BindView(R.id.view_weixinlogin_weixinBtn)
    View weixinBtn;

    /**
     * Read from the intent with 0 as the default. Values other than 0 and 1 leave the title and
     * the WeChat button as the layout sets them.
     */
    private int loginType;

    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;

    @Override
    protected int getContentViewLayoutID() {
        // Called before the layout id is returned, so full-screen mode is in place before the view
        // is set.
        fullScreen();
        return R.layout.activity_phonelogin;
    }

    @Override
    protected void initViewsAndEvents() {
        loginType = getIntent().getIntExtra("loginType", loginType);

        mHeadView.setLeftButton(R.drawable.icon_return_white);

        if (loginType == 0) {
            mHeadView.setTitleText("手机号登录");
            weixinBtn.setVisibility(View.VISIBLE);
        } else if (loginType == 1) {
            mHeadView.setTitleText("绑定手机号");
            weixinBtn.setVisibility(View.GONE);
        }

        String phoneNum = PhoneUtil.getPhoneNumber();
        // Without a device number there is nothing to confirm, so the code-login screen replaces
        // this one.
        if (TextUtils.isEmpty(phoneNum)) {
            telNum.setText("");
            OtherPhoneLoginActivity.start(this);
            finish();
        } else {
            try {
                // Keeps the first three and last four digits. For example, "13812345678" becomes
                // "138****5678". A number shorter than 11 characters throws here and lands in the
                // catch, which falls back to code login.
                String securityPhone = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11);
                telNum.setText(securityPhone);
                initAuthSdk();
            } catch (Exception e) {
                OtherPhoneLoginActivity.start(this);
                finish();
            }
        }
    }

    private void initAuthSdk() {
        /**
         * 1、创建tokenListener
         * 2、创建PhoneNumberAuthHelper，设置tokenListener
         */
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                // The SDK callback is moved onto mHandler, and the parsing and UI work run from
                // there.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        TokenRet tokenRet = null;
                        try {
                            tokenRet = JSON.parseObject(s, TokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (tokenRet != null && "600024".equals(tokenRet.getCode())) {

                        }
                        if (tokenRet != null && "600001".equals(tokenRet.getCode())) {

                        }
                        // 一键登录成功时
                        if (tokenRet != null && "600000".equals(tokenRet.getCode())) {
                            // The same authHelper quits its login page before the token goes to
                            // the server.
                            String token = tokenRet.getToken();
                            Log.e("xxxxxx", "onTokenSuccess");
                            authHelper.quitLoginPage();
                            loginWithToken(token);
                            ToastUtils.showToast("一键登录成功");
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("xxxxxx", "onTokenFailed:" + s + ", " + Thread.currentThread().getName());
                progress.setVisibility(View.GONE);
                progressDismiss();
                authHelper.hideLoginLoading();
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = JSONObject.parseObject(s);
                    String code = jsonObject.getString("code");
                    Log.e("xxxxxx", "run: code == " + code);
                    // Code "700000" only closes this screen. Code "700001" opens code login. Any
                    // other code, or an empty string, falls through to the toast and code login
                    // below.
                    if ("700000".equals(code)) {
                        finish();
                        return;
                    } else if ("700001".equals(code)) {
                        // 其他登录方式
                        OtherPhoneLoginActivity.start(PhoneLoginActivity.this);
                        finish();
                        return;
                    }
                }
                ToastUtils.showToast("一键登录失败，请使用验证码登录");
                OtherPhoneLoginActivity.start(PhoneLoginActivity.this);
                finish();
            }
        };

        // The listener is passed at creation and set again with setAuthListener.
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        authHelper.setAuthListener(tokenListener);
        // The first token request waits 150 ms and allows the SDK up to 5000 ms for the token.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                authHelper.getLoginToken(PhoneLoginActivity.this, 5000);
            }
        }, 150);

        authHelper.setLoggerEnable(true);
        authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
        // Runs once while the SDK is set up, before the delayed token request above fires.
        authHelper.checkEnvAvailable(2);

        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, JSONObject jsonObject) {
                Log.e("authSDK", "OnUIControlClick:code=" + code + ", jsonObj="+(jsonObject==null?"":jsonObject.toJSONString()));
            }
        });
    }

    @OnClick({R.id.activity_phonelogin_phoneLoginBtn, R.id.activity_phonelogin_otherPhoneLoginBtn, R.id.view_weixinlogin_weixinBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the dialog that loginWithToken and loadUserInfo later close, then asks the SDK
            // for a token again with the same 5000 ms limit.
            case R.id.activity_phonelogin_phoneLoginBtn:
                progressDialogShow();
                authHelper.getLoginToken(this, 5000);
                break;
            // The other-login button finishes this page after starting code login, so going back
            // does not return to it.
            case R.id.activity_phonelogin_otherPhoneLoginBtn:
                OtherPhoneLoginActivity.start(this);
                finish();
                break;
            case R.id.view_weixinlogin_weixinBtn:
                WeiXinUtil.getInstance().scopeWeiXin(this);
                break;
        }
    }

    /**
     * The token is exchanged for login info, then user info is loaded. The progress dialog stays
     * open until loadUserInfo or a failure dismisses it. A null response dismisses it too.
     */
    private void loginWithToken(String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", token);
        HttpClient.post(ApiUrls.ONE_KEY_LOGIN, params, LogonBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int resultCode, String errorMessage) {
                if (data != null) {
                    LogonBean bean = (LogonBean) data;
                    if (isRequestSuccess(bean.success)) {
                        LoginManager.getInstance().saveLoginInfo(bean.content);
                        loadUserInfo();
                    } else {
                        ToastUtils.showToast(bean.message);
                        progressDismiss();
                    }
                } else {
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
     * Closes the progress dialog as soon as any reply arrives. A reply with a failure flag only
     * shows the message and leaves the page open.
     */
    public void loadUserInfo() {
        HttpClient.get(ApiUrls.USER_INFO, null, LogonBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int resultCode, String errorMessage) {
                progressDismiss();
                if (data != null) {
                    LogonBean bean = (LogonBean) data;
                    if (isRequestSuccess(bean.success)) {
                        LoginManager.getInstance().saveUserInfo(bean.content);
                        if (bean.content.isNew && TextUtils.isEmpty(bean.content.nickname)) {
                            // 新用户且昵称为空时，跳转完善资料页面
                            AddNickActivity.jump(PhoneLoginActivity.this, 0);
                        }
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

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * Returns true, but subBusComming is empty, so no event changes this screen.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {
    }

}
