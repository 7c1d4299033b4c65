/*
 * Lets the user choose who can view photo attendance: managers only, or everyone. The current
 * choice is read from TeamHolder's currentTeam.isPublic. A value of 0 marks the manager row, and
 * any other value marks the all row. Tapping a row posts the new value with the team's id. Only
 * when the server accepts it is the value written back to currentTeam and the marks redrawn, so a
 * rejected or failed request leaves the screen unchanged.
 */
package com.android.project.ui.main.team.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.constant.CONSTANT;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class PicturePermissionActivity extends BaseActivity {

    @BindView(R.id.activity_picturepermission_managerSelectImg)
    ImageView managerSelectImg;
    @BindView(R.id.activity_picturepermission_allSelectImg)
    ImageView allSelectImg;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, PicturePermissionActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_picturepermission;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mHeadView.setTitle("照片考勤查看权限");
        // Needs TeamHolder to hold a current team, because updatePermissionView reads isPublic
        // from it without a null check.
        updatePermissionView();
    }

    private void updatePermissionView() {
        TeamBean.Content team = TeamHolder.getInstance().currentTeam;
        // Only an exact 0 selects the manager row. For example, 1 or 2 both show the all-members
        // mark.
        if (team.isPublic == 0) {
            allSelectImg.setVisibility(View.GONE);
            managerSelectImg.setVisibility(View.VISIBLE);
        } else {
            allSelectImg.setVisibility(View.VISIBLE);
            managerSelectImg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.activity_picturepermission_managerRel,
            R.id.activity_picturepermission_allRel})
    public void onClick(View view) {
        switch (view.getId()) {
            // The all row sends 1 and the manager row sends 0, matching the test in
            // updatePermissionView.
            case R.id.activity_picturepermission_allRel:
                updatePermission(1);
                break;
            case R.id.activity_picturepermission_managerRel:
                updatePermission(0);
                break;
        }
    }

    /**
     * Sends the request even when the chosen value equals the current one, since nothing here
     * compares them first.
     */
    private void updatePermission(int isPublic) {
        TeamBean.Content team = TeamHolder.getInstance().currentTeam;
        HashMap<String, String> params = new HashMap<>();
        // CONSTANT.getYesOrNo converts the int into the string the request sends. The int itself
        // is kept for the local update on success.
        params.put("isPublic", CONSTANT.getYesOrNo(isPublic));
        params.put("teamId", team.id);
        HttpClient.post(ApiUrls.UPDATE_PICTURE_PERMISSION, params, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, int code, String msg) {
                if (response != null) {
                    // The raw 0/1 is stored so updatePermissionView reads the same scale it checks
                    // against. This happens only when the server accepts the change.
                    if (isRequestSuccess(((BaseBean) response).success)) {
                        TeamHolder.getInstance().currentTeam.isPublic = isPublic;
                        updatePermissionView();
                    } else {
                        // On rejection the server's message is shown, and currentTeam and the
                        // marks stay as they were.
                        ToastUtils.showToast(((BaseBean) response).message);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Network failure only shows a toast, and the marks keep the previous choice.
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // No event bus subscription, so the related overrides stay empty.
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }
}
