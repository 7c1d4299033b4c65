/*
 * Shows one member's statistic records as a vertical list, using data handed over entirely through
 * the launching intent. start packs a display name, a serializable list of TeamStatisticInfor and
 * a statistic type. initViewsAndEvents reads them back under the same keys, titles the header by
 * type and gives the list to a WorkDetail2Adapter built for that type.
 */
package com.android.project.ui.main.team.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamStatisticInfor;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.adapter.WorkDetail2Adapter;

import java.util.ArrayList;

/**
 * 单个成员的统计明细
 */
public class WorkDetail2Activity extends BaseActivity {
    @BindView(R.id.activity_workdetail_recycleView)
    RecyclerView recycleView;
    /**
     * This layout is shared with WorkDetailActivity; the team-level tip block is hidden here.
     */
    @BindView(R.id.activity_workdetail_tipLinear)
    View tipLinear;//提示布局
    private WorkDetail2Adapter adapter;
    /**
     * The type selects the header title and is passed on to the adapter.
     */
    private int workDetailType;//0平均工时，1人均打卡次数，2人均出勤天数
    private ArrayList<TeamStatisticInfor> statisticInfos;


    /**
     * The key strings here must match those read in initViewsAndEvents; the list travels as a
     * Serializable extra.
     */
    public static void start(Context context, String name, ArrayList<TeamStatisticInfor> cameraTeamImageInfos, int workDetailType) {
        Intent intent = new Intent(context, WorkDetail2Activity.class);
        intent.putExtra("nikeName", name);
        intent.putExtra("data", cameraTeamImageInfos);
        intent.putExtra("workDetailType", workDetailType);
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
        tipLinear.setVisibility(View.GONE);
        String name = getIntent().getStringExtra("nikeName");
        statisticInfos = (ArrayList<TeamStatisticInfor>) getIntent().getSerializableExtra("data");
        // The default is the field's current value, 0 at this point, so a missing extra falls back
        // to the average-hours view.
        workDetailType = getIntent().getIntExtra("workDetailType", workDetailType);
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setBackgroundColor(getResources().getColor(R.color.empty));

        // Any value other than 0, 1 or 2 leaves the header without a title.
        if (workDetailType == 0) {
            mHeadView.setTitle(name + "平均工时");
        } else if (workDetailType == 1) {
            mHeadView.setTitle(name + "人均打卡次数/天");
        } else if (workDetailType == 2) {
            mHeadView.setTitle(name + "人均出勤天数");
        }

        adapter = new WorkDetail2Adapter(this, workDetailType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WorkDetail2Activity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(adapter);
        // The list is given to the adapter exactly as received from the intent, with no null
        // check.
        adapter.setItems(statisticInfos);

    }

}
