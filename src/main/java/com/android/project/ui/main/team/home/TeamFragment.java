/*
 * Shows the team list fetched from the server together with a notification badge, and routes the
 * header buttons to creating, searching, scanning into or opening teams. refreshTeams is the entry
 * point. When logged in, it fires two independent requests, one for the team list and one for the
 * notification count; otherwise it shows the empty-team view. Both callbacks check that the bound
 * views still exist before touching them, since a response can arrive after the views are gone. If
 * targetTeamId is set before a list load, the next successful load opens that team's manager
 * screen once and then clears the id.
 */
package com.android.project.ui.main.team.home;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.NotifyNumBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.HomeActivity;
import com.android.project.ui.main.team.login.CreateTeamActivity;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.search.SearchTeamActivity;
import com.android.project.ui.main.team.set.NotifyActivity;
import com.android.project.ui.main.watermark.adapter.TeamListAdapter;
import com.android.project.util.AvatarUtil;
import com.android.project.util.PermissionUtils;
import com.android.project.util.ToastUtils;

import java.util.List;

public class TeamFragment extends BaseFragment {
    @BindView(R.id.fragment_team_titleText)
    TextView title;

    @BindView(R.id.fragment_team_open_message)
    View openMessage;
    @BindView(R.id.fragment_team_notifyRedText)
    TextView notifyRedText;
    @BindView(R.id.fragment_team_recycle)
    RecyclerView recycle;
    @BindView(R.id.fragment_team_emptyTeamRel)
    View emptyTeamRel;
    @BindView(R.id.fragment_team_creatTeamLinear)// 创建工程页面
    View creatTeamLinear;

    @BindView(R.id.fragment_team_networkError)
    View networkError;

    /**
     * Created in initViewsAndEvents. Its teams list is what both the click listener and the list
     * callback index into.
     */
    private TeamListAdapter adapter;

