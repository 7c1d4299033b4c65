/*
 * Screen opened with teamCode and invitationCode extras that checks the invitation against
 * invitationUrl and shows one of two result panels. A logged-in user triggers the check at once;
 * otherwise AddTeamChoiceDialog is shown and no request is made. While the request runs
 * progressRel is visible. Any failure (no data, a failed success flag or a transport error) shows
 * a toast and closes with the fade transition, and both result buttons close the same way.
 */
package com.android.project.ui.main.team.search;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.InvitationBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.util.ToastUtils;
import com.android.project.ui.main.team.login.AddTeamChoiceDialog;

import java.util.HashMap;

/**
 * 邀请码详情页
 */
public class InvitationActivity extends BaseActivity {

    @BindView(R.id.activity_invitation_auditLinear) LinearLayout auditLinear;
    @BindView(R.id.activity_invitation_HasJoinedLinear) LinearLayout HasJoinLinear;
    @BindView(R.id.activity_invitation_progressRel) RelativeLayout progressRel;

    @Override
    protected int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_invitation;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // Either extra is null if the starting intent lacks it; the values go into the request
        // params as they are.
        final String teamCode = getIntent().getStringExtra("teamCode");
        final String invitationCode = getIntent().getStringExtra("invitationCode");

        if (LoginManager.getInstance().isLogin()) {
            checkInvitation(teamCode, invitationCode);
        } else {
            AddTeamChoiceDialog.newInstance().show(getSupportFragmentManager(), "InvitationActivity");
        }
    }

    private void checkInvitation(String teamCode, String invitationCode) {
        progressRel.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<>();
        params.put("teamCode", teamCode);
        params.put("invitationCode", invitationCode);
        HttpClient.requestWithParams(ApiUrls.invitationUrl, params, InvitationBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int errorCode, String msg) {
                progressRel.setVisibility(View.GONE);
                if (data != null) {
                    InvitationBean bean = (InvitationBean) data;
                    if (isRequestSuccess(bean.success)) {
                        // The success string is tested twice: isRequestSuccess decides error
                        // versus result, then only the exact value "1" shows the joined panel, and
                        // any other accepted value shows the audit panel.
                        if ("1".equals(bean.success)) {
                            HasJoinLinear.setVisibility(View.VISIBLE);
                            auditLinear.setVisibility(View.GONE);
                        } else { // 申请加入
                            HasJoinLinear.setVisibility(View.GONE);
                            auditLinear.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.showToast(bean.message);
                        closeWithAnimation();
                    }
                } else {
                    ToastUtils.showToast(msg);
                    closeWithAnimation();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(msg);
                closeWithAnimation();
            }
        });
    }

    @OnClick(value = {R.id.activity_invitation_auditBtn, R.id.activity_invitation_HasJoinedBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_invitation_auditBtn:
            case R.id.activity_invitation_HasJoinedBtn:
                closeWithAnimation();
                break;
        }
    }

    /**
     * overridePendingTransition follows finish so the fade animations replace the default exit
     * transition for this close.
     */
    private void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
    }

    @Override
    protected void subBusComming(com.android.project.pro.eventbus.EventCenter eventCenter) {
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
