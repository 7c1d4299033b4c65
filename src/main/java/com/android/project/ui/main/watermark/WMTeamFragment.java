/*
 * Shows one team's watermarks in a three-column grid and marks the one that matches the globally
 * current watermark. loadTeamWatermarks reads the cached marks for a team id and turns them into
 * TeamWatermarkBean rows with parsed dates and a selected flag. It sorts the rows newest first,
 * hands them to the adapter, and switches between the grid and the empty view. Taps come back
 * through onItemClick, which either forwards a code to the parent WaterMarkFragment or makes the
 * tapped row current in WatermarkMarkStore and BaseWaterMarkView.currentWaterMark.
 * getParentFragment is cast to WaterMarkFragment, so the fragment must be hosted by one.
 */
package com.android.project.ui.main.watermark;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.database.bean.TeamWatermarkBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.WaterMarkBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.teamwatermark.WaterMarkMouldActivity;
import com.android.project.ui.main.watermark.adapter.WatermarkAdapter;
import com.android.project.ui.main.watermark.util.WatermarkCacheManager;
import com.android.project.ui.main.watermark.util.WatermarkMarkStore;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WMTeamFragment extends BaseFragment implements WatermarkAdapter.WatermarkItemListener {



    @BindView(R.id.fragment_watermark_teamitem_teamRecyclerView)
    RecyclerView teamRecyclerView;
    @BindView(R.id.fragment_watermark_teamitem_wmemptyLinear)
    View wmemptyLinear;
    @BindView(R.id.fragment_watermark_teamitem_progressRel)
    RelativeLayout progressRel;

    private WatermarkAdapter teamAdapter;
    /**
     * Holds whatever id was last passed to loadTeamWatermarks, including an empty one, and is null
     * until the first load; onClick and null-item taps open the template screen for this team.
     */
    private String teamId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_watermark_teamitem;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // teamAdapter is only assigned here, so loadTeamWatermarks and selectWatermark depend on
        // this having run first.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        teamRecyclerView.setLayoutManager(gridLayoutManager);
        teamAdapter = new WatermarkAdapter(getContext(), 1);
        teamAdapter.setItemListener(this);
        teamRecyclerView.setAdapter(teamAdapter);
    }

    public void loadTeamWatermarks(String teamId) {
        // The id is stored before the empty check, so an empty id also blanks the team for
        // onClick, while the adapter keeps whatever rows it already had.
        this.teamId = teamId;
        if (TextUtils.isEmpty(teamId)){
            return;
        }

        List<TeamMarkBean.Content> contents = WatermarkCacheManager.getInstance().getTeamMarks(teamId);
        if (null != contents && contents.size() > 0) {
            WaterMarkBean currentWaterMark = BaseWaterMarkView.currentWaterMark;
            List<TeamWatermarkBean> tempWMS = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                TeamMarkBean.Content question = contents.get(i);
                TeamWatermarkBean obj = new TeamWatermarkBean();
                obj.date = DateUtil.parseDate(question.createTime);
                // A row is selected only when both the team id and the watermark id match the
                // current watermark, so the same mark id under another team stays unselected.
                if (currentWaterMark.teamID.equals(teamId) && currentWaterMark.teamWMID.equals(question.id)) {
                    obj.selected = true;
                } else {
                    obj.selected = false;
                }
                obj.id = question.id;
                obj.teamId = question.teamId;
                obj.title = question.title;
                obj.watermarkCode = question.watermarkCode;
                tempWMS.add(obj);
            }
            // newest first
            Collections.sort(tempWMS, new Comparator() {
                @Override
                public int compare(Object obj1, Object obj2) {
                    TeamWatermarkBean t1 = (TeamWatermarkBean) obj1;
                    TeamWatermarkBean t2 = (TeamWatermarkBean) obj2;
                    return compareByTime(t1, t2);
                }

                public int compareByTime(TeamWatermarkBean t1, TeamWatermarkBean t2) {
                    // A later date sorts first. With t1 at 100 and t2 at 200 the result is positive, so
                    // t1 goes after t2.
                    return Long.compare(t2.date, t1.date);
                }
            });
            teamAdapter.setData(tempWMS);
        } else {
            // No cached marks clears the grid, and updateEmptyState then shows the empty view.
            teamAdapter.setData((List<TeamWatermarkBean>)null);
        }
        updateEmptyState();

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Called after each setData; a zero-size adapter list shows the empty view and hides the grid,
     * and any other size does the reverse.
     */
    private void updateEmptyState()
    {
        if (teamAdapter.watermarks.size() == 0) {
            wmemptyLinear.setVisibility(View.VISIBLE);
            teamRecyclerView.setVisibility(View.GONE);
        } else {
            wmemptyLinear.setVisibility(View.GONE);
            teamRecyclerView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void subBusComming(EventCenter event) {

    }

    @OnClick({R.id.fragment_watermark_teamitem_newWMBtn})
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.fragment_watermark_teamitem_newWMBtn: {
                // Without a team id there is no team to create a template for, so the tap is
                // ignored.
                if (TextUtils.isEmpty(teamId)) {
                    return;
                }
                WaterMarkMouldActivity.start(getContext(), teamId);
            }
                break;
        }
    }


    /**
     * Sets the flag on every row whose id equals wid and clears it on the rest; a null wid
     * deselects all rows.
     */
    public void selectWatermark(String wid)
    {
        for (TeamWatermarkBean obj : teamAdapter.watermarks) {
            if (wid != null && wid.equals(obj.id)) {
                obj.selected = true;
            } else {
                obj.selected = false;
            }
        }
        refreshAdapter();
    }

    private void refreshAdapter() {
        if (teamAdapter != null) {
            teamAdapter.notifyDataSetChanged();
        }
    }

    private WaterMarkFragment getWaterMarkFragment() {
        return (WaterMarkFragment)getParentFragment();
    }

    /**
     * A null item opens the template screen for this team, like the create button. A tap on an
     * already selected row sends its code to the parent's clickWaterMarkItem. Any other row is
     * saved to the store first and currentWaterMark is re-read from it, so later loads mark the
     * same row, before the grid and the parent are updated.
     */
    @Override
    public void onItemClick(TeamWatermarkBean obj) {
        if (obj == null) {
            WaterMarkMouldActivity.start(getContext(), teamId);
        } else {
            if (obj.selected) {
                WaterMarkFragment wmf = (WaterMarkFragment)getParentFragment();
                wmf.clickWaterMarkItem(obj.watermarkCode);
            } else {
                WatermarkMarkStore.setCurrent(teamId, obj.id);
                BaseWaterMarkView.currentWaterMark = WatermarkMarkStore.getCurrent();
                selectWatermark(obj.id);
                getWaterMarkFragment().setCurrentWaterMark(obj.watermarkCode);
            }
        }
    }
}
