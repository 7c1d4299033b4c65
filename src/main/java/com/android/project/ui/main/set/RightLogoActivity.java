/*
 * Hosts RightLogoThemeFragment in a single container and hands it a listener that closes this
 * activity. The fragment is added first and then shown through a posted task, and its
 * clickRLGTheme callback simply calls finish.
 */
package com.android.project.ui.main.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.set.fragment.RightLogoThemeFragment;

public class RightLogoActivity extends BaseActivity {

    public static void jump(Activity activity){
        activity.startActivity(new Intent(activity,RightLogoActivity.class));
    }

    @BindView(R.id.activity_rightlogo_rightLogoGroupContainer)
    FrameLayout rightLogoGroupContainer;

    private RightLogoThemeFragment rightLogoGroupFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rightlogo;
    }

    @Override
    protected void initViewsAndEvents() {
        // replace() clears whatever is already in the container, so the instance held in
        // rightLogoGroupFragment is the one that gets shown.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        rightLogoGroupFragment = new RightLogoThemeFragment();
        beginTransaction.replace(R.id.activity_rightlogo_rightLogoGroupContainer,rightLogoGroupFragment).commit();
        // The editor fills itself once its views exist; done or close ends this screen.
        rightLogoGroupContainer.post(new Runnable() {
            @Override
            public void run() {
                rightLogoGroupFragment.show(new RightLogoThemeFragment.ClickRLGThemeListener() {
                    @Override
                    public void clickRLGTheme() {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter event) {

    }
}
