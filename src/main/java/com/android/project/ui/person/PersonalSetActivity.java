/*
 * Settings screen showing login state, membership status and app version, with links to camera
 * settings, feedback, the policy pages, account cancellation, store rating and sign-out. The
 * activity is started through jump with an optional VersionBean, and initViewsAndEvents sets the
 * titles and asks the server for fresh user info. onResume rebuilds the version, login and
 * membership display every time the screen returns to the front, so changes made in the login
 * dialog or other screens appear on return. All clicks go through one ButterKnife handler. Actions
 * that need login open a reused LoginFragment, and sign-out calls the server before clearing local
 * login state and posting an EventBus event.
 */
package com.android.project.ui.person;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.VersionBean;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.home.LogOffActivity;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.set.SetVersionUtil;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.view.UserHeadIconView;
import com.android.project.ui.main.watermark.util.EditWMTimeUtil;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.ConUtil;
import com.android.project.util.GoToScoreUtils;
import com.android.project.util.TimeUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.VersionUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class PersonalSetActivity extends BaseActivity {
    @BindView(R.id.view_title2_closeImg)
    ImageView closeImg;
    @BindView(R.id.view_title2_rightText)
    TextView rightTxt;
    @BindView(R.id.view_title2_title)
    TextView titleTxt;
    @BindView(R.id.activity_personalSet_noLoginTxt)
    TextView noLoginTxt;
    @BindView(R.id.activity_personalSet_yesLoginRel)
    RelativeLayout yesLoginRel;
    @BindView(R.id.activity_personalSet_nameTxt)
    TextView nameTxt;
    @BindView(R.id.activity_personal_set_versionText)
    TextView versionText;
    @BindView(R.id.activity_personal_set_versionRedCircle)
    View versionRedCircle;
    @BindView(R.id.activity_personal_set_signOutBtn)
    View signOutBtn;
    @BindView(R.id.activity_personalSet_headImg)
    UserHeadIconView userHeadIconView;
    @BindView(R.id.activity_personal_set_cancelUserRel)
    View cancelUserRel;
    @BindView(R.id.view_viptop_titleText)
    TextView vipTitleText;
    @BindView(R.id.view_viptop_bottomText)
    TextView vipBottomText;

    /**
     * Kept in a field so showLogin reuses one dialog instance and onResume can dismiss it once
     * login has succeeded.
     */
    private LoginFragment loginFragment;
    /**
     * Version info passed in by the caller. It is null when the extra is absent; then no update
     * dot is shown and the version row just opens the store.
     */
    private VersionBean mVersionBean;
    private SetVersionUtil setVersionUtil;

    /**
     * The bean is put in as a Serializable extra under "versionBean", the same key read back in
     * initViewsAndEvents.
     */
    public static  void jump(Context context, VersionBean bean){
        Intent intent=new Intent(context,PersonalSetActivity.class);
        intent.putExtra("versionBean",bean);
        context.startActivity(intent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_set;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mVersionBean= (VersionBean) getIntent().getSerializableExtra("versionBean");
        titleTxt.setText("我的");
        rightTxt.setText("联系我们");
        setVersionUtil=new SetVersionUtil();
        // The fetch runs only when ConUtil.isUseOkhttp() is true and the user is logged in;
        // otherwise the screen shows the cached UserInfo.
        requesUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        versionText.setText("V"+ VersionUtil.versionName());
        // The red dot appears only when the server versionCode is above the installed package
        // code: 12 against 11 shows it, and 11 against 11 hides it.
        if(mVersionBean!=null && mVersionBean.versionCode>VersionUtil.packageCode()) {
            versionRedCircle.setVisibility(View.VISIBLE);
        }else{
            versionRedCircle.setVisibility(View.GONE);
        }
        userHeadIconView.init();
        // A login completed in the dialog is detected here on return. The dialog is then dismissed
        // and dropped so the next showLogin builds a fresh one.
        if(UserInfo.getInstance().isLogin()){
            if(loginFragment!=null){
                loginFragment.dismiss();
                loginFragment=null;
            }
        }
        //登录信息展示
        if(UserInfo.getInstance().isLogin()){
            nameTxt.setText(UserInfo.getInstance().userBean.nickname);
            yesLoginRel.setVisibility(View.VISIBLE);
            signOutBtn.setVisibility(View.VISIBLE);
            cancelUserRel.setVisibility(View.VISIBLE);
            noLoginTxt.setVisibility(View.GONE);
        }else{
            yesLoginRel.setVisibility(View.GONE);
            signOutBtn.setVisibility(View.GONE);
            cancelUserRel.setVisibility(View.GONE);
            noLoginTxt.setVisibility(View.VISIBLE);
        }
        // The membership text is refreshed last, after the login state has been applied.
        show();
    }

    public void show(){
        // Guards against unbound views because show is also called from the user-info network
        // callback.
        if(vipTitleText!=null && vipBottomText!=null){
            // Members see their expiry date computed from validityTime; non-members see the upsell
            // title and the edit-count text from EditWMTimeUtil.
            if(UserInfo.getInstance().isVip()) {
                vipTitleText.setText("已开通会员");
                vipBottomText.setText("到期时间："+ TimeUtil.getCountdownDate(UserInfo.getInstance().userBean.validityTime));
            }else {
                vipTitleText.setText("开通会员无广告，编辑次数无限");
                vipBottomText.setText(EditWMTimeUtil.getEditWMTimeStr());
            }
        }
    }

    public void requesUserInfo(){
        if(!ConUtil.isUseOkhttp())return;
        if(!UserInfo.getInstance().isLogin())return;
        NetRequest.getFormRequest(BaseAPI.userInfo, null, LoginBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object data, int requestCode, String message) {
                progressDismiss();
                // Missing data or an unsuccessful flag leaves the cached user info untouched. On
                // success UserInfo is replaced and the membership text is redrawn.
                if(data==null)return;
                LoginBean loginBean= (LoginBean) data;
                if(!isRequestSuccess(loginBean.success))return;
                UserInfo.getInstance().setUserInfo(loginBean.content);
                show();
            }

            @Override
            public void onInternError(int requestCode, String message) {
                progressDismiss();
            }
        });
    }

    @OnClick({
            R.id.view_viptop_rootRel,
            R.id.view_title2_closeImg,
            R.id.activity_personalSet_cameraSetRel,R.id.activity_personal_set_feedbackRel,
            R.id.activity_personalSet_contentRel,R.id.activity_personal_set_versionRel,
            R.id.activity_personal_set_privacyRel,R.id.activity_personal_set_userAgreementRel,
            R.id.activity_personalSet_commentRel,R.id.activity_personal_set_signOutBtn,
            R.id.activity_personal_set_cancelUserRel,R.id.view_title2_rightText})
    public void OnClick(View view){
        switch (view.getId()){
            //关闭
            case R.id.view_title2_closeImg:
                finish();
                break;
            case R.id.view_title2_rightText:
                FeedBackActivity.jump(this);
                break;
            case R.id.view_viptop_rootRel:
                // The membership page needs a login; without one the login dialog opens instead.
                if(!UserInfo.getInstance().isLogin()){
                    showLogin();
                }else{
                    VipActivity1.jump(this);
                }
                break;
            //相机设置
            case R.id.activity_personalSet_cameraSetRel:
                SetActivity.jump(this);
                break;
            //反馈
            case R.id.activity_personal_set_feedbackRel:
                FeedBackActivity.jump(this);
                break;
            // Acts only for logged-out users by opening the login dialog; for logged-in users the
            // tap does nothing.
            case R.id.activity_personalSet_contentRel:
                if(!UserInfo.getInstance().isLogin()){
                    showLogin();
                }
                break;
            //版本更新
            case R.id.activity_personal_set_versionRel:
                //更新
                if(mVersionBean!=null && mVersionBean.versionCode>VersionUtil.packageCode()) {
                    mVersionBean.force=1;
                    if(mVersionBean.isToMarket==1) {
                        GoToScoreUtils.goToMarket(this, VersionUtil.getPackageName(this));
                    }else{
                        setVersionUtil.showVersionDiaolg(this,mVersionBean);
                    }
                }else{
                    GoToScoreUtils.goToMarket(this, VersionUtil.getPackageName(this));
                }
                break;
            //隐私政策
            case R.id.activity_personal_set_privacyRel:
                WebViewActivity.jump(this, BaseAPI.getPrivacyPolicyUrl(),"隐私政策");
                // Each policy link also logs a "setView_click" analytics event whose label names
                // the link.
                MobclickAgent.onEvent(this,"setView_click","set_privacy");
                break;
            case R.id.activity_personal_set_userAgreementRel:
                WebViewActivity.jump(this, BaseAPI.getUserAgreementUrl(),"用户协议");
                MobclickAgent.onEvent(this,"setView_click","set_userAgreement");
                break;
            case R.id.activity_personal_set_cancelUserRel:
                LogOffActivity.jump(this,0);
                break;
            //好评
            case R.id.activity_personalSet_commentRel:
                GoToScoreUtils.goToMarket(this, VersionUtil.getPackageName(this));
                MobclickAgent.onEvent(this,"setView_click","set_GoToScore");
                break;
            //退出登录
            case R.id.activity_personal_set_signOutBtn:
                requestSignout();
                break;
        }
    }

    public void showLogin(){
        if(loginFragment==null){
            loginFragment=LoginFragment.newInstance();
        }
        // The isAdded check avoids calling show on a fragment that is already attached, for
        // example after a quick second tap.
        if(!loginFragment.isAdded()) {

            loginFragment.show(getSupportFragmentManager(),"PersonalSetActivity");
        }
    }

    private void requestSignout(){
        // The progress dialog shown here is closed in both callbacks, whatever the outcome.
        progressDialogShow();
        NetRequest.postFormRequest(BaseAPI.signout, null, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object data, int requestCode, String message) {
                progressDismiss();

                // There are three outcomes. Success clears the local login, posts event 1002 and
                // closes the screen. A server-side failure toasts the server's message, and no
                // data toasts the request's own message.
                if(data!=null){
                    BaseBean baseBean= (BaseBean) data;
                    if(isRequestSuccess(baseBean.success)){
                        ToastUtils.showToast("已经退出登录");
                        // Local login state is cleared only after the server confirms the
                        // sign-out.
                        UserInfo.getInstance().logoOut();
                        EventBus.getDefault().post(new EventCenter<>(1002));
                        finish();
                    }else{
                        ToastUtils.showToast(baseBean.message);
                    }
                }else{
                    ToastUtils.showToast(""+message);
                }
            }

            @Override
            public void onInternError(int requestCode, String message) {
                progressDismiss();
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    protected void subBusComming(EventCenter busCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
