/*
 * Shows the current team's cached watermarks in a three-column grid, newest first, and sends taps
 * either to the template picker or to the watermark editor. refreshMarkList rebuilds the list when
 * the cache load reports back and again on every onResume. It reads the team from TeamHolder each
 * time, so the grid follows whichever team is current. Two location services move in step with the
 * activity: they are initialised with the views, started in onResume, stopped in onPause and
 * released in onDestroy.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.database.bean.TeamWatermarkBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.watermark.adapter.WatermarkAdapter;
import com.android.project.ui.main.watermark.util.WatermarkMarkStore;
import com.android.project.ui.main.watermark.util.WatermarkCacheManager;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.DateUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 创建团队水印列表
 */
public class TeamWMOneActivity extends BaseActivity implements WatermarkAdapter.WatermarkItemListener {

    /**
     * Filled in from the layout by TeamWMOneActivity_ViewBinding, and set back to null by its
     * unbind.
     */
    @BindView(R.id.activity_teamwmone_recyclerView)
    RecyclerView teamRecyclerView;

    /**
     * Grid adapter that refreshMarkList fills; it reports taps to onItemClick because this
     * activity registers itself as the adapter's item listener.
     */
    private WatermarkAdapter adapter;

    /**
     * No extras are passed; the team is read from TeamHolder rather than from the intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TeamWMOneActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teamwmone;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        // The cache is loaded here, before onResume first calls refreshMarkList, which reads the
        // team marks from it; the server's list is shown again when it arrives.
        WatermarkCacheManager.getInstance().load(new WatermarkCacheManager.CacheCallback() {
            @Override
            public void onResult(boolean success) {
                refreshMarkList();
            }
        });
        // Three columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        teamRecyclerView.setLayoutManager(layoutManager);
        adapter = new WatermarkAdapter(this, 1);
        adapter.setItemListener(this);
        teamRecyclerView.setAdapter(adapter);
        // Each service is initialised once here; the lifecycle methods below start, stop and
        // release these same two instances.
        LocationUtil.getInstance().init();
        GaoDeLocation.getInstance().init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cache on each resume, so coming back from the editor or the template screen
        // shows the cache's current contents.
        refreshMarkList();
        LocationUtil.getInstance().onStart();
        GaoDeLocation.getInstance().onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both location services stop while the screen is not in the foreground and start again in
        // onResume.
        LocationUtil.getInstance().onStop();
        GaoDeLocation.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release pairs with the init calls in initViewsAndEvents.
        LocationUtil.getInstance().release();
        GaoDeLocation.getInstance().release();
    }

    /**
     * 刷新团队水印列表
     */
    private void refreshMarkList() {
        // The team id is looked up on every call, so a refresh always lists the marks of the team
        // current at that moment.
        final TeamBean.Content team = TeamHolder.getInstance().currentTeam;
        List<TeamMarkBean.Content> teamMarks = WatermarkCacheManager.getInstance().getTeamMarks(team.id);
        // A null or empty cache result clears the grid through setData(null) instead of leaving
        // the previous list on screen.
        if (teamMarks != null && teamMarks.size() > 0) {
            int size = teamMarks.size();
            List<TeamWatermarkBean> teamWatermarkBeans = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                TeamMarkBean.Content mark = teamMarks.get(i);
                // Each cached mark is copied into a fresh display bean with selected reset to
                // false, so no earlier selection survives a refresh; DateUtil.parseTime turns
                // createTime into the value the sort below compares.
                TeamWatermarkBean teamWatermarkBean = new TeamWatermarkBean();
                teamWatermarkBean.createTime = DateUtil.parseTime(mark.createTime);
                teamWatermarkBean.selected = false;
                teamWatermarkBean.id = mark.id;
                teamWatermarkBean.teamId = mark.teamId;
                teamWatermarkBean.title = mark.title;
                teamWatermarkBean.watermarkCode = mark.watermarkCode;
                teamWatermarkBeans.add(teamWatermarkBean);
            }
            // 时间的降序排列
            Collections.sort(teamWatermarkBeans, new Comparator<TeamWatermarkBean>() {
                @Override
                public int compare(TeamWatermarkBean bean1, TeamWatermarkBean bean2) {
                    // The arguments are reversed so that larger times come first: times 100, 300,
                    // 200 sort to 300, 200, 100, and marks with equal times keep their cache order
                    // because Collections.sort is stable.
                    return Long.compare(bean2.createTime, bean1.createTime);
                }
            });
            adapter.setData(teamWatermarkBeans);
        } else {
            adapter.setData(null);
        }
    }

    @OnClick(R.id.activity_teamwmone_closeImg)
    public void onClick(View view) {
        // Only the close image is bound to this handler, and it just finishes the activity.
        switch (view.getId()) {
            case R.id.activity_teamwmone_closeImg:
                finish();
                break;
        }
    }

    /**
     * Left empty; this screen returns false from isBindEventBusHere.
     */
    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * A null bean opens the template picker for the current team with isTeamWMOne true, which that
     * screen passes to its template fragment as editMode.
     */
    @Override
    public void onItemClick(TeamWatermarkBean teamWatermarkBean) {
        TeamBean.Content team = TeamHolder.getInstance().currentTeam;
        if (teamWatermarkBean == null) {
            WaterMarkMouldActivity.start(this, team.id, true);
        } else {
            // 编辑水印
            WatermarkMarkStore.setCurrent(team.id, teamWatermarkBean.id);
            // The order matters: the mark is made current in the store first, then read back into
            // the static currentWaterMark before any editor is started.
            BaseWaterMarkView.currentWaterMark = WatermarkMarkStore.getCurrent();
            // The editor opens only when the mark has a teamMark; otherwise a toast says that only
            // administrators and the creator may edit.
            if (BaseWaterMarkView.currentWaterMark.teamMark != null) {
                TeamWMEditActivity.start(this, 1);
            } else {
                ToastUtils.showToast("必须是管理员和创建者才能编辑");
            }
        }
    }
}