    /**
     * Id of a team to open after the next successful list load. It is cleared at the end of that
     * load whether or not a match was found.
     */
    public String targetTeamId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_team;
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
        title.setText("我的工程");

        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layout);

        adapter = new TeamListAdapter(getContext());
        recycle.setAdapter(adapter);
        adapter.setOnTeamClickListener(new TeamListAdapter.OnTeamClickListener() {
            @Override
            public void onTeamClick(int position) {
                // position comes from the adapter, so it indexes the same teams list the row was
                // drawn from.
                TeamManagerActivity.start(getContext(), adapter.teams.get(position));
            }
        });

        refreshTeams();
    }

    public void refreshTeams() {
        // recycle is null before views are bound or after they are released, so a refresh at those
        // times does nothing.
        if (recycle == null) {
            return;
        }

        if (LoginManager.getInstance().isLogin()) {
            loadTeamList();
            loadNotifyCount();
        } else {
            recycle.setVisibility(View.GONE);
            emptyTeamRel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Starts a fresh load directly, skipping refreshTeams' login and view checks. The load's
     * success path then opens the matching team.
     */
    public void setTargetTeamId(String targetTeamId) {
        this.targetTeamId = targetTeamId;

        loadTeamList();
    }

    public void openNotify() {
        NotifyActivity.start(getContext());
        // Hides the badge at once instead of waiting for a recount.
        notifyRedText.setVisibility(View.GONE);
    }

    private void loadTeamList() {
        networkError.setVisibility(View.GONE);
        // The title doubles as the loading indicator. Both callbacks restore it when the title
        // view still exists.
        title.setText("正在加载...");

        HttpClient.get(ApiUrls.TEAM_LIST, null, TeamBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object o, int requestId, String msg) {
                // Views may already be unbound when the response arrives, so the callback returns
                // before using them.
                if (title == null || recycle == null) {
                    return;
                }
                title.setText("我的工程");
                if (o != null) {
                    TeamBean response = (TeamBean) o;
                    if (isRequestSuccess(response.success)) {
                        if (response.content.size() == 0) {
                            recycle.setVisibility(View.GONE);
                            adapter.setTeams((List<TeamBean.Content>) null);
                        } else {
                            recycle.setVisibility(View.VISIBLE);
                            adapter.setTeams(response.content);
                            // Example: with targetTeamId "7" and a list whose third team has id
                            // "7", indexOfTeam returns 2 and that team's manager screen opens.
                            if (targetTeamId != null) {
                                int index = indexOfTeam(response.content);
                                if (index >= 0) {
                                    TeamManagerActivity.start(getContext(), adapter.teams.get(index));
                                }
                            }
                        }

                        // Visibility is decided from what the adapter now holds rather than from
                        // the response, so the empty view and the list are not shown together.
                        if (adapter.teams.size() > 0) {
                            recycle.setVisibility(View.VISIBLE);
                            emptyTeamRel.setVisibility(View.GONE);
                        } else {
                            recycle.setVisibility(View.GONE);
                            emptyTeamRel.setVisibility(View.VISIBLE);
                        }
                        // Cleared after each accepted response, so a pending target opens at most
                        // once.
                        targetTeamId = null;

                        // Records on LoginManager how many teams the response returned.
                        LoginManager.getInstance().setTeamCount(response.content.size());
                    } else {
                        // A rejected response toasts the callback's msg argument and leaves the
                        // list as it was.
                        ToastUtils.showToast(msg);
                    }
                }
            }

            @Override
            public void onFailure(int requestId, String message) {

                // A failed request leaves the previous list in place and shows the retry view,
                // whose click reloads the list.
                ToastUtils.showToast(message);
                if (title != null) {
                    title.setText("我的工程");
                }
                if (networkError != null) {
                    networkError.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Linear search by team id. Returns -1 when the list is null or nothing matches, which the
     * caller treats as no team to open.
     */
    private int indexOfTeam(List<TeamBean.Content> content) {
        if (content != null) {
            for (int i = 0; i < content.size(); ++i) {
                TeamBean.Content team = content.get(i);
                if (team.id.equals(targetTeamId)) {
                    return i;
                }
            }
        }

        return -1;
    }

    private void loadNotifyCount() {
        HttpClient.get(ApiUrls.NOTIFY_NUM, null, NotifyNumBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object o, int requestId, String msg) {
                // This callback also restores the title, since either request may finish last.
                if (title != null) {
                    title.setText("我的工程");
                }
                if (o != null) {
                    NotifyNumBean response = (NotifyNumBean) o;
                    if (isRequestSuccess(response.success)) {
                        if (notifyRedText == null) {
                            return;
                        }
                        // content is the count shown in the badge: 0 hides the badge, and 3 shows
                        // the text "3".
                        if (response.content == 0) {
                            notifyRedText.setVisibility(View.GONE);
                        } else {
                            notifyRedText.setVisibility(View.VISIBLE);
                            notifyRedText.setText(response.content + "");
                        }
                    } else {
                        // Unlike the list request, a rejected count request shows the response's
                        // own message.
                        ToastUtils.showToast(response.message);
                    }
                }
            }

            @Override
            public void onFailure(int requestId, String message) {
                ToastUtils.showToast(message);
                if (title != null) {
                    title.setText("我的工程");
                }
            }
        });
    }

    @OnClick({R.id.fragment_team_scanImg, R.id.fragment_team_scanBtn, R.id.fragment_team_searchBtn, R.id
            .fragment_team_addBtn, R.id.fragment_team_open_message, R.id.fragment_team_notifyRel, R.id
            .fragment_team_newCreatBtn, R.id.fragment_team_emptyTeamRel, R.id.view_network_errorLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_network_errorLinear:
                loadTeamList();
                break;
            // The empty-team view opens a page held by HomeActivity. This, like the login prompts
            // below, assumes the fragment is hosted in HomeActivity; otherwise the cast fails.
            case R.id.fragment_team_emptyTeamRel:
                ((HomeActivity) getActivity()).teamemptyPage.setVisibility(View.VISIBLE);
                break;
            case R.id.fragment_team_addBtn:
                if (!LoginManager.getInstance().isLogin()) {
                    ((HomeActivity) getActivity()).showLoginDialog();
                    return;
                }

                // The add button only toggles the create/search panel. Each of the panel's buttons
                // hides it before starting its screen.
                if (creatTeamLinear.getVisibility() == View.VISIBLE) {
                    creatTeamLinear.setVisibility(View.GONE);
                } else {
                    creatTeamLinear.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fragment_team_newCreatBtn:
                creatTeamLinear.setVisibility(View.GONE);
                CreateTeamActivity.start(getActivity());
                break;
            case R.id.fragment_team_searchBtn:
                creatTeamLinear.setVisibility(View.GONE);
                SearchTeamActivity.start(getActivity());
                break;
            case R.id.fragment_team_scanBtn:
            case R.id.fragment_team_scanImg:
                if (!LoginManager.getInstance().isLogin()) {
                    ((HomeActivity) getActivity()).showLoginDialog();
                } else {
                    // The scanner is opened from the permission callback, after the camera request
                    // has been answered.
                    PermissionUtils.requestCameraPermission(getActivity(), new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean isPermission) {
                            creatTeamLinear.setVisibility(View.GONE);
                            ScanQRcodeActivity.start(getContext());
                        }
                    });
                }
                break;
            case R.id.fragment_team_notifyRel:
                if (!LoginManager.getInstance().isLogin()) {
                    ((HomeActivity) getActivity()).showLoginDialog();
                } else {
                    openNotify();
                }
                break;
            case R.id.fragment_team_open_message:
                AvatarUtil.openMessage(getActivity());
                break;
        }
    }

}
