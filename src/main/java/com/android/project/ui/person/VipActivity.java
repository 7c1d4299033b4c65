/*
 * Shows the membership page. It includes a scrolling ticker of award messages and the user's
 * portrait. It also shows either the remaining days and expiry date of an active membership, or a
 * prompt to invite friends. initViewsAndEvents sets up the ticker, the portrait and the
 * reward-video helper, then calls setData, which fills the status panel from the UserBean held by
 * UserInfo. Only a fully watched rewarded video leads to requestAdvertReward. On success, that
 * request chains to requesUserInfo, which stores the refreshed user and calls setData again. The
 * progress dialog opened for the first request is closed by whichever step of this chain ends it.
 */
package com.android.project.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.util.AdvertRewardVideoUtil;
import com.android.project.util.BitmapUtil;
import com.android.project.util.ConUtil;
import com.android.project.util.GlidUtil;
import com.android.project.util.TimeUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;
import com.paradoxie.autoscrolltextview.VerticalTextview;

import java.util.ArrayList;

/**
 * 会员页：邀请好友或看激励视频获取会员
 */
public class VipActivity extends BaseActivity {

    /**
     * Shows the user's portrait when one is known. The invite button shares a bitmap rendered from
     * this view.
     */
    @BindView(R.id.activity_vip_invitationImg)
    ImageView invitationImg;

    @BindView(R.id.activity_vip_deadlineTime)
    TextView deadlineTime;
    @BindView(R.id.activity_vip_nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.activity_vip_dkwDayNumText)
    TextView dkwDayNumText;
    @BindView(R.id.activity_vip_dkwDayNumLinear)
    LinearLayout dkwDayNumLinear;
    @BindView(R.id.activity_vip_tip0)
    TextView tip0;
    @BindView(R.id.activity_vip_informationFrame)
    RelativeLayout informationFrame;
    @BindView(R.id.activity_vip_getDKWNameText)
    VerticalTextview getDKWNameText;
    @BindView(R.id.activity_vip_seekVideoBtn)
    Button seekVideoBtn;
    /**
     * Created once in initViewsAndEvents and reused for every click on the video button.
     */
    private AdvertRewardVideoUtil advertRewardVideoUtil;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Starts the page with no extras. Everything it shows comes from UserInfo.
     */
    public static void jump(Activity activity) {
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vip;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindowBlack();
        //获取dkw名称轮播
        ArrayList<String> bottomTips = getBottomTips();
        getDKWNameText.setTextList(bottomTips);
        //设置属性
        getDKWNameText.setText(13, 0, Color.WHITE);
        getDKWNameText.setTextStillTime(3000);       //设置停留时长间隔
        getDKWNameText.setAnimTime(300);           //设置进入和退出的时间间隔


        UserBean userBean = UserInfo.getInstance().userBean;

        // The portrait is loaded only when there is a user with a non-empty portrait. Otherwise
        // the layout's own image stays, and that image is what gets shared.
        if (userBean != null && !TextUtils.isEmpty(userBean.portrait)) {
            GlidUtil.showZhiJiaoIcon(userBean.portrait, invitationImg);
        }

        advertRewardVideoUtil = new AdvertRewardVideoUtil(this);

        // Called last, so the ticker's list and settings are in place before setData starts it
        // scrolling.
        setData();
    }

