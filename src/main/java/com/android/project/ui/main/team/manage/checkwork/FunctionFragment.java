/*
 * Drives the team management settings tab: the team's logo, name and code, a grid of members, a
 * list of functions, and quitting the team. TeamHolder.currentTeam is the shared team state read
 * by almost every method and updated in place by toggleSync. Members arrive through a
 * MemberManager listener registered when the views are set up and removed in onDestroyView.
 * refreshTeamInfo rebuilds the header and the function adapter, and for userRole other than 0 it
 * schedules a pending-approval check that can turn on red dots here and on the host
 * TeamManagerActivity. syncAndRefresh loads team data first when TeamRefresher has none yet.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.os.Message;
import com.android.project.util.TextViewUtil;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.data.MemberManager;
import com.android.project.ui.main.team.data.TeamRefresher;
import com.android.project.ui.main.team.manage.ManageActivity;
import com.android.project.ui.main.team.manage.ManageTeamActivity;
import com.android.project.ui.main.team.manage.MemberActivity;
import com.android.project.ui.main.team.manage.SyncPhotoActivity;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.adapter.MemberAddAdapter;
import com.android.project.ui.main.team.manage.checkwork.activity.AuditNoticeActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ForwardActivity;
import com.android.project.ui.main.team.manage.checkwork.adapter.CheckWorkAdapter;
import com.android.project.ui.main.team.manage.checkwork.response.ApplyListResponse;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.team.teamwatermark.TeamWMOneActivity;
import com.android.project.util.AvatarUtil;
import com.android.project.util.DialogUtil;
import com.android.project.ui.main.watermark.util.ExecutorManager;
import com.android.project.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 团队管理页面--功能设置
 */
public class FunctionFragment extends BaseFragment {
    private final static String TAG = null;
    @BindView(R.id.ifragment_function_iconRel)
    RelativeLayout iconRel;
    @BindView(R.id.ifragment_function_iconTextTop)
    TextView iconTextTop;
    @BindView(R.id.ifragment_function_iconTextBottom)
    TextView iconTextBottom;
    @BindView(R.id.ifragment_function_iconImg)
    ImageView iconImg;
    @BindView(R.id.ifragment_function_name)
    TextView name;
    @BindView(R.id.ifragment_function_info)
    TextView info;
    @BindView(R.id.fragment_function_memberNumText)
    TextView memberNumText;
    @BindView(R.id.fragment_function_memberRecycle)
    RecyclerView memberRecycle;
    @BindView(R.id.fragment_function_recycle)
    RecyclerView recyclerView;
    private MemberAddAdapter memberAdapter;
    /** Kept by MemberManager while this tab is shown. */
    private MemberManager.MemberListListener listener;
    /**
     * A new adapter is created on each refreshTeamInfo call, so the red-dot state and click
     * listener belong to the latest instance.
     */
    private CheckWorkAdapter workAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_function;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void subBusComming(EventCenter data) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Members are laid out five to a row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        memberRecycle.setLayoutManager(manager);
        memberAdapter = new MemberAddAdapter(getContext());
        memberRecycle.setAdapter(memberAdapter);

        // The listener is stored as it is registered, so onDestroyView can remove the same
        // instance.
        MemberManager.getInstance().addListener(listener = new MemberManager.MemberListListener() {
            @Override
            public void onLoaded(List<MemberBean.Member> members) {
                memberAdapter.setMembers(members);
                // The count comes from the delivered list, for example three members shows "3名成员".
                memberNumText.setText(members.size() + "名成员");
            }
        });


