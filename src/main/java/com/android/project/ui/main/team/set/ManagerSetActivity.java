/*
 * Lists a team's members who hold a role and lets the user revoke that role. initViewsAndEvents
 * puts a SelectMemberFragment in the container view, reusing one the fragment manager already
 * holds. It then sets up the list and loads it from MemberManager, keeping only members whose
 * userRole is non-zero. Deleting a row asks for confirmation, then posts the member's id and the
 * current team's id. On success the MemberManager data is refreshed and the list is reloaded. The
 * add button asks the fragment to load members, and Back first hides the container if it is
 * showing.
 */
package com.android.project.ui.main.team.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.data.MemberManager;
import com.android.project.ui.main.team.manage.adapter.MemberAdapter;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManagerSetActivity extends BaseActivity {

    /**
     * Hosts the SelectMemberFragment. onKeyDown uses its visibility to decide whether Back hides
     * it or leaves the screen.
     */
    @BindView(R.id.activity_managerset_container)
    public View container;
    /**
     * Shown only while the cancel request is in flight, and hidden in both callbacks.
     */
    @BindView(R.id.activity_managerset_progressRel)
    RelativeLayout progressRel;
    @BindView(R.id.activity_managerset_recycle)
    RecyclerView recyclerView;

    private MemberAdapter memberAdapter;
    /**
     * Either found after recreation or newly added in initViewsAndEvents. onClick calls it without
     * a null check, so that setup has to run first.
     */
    private SelectMemberFragment memberFragment;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, ManagerSetActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_managerset;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mHeadView.setTitle("管理员设置");
        // Looking the fragment up first avoids adding a second copy over the one the fragment
        // manager restores when the activity is recreated.
        memberFragment = (SelectMemberFragment) getSupportFragmentManager().findFragmentById(R.id.activity_managerset_container);
        if (memberFragment == null) {
            memberFragment = new SelectMemberFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_managerset_container, memberFragment)
                    .commit();
        }
        memberAdapter = new MemberAdapter(this);
        // MemberAdapter interprets the mode value. This screen passes 3, while MemberSetActivity
        // passes 2 to the same adapter.
        memberAdapter.setMode(3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(memberAdapter);
        memberAdapter.setOnDeleteListener(new MemberAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                confirmCancelManager(pos);
            }
        });
        loadMembers();
    }

    public void loadMembers() {
        MemberManager.getInstance().getMembers(new MemberManager.MemberListListener() {
            @Override
            public void onLoaded(List<MemberBean.Member> members) {
                // only members with a non-zero role are listed here
                List<MemberBean.Member> managerList = new ArrayList<>();
                // A null result leaves managerList empty, so the adapter is cleared rather than
                // keeping stale rows. For example, members with roles 0, 1 and 2 produce a two-row
                // list.
                if (members != null) {
                    for (MemberBean.Member member : members) {
                        if (member.userRole != 0) {
                            managerList.add(member);
                        }
                    }
                }
                memberAdapter.setMembers(managerList);
            }
        });
    }


    /**
     * pos is the adapter position reported by the delete listener. It is only used after the user
     * confirms, so it must still point at the same member when cancelManager reads it.
     */
    private void confirmCancelManager(int pos) {
        DialogUtil.showConfirmDialog(this, "取消管理员", "确定取消当前成员的管理员身份吗？", new DialogUtil.ConfirmCallback() {
            @Override
            public void onResult(boolean confirmed) {
                if (confirmed) {
                    cancelManager(pos);
                }
            }
        });
    }

    private void cancelManager(int pos) {
        progressRel.setVisibility(View.VISIBLE);
        // Reads the member from the adapter's list as it stands after confirmation, not when the
        // delete was tapped.
        String userId = memberAdapter.members.get(pos).id;
        // TeamHolder must hold a current team, because team.id is read with no null check.
        TeamBean.Content team = TeamHolder.getInstance().currentTeam;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("teamId", team.id);
        HttpClient.post(ApiUrls.CANCEL_MANAGER, params, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, int code, String msg) {
                progressRel.setVisibility(View.GONE);
                // A null response only hides the overlay and shows nothing to the user.
                if (response != null) {
                    BaseBean baseBean = (BaseBean) response;
                    if (isRequestSuccess(baseBean.success)) {
                        // refresh runs before loadMembers so the reload goes through MemberManager
                        // after the refresh, and the revoked member drops out of the filtered
                        // list.
                        MemberManager.getInstance().refresh();
                        loadMembers();
                    } else {
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(msg);
            }
        });
    }

    @OnClick({R.id.activity_managerset_addManager})
    public void onClick(View view) {
        // The only id bound to this handler. Loading members is left to the fragment, which is
        // hosted in the container.
        if (view.getId() == R.id.activity_managerset_addManager) {
            memberFragment.loadMembers();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the container is visible, Back only hides it and consumes the key. Otherwise the
        // base class handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && container.getVisibility() == View.VISIBLE) {
            container.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * This screen doesn't register on the event bus, so subBusComming and handleMessage are left
     * empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }
}
