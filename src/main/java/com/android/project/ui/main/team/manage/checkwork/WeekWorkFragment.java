/*
 * Shows team-wide attendance statistics for the current team over the week or month picked in
 * WeekMonthView. As the view's date listener, each date change goes to loadStatistics, which GETs
 * the team statistics for that range and fills WorkTimeView from the reply. A request counter lets
 * only the newest reply be displayed. No selection is restored during initialization, so loading
 * starts on a date change or a refreshWeekMonth call.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.TeamStatisticBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.view.WeekMonthView;
import com.android.project.ui.main.view.WorkTimeView;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class WeekWorkFragment extends BaseFragment implements WeekMonthView.DateChangeListener {

    @BindView(R.id.fragment_weekwork_weekMonthView)
    WeekMonthView weekMonthView;
    @BindView(R.id.fragment_weekwork_workTimeView)
    WorkTimeView workTimeView;
    @BindView(R.id.fragment_weekwork_workNumText)
    TextView workNumText;
    /**
     * Incremented per request. Callbacks holding an older value ignore their reply.
     */
    private int requestSerial;

    @Override
    public void handleMessage(Message message) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_weekwork;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        weekMonthView.setDateListener(this);

        // The head count comes from the cached team, not from the statistics reply. It is set once
        // here, and loads do not change it.
        workNumText.setText(TeamHolder.getInstance().currentTeam.peopleNumber + "人考勤");
    }

    /**
     * Lets a host re-apply the view's current selection, which is how a load can begin without a
     * tap.
     */
    public void refreshWeekMonth() {
        weekMonthView.restoreSelection();
    }

    public void loadStatistics(String start, String end) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        params.put("start", start);
        params.put("end", end);
        // Captured per call. For example, if a week load (serial 1) is followed by a month load
        // (serial 2), the week reply sees 1 != 2 and is ignored.
        final int serial = ++requestSerial;
        HttpClient.get(ApiUrls.TEAM_STATISTIC, params, TeamStatisticBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object o, int code, String message) {
                // Replies to requests superseded by a later date change are dropped.
                if (serial != requestSerial) {
                    return;
                }
                if (o != null) {
                    TeamStatisticBean bean = (TeamStatisticBean) o;
                    if (isRequestSuccess(bean.success)) {
                        workTimeView.setDate(weekMonthView.getDate());
                        // The whole content object goes to one overload, and the next reads the
                        // averages. Its third argument is an average number of attendance days,
                        // where the member view passes a plain count.
                        workTimeView.setData(bean.content);
                        workTimeView.setData(bean.content.averageWorkingTimes, bean.content.averagePunchNumber, bean.content.averageAttendanceDays);
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    public void onDateChanged(String start, String end) {
        loadStatistics(start, end);
    }
}
