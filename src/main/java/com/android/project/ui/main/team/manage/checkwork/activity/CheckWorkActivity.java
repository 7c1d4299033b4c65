/*
 * Hosts an attendance-data screen that pairs a calendar header with a CheckWorkFragment placed in
 * the frame container. Dates flow one way: a clicked calendar day, or the back-to-today button, is
 * formatted with DateUtil.formatDate and passed to the fragment's onDateSelected, after which the
 * time hint bar is hidden. selectedYear is shared by onCalendarSelect, which updates it, and the
 * header click, which opens the year picker at that year. checkWorkFragment must be assigned in
 * initViewsAndEvents before any click or selection can reach it.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.team.manage.checkwork.CheckWorkFragment;
import com.android.project.util.DateUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * 考勤数据
 */
public class CheckWorkActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    @BindView(R.id.activity_checkwork_frame)
    FrameLayout container;
    @BindView(R.id.activity_checkwork_dayworkTipsRel)
    View dayworkTipsRel;
    @BindView(R.id.activity_checkwork_timeRel)
    RelativeLayout timeRel;
    @BindView(R.id.activity_checkwork_calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.activity_checkwork_calendarView)
    public CalendarView mCalendarView;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_year)
    TextView mTextYear;
    @BindView(R.id.tv_lunar)
    TextView mTextLunar;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.tv_month_dayArrowIcon)
    View dayArrowIcon;


    /**
     * Assigned in initViewsAndEvents, either from the fragment manager or newly created; every
     * chosen date is forwarded to it.
     */
    private CheckWorkFragment checkWorkFragment;
    /**
     * Year of the last selected day, starting at the current year; the year picker opens at this
     * value.
     */
    private int selectedYear;


    /**
     * Plain intent with no extras, so the screen always opens on today's date.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CheckWorkActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_checkwork;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setTitle("考勤数据");
        mHeadView.setLeftButton(R.drawable.icon_return);

        // A restored fragment is reused; otherwise a new one is created. refreshCurrentPage is posted 50 ms later on
        // mHandler instead of being called here, so it never runs in the same step that adds the
        // fragment.
        checkWorkFragment = (CheckWorkFragment) getSupportFragmentManager().findFragmentById(R.id.activity_checkwork_frame);
        if (checkWorkFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            checkWorkFragment = new CheckWorkFragment();
            transaction.add(R.id.activity_checkwork_frame, checkWorkFragment).commit();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkWorkFragment.refreshCurrentPage();
            }
        }, 50);

        // Runs after checkWorkFragment is assigned, so a selection callback from the calendar
        // finds the fragment already set.
        initCalendar();
    }


    /**
     * 日历初始化
     */
    private void initCalendar() {
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        // The header starts on today, with "今日" in the lunar slot instead of a lunar date;
        // onCalendarSelect later replaces it with calendar.getLunar().
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        selectedYear = mCalendarView.getCurYear();
        mTextCurrentDay.setText(mCalendarView.getCurDay() + "");
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        // Scheme marks come from TeamHolder's shared schemeDates and are applied only when already
        // loaded; null leaves the calendar unmarked.
        if (TeamHolder.getInstance().schemeDates != null) {
            mCalendarView.setSchemeDate(TeamHolder.getInstance().schemeDates);
        }
    }


    /**
     * Each case is keyed by view id; the view binding routes all four listed views here.
     */
    @OnClick({R.id.activity_checkwork_dayworkTipsBtn, R.id.activity_checkwork_timeRel, R.id.tv_month_dayRel, R.id.fl_current})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_checkwork_dayworkTipsBtn:
                setDayworkTipsVisible(false);
                break;
            case R.id.activity_checkwork_timeRel:
                timeRel.setVisibility(View.GONE);
                break;
            case R.id.tv_month_dayRel: //切换日历显示状态
                // Two-step header: a tap on a collapsed calendar only expands it; a tap on an
                // expanded one opens the year picker at selectedYear, hides the year, lunar text
                // and arrow, and shows the year in the month-day text. onCalendarSelect makes
                // those views visible again.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(selectedYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                dayArrowIcon.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(selectedYear));
                break;
            case R.id.fl_current: //点击返回当前日期
                // Today formatted the same way as a calendar selection, so the fragment receives
                // one date format from both paths; the calendar's own selection is not moved.
                String date = DateUtil.formatDate(System.currentTimeMillis());
                checkWorkFragment.onDateSelected(date);
                setTimeRelVisible(false);
                break;
        }
    }

    /**
     * 设置时间提示栏的显示状态
     */
    public void setTimeRelVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
        if (visible) {
            timeRel.setVisibility(View.VISIBLE);
        } else {
            timeRel.setVisibility(View.GONE);
        }
    }


    /**
     * 设置上班提示栏的显示状态
     */
    public void setDayworkTipsVisible(boolean visible) {
        // Same GONE/VISIBLE pattern; the tips button in onClick hides this bar.
        if (visible) {
            dayworkTipsRel.setVisibility(View.VISIBLE);
        } else {
            dayworkTipsRel.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The header is refreshed on every selection, but the fragment is told only when isClick
        // is true. Example: clicking March 5 sets "3月5日", the year text, the lunar text and
        // selectedYear, then calls onDateSelected; a selection with isClick false only refreshes
        // the header.
        Log.d("ceshi", "onCalendarSelect: isClick == " + isClick);
        String date = DateUtil.formatDate(calendar.getTimeInMillis());
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        dayArrowIcon.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        selectedYear = calendar.getYear();

        if (isClick) {
            checkWorkFragment.onDateSelected(date);
            setTimeRelVisible(false);
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {
        // While the year picker is open, the month-day text shows the year being browsed;
        // selectedYear changes only when a date is selected.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // This screen takes no event-bus subscription, so subBusComming has nothing to handle.
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }
}
