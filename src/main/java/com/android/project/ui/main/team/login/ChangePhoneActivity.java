/*
 * Runs a two-step phone number change driven by the int extra "type". With type 0 it shows the
 * number on record, sends a code to it and checks that code with the server. When the check
 * succeeds, it starts a new copy of itself with type 1 and closes. With type 1 it takes a new
 * number from the edit field, sends a code to that number, and posts the number and code. When
 * that post succeeds, it stores the new number through LoginManager and closes. A 60-second
 * countdown on the code button, shared by both steps, stops a new code request until it ends or
 * the screen is destroyed.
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
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.ToastUtils;
import com.android.project.util.PhoneUtil;

import java.util.HashMap;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.activity_otherphonelogin_telText)
    TextView telText;
    @BindView(R.id.activity_otherphonelogin_telEdit)
    EditText telEdit;
    @BindView(R.id.activity_otherphonelogin_telValue)
    TextView telValue;
    @BindView(R.id.activity_otherphonelogin_codeEdit)
    EditText codeEdit;
    @BindView(R.id.activity_otherphonelogin_codeText)
    TextView codeText;
    @BindView(R.id.activity_otherphonelogin_topTips)
    TextView topTips;
    /**
     * Label of the code button; the timer replaces it with the seconds left, then with the retry
     * text when it finishes.
     */
    private String codeButtonText = "获取验证码";
    /**
     * 0 means confirm the number already on record, 1 means bind a new one; any other value leaves
     * the form unconfigured and makes both buttons do nothing.
     */
    private int type;
    /**
     * Counts down 60 seconds in 1-second ticks; it is started by startCountDown() and cancelled
     * after a successful submit and in onDestroy().
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59000 ms left gives "59", and 58998 ms also gives "58",
            // so the label shows whole seconds.
            codeButtonText = millisUntilFinished / 1000 + "";
            // Ticks can still arrive while the views are unbound, so the label is updated only
            // when the view field is set.
            if (codeText != null) {
                codeText.setText(codeButtonText + "s");
                codeText.setTextColor(getResources().getColor(
                        R.color.color_select_blue));
            }
        }

        @Override
        public void onFinish() {
            codeButtonText = "重新获取";
            if (codeText != null) {
                codeText.setText(codeButtonText);
                codeText.setTextColor(getResources().getColor(
                        R.color.color_select_blue));
                // Re-enables the button that startCountDown() disabled, which is what allows a new
                // code request after 60 seconds.
                codeText.setClickable(true);
            }
        }
    };

    /**
     * Type 0 opens the confirm-current-number step and type 1 the new-number step; verifyOldCode()
     * uses this with 1 to move to the second step.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_otherphonelogin;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        // The default passed is the field's current value, 0, so an intent without the extra opens
        // the confirm-current-number step.
        type = getIntent().getIntExtra("type", type);
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        // Step one: the number comes from the logged-in user and is shown read-only, so the edit
        // field is hidden.
        if (type == 0) {
            mHeadView.setTitle("更换手机号");
            telText.setText("已绑定手机号");
            telValue.setVisibility(View.VISIBLE);
            telEdit.setVisibility(View.GONE);
            // Reads the user held by LoginManager; this step expects a logged-in user to be
            // present.
            UserBean userBean = LoginManager.getInstance().user;
            telValue.setText(userBean.mobile);
        } else if (type == 1) {
            topTips.setVisibility(View.VISIBLE);
            mHeadView.setTitle("绑定新手机号");
            telText.setText("新手机号");
            telEdit.setHint("请输入新手机号");
            telValue.setVisibility(View.GONE);
            telEdit.setVisibility(View.VISIBLE);
        }
        // Shows the initial label before any countdown has changed it.
        codeText.setText(codeButtonText);
    }

    @OnClick({R.id.activity_otherphonelogin_codeText, R.id.activity_otherphonelogin_completeBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_otherphonelogin_codeText://验证码
                String phone = null;
                // The number to send the code to depends on the step: the stored mobile in step
                // one, the validated field in step two.
                if (type == 0) {
                    phone = LoginManager.getInstance().user.mobile;
                } else if (type == 1) {
                    phone = getPhoneNumber();
                }
                // A null number means validation failed or the type is unknown; returning here
                // keeps the countdown from starting.
                if (phone == null) {
                    return;
                }
                // The countdown and the disabled button start before the request, so they run even
                // if sending the code fails.
                startCountDown();
                sendVerifyCode(phone);
                break;
            case R.id.activity_otherphonelogin_completeBtn:
                // Spaces are removed so that a code typed with spacing is sent as plain digits.
                String code = codeEdit.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // Step one sends only the code, because the server already knows the current
                // number; step two sends the number again, validated again in case the field was
                // edited after the code was sent.
                if (type == 0) {
                    verifyOldCode(code);
                } else if (type == 1) {
                    phone = getPhoneNumber();
                    if (phone == null) {
                        return;
                    }
                    changePhone(phone, code);
                }
                break;
        }
    }

    /**
     * Returns the number without spaces. Returns null, after a toast, when the field is empty or
     * PhoneUtil.isMobile rejects it.
     */
    private String getPhoneNumber() {
        String phone = telEdit.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return null;
        }
        if (!PhoneUtil.isMobile(phone)) {
            ToastUtils.showToast("手机号格式错误");
            return null;
        }
        return phone;
    }

    /**
     * Disables the button until the timer's onFinish() makes it clickable again.
     */
    public void startCountDown() {
        countDownTimer.start();
        codeText.setClickable(false);
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(String mobile) {
        // Sends the code by GET with the number as the only parameter; the result is shown only as
        // a toast.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        HttpClient.get(ApiUrls.SEND_CODE, paramsMap, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                // A null body falls back to the transport message; appending "" turns a null msg
                // into text before the toast.
                if (data != null) {
                    if (isRequestSuccess(((BaseBean)data).success)) {
                        ToastUtils.showToast("验证码发送成功");
                    } else {
                        ToastUtils.showToast(((BaseBean) data).message);
                    }
                }else {
                    ToastUtils.showToast(msg+"");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Shows the progress dialog for the whole request; both callbacks dismiss it before doing
     * anything else.
     */
    private void changePhone(String phone, String code) {
        progressDialogShow();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phone);
        paramsMap.put("code", code);
        HttpClient.post(ApiUrls.CHANGE_MOBILE, paramsMap, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int resultCode, String msg) {
                progressDismiss();
                if (data != null) {
                    if (isRequestSuccess(((BaseBean)data).success)) {
                        // The timer is stopped before finishing, so no tick arrives for this
                        // screen after the number has changed.
                        countDownTimer.cancel();
                        // Stores the new number locally only after the server reports success; a
                        // failure leaves the stored number as it was.
                        LoginManager.getInstance().updateMobile(phone);
                        finishActivity();
                    } else {
                        ToastUtils.showToast(((BaseBean) data).message);
                    }
                }else {
                    ToastUtils.showToast(msg+"");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                progressDismiss();
                ToastUtils.showToast(msg);
            }
        });
    }
    /**
     * Checks the code sent to the current number; LogonBean is used only for its success flag and
     * message here.
     */
    private void verifyOldCode(String code) {
        progressDialogShow();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("code", code);
        HttpClient.post(ApiUrls.VERIFY_OLD_MOBILE, paramsMap, LogonBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int resultCode, String msg) {
                progressDismiss();
                if (data != null) {
                    if (isRequestSuccess(((LogonBean)data).success)) {
                        countDownTimer.cancel();
                        // The second step opens before this screen finishes, so the user goes
                        // straight to entering the new number.
                        ChangePhoneActivity.start(ChangePhoneActivity.this, 1);
                        finishActivity();
                    } else {
                        ToastUtils.showToast(((LogonBean) data).message);
                    }
                }else {
                    ToastUtils.showToast(msg+"");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                progressDismiss();
                ToastUtils.showToast(msg);
            }
        });
    }
    private void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so that onTick and onFinish do not keep running after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Registers this screen on the event bus, though subBusComming ignores every event.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

}
