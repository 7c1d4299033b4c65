/*
 * Menu for managing the current team: taps open screens for transfer, manager settings, picture
 * permissions, members and join settings. The transfer row is shown only when currentTeam.userRole
 * is 2, and the join-setting label is redrawn from currentTeam.isExamine on every resume. A
 * transfer result from request 1000 is passed up to this screen's own caller, and this screen then
 * finishes.
 */
package com.android.project.ui.main.team.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.team.set.ManagerSetActivity;
import com.android.project.ui.main.team.set.MemberSetActivity;
import com.android.project.ui.main.team.set.PicturePermissionActivity;

/**
 * <p>Description 管理工程</p>
 */

public class ManageTeamActivity extends BaseActivity {
    @BindView(R.id.activity_manageteam_transferRel)
    RelativeLayout transferRel;
    @BindView(R.id.activity_manageteam_joinTeamSetText)
    TextView joinTeamSetText;

    public static void start(Activity context, int code) {
        context.startActivityForResult(new Intent(context, ManageTeamActivity.class), code);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_manageteam;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mHeadView.setTitleText("管理工程");
        // Any role other than 2 hides the row, so its click case can only be reached for role 2.
        if (TeamHolder.getInstance().currentTeam.userRole == 2) {
            transferRel.setVisibility(View.VISIBLE);
        } else {
            transferRel.setVisibility(View.GONE);
        }

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @OnClick({R.id.activity_manageteam_transferRel, R.id.activity_manageteam_managerSetRel, R.id.activity_manageteam_prictureRel,
        R.id.activity_manageteam_addMemberRel, R.id.activity_manageteam_joinTeamSetRel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_manageteam_transferRel:
                ManageTransferTeamActivity.start(this, 1000);
                break;
            case R.id.activity_manageteam_managerSetRel:
                ManagerSetActivity.start(this);
                break;
            case R.id.activity_manageteam_prictureRel:
                PicturePermissionActivity.start(this);
                break;
            case R.id.activity_manageteam_addMemberRel:
                MemberSetActivity.start(this);
                break;
            case R.id.activity_manageteam_joinTeamSetRel:
                // With this overload, 1 becomes joinType, so the join screen saves to the server
                // and updates TeamHolder instead of returning a result.
                ManageJoinTeamSetActivity.start(this, 1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the value in onResume rather than once in initViewsAndEvents lets the label
        // follow a change saved on the join screen after the user returns. A value of 0 means
        // anyone may join, and any other value means approval is needed.
        int num = TeamHolder.getInstance().currentTeam.isExamine;
        if (num == 0) {
            joinTeamSetText.setText("允许任何人加入工程");
        } else {
            joinTeamSetText.setText("需要管理员审核");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with isTransferTeam true is relayed: the flag is copied into a new
        // result and this screen closes, so the screen that opened this one receives the same
        // flag.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            boolean isTransferTeam = data.getBooleanExtra("isTransferTeam", false);
            if (isTransferTeam) {
                Intent intent = new Intent();
                intent.putExtra("isTransferTeam", isTransferTeam);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }
}
