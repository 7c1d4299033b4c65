/*
 * Renders the personal settings page and handles its taps. show fills in the membership text, the
 * app version with an update dot, the avatar, and the signed-in or signed-out rows, using UserInfo
 * and the host ActionActivity's version data. It runs when the view is built and again after
 * sign-out. OnClick routes each row to a screen, web page, store page or request, and sends
 * signed-out users to the host's login for membership, content and log-off. requestSignout posts
 * the sign-out, clears local user state, broadcasts event code 1002 and redraws.
 */
package com.android.project.ui.home;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.view.UserHeadIconView;
import com.android.project.ui.main.watermark.util.EditWMTimeUtil;
import com.android.project.ui.person.VipActivity1;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.GoToScoreUtils;
import com.android.project.util.TimeUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.VersionUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * The host must be an ActionActivity, since show and OnClick cast getActivity to it and read its
 * version and album fields.
 */
public class PersonalSetFragment extends BaseFragment {
    @BindView(R.id.view_viptop_titleText)
    TextView titleText;
    @BindView(R.id.view_viptop_bottomText)
    TextView bottomText;
    @BindView(R.id.fragment_personal_set_versionText)
    TextView versionText;
    @BindView(R.id.fragment_personal_set_nameTxt)
    TextView nameTxt;
    @BindView(R.id.fragment_personal_set_noLoginTxt)
    TextView noLoginTxt;
    @BindView(R.id.fragment_personal_set_vipRel)
    View vipRel;
    @BindView(R.id.fragment_personal_set_signOutBtn)
    View signOutBtn;

