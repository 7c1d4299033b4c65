/*
 * Runs a team's management screen: three pages (DaKaCircleFragment, PictureSortFragmet,
 * FunctionFragment) that cannot be swiped, a bottom tab bar to switch between them, and a
 * collapsible calendar that picks the date shown on the first page. The team arrives as a
 * serializable intent extra and is stored in the TeamHolder singleton; onResume reads the title
 * back from there. Startup, tab clicks and page-change callbacks all go through setCurrentTab,
 * which moves the pager and restyles the tabs. Calendar picks, the "current" button,
 * child-activity results and event-bus code 2000 are each passed to the fragment they concern,
 * often only when its tab is showing.
 */
package com.android.project.ui.main.team.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.data.MemberManager;
import com.android.project.ui.main.team.home.MyQRcodeActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.team.manage.checkwork.FunctionFragment;
import com.android.project.ui.main.team.manage.fragment.DaKaCircleFragment;
import com.android.project.ui.main.team.manage.fragment.PictureSortFragmet;
import com.android.project.util.AvatarUtil;
import com.android.project.util.DateUtil;
import com.android.project.view.XViewPager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

public class TeamManagerActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    /**
     * Chosen in initViewsAndEvents from the team type; a type other than 0 or 1 leaves it null.
     */
    private String[] tabTitles;
    @BindView(R.id.view_title2_title)
    TextView title;//标题

    /**
     * 底部部分
     */
    @BindView(R.id.activity_teammanager_viewpage)
    XViewPager mXViewPager;

    @BindView(R.id.activity_teammanager_bottomImg0)
    ImageView bottomImg0;
    @BindView(R.id.activity_teammanager_bottomText0)
    TextView bottomText0;
    @BindView(R.id.activity_teammanager_bottomImg1)
    ImageView bottomImg1;
    @BindView(R.id.activity_teammanager_bottomText1)
    TextView bottomText1;
    @BindView(R.id.activity_teammanager_bottomImg2)
    ImageView bottomImg2;
    @BindView(R.id.activity_teammanager_bottomText2)
    TextView bottomText2;

    /**
     * Indexed by tab position in the same order as fragments; updateTabs loops over
     * fragments.size(), so both must hold three entries.
     */
    private TextView[] bottomTexts;
    /**
     * Index 0 is the unselected text colour and index 1 the selected one, both opaque ARGB.
     */
    private int[] tabColors = new int[]{0xff2D2C2C, 0xff0A8DF2};
    /**
     * Page index 0..2, matching fragments; onResume, onClick, onActivityResult and
     * onCalendarSelect read it to decide whether a fragment gets an update.
     */
    private int currentTab = 0;
    /**
     * Page order is DaKaCircleFragment, PictureSortFragmet, FunctionFragment; the three typed
     * fields below point at these same instances.
     */
    private List<BaseFragment> fragments;
    private DaKaCircleFragment daKaFragment;
    private PictureSortFragmet pictureSortFragment;
    private FunctionFragment functionFragment;
    /**
     * 日历部分
     */
    @BindView(R.id.activity_teammanager_timeRel)
    RelativeLayout timeRel;

    @BindView(R.id.activity_teammanager_calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.activity_teammanager_calendarView)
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
    @BindView(R.id.activity_teammanager_bottom2_notifyRedImg)
    public ImageView bottom2NotifyRedImg;
    /**
     * 当前年份
     */
    private int selectedYear;


    /**
     * The extra key must match the "content" key that initViewsAndEvents reads, and that method
     * dereferences the team's type, so content should not be null.
     */
    public static void start(Context context, TeamBean.Content content) {
        Intent intent = new Intent(context, TeamManagerActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teammanager;
    }

    @Override
    protected void initViewsAndEvents() {
        // The team is stored in TeamHolder before the fragments are built, and the fragments list
        // is filled before setCurrentTab(0), because updateTabs iterates it.
        initCommonWindow();

        // set team
        TeamBean.Content team = (TeamBean.Content) getIntent().getSerializableExtra("content");
        TeamHolder.getInstance().currentTeam = team;

        // init member manager
        MemberManager.getInstance().init();

        //init tab titles
        if (AvatarUtil.toInt(team.type) == 0) {
            tabTitles = new String[]{"邀请同事", "管理工程", ""};
        } else if (AvatarUtil.toInt(team.type) == 1) {
            tabTitles = new String[]{"编辑文件夹", "管理工程", ""};
        }

        //init bottom tab
        bottomTexts = new TextView[]{bottomText0, bottomText1, bottomText2};

        fragments = new ArrayList<>();
        daKaFragment = new DaKaCircleFragment();
        pictureSortFragment = new PictureSortFragmet();
        functionFragment = new FunctionFragment();
        fragments.add(daKaFragment);
        fragments.add(pictureSortFragment);
        fragments.add(functionFragment);

        // With swiping off, pages change only through the tab bar; an offscreen limit equal to the
        // page count keeps all three fragments alive while switching.
        mXViewPager.setEnableScroll(false);
        mXViewPager.setOffscreenPageLimit(fragments.size());
        mXViewPager.setAdapter(new MyFragmentsAdapter(getSupportFragmentManager(), fragments));
        mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // setCurrentItem on the page that is already selected does not fire onPageSelected
                // again, so this call back into setCurrentTab does not loop.
                setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Styles the tabs for page 0 before the first display, since the pager's initial page
        // fires no selection callback.
        setCurrentTab(0);

        //设置日历
        setupCalendar();
    }


    /**
     * Fills the header with today's date, e.g. month 3 and day 5 gives "3月5日", and shows "今日" in
     * the lunar label until onCalendarSelect puts the lunar text there.
     */
    private void setupCalendar() {
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        selectedYear = mCalendarView.getCurYear();
        mTextCurrentDay.setText(mCalendarView.getCurDay() + "");
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
    }


    @Override
    protected void onResume() {
        // The title is read from TeamHolder on each resume rather than from the intent, so a
        // change to currentTeam made while another screen was on top shows on return.
        super.onResume();
        // refresh team info
        TeamBean.Content team = TeamHolder.getInstance().currentTeam;
        title.setText(team.name);

        //refresh function
        if (currentTab == 2) {
            functionFragment.syncAndRefresh();
        }
    }

    @OnClick({R.id.view_title2_closeImg, R.id.view_title2_rightText,
            R.id.activity_teammanager_bottomRel0, R.id.activity_teammanager_bottomRel1,
            R.id.activity_teammanager_bottomRel2, R.id.activity_teammanager_timeRel,
            R.id.tv_month_dayRel, R.id.fl_current})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_title2_closeImg:
                this.finish();
                break;
            case R.id.view_title2_rightText:
                openQRCode();
                break;
            case R.id.activity_teammanager_bottomRel0:
                setCurrentTab(0);
                break;
            case R.id.activity_teammanager_bottomRel1:
                setCurrentTab(1);
                // Besides switching pages, tab 1 hides the fragment's button layout each time it
                // is chosen.
                pictureSortFragment.hideBtnLayout();
                break;
            case R.id.activity_teammanager_bottomRel2:
                setCurrentTab(2);
                functionFragment.syncAndRefresh();
                break;
            case R.id.activity_teammanager_timeRel:
                timeRel.setVisibility(View.GONE);
                break;
            case R.id.tv_month_dayRel:
                // The first tap on a collapsed calendar only expands it; a tap while expanded
                // opens the year picker and leaves only the year in the header, and
                // onCalendarSelect restores the hidden labels.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                //年份日期选择部分
                mCalendarView.showYearSelectLayout(selectedYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                dayArrowIcon.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(selectedYear));
                break;
            case R.id.fl_current:
                // Today's date goes through the same DateUtil format as calendar picks, but only
                // tab 0 consumes it; the date bar closes on every tab.
                String newselectedStr1 = DateUtil.formatDate(System.currentTimeMillis());
                if (currentTab == 0) {
                    daKaFragment.onDateSelected(newselectedStr1);
                }
                setTimeBarVisible(false);
                break;
        }
    }

    public void openQRCode() {
        // show qr code
        MyQRcodeActivity.start(this, TeamHolder.getInstance().currentTeam);
    }

    /**
     * Jumps without animation, then recolours the tabs for the new index.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        mXViewPager.setCurrentItem(currentTab, false);
        updateTabs();
    }

    private void updateTabs() {
        // Selected text is blue and bold, the rest dark grey and normal; an index outside 0..2
        // leaves every tab unhighlighted.
        for (int i = 0; i < fragments.size(); i++) {
            if (currentTab == i) {
                bottomTexts[i].setTextColor(tabColors[1]);
                bottomTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                bottomTexts[i].setTextColor(tabColors[0]);
                bottomTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        // Each case sets the _p drawable on the selected tab and _n on the other two; an index
        // outside 0..2 leaves the icons as they were.
        switch (currentTab) {
            case 0:
                bottomImg0.setImageResource(R.drawable.icon_photos_everyday_p);
                bottomImg1.setImageResource(R.drawable.icon_project_album_n);
                bottomImg2.setImageResource(R.drawable.icon_project_setup_n);

                break;
            case 1:
                bottomImg0.setImageResource(R.drawable.icon_photos_everyday_n);
                bottomImg1.setImageResource(R.drawable.icon_project_album_p);
                bottomImg2.setImageResource(R.drawable.icon_project_setup_n);
                break;
            case 2:
                bottomImg0.setImageResource(R.drawable.icon_photos_everyday_n);
                bottomImg1.setImageResource(R.drawable.icon_project_album_n);
                bottomImg2.setImageResource(R.drawable.icon_project_setup_p);
                break;

        }


    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results are handled: 100 sends a position (default 0) and the "data" list
        // to DaKaCircleFragment, 101 closes this screen, 102 refreshes team info, and 9000
        // refreshes the chosen date only on tab 0.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                int dataPosition = data.getIntExtra("dataPosition", 0);
                ArrayList serializableExtra = (ArrayList) data.getSerializableExtra("data");
                daKaFragment.updateImageInfo(dataPosition, serializableExtra);
            } else if (requestCode == 101) {
                finish();
            } else if (requestCode == 102) {
                functionFragment.refreshTeamInfo();
            } else if (requestCode == 9000) {//刷新打卡圈
                if (currentTab == 0) {
                    daKaFragment.refreshSelectedDate();
                }
            }

        }
        // super runs for every result, including cancelled ones, so results requested by the
        // hosted fragments are still passed on to them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; while the date bar is showing, back closes it and consumes
        // the event instead of leaving the screen.
        if (keyCode == 4 && timeRel.getVisibility() == View.VISIBLE) {
            timeRel.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {
        // Only event code 2000 is handled, reloading the picture page with false passed to
        // loadPictures.
        if (eventCenter.eventCode == 2000) {
            pictureSortFragment.loadPictures(false);
        }
    }


    /**
     * Public so the date bar can be toggled from outside; inside this class it is only closed,
     * after a date is chosen.
     */
    public void setTimeBarVisible(boolean isvisible) {
        if (isvisible) {
            timeRel.setVisibility(View.VISIBLE);
        } else {
            timeRel.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Any selection restores the labels hidden by the year picker and updates selectedYear;
        // e.g. picking 2024-03-05 shows "3月5日" and "2024".
        Log.d("ceshi", "onCalendarSelect: " + "isClick == " + isClick);
        String selectedStr = DateUtil.formatDate(calendar.getTimeInMillis());

        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        dayArrowIcon.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        selectedYear = calendar.getYear();
        // Only a user click (isClick true) passes the date on and closes the date bar; other
        // selections just refresh the header.
        if (isClick) {
            if (currentTab == 0) {
                //选择具体日期
                daKaFragment.onDateSelected(selectedStr);
            }
            setTimeBarVisible(false);
        }
    }

    @Override
    public void onYearChange(int year) {
        // While years are being browsed the header shows only the year; selectedYear changes only
        // when a date is actually picked.
        mTextMonthDay.setText(String.valueOf(year));
    }
}
