/*
 * Hosts the membership purchase page as a pager that holds one VipFragment. When an EventCenter
 * event with code 1006 arrives, it sets isPaySuccessIng and asks that fragment for the WeChat
 * payment result. The public requesUserInfo refreshes the stored user without touching this page's
 * views. It closes the progress dialog however the request ends, but never opens one.
 */
package com.android.project.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.person.fragment.VipFragment;
import com.android.project.util.ConUtil;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买会员
 */
public class VipActivity1 extends BaseActivity {
    @BindView(R.id.activity_vip_viewpage)
    XViewPager mXViewPager;

    /**
     * Built in initViewsAndEvents. Its size also sets how many pages the pager keeps loaded
     * offscreen.
     */
    private List<BaseFragment> mFragments;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    public static void jump(Activity activity) {
        activity.startActivity(new Intent(activity, VipActivity1.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vip1;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow(R.color.color_bfdcfc);

        mFragments = new ArrayList<>();
        // Kept in a field as well as in the list, so that subBusComming can reach the fragment
        // directly.
        vipFragment = new VipFragment();
        mFragments.add(vipFragment);

        mXViewPager.setEnableScroll(true);
        // With a single fragment the limit is 1, so the only page is never unloaded.
        mXViewPager.setOffscreenPageLimit(mFragments.size());//初始化加载的fragment数
        MyFragmentsAdapter viewPageAdapter = new MyFragmentsAdapter(getSupportFragmentManager(), mFragments);
        mXViewPager.setAdapter(viewPageAdapter);
        // All three callbacks are empty, so page changes have no effect here.
        mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {


            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });
    }

    @OnClick({R.id.activity_vip_closeImg})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.activity_vip_closeImg:
                finish();
                break;
        }
    }

    /**
     * Set to true when the payment event arrives. Nothing in this class clears it.
     */
    public boolean isPaySuccessIng;
    private VipFragment vipFragment;

    @Override
    protected void subBusComming(EventCenter eventCenter) {
        //微信支付成功
        if (eventCenter.eventCode == 1006) {
            isPaySuccessIng = true;
            // The null check covers an event that arrives before initViewsAndEvents has created
            // the fragment.
            if (vipFragment != null) {
                vipFragment.requestWeiXinPayResult();
            }
        }
    }

    /**
     * Skipped when the OkHttp path is off or no one is logged in. Failures and error messages are
     * silent. Only a successful reply updates UserInfo.
     */
    public void requesUserInfo() {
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
                            }
                        }
                    }

                    @Override
                    public void onInternError(int what, String netReturnMsg) {
                        progressDismiss();
                    }
                });
            }
        }
    }
}
