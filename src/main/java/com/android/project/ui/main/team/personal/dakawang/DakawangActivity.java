/*
 * Screen that shows whether the logged-in user holds an unexpired super status and lets them claim
 * it, with two child fragments shown in overlay containers. initViewsAndEvents attaches the task
 * and pay fragments and draws the state from LoginManager's cached user; onResume then fetches the
 * status from superStatusUrl unless loaded is set. Both that fetch and claimReward store the
 * returned content, push isSuperPunch and validityTime into LoginManager before redrawing, and
 * hand the same content to the task fragment. Key presses close an open overlay before leaving the
 * screen, and event code 1006 marks the screen loaded and notifies the pay fragment.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.application.BaseApplication;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.user.SuperStatusBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manager.TeamTimeManager;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.util.DateUtil;
import com.android.project.util.ToastUtils;

public class DakawangActivity extends BaseActivity {

    @BindView(R.id.activity_dakawang_stateTxt) TextView stateTxt;
    @BindView(R.id.activity_dakawang_timeRel) RelativeLayout timeRel;
    @BindView(R.id.activity_dakawang_timeTxt) TextView timeTxt;
    @BindView(R.id.activity_dakawang_minStateBtn) Button minStateBtn;
    @BindView(R.id.activity_dakawang_maxStateBtn) Button maxStateBtn;
    @BindView(R.id.activity_dakawang_freeOpenBtn) TextView freeOpenBtn;
    @BindView(R.id.activity_dakawang_taskContainer) public FrameLayout taskContainer;
    @BindView(R.id.activity_dakawang_payContainer) public FrameLayout payContainer;

    /**
     * When true, onResume skips the status request; only the 1006 event sets it here, and nothing
     * shown clears it.
     */
    public boolean loaded;
    /**
     * Latest status from either request; it stays null until the first one succeeds, and
     * updateStateView treats null as tasks not finished.
     */
    private SuperStatusBean.Content content;
    private DaKaWangTaskFragment taskFragment;
    private DaKaWangPayFragment payFragment;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DakawangActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dakawang;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindowBlack();

        // Looking the fragment up by container first reuses one the fragment manager restored
        // after recreation, so a second copy is not added on top of it.
        taskFragment = (DaKaWangTaskFragment) getSupportFragmentManager().findFragmentById(R.id.activity_dakawang_taskContainer);
        if (taskFragment == null) {
            taskFragment = new DaKaWangTaskFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.activity_dakawang_taskContainer, taskFragment).commit();
        }
        payFragment = (DaKaWangPayFragment) getSupportFragmentManager().findFragmentById(R.id.activity_dakawang_payContainer);
        if (payFragment == null) {
            payFragment = new DaKaWangPayFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.activity_dakawang_payContainer, payFragment).commit();
        }

        // Runs before any network reply, so content is still null and the state comes only from
        // the cached user.
        updateStateView();
    }

    /**
     * Resets both buttons to visible, hides the date row and sets the white text color first, so
     * each call fully overrides the previous state. A lapsed earlier holder gets claim-style
     * buttons, an unexpired holder sees the expiry date instead of buttons, and a user who never
     * held the status sees gray buttons that switch to claim style only when the invite, join and
     * praise flags all equal 1.
     */
    private void updateStateView() {
        UserBean user = LoginManager.getInstance().user;
        maxStateBtn.setVisibility(View.VISIBLE);
        minStateBtn.setVisibility(View.VISIBLE);
        timeRel.setVisibility(View.GONE);
        stateTxt.setText("未获得");
        minStateBtn.setTextColor(BaseApplication.getColorByResId(R.color.white));
        if (user.isSuperPunch == 1) {// 成为过超级打卡王
            // With validityTime 1000 and currentTime 2000 the status has lapsed and claiming is
            // offered again; equal values fall to the else branch and count as still held.
            if (user.validityTime < TeamTimeManager.getInstance().currentTime) {
                maxStateBtn.setBackgroundResource(R.drawable.back_blue);
                maxStateBtn.setText("立即领取");
                minStateBtn.setBackgroundResource(R.drawable.back_btn_white);
                minStateBtn.setText("立即领取");
                minStateBtn.setTextColor(BaseApplication.getColorByResId(R.color.back_blue));
            } else {
                stateTxt.setText("已获得");
                maxStateBtn.setVisibility(View.GONE);
                minStateBtn.setVisibility(View.GONE);
                timeRel.setVisibility(View.VISIBLE);
                timeTxt.setText(DateUtil.formatDate(user.validityTime));
            }
        } else {//从未成为过超级打卡王
            maxStateBtn.setBackgroundResource(R.drawable.back_btn_gray4);
            maxStateBtn.setText("未完成任务");
            minStateBtn.setBackgroundResource(R.drawable.back_btn_gray2);
            minStateBtn.setText("未完成任务");
            // The null check covers the time before loadSuperStatus returns; any task flag other
            // than 1 keeps the gray state.
            if (content != null && content.superTaskInvite == 1 && content.superTaskJoin == 1 && content.superTaskPraise == 1) {
                maxStateBtn.setBackgroundResource(R.drawable.back_blue);
                maxStateBtn.setText("立即领取");
                minStateBtn.setBackgroundResource(R.drawable.back_btn_white);
                minStateBtn.setText("立即领取");
                minStateBtn.setTextColor(BaseApplication.getColorByResId(R.color.back_blue));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Until loaded is set, every resume refetches, so returning from another screen refreshes
        // the state.
        if (!loaded) {
            loadSuperStatus();
        }
    }

    @OnClick(value = {R.id.activity_dakawang_closeImg,
            R.id.activity_dakawang_freeOpenBtn,
            R.id.activity_dakawang_immediatelyOpenBtn,
            R.id.activity_dakawang_minStateBtn,
            R.id.activity_dakawang_maxStateBtn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.activity_dakawang_closeImg:
                finish();
                break;
            case R.id.activity_dakawang_freeOpenBtn:
                taskContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_dakawang_immediatelyOpenBtn:
                payContainer.setVisibility(View.VISIBLE);
                payFragment.loadProduct();
                break;
            case R.id.activity_dakawang_minStateBtn:
            // Both state buttons repeat updateStateView's conditions, so a click claims only when
            // the buttons are drawn in claim style and does nothing otherwise.
            case R.id.activity_dakawang_maxStateBtn:
                UserBean user = LoginManager.getInstance().user;
                if (user.isSuperPunch == 1) {// 成为过超级打卡王
                    if (user.validityTime < TeamTimeManager.getInstance().currentTime) {
                        claimReward();
                    }
                } else {//从未成为过超级打卡王
                    if (content != null && content.superTaskInvite == 1 && content.superTaskJoin == 1 && content.superTaskPraise == 1) {
                        claimReward();
                    }
                }
                break;
        }
    }

    /**
     * Sends no parameters. A success callback with null data does nothing, a failed success flag
     * shows the server message, and a transport error shows msg. LoginManager is updated before
     * updateStateView because updateStateView reads the user from LoginManager.
     */
    public void loadSuperStatus() {
        HttpClient.request(ApiUrls.superStatusUrl, null, SuperStatusBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int errorCode, String msg) {
                if (data != null) {
                    SuperStatusBean bean = (SuperStatusBean) data;
                    if (isRequestSuccess(bean.success)) {
                        content = bean.content;

                        LoginManager.getInstance().updateSuperPunch(content.isSuperPunch, content.validityTime);

                        updateStateView();

                        // taskStatus is assigned before refreshTaskState so the fragment redraws
                        // from the new content.
                        taskFragment.taskStatus = content;
                        taskFragment.refreshTaskState();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Shows a progress dialog that both callbacks dismiss first. The reply has the same
     * SuperStatusBean shape as the status request and is applied the same way, so the screen shows
     * the holder state when the server returns isSuperPunch 1 and a validityTime not before
     * currentTime.
     */
    private void claimReward() {
        progressDialogShow();

        HttpClient.request(ApiUrls.receiveSuperUrl, null, SuperStatusBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int errorCode, String msg) {
                progressDismiss();
                if (data != null) {
                    SuperStatusBean bean = (SuperStatusBean) data;
                    if (isRequestSuccess(bean.success)) {
                        content = bean.content;
                        taskFragment.taskStatus = bean.content;

                        LoginManager.getInstance().updateSuperPunch(content.isSuperPunch, content.validityTime);

                        updateStateView();

                        taskFragment.refreshTaskState();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                progressDismiss();
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, first closes the task overlay and then the pay overlay,
        // consuming the event. Default handling runs only once both are hidden.
        if (taskContainer.getVisibility() == View.VISIBLE) {
            taskContainer.setVisibility(View.GONE);
            return true;
        }
        if (payContainer.getVisibility() == View.VISIBLE) {
            payContainer.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void subBusComming(com.android.project.pro.eventbus.EventCenter eventCenter) {
        Log.e("ceshi", "DaKaWangActivity: eventCenter.eventCode == " + eventCenter.eventCode);
        // Code 1006 sets loaded, so later resumes stop refetching the status, and lets the pay
        // fragment react through onPayCompleted.
        if (eventCenter.eventCode == 1006) {
            loaded = true;
            payFragment.onPayCompleted();
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
