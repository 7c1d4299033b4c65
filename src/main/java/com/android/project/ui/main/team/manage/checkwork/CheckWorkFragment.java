/*
 * Hosts the attendance screen as a pager of up to three child pages (daily, weekly, personal),
 * with a tab bar kept in step with the pager. Which pages exist is decided once in
 * initViewsAndEvents from the current team in TeamHolder. Tab clicks and swipes both go through
 * selectTab and the pager's page-change listener, which records currentIndex, restyles the tabs
 * and asks the shown page to reload. currentIndex also routes dates picked elsewhere, which only
 * the daily page receives.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤页面
 */
public class CheckWorkFragment extends BaseFragment {
    @BindView(R.id.fragment_checkwork_viewpage)
    XViewPager mXViewPager;

    @BindView(R.id.fragment_checkwork_titleRel)
    View titleRel;

    @BindView(R.id.fragment_checkwork_dayWorkText)
    TextView dayWorkText;
    @BindView(R.id.fragment_checkwork_dayWorkImg)
    ImageView dayWorkImg;

    @BindView(R.id.fragment_checkwork_weekWorkText)
    TextView weekWorkText;
    @BindView(R.id.fragment_checkwork_weekWorkImg)
    ImageView weekWorkImg;

    @BindView(R.id.fragment_checkwork_myWorkText)
    TextView myWorkText;
    @BindView(R.id.fragment_checkwork_myWorkImg)
    ImageView myWorkImg;

    private DayWorkFragment dayWorkFragment;
    private WeekWorkFragment weekWorkFragment;
    private MyWorkFragment myWorkFragment;

    /**
     * Index 0 is the text color of the selected tab and index 1 the color of the others;
     * 0xFF000000 is opaque black in Android's ARGB int format.
     */
    private int[] tabColors = {0xFF0D9CEE, 0xFF000000};
    private TextView[] tabTexts;
    private ImageView[] tabImages;
    /**
     * Index of the selected page, read by refreshCurrentPage and onDateSelected; it has to stay
     * below fragments.size(), because weekWorkFragment and myWorkFragment stay null when only the
     * daily page is built.
     */
    private int currentIndex;
    private List<BaseFragment> fragments;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_checkwork;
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
        tabTexts = new TextView[]{dayWorkText, weekWorkText, myWorkText};
        tabImages = new ImageView[]{dayWorkImg, weekWorkImg, myWorkImg};
        fragments = new ArrayList<>();
        dayWorkFragment = new DayWorkFragment();
        fragments.add(dayWorkFragment);
        TeamBean.Content content = TeamHolder.getInstance().currentTeam;
        // With isPublic 0 and userRole 0, the tab bar is hidden and only the daily page is added,
        // so the pager holds a single page. A null team falls through to the full three-page
        // layout.
        if (content != null && content.isPublic == 0 && content.userRole == 0){//隐藏周/月/个人
            titleRel.setVisibility(View.GONE);
        } else {
            titleRel.setVisibility(View.VISIBLE);
            weekWorkFragment = new WeekWorkFragment();
            myWorkFragment = new MyWorkFragment();
            fragments.add(weekWorkFragment);
            fragments.add(myWorkFragment);
        }


        mXViewPager.setEnableScroll(true);
        // The offscreen limit is set to the page count so no page is torn down while swiping, and
        // the fragment references kept in this class keep their views.
        mXViewPager.setOffscreenPageLimit(fragments.size());
        mXViewPager.setAdapter(new MyFragmentsAdapter(getChildFragmentManager(), fragments));
        mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("ceshi", "onPageSelected: position == " + position);
                // Swipes and tab clicks both end here: selectTab syncs currentIndex and the tab
                // styles, then the newly shown page reloads its data.
                selectTab(position);
                refreshCurrentPage();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    @OnClick({R.id.fragment_checkwork_dayWorkRel, R.id.fragment_checkwork_weekWorkRel, R.id.fragment_checkwork_myWorkRel})
    public void onClick(View view) {
        // Tab clicks only call selectTab. The reload comes from onPageSelected, which
        // setCurrentItem fires only when the page actually changes, so clicking the tab that is
        // already selected reloads nothing.
        switch (view.getId()) {
            case R.id.fragment_checkwork_dayWorkRel://日常
                selectTab(0);
                break;
            case R.id.fragment_checkwork_weekWorkRel://周
                selectTab(1);
                break;
            case R.id.fragment_checkwork_myWorkRel://个人
                selectTab(2);
                break;
        }
    }

    /**
     * 刷新当前页的数据
     */
    public void refreshCurrentPage() {
        switch (currentIndex) {
            case 0:
                dayWorkFragment.refresh();
                break;
            case 1:
                weekWorkFragment.refreshWeekMonth();
                break;
            case 2:
                myWorkFragment.refreshWeekMonth();
                break;
        }
    }

    /**
     * A picked date is passed only to the daily page; while another tab is selected, the date is
     * dropped.
     */
    public void onDateSelected(String date) {
        switch (currentIndex) {
            case 0:
                dayWorkFragment.onCalendarSelect(date);
                break;
        }
    }

    public void selectTab(int position) {
        currentIndex = position;
        // Smooth scrolling is off, so the page switches at once instead of animating.
        mXViewPager.setCurrentItem(currentIndex, false);
        updateTabStyles();
    }

    private void updateTabStyles() {
        // The loop runs over fragments rather than the tab arrays, so with one page only the first
        // tab is styled. Example: currentIndex 1 with three pages gives tab 1 tabColors[0] and a
        // visible indicator, while tabs 0 and 2 turn black and their indicators become INVISIBLE,
        // still taking up space.
        for (int i = 0; i < fragments.size(); i++) {
            if (currentIndex == i) {
                tabTexts[i].setTextColor(tabColors[0]);
                tabImages[i].setVisibility(View.VISIBLE);
            } else {
                tabTexts[i].setTextColor(tabColors[1]);
                tabImages[i].setVisibility(View.INVISIBLE);
            }
        }
    }
}