    /**
     * Picks the member layout only when isSuperPunch equals 1. Any other value, or no user at all,
     * shows the non-member layout. This method runs again after a reward, so it must fully
     * overwrite both layouts' texts, visibility and background.
     */
    private void setData() {
        UserBean userBean = UserInfo.getInstance().userBean;
        if (userBean != null && userBean.isSuperPunch == 1) {
            dkwDayNumLinear.setVisibility(View.VISIBLE);

            // Integer division truncates toward zero, and the displayed count is never below 1.
            // Thirty-six hours left gives 129,600,000 / 86,400,000 = 1, so 2 is shown. Ten hours
            // left gives 0, so 1 is shown. Expired by thirty hours gives -1, so the default of 1
            // stays.
            long remainMilliTime = userBean.validityTime - System.currentTimeMillis();
            int CountdownDay = (int) (remainMilliTime / (24 * 60 * 60 * 1000));

            int remainDayNum = 1;
            if (CountdownDay >= 0) {
                remainDayNum = CountdownDay + 1;
            }

            // Concatenating with an empty string makes this the CharSequence overload. Passing the
            // bare int would call setText(int), which treats the number as a resource id.
            dkwDayNumText.setText("" + remainDayNum);

            tip0.setText("你已是会员，使用时间还有");
            deadlineTime.setText("到期时间：" + TimeUtil.getCountdownDate(userBean.validityTime));

            informationFrame.setBackgroundResource(R.drawable.icon_yesvip_bg);
        } else {
            dkwDayNumLinear.setVisibility(View.GONE);
            tip0.setText("你还不是会员");
            deadlineTime.setText("邀请好友得会员，好友也能\n获得7天会员。");

            informationFrame.setBackgroundResource(R.drawable.icon_novip_bg);
        }
        // The ticker is started on every setData call, including the refresh after a reward.
        getDKWNameText.startAutoScroll();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    /**
     * One handler serves the four ids and tells them apart by the clicked view's id.
     */
    @OnClick({R.id.activity_vip_closeImg, R.id.activity_vip_invationFriendBtn, R.id.activity_vip_rightBtn, R.id.activity_vip_seekVideoBtn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.activity_vip_closeImg:
                finish();
                break;
            case R.id.activity_vip_rightBtn:
                VipInvitationActivity.jump(this);
                break;
            case R.id.activity_vip_invationFriendBtn:
                // Renders whatever invitationImg is currently showing, whether the loaded portrait
                // or the layout's own image.
                Bitmap bitmap1 = BitmapUtil.getViewBitmap(invitationImg);
                WeiXinUtil.getInstance().invitationFriendHtml(bitmap1);
                break;
            case R.id.activity_vip_seekVideoBtn:
                // The callback reports whether the ad was watched to the end. Only then is the
                // reward requested. Otherwise a toast says no reward is given.
                advertRewardVideoUtil.loadAd(VipActivity.this, "YOUR_REWARD_VIDEO_CODE_ID", new AdvertRewardVideoUtil.CallBackListener() {
                    @Override
                    public void callBack(boolean isComplete) {
                        if (isComplete) {
                            requestAdvertReward();
                        } else {
                            ToastUtils.showLongToast("未认真看完广告，无法获取奖励");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Returns sixteen fixed strings for the ticker. No server data is involved.
     */
    private ArrayList<String> getBottomTips() {
        ArrayList<String> tips = new ArrayList<>();
        tips.add("小**可获得了30天会员");
        tips.add("老**万获得了30天会员");
        tips.add("工**民获得了30天会员");
        tips.add("于**好获得了30天会员");
        tips.add("^_^**哈获得了30天会员");
        tips.add("A**谷获得了30天会员");
        tips.add("嗯**嗯获得了30天会员");

        tips.add("一**只获得了30天会员");
        tips.add("小**过获得了30天会员");
        tips.add("帝**敌获得了30天会员");
        tips.add("咪**咪获得了30天会员");
        tips.add("乘**早获得了30天会员");
        tips.add("随**风获得了30天会员");
        tips.add("贵**风获得了30天会员");
        tips.add("花**树获得了30天会员");
        tips.add("无**缺获得了30天会员");

        return tips;
    }


    /**
     * Does nothing, and opens no dialog, when the OkHttp path is off or the user is not logged in.
     * Otherwise it posts with no parameters and parses the reply as a BaseBean.
     */
    private void requestAdvertReward() {
        if (ConUtil.isUseOkhttp()) {
            if (UserInfo.getInstance().isLogin()) {
                progressDialogShow();
                NetRequest.postFormRequest(BaseAPI.reward, null, BaseBean.class, new OnResponseListener() {
                    @Override
                    public void onComplete(Object result, int type, String oldResult) {
                        if (result != null) {
                            BaseBean baseBean = (BaseBean) result;
                            // On success the dialog is left open, and requesUserInfo closes it
                            // when the second request ends.
                            if (isRequestSuccess(baseBean.success)) {
                                //成功
                                requesUserInfo();
                            } else {
                                progressDismiss();
                                ToastUtils.showToast(baseBean.message);
                            }
                        } else {
                            // A null result closes the dialog without showing a message.
                            progressDismiss();
                        }
                    }

                    @Override
                    public void onInternError(int what, String netReturnMsg) {
                        progressDismiss();
                        ToastUtils.showToast(netReturnMsg);
                    }
                });
            }
        }
    }


    /**
     * Closes the dialog that requestAdvertReward opened, in both callbacks and before any other
     * step. A null result therefore only closes the dialog.
     */
    private void requesUserInfo() {
        if (ConUtil.isUseOkhttp()) {
            if (UserInfo.getInstance().isLogin()) {
                NetRequest.getFormRequest(BaseAPI.userInfo, null, LoginBean.class, new OnResponseListener() {
                    @Override
                    public void onComplete(Object result, int type, String oldResult) {
                        progressDismiss();
                        if (result != null) {
                            LoginBean loginBean = (LoginBean) result;
                            if (isRequestSuccess(loginBean.success)) {
                                //成功
                                UserInfo.getInstance().setUserInfo(loginBean.content);
                                setData();//更新界面
                                ToastUtils.showToast("您已经获取会员");
                            } else {
                                ToastUtils.showToast(loginBean.message);
                            }
                        }
                    }

                    @Override
                    public void onInternError(int what, String netReturnMsg) {
                        progressDismiss();
                        ToastUtils.showToast(netReturnMsg);
                    }
                });
            }
        }
    }

}
