/*
 * Shows the current team's name, code and logo from the shared TeamHolder, and routes taps to
 * screens for the logo crop, renaming, the QR code and inviting, or copies the team code. Callers
 * open it with start for a result, and the only thing it reports back is whether a transfer
 * happened, carried as the "isTransferTeam" extra. The team data is read again on every onResume,
 * and isTransfer, set from a child's result, decides whether finishing sets RESULT_OK.
 */
package com.android.project.ui.main.team.manage;

import android.app.Activity;
import com.android.project.util.TextViewUtil;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.view.CropBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.CropActivity;
import com.android.project.ui.main.team.home.InvitationFriendActivity;
import com.android.project.ui.main.team.home.MyQRcodeActivity;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.view.RoundRectLayout;
import com.android.project.util.ToastUtils;
import com.android.project.util.ClipboardUtil;

/**
 * <p>Description 工程资料</p>
 */

public class ManageActivity extends BaseActivity {
    @BindView(R.id.activity_manage_icon)
    ImageView icon;
    @BindView(R.id.activity_manage_iconTextRel)
    RoundRectLayout iconTextRel;
    @BindView(R.id.activity_manage_iconTextTop)
    TextView iconTextTop;
    @BindView(R.id.activity_manage_iconTextBottom)
    TextView iconTextBottom;
    @BindView(R.id.activity_manage_teamNameText)
    TextView teamNameText;
    @BindView(R.id.activity_manage_teamNumText)
    TextView teamNumText;
    @BindView(R.id.view_title2_title)
    TextView title;

    /**
     * Starts false and changes only in onActivityResult for request 100, so a later result for 100
     * carrying false sets it back to false.
     */
    private boolean isTransfer; //是否转让了工程
    public static void start(Activity context, int code) {
        context.startActivityForResult(new Intent(context, ManageActivity.class), code);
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
        title.setText("工程信息");
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTeamInfo();
    }

    /**
     * Reads TeamHolder's currentTeam each time rather than caching it, so whatever team object is
     * current at resume time is what the screen shows.
     */
    private void refreshTeamInfo() {
        TeamBean.Content teamInfo = TeamHolder.getInstance().currentTeam;
        teamNameText.setText(teamInfo.name);
        teamNumText.setText(teamInfo.teamCode);
        iconTextRel.setBackColor(teamInfo.logoColour);
        TextViewUtil.setLogo(teamInfo.logoUrl, teamInfo.name, iconTextRel, iconTextTop, iconTextBottom, icon);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_manage;
    }

    @OnClick({R.id.activity_manage_iconRel, R.id.activity_manage_teamNameRel, R.id.activity_manage_teamNumCopyText, R.id.activity_manage_teamQRCodeRel,
        R.id.view_title2_closeImg, R.id.view_title2_rightText})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_manage_iconRel:
                CropBean crop = new CropBean();
                crop.teamId = TeamHolder.getInstance().currentTeam.id;
                CropActivity.jump(this, crop);
                break;
            case R.id.activity_manage_teamNameRel:
                AddNickActivity.jump(this, 2);
                break;
            case R.id.activity_manage_teamNumCopyText://拷贝
                // Copies the code as currently displayed, which refreshTeamInfo set from teamCode,
                // and echoes the same text in the toast.
                String num = teamNumText.getText().toString();
                ClipboardUtil.copy(num, this);
                ToastUtils.showToast("已复制工程号：" + num);
                break;
            case R.id.activity_manage_teamQRCodeRel:
                MyQRcodeActivity.start(this, TeamHolder.getInstance().currentTeam);
                break;
            case R.id.view_title2_closeImg:
                finishWithResult();
                break;
            case R.id.view_title2_rightText:
                InvitationFriendActivity.start(this, TeamHolder.getInstance().currentTeam);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 100 with RESULT_OK is handled. For example, a result carrying
        // isTransferTeam=true sets isTransfer and redraws the team info, while false stores false
        // and leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            isTransfer = data.getBooleanExtra("isTransferTeam", false);
            if (isTransfer) {
                refreshTeamInfo();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through finishWithResult, so it reports the same result as
        // the close image.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishWithResult() {
        // Without a transfer no result is set, so the caller sees RESULT_CANCELED with null data.
        if (isTransfer) {
            Intent intent = new Intent();
            intent.putExtra("isTransferTeam", isTransfer);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
