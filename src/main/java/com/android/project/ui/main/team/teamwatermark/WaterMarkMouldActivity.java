/*
 * Hosts the team watermark template screen: a view pager holding a single TemplateWMFragment that
 * receives the team id and an edit flag read from the launch intent. Both start overloads build
 * that intent, and the two-argument one passes false for the flag. The screen closes when the
 * close image is tapped, when back is pressed, or when an event with code 1000 arrives. The
 * pager's selected page is kept in currentPage.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.teamwatermark.fragment.TemplateWMFragment;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队水印模板
 */
public class WaterMarkMouldActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.activity_watermarkmould_viewpage)
    XViewPager mXViewPager;

    /**
     * Page fragments in pager order, built once in initViewsAndEvents.
     */
    private List<BaseFragment> fragments;

    private TemplateWMFragment templateFragment;

    /**
     * Index of the selected page; onPageSelected writes it and scrollToCurrentPage reads it.
     */
    private int currentPage = 0;

    public static void start(Context context, String teamId) {
        WaterMarkMouldActivity.start(context, teamId, false);
    }

    /**
     * The extras keys "teamId" and "isTeamWMOne" must match the keys read in initViewsAndEvents.
     */
    public static void start(Context context, String teamId, boolean isTeamWMOne) {
        Intent intent = new Intent(context, WaterMarkMouldActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("isTeamWMOne", isTeamWMOne);
        context.startActivity(intent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true, which pairs with subBusComming below reacting to code 1000.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_watermarkmould;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        // A missing flag defaults to false; a missing teamId yields null, which is passed to the
        // fragment unchanged.
        boolean isTeamWMOne = getIntent().getBooleanExtra("isTeamWMOne", false);
        String teamId = getIntent().getStringExtra("teamId");
        fragments = new ArrayList<>();
        templateFragment = new TemplateWMFragment();
        // teamId and editMode are assigned as fields on the new fragment before it is added to the
        // list given to the adapter.
        templateFragment.teamId = teamId;
        templateFragment.editMode = isTeamWMOne;
        fragments.add(templateFragment);
        MyFragmentsAdapter adapter = new MyFragmentsAdapter(getSupportFragmentManager(), fragments);
        // The offscreen limit equals the page count, so every page is kept alive rather than
        // recreated when it scrolls out of view.
        mXViewPager.setOffscreenPageLimit(fragments.size());
        mXViewPager.setEnableScroll(true);
        mXViewPager.setAdapter(adapter);
        mXViewPager.addOnPageChangeListener(this);
        scrollToCurrentPage();
    }

    private void scrollToCurrentPage() {
        // Scrolls only when there are at least four pages; with fewer, such as the single page
        // built here, it returns and the pager stays where it is.
        if (fragments.size() < 4) {
            return;
        }
        mXViewPager.setCurrentItem(currentPage, true);
    }

    @OnClick(R.id.activity_watermarkmould_closeImg)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_watermarkmould_closeImg:
                closeActivity();
                break;

        }
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {
        // Events with any other code are ignored.
        if (eventCenter.eventCode == 1000) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back goes through closeActivity and is consumed by returning true; every other key
            // falls through to the default handling.
            case KeyEvent.KEYCODE_BACK:
                closeActivity();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stores the selection, then runs the four-page check in scrollToCurrentPage again.
        currentPage = position;
        scrollToCurrentPage();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