        LinearLayoutManager linearManager = new LinearLayoutManager(getContext());
        linearManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearManager);

        refreshTeamInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops MemberManager from delivering members to views that no longer
        // exist.
        MemberManager.getInstance().removeListener(listener);
    }

    public void refreshTeamInfo() {
        // name is null before the views are bound and after unbind, so a late call, such as the
        // posted one in syncAndRefresh, does nothing. The team itself is not null-checked, so
        // currentTeam must be set before this runs.
        if (name == null) {
            return;
        }
        TeamBean.Content content = TeamHolder.getInstance().currentTeam;
        TextViewUtil.setLogo(content.logoUrl, content.name, iconRel, iconTextTop, iconTextBottom, iconImg);
        name.setText(content.name);
        info.setText("工程号：" + content.teamCode);

        //功能--设置
        workAdapter = new CheckWorkAdapter(getActivity());
        recyclerView.setAdapter(workAdapter);
        workAdapter.setOnItemClickListener(new CheckWorkAdapter.FunctionItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onFunctionSelected(position);
            }
        });
        // The red dot is cleared both in the list and on the host's bottom tab before the check
        // runs, so it shows only when the latest check finds records. The cast requires the host
        // to be TeamManagerActivity.
        workAdapter.setShowRedDot(false);
        ((TeamManagerActivity) getActivity()).bottom2NotifyRedImg.setVisibility(View.GONE);
        // Only when userRole is not 0 does a background thread from ExecutorManager wait 2000 ms
        // and then call checkRedDot; with role 0 both dots stay hidden.
        if (content.userRole != 0) {//红点审批提醒--非普通成员可见
            ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    checkRedDot();
                }
            });
        }

    }

    public void syncAndRefresh() {
        Log.e("ceshi", "show: TeamSyncDataUtil.instance().teams == " + TeamRefresher.getInstance().teams);

        // Without team data, a refresh is started and a listener is set to rebuild the header when
        // it finishes. The rebuild is posted through mHandler because the sync callback's thread
        // is not fixed here. The hasData flag is not read.
        if (TeamRefresher.getInstance().teams == null) {// 等待下重新获取数据
            TeamRefresher.getInstance().refresh();
            TeamRefresher.getInstance().setSyncListener(new TeamRefresher.TeamSyncListener() {
                @Override
                public void onSynced(boolean hasData) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshTeamInfo();
                        }
                    });
                }
            });
        } else {
            refreshTeamInfo();
        }
    }

    @OnClick({R.id.ifragment_function_headRel, R.id.fragment_function_memberAllLinear, R.id.fragment_function_logoutBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ifragment_function_headRel://头部
                // 101 is the request code the host receives back from ManageActivity.
                ManageActivity.start(getActivity(), 101);
                break;
            case R.id.fragment_function_memberAllLinear://全部成员
                MemberActivity.start(getActivity());
                break;
            case R.id.fragment_function_logoutBtn://退出工程
                // Quitting first asks MemberManager for the member list. A null list or one with
                // more than one member quits at once; a list of one or zero members shows a
                // confirm dialog first. Example: 2 members quit directly, while 1 member waits for
                // the user to confirm.
                MemberManager.getInstance().getMembers(new MemberManager.MemberListListener() {
                    @Override
                    public void onLoaded(List<MemberBean.Member> members) {
                        if (members == null || members.size() > 1) {//团队中还有其他成员
                            quitTeam();
                        } else {//团队中只剩一人时先确认
                            DialogUtil.showQuitConfirmDialog(getActivity(),
                                    new DialogUtil.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(boolean isConfirm) {
                                            if (isConfirm) {
                                                quitTeam();
                                            }

                                        }
                                    });
                        }
                    }
                });
                break;
        }
    }

    /**
     * Positions follow the order of items in CheckWorkAdapter: 0 sync, 1 watermark, 2 forwarding,
     * 3 approval notices, 4 photo sync toggle, 5 team management.
     */
    public void onFunctionSelected(int position) {
        switch (position) {
            case 0://同步管理
                SyncPhotoActivity.start(getContext());
                break;
            case 1://工程水印
                TeamWMOneActivity.start(getContext());
                break;
            case 2://转发管理
                ForwardActivity.start(getActivity());
                break;
            case 3://审批通知
                // Approval notices and team management (case 5) both use request code 102, so the
                // host must tell them apart by other means.
                AuditNoticeActivity.startForResult(getActivity(), 102,0);

                break;
            case 4://拍照是否同步
                toggleSync();
                break;
            case 5://团队管理--非普通成员可见
                // Team management opens only for userRole other than 0; role 0 ignores the tap.
                if (TeamHolder.getInstance().currentTeam.userRole != 0) {
                    ManageTeamActivity.start(getActivity(), 102);
                }
                break;
        }
    }

    /**
     * @aim： 考勤页面--审批通知--红点提醒
     */
    private void checkRedDot() {
        // Only the first page of up to 12 approval records is fetched; any record at all turns the
        // dots on.
        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", TeamHolder.getInstance().currentTeam.id);
        map.put("pageNum", "1");
        map.put("pageSize", "12");
        HttpClient.get(ApiUrls.APPLY_LIST, map, ApplyListResponse.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object result, int code, String message) {
                ApplyListResponse response = (ApplyListResponse) result;
                if (isRequestSuccess(response.success)) {
                    if (response.data.records != null && response.data.records.size() > 0) {
                        // The adapter and host view are updated through mHandler, because the
                        // callback's thread is not fixed here. The host and its view are
                        // null-checked in case the fragment was detached meanwhile.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                workAdapter.setShowRedDot(true);
                                TeamManagerActivity activity = (TeamManagerActivity) getActivity();
                                if (activity != null && activity.bottom2NotifyRedImg != null) {
                                    activity.bottom2NotifyRedImg.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }
            }


            // Failures are ignored, so the dots stay hidden after being cleared in
            // refreshTeamInfo.
            @Override
            public void onFailure(int code, String message) {


            }
        });
    }

    /**
     * @aim ：拍照是否同步
     */
    public void toggleSync() {
        progressDialogShow();
        final TeamBean.Content content = TeamHolder.getInstance().currentTeam;
        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", TeamHolder.getInstance().currentTeam.id);
        // The new value flips isReceive: 0 becomes 1, and any other value, such as 1, becomes 0.
        // It is sent through CONSTANT.getYesOrNo.
        final int syncValue = content.isReceive == 0 ? 1 : 0;
        map.put("isSync", CONSTANT.getYesOrNo(syncValue));
        HttpClient.post(ApiUrls.TEAM_SYNC, map, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object result, int code, String message) {
                progressDismiss();
                if (result != null) {
                    BaseBean bean = (BaseBean) result;
                    if (isRequestSuccess(bean.success)) {
                        // The local team is changed only after the server confirms, then the
                        // adapter redraws so the toggle reflects the new state.
                        content.isReceive = syncValue;
                        workAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                progressDismiss();
                ToastUtils.showToast(message);
            }
        });

    }

    private void quitTeam() {
        progressDialogShow();
        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", TeamHolder.getInstance().currentTeam.id);
        // Quitting requires a current team. On success the host activity finishes, leaving the
        // team screens.
        HttpClient.post(ApiUrls.QUIT_TEAM, map, MemberBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object result, int code, String message) {
                progressDismiss();
                if (result != null) {
                    // The reply is parsed as MemberBean and read through BaseBean's success and
                    // message fields.
                    BaseBean bean = (BaseBean) result;
                    if (isRequestSuccess(bean.success)) {
                        getActivity().finish();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                progressDismiss();
                ToastUtils.showToast(message);
            }
        });
    }
}
