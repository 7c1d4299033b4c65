/*
 * Shows a switch image for the logged-in user's saveLocalImage flag, drawn as on when the flag is
 * 1. Tapping the switch shows a progress dialog and runs TeamRefresher.syncTeam. The image is
 * redrawn only if the sync reports success. Nothing here writes the flag. The image simply
 * reflects whatever LoginManager's user holds after the sync.
 */
package com.android.project.ui.main.team.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.data.TeamRefresher;
import com.android.project.ui.main.team.login.LoginManager;

public class SaveSetActivity extends BaseActivity {

    /**
     * This screen fills its own title bar views instead of using mHeadView as the other set
     * screens do.
     */
    @BindView(R.id.view_title2_title)
    TextView titleTxt;
    @BindView(R.id.view_title2_rightText)
    TextView rightTitle;
    @BindView(R.id.activity_save_set_switch)
    ImageView setSwitchImg;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SaveSetActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_save_set;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        titleTxt.setText("保存设置");
        rightTitle.setVisibility(View.GONE);
        updateSwitch();
    }

    private void updateSwitch() {
        // Only exactly 1 draws the on image, and any other value draws off. LoginManager must hold
        // a non-null user here.
        if (LoginManager.getInstance().user.saveLocalImage == 1) {
            setSwitchImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            setSwitchImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
    }

    @OnClick({R.id.view_title2_closeImg, R.id.activity_save_set_switch})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.view_title2_closeImg:
                finish();
                break;
            case R.id.activity_save_set_switch:
                // The dialog is dismissed in the sync listener, whatever the result, so it stays
                // up until syncTeam calls back.
                progressDialogShow();
                TeamRefresher.getInstance().syncTeam(new TeamRefresher.TeamSyncListener() {
                    @Override
                    public void onSynced(boolean isSuccess) {
                        progressDismiss();
                        // On failure the previous image stays.
                        if (isSuccess) updateSwitch();
                    }
                });
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }
}
