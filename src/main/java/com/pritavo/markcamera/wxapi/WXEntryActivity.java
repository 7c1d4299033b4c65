/*
 * Receives WeChat SDK callbacks and turns a successful authorization into a login for this app.
 * onCreate creates the IWXAPI and passes the launching intent to handleIntent, which reports back
 * through onReq or onResp. A successful auth response sends its code to BaseAPI.wxlogin. If that
 * succeeds, the returned content is stored as the user token, and requestUserInfo loads the user,
 * stores it and posts EventCenter 1001. Each onResp path ends by finishing the activity, at once
 * or after the network chain; EventBus registration lasts from onCreate to onDestroy.
 */
package com.pritavo.markcamera.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;
    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ceshi", "onCreate: !iwxapi.handleIntent(getIntent(), this) == ");
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        iwxapi.handleIntent(getIntent(), this);

        // Paired with unregister in onDestroy; without it, EventBus would keep a reference to this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            subBusComming(eventCenter);
        }
    }

    /**
     * Empty hook: non-null events, including the 1001 event this activity posts itself, reach it
     * and have no effect unless a subclass overrides it.
     */
    protected void subBusComming(EventCenter eventCenter) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("ceshi", "onReq: " + baseReq.getType());
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX: {
                goToGetMsg();
                break;
            }
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX: {
                goToShowMsg((ShowMessageFromWX.Req) baseReq);
                break;
            }
            default: {
                break;
            }

        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("ceshi", "onResp: extraData == " + baseResp.getType());
        // Send-message responses close the activity at once, whatever their errCode, so only other
        // response types reach the errCode switch.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            finish();
            return;
        }

        Log.e("ceshi", "onResp: baseResp.errCode == " + baseResp.errCode);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The value read is the response's code field; requestLogn sends it to the login
                // endpoint as the form parameter "code".
                String weixinToken = ((SendAuth.Resp) baseResp).code;
                // On success the activity stays open, and the network callbacks finish it later.
                requestLogn(weixinToken);

                Log.d("ceshi", "微信token");

                break;
            // Cancel, denial and any other error code all close the activity without making a
            // request.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            default:
                Log.e("ceshi", "onResp: baseResp.errCode == " + baseResp.errCode);

                finish();
                break;
        }


    }

    private void goToGetMsg() {
        Intent i = new Intent(this, GetFromWXActivity.class);
        // Copies every extra of the launching intent, so GetFromWXActivity sees the same request;
        // this activity then closes.
        i.putExtras(getIntent());
        startActivity(i);
        finish();
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        // The media object is cast straight to WXAppExtendObject, and its extInfo is only logged
        // before the activity closes.
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        Log.d("ceshi", "goToShowMsg: obj.extInfo == " + obj.extInfo);
        finish();
    }


    private void requestLogn(String weixinCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", weixinCode);
        NetRequest.postFormRequest(BaseAPI.wxlogin, params, LoginBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int errorCode, String error) {
                // A null result finishes the activity.
                if (obj == null) { finishActivity(); return; }
                LoginBean logn = (LoginBean) obj;
                // On success the token must be stored before requestUserInfo runs, because that
                // chain continues from here. On failure the server message is shown and the
                // activity closes.
                if (isRequestSuccess(logn.success)) {
                    UserInfo.getInstance().setUserToken(logn.content);
                    requestUserInfo();
                } else {
                    ToastUtils.showToast(logn.message);
                    finishActivity();
                }
            }

            @Override
            public void onInternError(int errorCode, String error) {
                ToastUtils.showToast(error);
                finishActivity();
            }
        });
    }

    public void requestUserInfo() {
        // In this file it is called only after requestLogn has stored the token. It sends no
        // parameters of its own.
        NetRequest.getFormRequest(BaseAPI.userInfo, null, LoginBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int errorCode, String error) {
                if (obj != null) {
                    LoginBean logn = (LoginBean) obj;
                    if (isRequestSuccess(logn.success)) {
                        UserInfo.getInstance().setLoginUser(logn.content);
                        // The user is stored before the 1001 event is posted, so subscribers that
                        // react to the event can already read it.
                        EventBus.getDefault().post(new EventCenter<>(1001));
                    } else {
                        // Clears the token stored by requestLogn, so a login that fails half-way
                        // does not leave a token behind.
                        UserInfo.getInstance().setUserTokenEmpty();
                        ToastUtils.showToast(logn.message);
                    }
                }
                // Runs whether or not a result arrived, so a null result also ends the activity.
                finishActivity();
            }

            @Override
            public void onInternError(int errorCode, String error) {
                UserInfo.getInstance().setUserTokenEmpty();
                ToastUtils.showToast(error);
                finishActivity();
            }
        });

    }

    /**
     * Builds a spinner dialog that neither the back button nor a touch outside can dismiss, so
     * whoever shows it must dismiss it in code.
     */
    private void createProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("微信登录中，请稍后。。。");
        mProgressDialog.show();
    }

    /**
     * True only for a non-empty string of at most two characters. For example, "1" gives true,
     * while null, "" and "true" (four characters) give false.
     */
    public boolean isRequestSuccess(String success) {
        if (TextUtils.isEmpty(success)) {
            return false;
        } else {
            return success.length() <= 2;
        }
    }

    /**
     * Every outcome of the login and user-info requests ends here.
     */
    private void finishActivity() {
        finish();
    }
}
