/*
 * Shows a static help screen from activity_teamnum with a header title and back arrow, opened from
 * the tips row on the search screen; it binds no events and handles no messages.
 */
package com.android.project.ui.main.team.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;

/**
 * 如何获取工程号
 *
 */
public class TeamNumActivity extends BaseActivity {

    /**
     * Takes an Activity as the caller; SearchTeamActivity passes itself.
     */
    public static void start(Activity context){
        context.startActivity(new Intent(context, TeamNumActivity.class));
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mHeadView.setTitle("工程号在哪里？");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teamnum;
    }

    /**
     * No EventBus binding, so the two callbacks below stay empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter center) {

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
