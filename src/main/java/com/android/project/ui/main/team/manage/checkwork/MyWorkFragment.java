/*
 * Shows one member's attendance statistics for the current team over the week or month picked in
 * the embedded WeekMonthView. The fragment registers as that view's date listener, so each date
 * change reaches loadStatistics. That method sends a GET with the team id, the range and, when
 * setUserArgs supplied one, a userId. A successful reply fills the WorkTimeView and refreshes the
 * name and avatar header. Without a userId, the header starts from the logged-in user and the
 * request leaves userId out.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.MyStatisticBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.manage.detail.UserInfoActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.view.WeekMonthView;
import com.android.project.ui.main.view.WorkTimeView;
import com.android.project.util.GlidUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class MyWorkFragment extends BaseFragment implements WeekMonthView.DateChangeListener {

    @BindView(R.id.fragment_mywork_weekMonthView)
    WeekMonthView weekMonthView;
    @BindView(R.id.fragment_mywork_workTimeView)
    WorkTimeView workTimeView;
    @BindView(R.id.fragment_mywork_icon)
    ImageView icon;
    @BindView(R.id.fragment_mywork_iconText)
    TextView iconText;
    @BindView(R.id.fragment_mywork_name)
    TextView name;
    /**
     * Set only through setUserArgs. When empty or null, the header and the profile click use the
     * logged-in user, and no userId is sent.
     */
    private String userId;
    private String nickName;
    /**
     * Bumped by each loadStatistics call. A callback compares its captured copy against this
     * value, so only the newest request's reply is applied.
     */
    private int requestSerial;

    @Override
    public void handleMessage(Message message) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mywork;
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
        // Registered first so that a later restoreSelection, here or through refreshWeekMonth, can
        // reach onDateChanged and loadStatistics.
        weekMonthView.setDateListener(this);

        UserBean user = LoginManager.getInstance().user;
        // With no logged-in user, the early return leaves the header unset and also skips the
        // selection restore below, so nothing loads here.
        if (user == null) {
            return;
        }
        name.setText(user.nickname);
        // An empty portrait hides the image and shows the nickname as a text badge instead. Both
        // branches toggle the two views as a pair, so one of them is visible.
        if (TextUtils.isEmpty(user.portrait)) {
            icon.setVisibility(View.GONE);
            iconText.setVisibility(View.VISIBLE);
            iconText.setText(user.nickname);
        } else {
            icon.setVisibility(View.VISIBLE);
            iconText.setVisibility(View.GONE);
            GlidUtil.showHeadIcon(user.portrait, icon);
        }

        // Only when a member was given through setUserArgs is the selection restored now.
        // Otherwise loading waits for refreshWeekMonth or a date pick.
        if (!TextUtils.isEmpty(userId)) {
            weekMonthView.restoreSelection();
        }
    }

    /**
     * Lets a host ask the WeekMonthView to restore its current selection; initViewsAndEvents uses
     * the same call to start a load without a tap.
     */
    public void refreshWeekMonth() {
        weekMonthView.restoreSelection();
    }

    /**
     * For the automatic first load to include the member, this must run before initViewsAndEvents.
     * A later call only changes what the next request and the next header click use.
     */
    public void setUserArgs(String userId, String nickName) {
        this.userId = userId;
        this.nickName = nickName;
    }

    @OnClick(R.id.fragment_mywork_myInfoRel)
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_mywork_myInfoRel) {
            // A chosen member opens that member's profile, and otherwise the logged-in user's own.
            // Nothing happens when neither exists.
            if (!TextUtils.isEmpty(userId)) {
                UserInfoActivity.start(getActivity(), userId, nickName);
            } else {
                UserBean user = LoginManager.getInstance().user;
                if (user != null) {
                    UserInfoActivity.start(getActivity(), user.id, user.nickname);
                }
            }
        }
    }


    public void loadStatistics(String start, String end) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Requires TeamHolder to hold a current team, because its id is read directly.
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        params.put("start", start);
        params.put("end", end);
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        // Pre-increment gives each request a fresh number. For example, two quick date changes
        // produce serials 1 and 2, and only the reply carrying 2 passes the check below.
        final int serial = ++requestSerial;
        HttpClient.get(ApiUrls.MY_WORK_STATISTIC, params, MyStatisticBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object o, int code, String message) {
                // Replies to requests superseded by a later date change are dropped.
                if (serial != requestSerial) {
                    return;
                }
                if (o != null) {
                    MyStatisticBean bean = (MyStatisticBean) o;
                    if (isRequestSuccess(bean.success)) {
                        // The label is taken from the view's selection at reply time. Stale
                        // replies were discarded above, so it matches this request's range.
                        workTimeView.setDate(weekMonthView.getDate());
                        // The first overload takes the nickname and the image list. The next takes
                        // the averages and the attendance-day count.
                        workTimeView.setData(bean.content.nickname, bean.content.cameraTeamImageInfos);
                        workTimeView.setData(bean.content.averageWorkingTimes, bean.content.averagePunchNumber, bean.content.attendanceDays);

                        // The reply's profile replaces what initViewsAndEvents set, so a member
                        // opened through setUserArgs shows their own name and avatar.
                        name.setText(bean.content.nickname);
                        if (TextUtils.isEmpty(bean.content.portrait)) {
                            icon.setVisibility(View.GONE);
                            iconText.setVisibility(View.VISIBLE);
                            iconText.setText(bean.content.nickname);
                        } else {
                            icon.setVisibility(View.VISIBLE);
                            iconText.setVisibility(View.GONE);
                            GlidUtil.showHeadIcon(bean.content.portrait, icon);
                        }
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

    /**
     * Each selection change in WeekMonthView starts a new request.
     */
    @Override
    public void onDateChanged(String start, String end) {
        loadStatistics(start, end);
    }
}
