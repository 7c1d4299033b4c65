/*
 * Lets the user choose between open joining (status 0) and joining with approval (status 1),
 * marking the choice with one of two check images. With joinType 0 the choice is kept locally and
 * handed back to the caller as the "isExamine" result extra. With any other joinType the choice is
 * sent to the server and, on success, written into TeamHolder's currentTeam. The marks are drawn
 * from the intent extra in local mode and from currentTeam otherwise.
 */
package com.android.project.ui.main.team.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class ManageJoinTeamSetActivity extends BaseActivity {
    @BindView(R.id.activity_manageteam_JoinTeamSet_anyoneImg)
    ImageView anyoneImg;
    @BindView(R.id.activity_manageteam_JoinTeamSet_auditImg)
    ImageView auditImg;
    @BindView(R.id.manage_join_team_set_progressRel)
    RelativeLayout progressRel;

    private int joinType;
    private int examineStatus;//状态 0：不需审核 1：需要审核

    /**
     * The second argument becomes joinType, while examineStatus and the request code are both 0;
     * ManageTeamActivity passes 1 here, which selects the server mode.
     */
    public static void start(Activity context, int code) {
        start(context, code, 0, 0);
    }
    public static void start(Activity context, int joinType, int examineStatus, int requestCode) {
        Intent intent = new Intent(context, ManageJoinTeamSetActivity.class);
        intent.putExtra("type", joinType);
        intent.putExtra("isExamine", examineStatus);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        // The current field values (0) serve as defaults, so a missing extra means local mode with
        // no approval.
        joinType = getIntent().getIntExtra("type", joinType);
        examineStatus = getIntent().getIntExtra("isExamine", examineStatus);
        mHeadView.setLeftButton(R.drawable.icon_return_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitPage();
            }
        });
        mHeadView.setTitleText("加入工程设置");
        if (joinType == 0) {
            refreshSelectionFromExtra();
        } else {
            refreshSelectionFromTeam();
        }
    }

    private void refreshSelectionFromExtra() {
        // Any non-zero status shows the approval mark, not just 1.
        if (examineStatus == 0) {
            anyoneImg.setVisibility(View.VISIBLE);
            auditImg.setVisibility(View.GONE);
        } else {
            anyoneImg.setVisibility(View.GONE);
            auditImg.setVisibility(View.VISIBLE);
        }
    }

    private void refreshSelectionFromTeam() {
        if (TeamHolder.getInstance().currentTeam.isExamine == 0) {
            anyoneImg.setVisibility(View.VISIBLE);
            auditImg.setVisibility(View.GONE);
        } else {
            anyoneImg.setVisibility(View.GONE);
            auditImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_manage_join_team_set;
    }

    @OnClick({R.id.activity_manageteam_JoinTeamSet_anyoneRel, R.id.activity_manageteam_JoinTeamSet_auditRel})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.activity_manageteam_JoinTeamSet_anyoneRel:
                saveExamineSetting(0);
                break;
            case R.id.activity_manageteam_JoinTeamSet_auditRel:
                saveExamineSetting(1);
                break;
        }
    }

    private void saveExamineSetting(int status) {
        if (joinType == 0) {
            // In local mode nothing is sent: the new status is shown and then returned through
            // exitPage.
            examineStatus = status;
            refreshSelectionFromExtra();
            exitPage();
        } else {
            submitExamine(status);
        }
    }

    /**
     * The progress overlay stays visible until one of the callbacks hides it. The request carries
     * isExamine in the form CONSTANT.getYesOrNo produces, plus the current team id.
     */
    public void submitExamine(final int status) {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("isExamine", CONSTANT.getYesOrNo(status));
        map.put("teamId", TeamHolder.getInstance().currentTeam.id);
        HttpClient.request(ApiUrls.SET_TEAM_EXAMINE, map, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, int statusCode, String message) {
                progressRel.setVisibility(View.GONE);
                BaseBean base = (BaseBean) response;
                // currentTeam is updated only when the server reports success, so on a refusal the
                // following refreshSelectionFromTeam keeps the old mark while the toast shows the
                // server's message.
                if (isRequestSuccess(base.success)) {
                    TeamHolder.getInstance().currentTeam.isExamine = status;
                    ManageJoinTeamSetActivity.this.finish();
                } else {
                    ToastUtils.showToast(base.message);
                }
                refreshSelectionFromTeam();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                // Failure leaves currentTeam untouched, so redrawing from it keeps the marks
                // matching the stored setting.
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(message);
                refreshSelectionFromTeam();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through exitPage, so local mode still returns its status.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitPage() {
        // Only local mode sets a result. In server mode the caller gets RESULT_CANCELED and reads
        // the new value from TeamHolder, as ManageTeamActivity does in onResume.
        if (joinType == 0) {
            Intent intent = new Intent();
            intent.putExtra("isExamine", examineStatus);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
