/*
 * Shows a team's attendance statistic for one period, with a summary tip and a per-member list.
 * start passes the period text, a serializable TeamStatisticBean.Content and a statistic type.
 * initViewsAndEvents sets the title, the team average and the formula text for that type, then
 * lists content.userList. Tapping a member opens WorkDetail2Activity with that member's nickname,
 * their cameraTeamImageInfos and the same type, so the drill-down shows the matching statistic.
 */
package com.android.project.ui.main.team.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamStatisticBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.adapter.WorkDetailAdapter;
import com.android.project.util.DateUtil;

/**
 * 团队考勤统计明细
 */
public class WorkDetailActivity extends BaseActivity {
    @BindView(R.id.activity_workdetail_recycleView)
    RecyclerView recycleView;
    @BindView(R.id.activity_workdetail_tipTop)
    TextView tipTop;
    @BindView(R.id.activity_workdetail_tipBottom)
    TextView tipBottom;
    private com.android.project.ui.main.team.manage.adapter.WorkDetailAdapter adapter;
    /**
     * The type chooses both the wording of the tips and how the adapter presents each member.
     */
    private int workDetailType;//0平均工时，1人均打卡次数，2人均出勤天数
    /**
     * The date is only prefixed to the top tip text and is never parsed.
     */
    private String date;
    private TeamStatisticBean.Content content;


    /**
     * Intent keys must match those read in initViewsAndEvents; content travels as a Serializable
     * extra.
     */
    public static void start(Context context, String date, TeamStatisticBean.Content content, int workDetailType) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("workDetailType", workDetailType);
        intent.putExtra("content", content);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter centerParam) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_workdetail;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        date = getIntent().getStringExtra("date");
        // content is used without a null check below, so launching without this extra crashes on
        // the first field access.
        content = (TeamStatisticBean.Content) getIntent().getSerializableExtra("content");
        // A missing extra falls back to 0, the average-hours view.
        workDetailType = getIntent().getIntExtra("workDetailType", workDetailType);
        mHeadView.setLeftButton(R.drawable.icon_return);

        if (workDetailType == 0) {
            mHeadView.setTitle("平均工时");
            // The average hours value goes through DateUtil.formatDuration before display, while
            // the other two averages are shown as they are.
            tipTop.setText(date + "以下员工平均工时" + DateUtil.formatDuration(content.averageWorkingTimes) + "小时");
            // The formula text divides total punched working hours by total punch days; for
            // example, 40 hours over 5 days gives an average of 8.
            tipBottom.setText("平均工时=员工打卡工时总和/员工打卡天数总和");
        } else if (workDetailType == 1) {
            mHeadView.setTitle("人均打卡次数/天");
            tipTop.setText(date + "以下员工人均每天打卡次数为" + content.averagePunchNumber + "次");
            // For example, 30 punches over 10 punch days gives 3 punches per day.
            tipBottom.setText("人均每天打卡次数=员工打卡次数总和/员工打卡天数总和");
        } else if (workDetailType == 2) {
            mHeadView.setTitle("人均出勤天数");
            tipTop.setText(date + "以下员工人均出勤天数为" + content.averageAttendanceDays + "天");
            // For example, 60 attendance days across 3 employees gives an average of 20 days.
            tipBottom.setText("人均出勤天数=员工出勤总天数/员工数");
        }

        adapter = new com.android.project.ui.main.team.manage.adapter.WorkDetailAdapter(this, workDetailType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WorkDetailActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(adapter);
        // Members come from content.userList, and the click handler below indexes this same list
        // through adapter.items.
        adapter.setItems(content.userList);
        adapter.setOnItemClickListener(new WorkDetailAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, int type) {
                // Looks up the tapped member by position in adapter.items and forwards
                // workDetailType so the detail screen shows the same statistic.
                WorkDetail2Activity.start(WorkDetailActivity.this, adapter.items.get(position).nickname, adapter.items.get(position).cameraTeamImageInfos, workDetailType);
            }
        });
    }

}
