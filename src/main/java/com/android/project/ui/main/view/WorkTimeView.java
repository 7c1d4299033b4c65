/*
 * Shows three work statistics and opens a detail screen for the row tapped. It can be fed two
 * ways: team statistics with a date label open WorkDetailActivity, while a name with a list of
 * per-record entries opens WorkDetail2Activity. Team statistics take priority when both are set.
 * Each row passes its own index: 0 for work time, 1 for the first count and 2 for the second.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamStatisticBean;
import com.android.project.pro.bean.team.TeamStatisticInfor;
import com.android.project.ui.main.team.set.WorkDetail2Activity;
import com.android.project.ui.main.team.set.WorkDetailActivity;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.DateUtil;

import java.util.ArrayList;

/*工作统计*/
public class WorkTimeView extends BaseDialogView implements View.OnClickListener {

    /*工作时长*/
    private TextView workTimeText;
    private TextView timesText;
    private TextView dayTimesText;
    private String date;
    private ArrayList<TeamStatisticInfor> infors;
    private TeamStatisticBean.Content content;
    private String name;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_worktime;
    }

    public WorkTimeView(@NonNull Context context) {
        super(context);
    }

    public WorkTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.view_worktime_workTimeRel).setOnClickListener(this);
        findViewById(R.id.view_worktime_timesRel).setOnClickListener(this);
        findViewById(R.id.view_worktime_dayTimesRel).setOnClickListener(this);
        workTimeText = findViewById(R.id.view_worktime_workTimeText);
        timesText = findViewById(R.id.view_worktime_timesText);
        dayTimesText = findViewById(R.id.view_worktime_dayTimesText);
    }

    /*填充整体数据，包括工作时长和两项次数*/
    public void setData(long allTime, double laterTimes, double offTimes) {
        workTimeText.setText(DateUtil.formatDuration(allTime) + "");
        timesText.setText(laterTimes + "");
        dayTimesText.setText(offTimes + "");
    }

    public void setData(TeamStatisticBean.Content content) {
        this.content = content;
    }

    /**
     * A null list becomes an empty list, so after this call a tap opens WorkDetail2Activity
     * whenever no team statistics are set.
     */
    public void setData(String name, ArrayList<TeamStatisticInfor> infors) {
        this.name = name;
        if (infors!=null){
            this.infors = infors;
        }else{
            this.infors = new ArrayList<>();
        }
    }

    /**
     * The date is passed only in the WorkDetailActivity branch.
     */
    public void setDate(String text) {
        date = text;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_worktime_dayTimesRel:
                // If neither data source has been set, the tap does nothing.
                if (content!=null){
                    WorkDetailActivity.start(getContext(), date, content, 2);
                }else if (infors!=null){
                    WorkDetail2Activity.start(getContext(), name, infors, 2);
                }
                break;
            case R.id.view_worktime_timesRel:
                if (content!=null){
                    WorkDetailActivity.start(getContext(), date, content, 1);
                }else if (infors!=null){
                    WorkDetail2Activity.start(getContext(), name, infors, 1);
                }
                break;
            case R.id.view_worktime_workTimeRel:
                //工时
                if (content!=null){
                    WorkDetailActivity.start(getContext(), date, content, 0);
                }else if (infors!=null){
                    WorkDetail2Activity.start(getContext(), name, infors, 0);
                }
                break;
        }
    }
}
