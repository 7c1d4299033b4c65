/*
 * Shows the current team's members with a count in the title. loadMembers registers a
 * MemberManager listener that fills the adapter and updates the count, and onDestroy removes that
 * listener. A tips banner is shown when the current team in TeamHolder has both isPublic and
 * userRole equal to 0. The close icon finishes the screen.
 */
package com.android.project.ui.main.team.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.data.MemberManager;
import com.android.project.ui.main.team.manage.adapter.MemberAdapter;
import com.android.project.ui.main.team.manage.session.TeamHolder;

import java.util.List;

public class MemberActivity extends BaseActivity{

    @BindView(R.id.view_title2_title)
    TextView title;
    @BindView(R.id.view_title2_rightText)
    TextView rightText;

    @BindView(R.id.activity_member_recycleView)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_member_tipsRel)
    RelativeLayout tipsRel;
    @BindView(R.id.activity_member_progressRel)
    RelativeLayout progressRel;

    private MemberAdapter adapter;

    /** Kept by MemberManager while this screen is open. */
    private MemberManager.MemberListListener listener;

    public static void start(Context context) {
        Intent intent = new Intent(context, MemberActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member;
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
        rightText.setVisibility(View.GONE);
        title.setText("工程成员");
        adapter = new MemberAdapter(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager2);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, because loadMembers reads adapter.members and its
        // callback fills the adapter.
        loadMembers();
    }

    public void loadMembers() {
        // Returns early when views are not bound, because every step below uses bound views.
        if (progressRel == null) {
            return;
        }
        // Progress is shown only while the adapter holds no members yet.
        if (adapter.members.size() == 0) {
            progressRel.setVisibility(View.VISIBLE);
        }
        // Sets the count immediately, so a first open shows 0 until the listener delivers.
        updateTitle();
        MemberManager.getInstance().addListener(listener = new MemberManager.MemberListListener() {
            @Override
            public void onLoaded(List<MemberBean.Member> members) {
                progressRel.setVisibility(View.GONE);
                adapter.setMembers(members);
                updateTitle();
            }
        });

        final TeamBean.Content team = TeamHolder.getInstance().currentTeam;

        // Both values must be 0. For example, isPublic 0 with userRole 1 hides the banner.
        if (team.isPublic == 0 && team.userRole == 0) {
            tipsRel.setVisibility(View.VISIBLE);
        } else {
            tipsRel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MemberManager.getInstance().removeListener(listener);
    }

    /**
     * The count comes from adapter.members, so it always matches the rows shown; five members
     * gives 5 in the parentheses.
     */
    private void updateTitle() {
        title.setText("工程成员(" + adapter.members.size() + "人)");
    }

    @OnClick({R.id.view_title2_closeImg})
    public void onClick(View view) {
        if (view.getId() == R.id.view_title2_closeImg) {
            finish();
        }
    }
}
