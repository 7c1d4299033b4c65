/*
 * Camera QR scanner that lets the user join a team. The ZXingView starts in onStart and stops in
 * onStop, with this activity as its delegate. When a decoded string begins with the fixed marker,
 * the marker is stripped, the rest is parsed as JSON holding teamCode and invitationCode, and
 * submitInvitation posts both to the join endpoint. The response switches the result overlay to
 * either an already-joined panel or an audit panel, and the buttons on both panels just close the
 * screen. A flash toggle and a dark-scene hint in the scan box complete the camera controls.
 */
package com.android.project.ui.main.team.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.WXInfoBean;
import com.android.project.pro.bean.team.InvitationBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanQRcodeActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.activity_scanqrcode_touchImg)
    ImageView touchImg;
    @BindView(R.id.activity_scanqrcode_zxingview)
    ZXingView mZXingView;
    @BindView(R.id.activity_sacnqrcode_progressRel)
    RelativeLayout progressRel;
    @BindView(R.id.activity_sacnqrcode_addTeamResultView)
    RelativeLayout addTeamResultView;
    @BindView(R.id.activity_invitation_auditLinear)
    View auditLinear;
    @BindView(R.id.activity_invitation_HasJoinedLinear)
    View HasJoinedLinear;

    /**
     * Records whether the flashlight is on, so the single toggle button knows which way to switch.
     */
    private boolean flashOn;


    public static void start(Context mContext) {
        Intent starter = new Intent(mContext, ScanQRcodeActivity.class);
        mContext.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sacnqrcode;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        //初始化窗口
        initCommonWindowEmpty(false);

        mHeadView.setTitleWithColor("扫一扫", R.color.whiteColor);
        mHeadView.setLeftButton(R.drawable.icon_return_white);

        // Without this, the scan and brightness callbacks below never reach the activity.
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();// 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect();// 开始识别
    }

    @Override
    protected void onStop() {
        // The flag and icon are reset after stopping, so the next onStart begins with the toggle
        // showing off.
        mZXingView.stopCamera();// 停止识别
        flashOn = false;
        touchImg.setImageResource(R.drawable.icon_flashlight_off);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();// 销毁二维码扫描控件
        super.onDestroy();
    }

    @OnClick({R.id.activity_scanqrcode_touchLinear, R.id.activity_invitation_auditBtn, R.id.activity_invitation_HasJoinedBtn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.activity_scanqrcode_touchLinear:
                // Switches the flashlight and its icon together, then inverts the flag once for
                // either branch.
                if (!flashOn) {
                    mZXingView.openFlashlight();
                    touchImg.setImageResource(R.drawable.icon_flashlight_on);
                } else {
                    mZXingView.closeFlashlight();
                    touchImg.setImageResource(R.drawable.icon_flashlight_off);
                }
                flashOn = !flashOn;
                break;
            // Both result buttons simply close the scanner.
            case R.id.activity_invitation_auditBtn:
            case R.id.activity_invitation_HasJoinedBtn:
                finish();
                break;
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("ceshi", "onScanQRCodeSuccess: result == " + result);
        // Codes that are empty or lack the marker are ignored without any message.
        if (!TextUtils.isEmpty(result) && result.startsWith("dakaxiangji")) {
            // replace removes every occurrence of the marker, not only the leading one, so a
            // marker inside the JSON would also be stripped.
            String substring = result.replace("dakaxiangji", "");

            try {
                // Malformed JSON or a missing key makes getString throw. The exception is only
                // printed, so nothing is submitted and no error is shown.
                JSONObject json = new JSONObject(substring);
                WXInfoBean wxInfoBean = new WXInfoBean();
                wxInfoBean.teamCode = json.getString("teamCode");
                wxInfoBean.invitationCode = json.getString("invitationCode");

                submitInvitation(wxInfoBean.teamCode, wxInfoBean.invitationCode);

                Log.e("ceshi", "onScanQRCodeSuccess: teamCode == " + wxInfoBean.teamCode + ", " + wxInfoBean.invitationCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The hint is appended at most once while dark and removed when light returns, so repeated
        // callbacks don't stack it. For a tip "T", dark gives "T" plus the hint, and light cuts it
        // back to "T" by keeping everything before the hint's index.
        String tipText = mZXingView.getScanBoxView().getTipText();
        if (isDark) {
            if (!tipText.contains("环境过暗，请打开闪光灯")) {
                tipText = tipText + "环境过暗，请打开闪光灯";
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        } else {
            if (tipText.contains("环境过暗，请打开闪光灯")) {
                int index = tipText.indexOf("环境过暗，请打开闪光灯");
                tipText = tipText.substring(0, index);
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }


    /**
     * Shows the progress overlay for the length of the request. The value passed as phoneNum is
     * sent as the invitationCode parameter.
     */
    private void submitInvitation(String teamCode, String phoneNum) {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> par = new HashMap<>();
        par.put("teamCode", teamCode);
        par.put("invitationCode", phoneNum);


        HttpClient.post(ApiUrls.JOIN_TEAM, par, InvitationBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object o, int requestId, String msg) {
                progressRel.setVisibility(View.GONE);
                // A null body or an unsuccessful flag only hides the progress overlay and shows no
                // message.
                if (o != null) {

                    InvitationBean response = (InvitationBean) o;
                    if (isRequestSuccess(response.success)) {

                        addTeamResultView.setVisibility(View.VISIBLE);

                        // A success value of "1" selects the already-joined panel, and any other
                        // accepted value shows the audit panel.
                        if ("1".equals(response.success)) {
                            //已经加入
                            HasJoinedLinear.setVisibility(View.VISIBLE);
                            auditLinear.setVisibility(View.GONE);
                        } else {
                            HasJoinedLinear.setVisibility(View.GONE);
                            auditLinear.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int requestId, String message) {
                // On failure, the overlay is hidden and the failure message is shown as a toast.
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(message);
            }
        });
    }


    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
