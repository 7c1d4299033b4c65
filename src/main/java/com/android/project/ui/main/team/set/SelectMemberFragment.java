/*
 * Lets a team manager pick ordinary members and submit them as the team's managers, inside a
 * container view owned by the hosting ManagerSetActivity. loadMembers shows that container and
 * fills the list from MemberManager with members whose userRole is 0. The header's done button
 * calls submit, which joins the selected members' ids and posts them with the current team id. On
 * a successful reply it refreshes MemberManager, asks the activity to reload its own members and
 * hides the container again. The fragment is only ever hidden by setting the container to GONE, so
 * it stays attached between uses.
 */
package com.android.project.ui.main.team.set;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.manage.adapter.MemberAdapter;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.team.data.MemberManager;
import com.android.project.util.ToastUtils;
import com.android.project.view.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every getActivity() cast here assumes the host is ManagerSetActivity; any other host fails with
 * a ClassCastException.
 */
public class SelectMemberFragment extends BaseFragment {
    @BindView(R.id.fragment_selectMember_headerView)
    HeaderView headerView;
    @BindView(R.id.fragment_selectMember_recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_selectMember_emptyData)
    View emptyData;
    /**
     * Holds both the displayed members and the selected positions that submit reads back.
     */
    private MemberAdapter adapter;


    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, so this fragment receives no events and subBusComming stays empty.
        return false;
    }

    @Override
    protected void subBusComming(EventCenter centerParam) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_selectmember;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The close button only hides the container; any selection already made stays in the
        // adapter.
        headerView.setLeftButton(R.drawable.icon_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideContainer();
            }
        });
        headerView.setTitle("成员列表");
        headerView.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        adapter = new MemberAdapter(getContext());
        // The adapter runs in mode 1 here, and submit relies on it filling selectedIds.
        adapter.setMode(1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载成员数据
     */
    public void loadMembers() {
        ((ManagerSetActivity) getActivity()).container.setVisibility(View.VISIBLE);

        // The result arrives through the listener, so the list and empty view are updated only
        // when onLoaded runs.
        MemberManager.getInstance().getMembers(new MemberManager.MemberListListener() {
            @Override
            public void onLoaded(List<MemberBean.Member> members) {
                List<MemberBean.Member> photos = new ArrayList<>();
                // A null list is treated as empty, so the empty view is shown rather than
                // crashing.
                if (members != null) {
                    for (MemberBean.Member member : members) {
                        // Keeps only members with userRole 0; for example, roles [0, 1, 0] keep
                        // the first and third members.
                        if (member.userRole == 0) {
                            photos.add(member);
                        }
                    }
                }

                adapter.setMembers(photos);
                // Checks the adapter's list after setMembers, so the empty view matches exactly
                // what is displayed.
                if (adapter.members.size() == 0) {
                    emptyData.setVisibility(View.VISIBLE);
                } else {
                    emptyData.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.fragment_selectMember_empty})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the empty area dismisses the picker the same way the close button does.
            case R.id.fragment_selectMember_empty:
                hideContainer();

                break;
        }
    }

    /**
     * 提交所选成员
     */
    private void submit() {
        // With nothing selected, done acts like close and sends no request.
        if (adapter.selectedIds.size() == 0) {
            hideContainer();

            return;
        }

        String memberIds = "";
        // Each entry in selectedIds is a list position stored as a string, not a member id, so it
        // must be parsed and looked up in adapter.members.
        for (String index : adapter.selectedIds) {
            int position = Integer.parseInt(index);

            // Builds a comma-separated id list; for example, positions "0" and "2" with ids "a"
            // and "c" give "a,c", with no leading comma because the first id is assigned directly.
            if (TextUtils.isEmpty(memberIds)) {
                memberIds = adapter.members.get(position).id;
            } else {
                memberIds += "," + adapter.members.get(position).id;
            }
        }

        // Uses the team currently held by TeamHolder, so that team must be set before submit runs.
        TeamBean.Content team = TeamHolder.getInstance().currentTeam;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", memberIds);
        params.put("teamId", team.id);
        HttpClient.post(ApiUrls.SET_TEAM_MANAGER, params, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int serverTime, String msg) {
                // When data is null, nothing happens: no toast is shown and the container stays
                // open.
                if (data != null) {
                    BaseBean baseBean = (BaseBean) data;
                    if (isRequestSuccess(baseBean.success)) {
                        // The shared member cache is refreshed before the activity reloads its
                        // list.
                        MemberManager.getInstance().refresh();
                        ((ManagerSetActivity) getActivity()).loadMembers();
                        hideContainer();
                    } else {
                        // The server's own message is shown when it reports failure, and the
                        // picker stays open so the user can retry.
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onFailure(int httpCode, String failContent) {
                // On a transport failure the raw failure text is shown, and the picker stays open.
                ToastUtils.showToast(failContent);
            }
        });
    }

    /**
     * 隐藏
     */
    private void hideContainer() {
        ((ManagerSetActivity) getActivity()).container.setVisibility(View.GONE);
    }
}
