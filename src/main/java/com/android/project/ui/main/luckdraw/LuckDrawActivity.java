/*
 * Drives the prize-draw page: it fetches the user's join state, renders the phase, rules,
 * participant counts and a ticking countdown, and switches between ended, not-joined,
 * joined-without-codes and joined-with-codes layouts. Button clicks gate on login, then either
 * join the draw, open the invite dialog, the rules page or the winners list. Joining posts to the
 * server and, on success, reloads the same join info so the page redraws. The countdown is a
 * Handler loop that subtracts one second per tick from the stored remaining time, stops after
 * onDestroy, and reloads the page once when it crosses zero.
 */
package com.android.project.ui.main.luckdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.luckdraw.LuckDrawJoinInfoBean;
import com.android.project.pro.bean.luckdraw.LuckDrawRule;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.luckdraw.adapter.AwardCodeAdapter;
import com.android.project.ui.main.luckdraw.adapter.InvitationAdapter;
import com.android.project.ui.main.team.login.AddTeamChoiceDialog;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.GlidUtil;
import com.android.project.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @des 抽奖页
 */
public class LuckDrawActivity extends BaseActivity {
    @BindView(R.id.activity_luckdraw_backImg)
    ImageView backImg;
    @BindView(R.id.activity_luckdraw_topText)
    TextView topText;
    @BindView(R.id.activity_luckdraw_joinPeopleText)
    TextView joinPeopleText;
    @BindView(R.id.activity_luckdraw_oneLuck)
    TextView oneLuckText;
    @BindView(R.id.activity_luckdraw_twoLuck)
    TextView twoLuckText;
    @BindView(R.id.activity_luckdraw_threeLuck)
    TextView threeLuck;
    @BindView(R.id.activity_luckdraw_joinImg)
    ImageView joinImg;
    @BindView(R.id.activity_luckdraw_hourText)
    TextView hourText;
    @BindView(R.id.activity_luckdraw_minuteText)
    TextView minuteText;
    @BindView(R.id.activity_luckdraw_secondText)
    TextView secondText;
    @BindView(R.id.activity_luckdraw_topImg)
    ImageView topImg;
    @BindView(R.id.activity_luckdraw_rightImg0)
    ImageView rightImg0;
    @BindView(R.id.activity_luckdraw_rightImg1)
    ImageView rightImg1;
    @BindView(R.id.activity_luckdraw_joinBottomText)
    TextView joinBottomText;
    @BindView(R.id.activity_luckdraw_progress)
    ProgressBar progressBar;
    @BindView(R.id.activity_luckdraw_progressRel)
    RelativeLayout progressRel;
    @BindView(R.id.activity_luckdraw_joinLinear)
    LinearLayout joinLinear;
    @BindView(R.id.activity_luckdraw_awardsLinear)
    LinearLayout awardsLinear;
    @BindView(R.id.activity_luckdraw_invitRel)
    RelativeLayout invitRel;
    @BindView(R.id.activity_luckdraw_invitBtnImg)
    ImageView invitBtnImg;
    @BindView(R.id.activity_luckdraw_invitRecycler)
    RecyclerView invitRecycler;
    @BindView(R.id.activity_luckdraw_joinTopText)
    TextView joinTopText;
    @BindView(R.id.activity_luckdraw_joinTipsText)
    TextView joinTipsText;
    @BindView(R.id.activity_luckdraw_awardsCodeRecycle)
    RecyclerView awardsCodeRecycle;
    @BindView(R.id.activity_luckdraw_awardsCodeText)
    TextView awardsCodeText;

    /**
     * Holds the three rule labels in display order so the parsed rule at index i is written to
     * ruleTexts[i].
     */
    private TextView[] ruleTexts;
    private AddTeamChoiceDialog loginDialog;
    private InvitationAdapter invitationAdapter;
    private AwardCodeAdapter awardCodeAdapter;
    /**
     * Latest parsed response; stays null until the first response arrives, and click handling
     * treats null as not joined.
     */
    private LuckDrawJoinInfoBean joinInfo;
    /**
     * Set in onDestroy so a tick still queued on the handler does nothing after the page closes.
     */
    private boolean destroyed;

