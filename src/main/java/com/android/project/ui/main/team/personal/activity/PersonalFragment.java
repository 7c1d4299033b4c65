/*
 * Shows the personal-center screen inside HomeActivity and decides on every resume which panel to
 * display. If LoginManager reports a login, it shows the panel with the current user's nickname
 * and phone; otherwise it shows the not-logged-in prompt. Every bound clickable row goes through
 * one OnClick dispatcher that opens other screens. For the profile and check-in rows it first
 * requires a login and otherwise asks HomeActivity to show its login dialog.
 * refreshVersionRedCircle compares the version HomeActivity holds with the installed package to
 * toggle a red dot, and both it and OnClick cast getActivity() to HomeActivity.
 */
package com.android.project.ui.main.team.personal.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.VersionBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.main.HomeActivity;
import com.android.project.ui.main.set.RecommendActivity;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.team.MyInfoActivity;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.personal.dakawang.DakawangActivity;
import com.android.project.ui.main.view.UserHeadIconView;
import com.android.project.ui.person.PersonalSetActivity;
import com.android.project.util.VersionUtil;
import com.android.project.util.GoToScoreUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

public class PersonalFragment extends BaseFragment {
    @BindView(R.id.view_title2_title)
    TextView titleTxt;
    @BindView(R.id.view_title2_rightText)
    TextView rightTxt;
    @BindView(R.id.view_title2_closeImg)
    ImageView closeImg;

    @BindView(R.id.fragment_personal_noLoginTxt)
    TextView noLoginTxt;
    @BindView(R.id.fragment_personal_yesLoginRel)
    RelativeLayout yesLoginRel;
    @BindView(R.id.fragment_personal_nameTxt)
    TextView nameTxt;
    @BindView(R.id.fragment_personal_phoneTxt)
    TextView phoneTxt;
    @BindView(R.id.fragment_personal_dakawangBtn)
    Button dakaBtn;
    @BindView(R.id.fragment_personal_dakawangTimeTxt)
    TextView dakaTime;
    @BindView(R.id.fragment_personal_headImg)
    UserHeadIconView userHeadIconView;

    @BindView(R.id.fragment_personal_versionRedCircle)
    ImageView versionRedCircle;

    private final int cameraSetType = 0;  // 相机设置
    private final int aboutType = 1;  // 关于我们


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initViewsAndEvents() {
        // Fills the shared two-text header with this screen's title and right-side label and hides
        // the close icon.
        titleTxt.setText("个人中心");
        rightTxt.setText("联系客服");
        closeImg.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        // Login state is re-read on every resume, so coming back from login or profile editing
        // updates the panel without a separate callback.
        super.onResume();
        // The head icon view is reinitialised on each resume as well, before the login check runs.
        userHeadIconView.init();
        if (LoginManager.getInstance().isLogin()) {
            // Nickname and mobile come straight from the user object held by LoginManager; the
            // phone line gets a fixed label prefix.
            nameTxt.setText(LoginManager.getInstance().user.nickname);
            phoneTxt.setText("手机号：" + LoginManager.getInstance().user.mobile);
            yesLoginRel.setVisibility(View.VISIBLE);
            noLoginTxt.setVisibility(View.GONE);
        } else {
            yesLoginRel.setVisibility(View.GONE);
            noLoginTxt.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the dot only when the host's latestVersion has a higher versionCode than
     * VersionUtil.packageCode(). For example, latest 12 against installed 11 shows it, and 11
     * against 11 hides it. If the host or its version is missing, the dot is left as it was.
     */
    public void refreshVersionRedCircle() {
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity == null || homeActivity.latestVersion == null) {
            return;
        }
        VersionBean version = (homeActivity).latestVersion;
        if (version == null) {
            return;
        }
        if (version.versionCode > VersionUtil.packageCode()) {
            versionRedCircle.setVisibility(View.VISIBLE);
        } else {
            versionRedCircle.setVisibility(View.GONE);
        }
    }


    /**
     * Butter Knife routes every listed id here through a debounced listener. The close-icon id is
     * listed but has no case below, so clicks on it fall through without effect.
     */
    @OnClick({R.id.view_title2_closeImg, R.id.fragment_personal_contentRel, R.id.fragment_personal_cameraSetRel, R.id.fragment_personal_recommendedRel,
            R.id.fragment_personal_commentRel, R.id.fragment_personal_aboutRel, R.id.view_title2_rightText,R.id.fragment_personal_dakawangRel})
    public void OnClick(View v) {
        // The cast host is used only for the login dialog and for passing latestVersion to the
        // about screen.
        final HomeActivity homeActivity = (HomeActivity) getActivity();
        switch (v.getId()) {
            case R.id.fragment_personal_contentRel:  // 个人信息
                if (LoginManager.getInstance().isLogin()) {
                    MyInfoActivity.jump(getContext());
                } else {
                    homeActivity.showLoginDialog();
                }
                break;
            case R.id.fragment_personal_cameraSetRel:  // 相机设置
                SetActivity.jump(getActivity());
                break;
            case R.id.fragment_personal_recommendedRel:  // 推荐好友
                RecommendActivity.jump(getActivity());
                // After opening the recommend screen, stores a fixed marker under a fixed
                // preferences key and logs an analytics event for the click.
                SharedPreferencesUtil.getInstance().setValue("key_recommendation_friends", "FRIENDS");
                MobclickAgent.onEvent(getContext(), "setView_click", "set_shareFriendapp");
                break;
            case R.id.fragment_personal_commentRel:
                // Opens the app-store page for this app's own package name, then stores a marker
                // and logs an analytics event in the same way as the recommend row.
                GoToScoreUtils.goToMarket(getContext(), VersionUtil.getPackageName(getContext()));
                SharedPreferencesUtil.getInstance().setValue("key_gotogscore", "GOTOGSCORE");
                MobclickAgent.onEvent(getContext(), "setView_click", "set_GoToScore");
                break;
            case R.id.fragment_personal_aboutRel:  // 关于我们
                // Passes the host's latestVersion to the about screen; it can be null if the host
                // has not obtained one yet.
                PersonalSetActivity.jump(getActivity(), homeActivity.latestVersion);
                break;
            // The header's right text, labelled as customer contact, opens the feedback screen.
            case R.id.view_title2_rightText:  // 反馈
                FeedBackActivity.jump(getContext());
                break;
            case R.id.fragment_personal_dakawangRel: // 超级打卡王
                // The check-in feature is gated the same way as the profile row: logged-in users
                // go to DakawangActivity, others get HomeActivity's login dialog.
                if (LoginManager.getInstance().isLogin()) {
                    DakawangActivity.start(getActivity());
                } else {
                    homeActivity.showLoginDialog();
                }
                break;
        }
    }


    /**
     * No bus events or handler messages are processed by this fragment.
     */
    @Override
    protected void subBusComming(EventCenter e) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

}
