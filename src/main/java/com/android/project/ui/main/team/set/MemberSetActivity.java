/*
 * Lists every member of the current team and lets the user delete one or invite new ones. The
 * header's right text opens InvitationFriendActivity for the team that TeamHolder holds at tap
 * time. The list comes from MemberManager without filtering. Deleting a row asks for confirmation,
 * then posts the member's id and the team's id. On success the MemberManager data is refreshed and
 * the list is reloaded. Unlike the manager screen, no progress overlay is shown while the delete
 * runs.
 */
package com.android.project.ui.main.team.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.data.MemberManager;
import com.android.project.ui.main.team.home.InvitationFriendActivity;
import com.android.project.ui.main.team.manage.adapter.MemberAdapter;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class MemberSetActivity extends BaseActivity {

    @BindView(R.id.activity_memberset_recycle)
    RecyclerView recyclerView;

    private MemberAdapter memberAdapter;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, MemberSetActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mbmberset;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mHeadView.setTitle("成员管理");
        mHeadView.setRightText("邀请成员", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The team is read when the text is tapped, so it reflects whatever TeamHolder
                // holds at that moment.
                TeamBean.Content teamInfo = TeamHolder.getInstance().currentTeam;
                InvitationFriendActivity.start(MemberSetActivity.this, teamInfo);
            }
        });
        memberAdapter = new MemberAdapter(this);
        // Mode 2 is interpreted by MemberAdapter and differs from the 3 used in
        // ManagerSetActivity.
        memberAdapter.setMode(2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(memberAdapter);
        memberAdapter.setOnDeleteListener(new MemberAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                confirmDelete(pos);
            }
        });
        loadMembers();
    }

    private void loadMembers() {
        MemberManager.getInstance().getMembers(new MemberManager.MemberListListener() {
            @Override
            public void onLoaded(List<MemberBean.Member> members) {
                // Passes the full list through unchanged, whereas ManagerSetActivity filters by
                // userRole first.
                memberAdapter.setMembers(members);
            }
        });
    }

    /**
     * pos is only used after the user confirms. If the list changes in between, it indexes
     * whatever row is at that position then.
     */
    private void confirmDelete(int pos) {
        DialogUtil.showConfirmDialog(this, "删除成员", "确定删除当前成员吗？", new DialogUtil.ConfirmCallback() {
            @Override
            public void onResult(boolean confirmed) {
                if (confirmed) deleteMember(pos);
            }
        });
    }

    private void deleteMember(int pos) {
        HashMap<String, String> params = new HashMap<>();
        // The member is read from the adapter's current list when the request is built. The
        // current team must be set, because its id is read directly below.
        params.put("userId", memberAdapter.members.get(pos).id);
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);

        HttpClient.post(ApiUrls.DELETE_MEMBER, params, MemberBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, int code, String msg) {
                // A null response is ignored silently, and the list stays as it was.
                if (response != null) {
                    BaseBean baseBean = (BaseBean) response;
                    if (isRequestSuccess(baseBean.success)) {
                        // refresh comes before loadMembers so the deleted member is gone when the
                        // list is read again.
                        MemberManager.getInstance().refresh();
                        loadMembers();
                    } else {
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On network failure only a toast is shown, and the list is left unchanged.
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * No event bus subscription, so subBusComming and handleMessage do nothing.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }
}