    public static void start(Activity context){
        Intent intent = new Intent(context, LuckDrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_luckdraw;
    }

    @Override
    protected void initViewsAndEvents() {
        destroyed = false;
        // Built here, after the views are bound, because the fields are null before binding.
        ruleTexts = new TextView[]{oneLuckText, twoLuckText, threeLuck};
        GlidUtil.showIcon("https://images.example/cameraconfig/android/back_luckdraw.png", backImg);
        GlidUtil.showIcon("https://images.example/cameraconfig/android/icon_luckdraw_top.png", topImg);
        GlidUtil.showIcon("https://images.example/cameraconfig/android/icon_luckdraw_right0.png", rightImg0);
        GlidUtil.showIcon("https://images.example/cameraconfig/android/icon_luckdraw_right1.png", rightImg1);
        GlidUtil.showIcon("https://images.example/cameraconfig/android/luckdraw_button1.png", joinImg);
        GlidUtil.showIcon("https://images.example/cameraconfig/android/luckdraw_button3.png", invitBtnImg);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        invitRecycler.setLayoutManager(layoutManager);
        invitationAdapter = new InvitationAdapter(this);
        invitRecycler.setNestedScrollingEnabled(false);
        invitRecycler.setAdapter(invitationAdapter);

        // Shows the user's draw codes four to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        awardsCodeRecycle.setLayoutManager(gridLayoutManager);
        awardCodeAdapter = new AwardCodeAdapter(this);
        awardsCodeRecycle.setNestedScrollingEnabled(false);
        awardsCodeRecycle.setAdapter(awardCodeAdapter);

        // The overlay and spinner stay up until loadJoinInfo reports back.
        progressRel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        loadJoinInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //登录之后,关闭登录弹窗
        if (LoginManager.getInstance().isLogin() && loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    /**
     * Renders the whole page from one response; it is also the refresh step after joining and
     * after the countdown reaches zero.
     */
    public void loadJoinInfo(){
        HttpClient.get(ApiUrls.LUCK_DRAW_JOIN_INFO_URL, null, LuckDrawJoinInfoBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int statusCode, String rawData) {
                // Closes the dialog opened by joinLuckDraw when this call is a refresh; the first
                // load opens none.
                progressDismiss();
                progressRel.setVisibility(View.GONE);
                if (data != null) {
                    joinInfo  = (LuckDrawJoinInfoBean) data;
                    if (isRequestSuccess(joinInfo.success)){
                        LuckDrawJoinInfoBean.Content content = joinInfo.content;

                        topText.setText("距第" + content.activity.phase + "期开奖还有");
                        joinPeopleText.setText("本期共有 " + content.joinPeopleNum + " 人参与，" + content.allCodeNum + "个抽奖码");
                        // The rule field is a JSON array string parsed with Gson, one entry per
                        // prize tier.
                        List<LuckDrawRule> luckDrawRules = parseRules(content.activity.rule);
                        for (int i = 0; i < luckDrawRules.size(); i ++) {
                            LuckDrawRule rule = luckDrawRules.get(i);
                            ruleTexts[i].setText(rule.prizeDes + rule.des + " " + rule.numbers + "位");
                        }
                        // Default prompt for joined users; the ended and not-joined branches below
                        // overwrite it.
                        joinTopText.setText("邀请同事加入工程，");
                        joinBottomText.setText("获得抽奖码，即可参与抽奖！");

                        if (content.activity.status != 1) {//活动已结束
                            joinTopText.setText("活动已结束，");
                            joinBottomText.setText("查看是否中奖，点击中奖名单！");
                            joinLinear.setVisibility(View.VISIBLE);
                            awardsLinear.setVisibility(View.GONE);
                            invitRel.setVisibility(View.GONE);
                            GlidUtil.showIcon("https://images.example/cameraconfig/android/luckdraw_button2.png", joinImg);
                            joinTopText.setTextColor(getResources().getColor(R.color.color_878787));
                            joinBottomText.setTextColor(getResources().getColor(R.color.color_878787));
                            joinTipsText.setVisibility(View.GONE);

                            // An ended activity shows zeros and never starts the tick loop.
                            hourText.setText("0");
                            minuteText.setText("0");
                            secondText.setText("0");
                        } else {
                            // Remaining time is the server draw time minus the device clock, so a
                            // skewed device clock shifts the countdown.
                            long times = content.activity.drawTime - System.currentTimeMillis();
                            updateCountdown(times);

                            joinTopText.setTextColor(getResources().getColor(R.color.color_5A47FF));
                            joinBottomText.setTextColor(getResources().getColor(R.color.color_5A47FF));
                            joinTipsText.setVisibility(View.VISIBLE);

                            if (content.isJoin == 0) {//未参与过此活动
                                joinLinear.setVisibility(View.VISIBLE);
                                awardsLinear.setVisibility(View.GONE);
                                invitRel.setVisibility(View.GONE);
                                GlidUtil.showIcon("https://images.example/cameraconfig/android/luckdraw_button1.png", joinImg);

                                joinTopText.setText("你未参与此活动，");
                                joinBottomText.setText("点击立即参与一起来抽奖吧！");
                            } else {
                                // Joined but holding no codes: the join area stays visible with
                                // the invite-style button image instead of the code list.
                                if (content.userCodeInfos == null || content.userCodeInfos.size() == 0) {
                                    joinLinear.setVisibility(View.VISIBLE);
                                    awardsLinear.setVisibility(View.GONE);
                                    invitRel.setVisibility(View.GONE);
                                    GlidUtil.showIcon("https://images.example/cameraconfig/android/luckdraw_button3.png", joinImg);
                                } else {
                                    joinLinear.setVisibility(View.GONE);
                                    awardsLinear.setVisibility(View.VISIBLE);
                                    invitRel.setVisibility(View.VISIBLE);
                                    GlidUtil.showIcon("https://images.example/cameraconfig/android/luckdraw_button3.png", invitBtnImg);

                                    // Both adapters receive the same code list: one shows the
                                    // codes, the other the invitation rows built from them.
                                    awardCodeAdapter.setCodes(joinInfo.content.userCodeInfos);
                                    invitationAdapter.setUserCodes(joinInfo.content.userCodeInfos);

                                    // Reads the count back from the adapter so the label matches
                                    // what the grid shows.
                                    awardsCodeText.setText("我的抽奖码（" + awardCodeAdapter.codes.size() + ")：");
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast(joinInfo.message);
                    }
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                progressDismiss();
                // Only the spinner is hidden; the overlay and dialog state are left as they were.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A fresh Gson and TypeToken capture the generic List<LuckDrawRule> type that a plain class
     * literal cannot express.
     */
    private List<LuckDrawRule> parseRules(String rule){
        Type type = new TypeToken<List<LuckDrawRule>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(rule, type);
    }

    /**
     * One handler for six views; the back arrow on the page is not in this set.
     */
    @OnClick({R.id.activity_luckdraw_close, R.id.activity_luckdraw_historyBtn, R.id.activity_luckdraw_rightImg1,
            R.id.activity_luckdraw_joinImg, R.id.activity_luckdraw_rightImg0, R.id.activity_luckdraw_invitBtnImg})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.activity_luckdraw_close:
                finish();
                break;
            case R.id.activity_luckdraw_historyBtn:
            // The history button and the right-side image both open the winners list, with the
            // same login check.
            case R.id.activity_luckdraw_rightImg1:
                if (!LoginManager.getInstance().isLogin()) {
                    showLoginDialog();
                    break;
                }
                HistoryAwardActivity.start(this);
                break;
            case R.id.activity_luckdraw_joinImg:
                // Ended activity: the click does nothing, checked before login so no login dialog
                // appears.
                if (joinInfo != null && joinInfo.content.activity.status != 1){//活动已结束
                    return;
                }
                if (!LoginManager.getInstance().isLogin()) {
                    showLoginDialog();
                    break;
                }
                // A joined user's main button acts as an invite button; everyone else, including
                // before info loads, tries to join.
                if (joinInfo != null && joinInfo.content.isJoin != 0){//邀请好友
                    GetAwardDialog.newInstance(0).show(getSupportFragmentManager(), "LuckDrawActivity");
                } else {//还未参与
                    joinLuckDraw();
                }
                break;
            case R.id.activity_luckdraw_invitBtnImg://邀请好友
                GetAwardDialog.newInstance(0).show(getSupportFragmentManager(), "LuckDrawActivity");
                break;
            case R.id.activity_luckdraw_rightImg0://活动规则
                WebViewActivity.jump(this,"https://mp.weixin.qq.com/s/5AuvPvJy-P0iQOICFnasYw", "活动规则");
                break;
        }
    }

    /**
     * The progress dialog opened here is closed by loadJoinInfo's callbacks on success, or here on
     * rejection or failure.
     */
    private void joinLuckDraw(){
        progressDialogShow();
        HttpClient.post(ApiUrls.JOIN_LUCK_DRAW_URL, null, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int statusCode, String rawData) {
                if (data != null) {
                    BaseBean baseBean = (BaseBean) data;
                    if (isRequestSuccess(baseBean.success)){
                        loadJoinInfo();
                    } else {
                        ToastUtils.showToast(baseBean.message);
                        progressDismiss();
                    }
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                progressDismiss();
            }
        });
    }

    /**
     * Reuses one dialog instance, which onResume dismisses and drops once the user is logged in.
     */
    public void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = AddTeamChoiceDialog.newInstance();
        }
        loginDialog.show(getSupportFragmentManager(), "LuckDrawActivity");
    }

    /**
     * Milliseconds left as of the last tick; starts at 0, which is why a first call with a past
     * draw time does not trigger a reload.
     */
    private long remainingTime;
    private void updateCountdown(long times){
        long previousTime = remainingTime;
        remainingTime = times;
        if (times <= 0){
            hourText.setText("0");
            minuteText.setText("0");
            secondText.setText("0");
            // Reloads only when the time crosses from positive to zero or below, so the reload's
            // own zero result does not loop.
            if (previousTime > 0) {
                loadJoinInfo();
            }
        } else {
            long oneDays = 24 * 60 * 60 * 1000;
            long day = times / oneDays;
            // Days are split off first and later folded back into hours; e.g. 90,061,000 ms gives
            // day 1, hour 1, min 1, s 1, shown as 25:1:1.
            long hour = times / (60 * 60 * 1000) - day * 24;
            long min = ((times / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (times / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

            hourText.setText((hour + day * 24) + "");
            minuteText.setText(min + "");
            secondText.setText(s + "");

            // Clearing pending ticks before scheduling keeps a single loop alive even when
            // loadJoinInfo runs again.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Bound to the looper of the thread that builds the activity, so ticks and view updates run
     * there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Each tick subtracts exactly one second from the stored value rather than re-reading
            // the clock, so delays in delivery accumulate as drift.
            if (msg.what == 0 && !destroyed) {
                updateCountdown(remainingTime - 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued messages are not removed; the flag makes the next tick a no-op, which ends the
        // loop.
        destroyed = true;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void subBusComming(EventCenter event) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
