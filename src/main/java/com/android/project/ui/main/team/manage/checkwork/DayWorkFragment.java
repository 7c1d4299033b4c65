/*
 * Shows one day's attendance for the current team: a header with signed and unsigned counts, and a
 * list of members. loadDayData fetches the day from ApiUrls.DAY_WORK, then fills the header and
 * the adapter from the reply. The parent pager calls refresh when this page is shown and
 * onCalendarSelect when a date is picked. Header taps and list-title taps are passed to the host
 * CheckWorkActivity, and item taps open OtherWorkInfoActivity for that member.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.os.Message;
import android.util.Log;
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
import com.android.project.pro.bean.team.DayWorkBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.manage.checkwork.activity.CheckWorkActivity;
import com.android.project.ui.main.team.manage.checkwork.adapter.DayWorkAdapter;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.view.TeamWorkHeader;
import com.android.project.util.DateUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

/**
 * 考勤页面--日常
 */
public class DayWorkFragment extends BaseFragment {
    @BindView(R.id.fragment_daywork_teamWorkHeader)
    TeamWorkHeader teamWorkHeader;
    @BindView(R.id.fragment_daywork_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_daywork_progressRel)
    RelativeLayout progressRel;
    private DayWorkAdapter adapter;
    /**
     * Holds today's date as formatted by DateUtil, set once in initViewsAndEvents; refresh reloads
     * this value.
     */
    private String currentDate;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_daywork;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void subBusComming(EventCenter data) {

    }

    @Override
    protected void initViewsAndEvents() {
        currentDate = DateUtil.formatDate(System.currentTimeMillis());
        teamWorkHeader.setDate(currentDate);
        // The header callback asks the host to show its time selector. The cast requires the
        // fragment to be hosted by CheckWorkActivity, and any other host throws
        // ClassCastException.
        teamWorkHeader.setCallBackListener(new TeamWorkHeader.CallBackListener() {
            @Override
            public void callBack() {
                ((CheckWorkActivity) getActivity()).setTimeRelVisible(true);
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new DayWorkAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DayWorkAdapter.DayWorkItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes adapter.items directly, so the tapped row's user id and
                // nickname are what the detail screen receives.
                OtherWorkInfoActivity.start(getActivity(), adapter.items.get(position).id,adapter.items.get(position).nickname);
            }
        });
    }

    public void refresh() {
        loadDayData(currentDate);
    }

    public void onCalendarSelect(String date) {
        teamWorkHeader.setDate(date);
        loadDayData(date);
        Log.e("ceshi", "onCalendarSelect: date == " + date);
    }

    /**
     * 日常考勤详情
     *
     * @param date 日期：2020-03-17
     */
    public void loadDayData(final String date) {
        // With no current team, nothing is requested and the progress overlay is left as it is.
        if (TeamHolder.getInstance().currentTeam == null) {
            return;
        }
        // The overlay appears only while the list is empty, which is the first load; later reloads
        // keep the existing rows visible until the reply replaces them.
        if (adapter.items.size() == 0) {
            progressRel.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", TeamHolder.getInstance().currentTeam.id);
        // The request carries the team id and the date string passed in, for example "2020-03-17"
        // as in the doc comment.
        map.put("data", date);
        HttpClient.get(ApiUrls.DAY_WORK, map, DayWorkBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object result, int code, String message) {
                // Each bound view is null-checked because the reply can arrive after the view
                // binding's unbind has cleared these fields.
                if (progressRel != null) {
                    progressRel.setVisibility(View.GONE);
                }
                if (result != null) {
                    DayWorkBean bean = (DayWorkBean) result;
                    if (isRequestSuccess(bean.success)) {
                        if (teamWorkHeader != null) {
                            // The header date is set again from the requested date, so it matches
                            // the counts and rows shown even if another load finished first.
                            teamWorkHeader.setDate(date);
                            teamWorkHeader.setData(bean.content.unSignNum, bean.content.signNum);
                        }
                        if (adapter != null) {
                            adapter.setItems(bean.content.userPageBean);
                        }
                    } else {
                        // The server answered but reported failure, so its message is shown. A
                        // null result does nothing further, and the overlay has already been
                        // hidden above.
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (progressRel != null) {
                    progressRel.setVisibility(View.GONE);
                }
                ToastUtils.showToast(message);
            }
        });
    }


    @OnClick({R.id.fragment_daywork_recycleTilteLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_daywork_recycleTilteLinear:
                ((CheckWorkActivity) getActivity()).setDayworkTipsVisible(true);
                break;
        }
    }
}
