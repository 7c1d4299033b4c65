/*
 * Hosts a MyWorkFragment showing another member's attendance, with that member's nickname as the
 * title. start packs the member id and nickname as intent extras. initViewsAndEvents reads them
 * back, reuses or adds the fragment in the container, and hands them over through setUserArgs.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;

public class OtherWorkInfoActivity extends BaseActivity {

    @BindView(R.id.activity_otherworkinfo_container)
    public View container;
    private MyWorkFragment fragment;

    @Override
    public void handleMessage(Message message) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_otherworkinfo;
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
        initCommonWindow();
        String userId = getIntent().getStringExtra("userId");
        String nikeName = getIntent().getStringExtra("nikeName");
        mHeadView.setLeftButton(R.drawable.icon_return);
        // Appending an empty string turns a missing extra into the text "null" rather than passing
        // null.
        mHeadView.setTitle(nikeName + "");

        // Looking the fragment up first means one restored after recreation is reused, instead of
        // a second one being added to the container.
        fragment = (MyWorkFragment) getSupportFragmentManager().findFragmentById(R.id.activity_otherworkinfo_container);
        if (fragment == null) {
            fragment = new MyWorkFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.activity_otherworkinfo_container, fragment).commit();
        }

        // commit() is asynchronous, so these fields are set before the fragment initializes its
        // views, and its first load includes the userId.
        fragment.setUserArgs(userId, nikeName);

    }

    public static void start(Context context, String userId, String nikeName) {
        Intent intent = new Intent(context, OtherWorkInfoActivity.class);
        // The keys must match the ones read in initViewsAndEvents.
        intent.putExtra("userId", userId);
        intent.putExtra("nikeName", nikeName);
        context.startActivity(intent);
    }
}