    @BindView(R.id.fragment_personal_set_versionRedCircle)
    View versionRedCircle;
    @BindView(R.id.fragment_personal_set_headImg)
    UserHeadIconView userHeadIconView;
    @BindView(R.id.fragment_personal_set_yesLoginRel)
    RelativeLayout yesLoginRel;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_personal_set;
    }

    @Override
    protected void subBusComming(EventCenter msg) {

    }

    @Override
    protected void initViewsAndEvents() {
        show();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }


    /**
     * Public so the host can refresh the page. The vipRel check returns early when views are not
     * yet bound, which covers calls made before the fragment's view exists.
     */
    public void show() {
        if (vipRel == null) {
            return;
        }

        // Members see a countdown date derived from validityTime; everyone else sees the
        // edit-count text from EditWMTimeUtil.
        if (UserInfo.getInstance().isVip()) {
            titleText.setText("已开通会员");
            bottomText.setText("到期时间：" + TimeUtil.getCountdownDate(UserInfo.getInstance().userBean.validityTime));
        } else {
            titleText.setText("开通会员无广告，编辑次数无限");
            bottomText.setText(EditWMTimeUtil.getEditWMTimeStr());
        }

        ActionActivity activity = (ActionActivity) getActivity();


        versionText.setText("V" + VersionUtil.versionName());

        // The dot shows only when the host holds version data newer than the installed build. For
        // example, versionCode 12 against packageCode 11 shows it, while 11 against 11 hides it.
        if (activity.mVersionBean != null && activity.mVersionBean.versionCode > VersionUtil.packageCode()) {
            versionRedCircle.setVisibility(View.VISIBLE);
        } else {
            versionRedCircle.setVisibility(View.GONE);

        }


        // Refreshed on each show so the avatar follows the current login state.
        userHeadIconView.init();

        // The signed-in and signed-out rows are mutually exclusive, with one set shown and the
        // other hidden on every call.
        if (UserInfo.getInstance().isLogin()) {
            nameTxt.setText(UserInfo.getInstance().userBean.nickname);
            yesLoginRel.setVisibility(View.VISIBLE);
            signOutBtn.setVisibility(View.VISIBLE);
            noLoginTxt.setVisibility(View.GONE);
        } else {
            yesLoginRel.setVisibility(View.GONE);
            signOutBtn.setVisibility(View.GONE);
            noLoginTxt.setVisibility(View.VISIBLE);

        }
    }


    @OnClick({R.id.view_viptop_rootRel,
            R.id.fragment_personal_set_signOutBtn,
            R.id.fragment_personal_set_logOffRel,
            R.id.fragment_personal_set_versionRel,
            R.id.fragment_personal_set_ipFilingRel,
            R.id.fragment_personal_set_commentRel,
            R.id.fragment_personal_set_privacyRel,
            R.id.fragment_personal_set_userAgreementRel,
            R.id.fragment_personal_set_cameraSetRel,
            R.id.fragment_personal_set_contentRel})
    public void OnClick(View view) {
        ActionActivity activity = (ActionActivity) getActivity();

        switch (view.getId()) {

            case R.id.view_viptop_rootRel:
                // Membership needs a login; signed-out users get the host's login screen and the
                // handler returns.
                if (!UserInfo.getInstance().isLogin()) {
                    activity.showLogin();
                    return;
                }

                VipActivity1.jump(activity);
                break;
            case R.id.fragment_personal_set_signOutBtn:
                requestSignout();

                break;
            case R.id.fragment_personal_set_ipFilingRel:
                WebViewActivity.jump(activity, "https://beian.miit.gov.cn/#/Integrated/index", "App备案号");
                break;
            case R.id.fragment_personal_set_contentRel:
                if (!UserInfo.getInstance().isLogin()) {
                    activity.showLogin();
                    return;
                }

                break;
            case R.id.fragment_personal_set_commentRel:
                GoToScoreUtils.goToMarket(activity, VersionUtil.getPackageName(activity));
                MobclickAgent.onEvent(activity, "setView_click", "set_GoToScore");
                break;

            case R.id.fragment_personal_set_privacyRel:
                WebViewActivity.jump(activity, BaseAPI.getPrivacyPolicyUrl(), "隐私政策");
                MobclickAgent.onEvent(activity, "setView_click", "set_privacy");
                break;
            case R.id.fragment_personal_set_userAgreementRel:
                WebViewActivity.jump(activity, BaseAPI.getUserAgreementUrl(), "用户协议");
                MobclickAgent.onEvent(activity, "setView_click", "set_userAgreement");
                break;
            case R.id.fragment_personal_set_cameraSetRel:
                SetActivity.jump(activity);
                break;

            case R.id.fragment_personal_set_logOffRel:
                if (!UserInfo.getInstance().isLogin()) {
                    activity.showLogin();
                    return;
                }
                // Passes the host's album count, so the log-off screen can draw its status before
                // it fetches its own count.
                LogOffActivity.jump(getActivity(), activity.albumSize);
                break;


            case R.id.fragment_personal_set_versionRel:
                // When a newer version is known, force is set to 1 on the shared bean. The store
                // opens if isToMarket is 1; otherwise the host's update dialog shows that bean.
                // With no newer version, the tap just opens the app's store page.
                if (activity.mVersionBean != null && activity.mVersionBean.versionCode > VersionUtil.packageCode()) {
                    activity.mVersionBean.force = 1;
                    if (activity.mVersionBean.isToMarket == 1) {
                        GoToScoreUtils.goToMarket(activity, VersionUtil.getPackageName(activity));
                    } else {
                        activity.setVersionUtil.showVersionDiaolg(activity, activity.mVersionBean);
                    }
                } else {
                    GoToScoreUtils.goToMarket(activity, VersionUtil.getPackageName(activity));
                }


                break;
        }
    }

    /**
     * Posts to the sign-out endpoint with no form fields. The progress dialog closes on every
     * outcome. A null result shows resp_message, a failed success flag shows the server message,
     * and a transport error shows its text.
     */
    private void requestSignout() {
        progressDialogShow();
        NetRequest.postFormRequest(BaseAPI.signout, null, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int whichRequest, String resp_message) {
                progressDismiss();
                if (result != null) {
                    BaseBean userBean = (BaseBean) result;
                    if (isRequestSuccess(userBean.success)) {
                        ToastUtils.showToast("已经退出登录");
                        UserInfo.getInstance().logoOut();
                        // 1002 is broadcast after UserInfo is cleared, and show then redraws this
                        // page in its signed-out state.
                        EventBus.getDefault().post(new EventCenter<>(1002));
                        show();
                    } else {
                        ToastUtils.showToast(userBean.message);
                    }
                } else {
                    ToastUtils.showToast("" + resp_message);
                }

            }

            @Override
            public void onInternError(int whichRequest, String error_msg) {
                progressDismiss();

                ToastUtils.showToast(error_msg);
            }
        });
    }
}
