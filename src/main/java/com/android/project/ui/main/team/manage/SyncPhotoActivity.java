/*
 * Shows and changes the current team's photo sync settings. refreshView reads the team's sync
 * record from TeamRefresher. With at most one label it shows a single switch row; with two or more
 * it shows a label list whose items carry their own switches. Both kinds of switch go through
 * setSync, which posts the new setting and, on success, registers a TeamRefresher listener and
 * triggers a reload. The screen redraws on the main thread once that reload reports back.
 * syncContent holds the last record read and supplies the id, label and current state for the
 * single switch.
 */
package com.android.project.ui.main.team.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.constant.CONSTANT;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.team.TeamSyncBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.data.TeamRefresher;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.watermark.adapter.SyncEngineerLabelAdapter;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class SyncPhotoActivity extends BaseActivity{

    private SyncEngineerLabelAdapter labelAdapter;
    @BindView(R.id.activity_syncphoto_oneteam_oneFile)
    View oneFile;
    @BindView(R.id.activity_syncphoto_oneteam_moreFileRel)
    RelativeLayout moreFileRel;
    @BindView(R.id.activity_syncphoto_oneteam_moreFile)
    View moreFile;
    @BindView(R.id.activity_syncphoto_oneteam_moreFileRecycle)
    RecyclerView recyclerView;

    /**
     * Null when TeamRefresher has no record for the current team; refreshView then changes nothing
     * and the single switch ignores taps.
     */
    private TeamSyncBean.Content syncContent;
    private TextView oneFileTitle, moreFileTitle;
    private ImageView oneFileSwitch, moreFileSwitch;

    public static void start(Context context) {
        Intent intent = new Intent(context, SyncPhotoActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_syncphoto_oneteam;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mHeadView.setTitle("拍照上传设置");

        // oneFile and moreFile contain children with the same ids, so each title and switch is
        // looked up inside its own parent.
        oneFileTitle = oneFile.findViewById(R.id.item_syncteam_title);
        oneFileSwitch = oneFile.findViewById(R.id.item_syncteam_switchBtn);
        moreFileTitle = moreFile.findViewById(R.id.item_syncteam_title);
        moreFileSwitch = moreFile.findViewById(R.id.item_syncteam_switchBtn);
        // The group row's switch is hidden because, with several labels, each label is switched
        // through the adapter instead.
        moreFileSwitch.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        labelAdapter = new SyncEngineerLabelAdapter(this);
        recyclerView.setAdapter(labelAdapter);
        // A label switch passes its own team id, target state and label id straight to setSync.
        labelAdapter.setOnLabelSwitchListener(new SyncEngineerLabelAdapter.OnLabelSwitchListener() {
            @Override
            public void onLabelSwitch(String id, int isSync, String labelId) {
                setSync(id, isSync, labelId);
            }
        });
        refreshView();
    }

    private void refreshView() {
        TeamBean.Content teamInfo = TeamHolder.getInstance().currentTeam;
        syncContent = TeamRefresher.getInstance().findSync(teamInfo.id);
        if (syncContent != null) {
            // Zero or one label uses the single row, whose switch image shows isSync == 1 as on.
            // Two or more labels show the group title and the label list.
            if (syncContent.cameraTeamLabelInfos.size() <= 1) {
                oneFile.setVisibility(View.VISIBLE);
                moreFileRel.setVisibility(View.GONE);
                oneFileTitle.setText(syncContent.name);
                if(syncContent.isSync == 1){
                    oneFileSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                }else{
                    oneFileSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                }
            } else {
                oneFile.setVisibility(View.GONE);
                moreFileRel.setVisibility(View.VISIBLE);
                moreFileTitle.setText(syncContent.name);
                labelAdapter.setLabels(syncContent.cameraTeamLabelInfos);
            }
        }
    }

    @OnClick({R.id.item_syncteam_switchBtn})
    public void onClick(View view) {
        if (view.getId() == R.id.item_syncteam_switchBtn) {
            if(syncContent != null) {
                // Flips the state: 0 sends 1 and any other value sends 0, so a current isSync of 1
                // posts 0.
                int isSync = syncContent.isSync == 0 ? 1 : 0;
                setSync(syncContent.id, isSync, syncContent.labelId);
            }
        }
    }

    /**
     * labelId is sent only when non-empty, and isSync is converted by CONSTANT.getYesOrNo before
     * posting. The progress dialog is dismissed on a network failure, on an unsuccessful response,
     * or after the reload callback.
     */
    public void setSync(String id, int isSync, String labelId) {
        progressDialogShow();
        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", id);
        if (!TextUtils.isEmpty(labelId)) {
            params.put("labelId", labelId);
        }
        params.put("isSync", CONSTANT.getYesOrNo(isSync));

        HttpClient.post(ApiUrls.SYNC_SETTING, params, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object obj, int code, String message) {
                if (obj != null) {
                    BaseBean bean = (BaseBean) obj;
                    if (isRequestSuccess(bean.success)) {
                        // Refresh the view once the reloaded sync info arrives.
                        TeamRefresher.getInstance().setSyncListener(new TeamRefresher.TeamSyncListener() {
                            @Override
                            public void onSynced(boolean succ) {
                                // onSynced can run off the main thread, so dismissal and redraw
                                // are posted to mHandler; refreshView runs whatever succ is.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDismiss();
                                        refreshView();
                                    }
                                });
                            }
                        });
                        // Must come after setSyncListener so the reload's completion reaches this
                        // screen's listener.
                        TeamRefresher.getInstance().refresh();
                    } else {
                        progressDismiss();
                        ToastUtils.showToast(bean.message);
                    }

                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showToast(message);
                progressDismiss();
            }
        });
    }
}
