/*
 * Shows a logged-in user's teams in a vertical RecyclerView and an expandable list, both filled
 * from the shared TeamRefresher singleton, and lets one team's sync setting be changed on the
 * server. Setup schedules startSync, whose TeamRefresher listener calls refreshData to hide the
 * spinner and copy teamList, expandList and labelList into the two adapters. syncTeam posts one
 * team's change and, when the server accepts it, calls startSync again so the lists reload.
 * progressRel is the spinner that each path shows and hides; unbinding nulls it, which is why most
 * paths check it first.
 */
package com.android.project.ui.main.team;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.constant.CONSTANT;
import com.android.project.net.http.HttpClient;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.data.TeamRefresher;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.set.SaveSetActivity;
import com.android.project.ui.main.view.NestedExpandableListView;
import com.android.project.ui.main.watermark.adapter.TeamExpandableAdapter;
import com.android.project.ui.main.watermark.adapter.TeamSyncAdapter;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class SyncTeamFragment extends BaseFragment {

    @BindView(R.id.fragment_syncteam_recycle)
    RecyclerView recycle;
    @BindView(R.id.fragment_syncteam_progressRel)
    RelativeLayout progressRel;
    @BindView(R.id.fragment_syncteam_allListview)
    NestedExpandableListView allListview;

    /**
     * Feeds the RecyclerView from TeamRefresher.teamList; created in initViewsAndEvents and
     * refilled by refreshData.
     */
    private TeamSyncAdapter syncAdapter;
    /**
     * Feeds the expandable list from expandList and labelList, which refreshData always passes
     * together.
     */
    private TeamExpandableAdapter teamAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_syncteam;
    }

    @Override
    protected void initViewsAndEvents() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        syncAdapter = new TeamSyncAdapter(this);
        recycle.setAdapter(syncAdapter);
        // A logged-out user gets no sync; the main activity's progress indicator is simply hidden
        // after 2500 ms.
        if (LoginManager.getInstance().isLogin()) {
            // At 1000 ms, loads team data only if TeamRefresher still holds none (teams is null),
            // so data already present is not fetched again.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(TeamRefresher.getInstance().teams == null) {
                        TeamRefresher.getInstance().refresh();
                    }
                }
            }, 1000);
            // Scheduled at 300 ms, so the sync is posted to run before the 1000 ms check above.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startSync();
                }
            }, 300);
        } else {
            // Fetched now so the delayed runnable does not call getActivity later; the cast
            // requires the host to be MainActivity.
            final MainActivity mainActivity = (MainActivity) getActivity();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainActivity.setProgressVisible(false);
                }
            }, 2500);
        }
        teamAdapter = new TeamExpandableAdapter(this);
        allListview.setAdapter(teamAdapter);
    }

    /**
     * Close asks MainActivity to hide the team panel, passing false; save opens SaveSetActivity.
     * Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.fragment_syncteam_save, R.id.fragment_syncteam_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_syncteam_close:
                ((MainActivity)getActivity()).closeTeamPanel(false);
                break;
            case R.id.fragment_syncteam_save:
                SaveSetActivity.start(getContext());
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

    /**
     * Receives the sync outcome: the spinner is hidden either way, but the adapters are refilled
     * from TeamRefresher only when success is true, so a failed sync leaves the previous rows
     * showing.
     */
    public void refreshData(boolean success) {
        if (progressRel != null) {
            progressRel.setVisibility(View.GONE);
        }
        if (success) {
            if (syncAdapter != null) {
                syncAdapter.setTeams(TeamRefresher.getInstance().teamList);
            }
            if (teamAdapter != null) {
                teamAdapter.setData(TeamRefresher.getInstance().expandList, TeamRefresher.getInstance().labelList);
            }
        }
    }

    /**
     * Returns at once for a logged-out user without touching the spinner; otherwise shows it and
     * lets TeamRefresher report through the listener to refreshData, which hides it again.
     */
    public void startSync() {
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }
        if (progressRel != null) {
            progressRel.setVisibility(View.VISIBLE);
        }
        TeamRefresher.getInstance().syncTeam(new TeamRefresher.TeamSyncListener() {
            @Override
            public void onSynced(boolean ok) {
                refreshData(ok);
            }
        });
    }

    /**
     * Sends one team's sync choice: teamcode goes out as teamId, issync becomes a yes/no string
     * through CONSTANT.getYesOrNo, and labelId is added only for a non-empty labelid, so a null or
     * empty label leaves that key out.
     */
    public void syncTeam(String teamcode, int issync, String labelid) {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", teamcode);
        if (!TextUtils.isEmpty(labelid)) {
            params.put("labelId", labelid);
        }
        params.put("isSync", CONSTANT.getYesOrNo(issync));
        HttpClient.post(ApiUrls.SYNC_TEAM, params, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object responseObj, int requestId, String originalRequestParams) {
                if (progressRel != null) {
                    progressRel.setVisibility(View.GONE);
                }
                // A null response only hides the spinner, with no toast and no reload.
                if (responseObj != null) {
                    BaseBean data = (BaseBean) responseObj;
                    // The spinner is hidden above and shown again by startSync for the reload. A
                    // rejected request also toasts the server message.
                    if (isRequestSuccess(data.success)) {
                        startSync();
                    } else {
                        ToastUtils.showToast(data.message);
                    }
                }
            }

            // A request failure toasts errMessage and hides the spinner; the lists are not
            // reloaded.
            @Override
            public void onError(int requestId, String errMessage) {
                ToastUtils.showToast(errMessage);
                if (progressRel != null) {
                    progressRel.setVisibility(View.GONE);
                }
            }
        });
    }

}
