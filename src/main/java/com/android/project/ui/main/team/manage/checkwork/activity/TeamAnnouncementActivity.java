/*
 * Lists a team's announcements fetched from the server and refreshes the list after each delete or
 * compose. initViewsAndEvents reads teamId and userRole from the launching intent, which start
 * fills in, then triggers loadAnnouncements and routes the adapter's delete clicks to
 * deleteAnnouncement. For role 0 the compose controls are hidden and the adapter is built in mode
 * 0. Composing goes through AnnouncementCompileActivity with request code 100, and
 * onActivityResult reloads when that screen returns RESULT_OK; a successful delete also reloads,
 * so the list is always rebuilt from the server rather than edited locally.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.cache.prefs.AnnouncementReadHelper;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.teamwm.TeamAnnouncementBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.checkwork.adapter.TeamAnnouncementAdapter;
import com.android.project.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 工程公告
 */
public class TeamAnnouncementActivity extends BaseActivity {

    @BindView(R.id.activity_announcement_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.view_title2_title)
    TextView announcementTitle;
    @BindView(R.id.view_title2_rightText)
    TextView announcementRightTitle;
    @BindView(R.id.view_title2_closeImg)
    ImageView imgClose;
    @BindView(R.id.activity_announcement_releaseBtn)
    Button releaseBtn;
    @BindView(R.id.activity_announcement_reLayout)
    RelativeLayout reLayout;

    /**
     * Read only when the adapter is constructed, so it has to be settled before that point;
     * changing it afterwards does not reach an existing adapter.
     */
    private int adapterMode = 1;//表示管理员0表示普通人
    private TeamAnnouncementAdapter adapter;
    //传过来的teamID
    private String teamId;
    //传过来的用户角色
    private int userRole;

    //去启动
    public static void start(Activity activity,String teamId,int userRle) {
        // These extra keys must match the ones read in initViewsAndEvents, or teamId arrives null
        // and userRole falls back to its default.
        Intent intent = new Intent(activity,TeamAnnouncementActivity.class);
        intent.putExtra("teamId",teamId);
        intent.putExtra("userRole",userRle);
        activity.startActivity(intent);
    }



    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_team_announcement;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        teamId = getIntent().getStringExtra("teamId");
        // If the extra is missing, the default is the field's current value, 0, so the screen
        // drops into the role-0 layout with the compose controls hidden.
        userRole = getIntent().getIntExtra("userRole",userRole);
        announcementTitle.setText("工程公告");
        announcementRightTitle.setText("发布公告");
        // Starts the first fetch; its result is applied later in the callback through
        // adapter.setItems.
        loadAnnouncements();

        // Role 0 hides both compose entry points and switches to mode 0, which has to happen
        // before the adapter below is built.
        if (userRole == 0){
            announcementRightTitle.setVisibility(View.GONE);
            releaseBtn.setVisibility(View.GONE);
            adapterMode = 0; //普通人看不到删除公告
        }
        adapter = new TeamAnnouncementAdapter(this,adapterMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The callback gets a row position, and the notice id is looked up in adapter.items, so
        // the list must still hold what that row showed when it was tapped.
        adapter.setOnClickItemListener(new TeamAnnouncementAdapter.TeamAnnouncementItemListener() {
            @Override
            public void onItemClick(int position) {
                //点击了删除
                deleteAnnouncement(adapter.items.get(position).id);
            }
        });
    }

    @OnClick({R.id.view_title2_closeImg, R.id.view_title2_rightText,R.id.activity_announcement_releaseBtn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.view_title2_closeImg:
                finish();
                break;
            case R.id.view_title2_rightText:
            // The title-bar text and the bottom button share one path: both open the compose
            // screen with request code 100, which onActivityResult matches.
            case R.id.activity_announcement_releaseBtn:
                AnnouncementCompileActivity.start(this,100);
                break;
        }
    }

    //根据ID请求网络删除公告
    public void deleteAnnouncement(String noticeId){
        // The delete request carries both the team id and the notice id.
        HashMap<String,String> params = new HashMap<>();
        params.put("teamId",teamId);
        params.put("noticeId",noticeId);

        HttpClient.post(ApiUrls.TEAM_NOTICE_DELETE, params, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int errorCode, String message) {
                // A null body ends the call silently, with no toast and no reload.
                if(data != null){
                    BaseBean resp = (BaseBean) data;
                    if(isRequestSuccess(resp.success)){
                        // On success the list is fetched again instead of removing the row
                        // locally, so positions stay in line with the server's data.
                        loadAnnouncements();
                        Toast.makeText(TeamAnnouncementActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    }else {
                        // On rejection the server's message and a generic failure toast are both
                        // shown.
                        ToastUtils.showToast(resp.message);
                        Toast.makeText(TeamAnnouncementActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    //加载公告
    public void loadAnnouncements(){
        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        HttpClient.get(ApiUrls.TEAM_NOTICE_LIST, params, TeamAnnouncementBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int errorCode, String message) {
                if(data != null){
                    TeamAnnouncementBean resp = (TeamAnnouncementBean) data;
                    if(isRequestSuccess(resp.success)){
                        List<TeamAnnouncementBean.Content> list = resp.content;
                        // A non-empty list hides reLayout and records the first item's id through
                        // AnnouncementReadHelper with false; a null or empty list shows reLayout
                        // instead.
                        if(list != null && list.size() > 0){
                            reLayout.setVisibility(View.GONE);
                            AnnouncementReadHelper.saveNoticeState(teamId, list.get(0).id, false);
                        }else {
                            reLayout.setVisibility(View.VISIBLE);
                        }
                        // Runs in both branches, so an empty result also replaces whatever the
                        // adapter showed before.
                        adapter.setItems(list);
                    }else {
                        ToastUtils.showToast(resp.message);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return from the compose screen skips the reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 100 is the request code passed to AnnouncementCompileActivity.start in OnClick.
            case 100:
                loadAnnouncements();
                break;
            default:
                break;
        }
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
