/*
 * Panel offering two routes to a membership reward: watching a rewarded video ad, or sharing the
 * invitation image through WeiXinUtil. show builds the ad helper, shows the video button only when
 * ads are enabled, and loads the user's portrait through setData. A fully watched ad leads to
 * requestAdvertReward, which on success chains to requesUserInfo; that call stores the refreshed
 * user and hides the panel. Both actions need a logged-in user, otherwise the host is told through
 * listener.setContent(0), and progressRel stays visible while the requests run.
 */
package com.android.project.ui.main.watermark.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.util.AdvertRewardVideoUtil;
import com.android.project.ui.util.AdvertUtil;
import com.android.project.util.BitmapUtil;
import com.android.project.util.ConUtil;
import com.android.project.util.GlidUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;

public class VipTimesPageView extends BaseDialogView implements View.OnClickListener {
    private ClickListener listener;

    private ImageView invitationImg;
    private RelativeLayout progressRel;
    private Button seeVideoBtn;

    /**
     * This helper is created fresh in each show, so the video button relies on show having run
     * first.
     */
    private AdvertRewardVideoUtil advertRewardVideoUtil;

    public VipTimesPageView(Context context) {
        super(context);
    }

    public VipTimesPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_viptimespage;
    }

    @Override
    protected void initViewsAndEvents() {
        invitationImg = (ImageView) findViewById(R.id.view_viptimespage_invitationImg);
        progressRel = (RelativeLayout) findViewById(R.id.view_viptimespage_progressRel);
        seeVideoBtn = (Button) findViewById(R.id.view_viptimespage_seeVideoBtn);
        findViewById(R.id.view_viptimespage_closeImg).setOnClickListener(this);
        findViewById(R.id.view_viptimespage_seeVideoBtn).setOnClickListener(this);
        findViewById(R.id.view_viptimespage_invationBtn).setOnClickListener(this);
    }

    public void show(VipTimesPageView.ClickListener listener) {
        this.listener = listener;
        advertRewardVideoUtil = new AdvertRewardVideoUtil(getContext());
        setVisibility(View.VISIBLE);
        // The video option is hidden entirely when AdvertUtil reports that ads are off, leaving
        // only the invitation route.
        if (AdvertUtil.isShowAdvert()) {
            seeVideoBtn.setVisibility(View.VISIBLE);
        } else {
            seeVideoBtn.setVisibility(View.GONE);
        }
        setData();
    }

    /**
     * Loads the portrait only for a logged-in user whose portrait is non-empty; otherwise
     * invitationImg keeps its previous content. That image is what the invitation button later
     * captures and shares.
     */
    public void setData() {
        if (UserInfo.getInstance().isLogin()) {
            UserBean userBean = UserInfo.getInstance().userBean;
            if (!TextUtils.isEmpty(userBean.portrait)) {
                GlidUtil.showZhiJiaoIcon(userBean.portrait, invitationImg);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_viptimespage_closeImg:
                setVisibility(View.GONE);
                break;
            case R.id.view_viptimespage_seeVideoBtn:
                // A user who is not logged in sees no ad; instead the listener receives tag 0, and
                // the listener decides what that means.
                if (!UserInfo.getInstance().isLogin()) {
                    if (listener != null) {
                        listener.setContent(0);
                    }
                    return;
                }
                // The callback reports whether the ad was watched in full. Only true sends the
                // reward request; false shows a toast and nothing is granted.
                advertRewardVideoUtil.loadAd((Activity) getContext(), "YOUR_REWARD_VIDEO_CODE_ID", new AdvertRewardVideoUtil.CallBackListener() {
                    @Override
                    public void callBack(boolean isSusses) {
                        if (isSusses) {
                            requestAdvertReward();
                        } else {
                            ToastUtils.showLongToast("未认真看完广告，无法获取奖励");
                        }
                    }
                });
                break;
            case R.id.view_viptimespage_invationBtn:
                if (!UserInfo.getInstance().isLogin()) {
                    if (listener != null) {
                        listener.setContent(0);
                    }
                    return;
                }
                // The bitmap is drawn from invitationImg as it currently looks, so whatever
                // setData loaded is what gets shared.
                Bitmap bitmap = BitmapUtil.getViewBitmap(invitationImg);
                Log.e("ceshi", "onClick: "+bitmap.getHeight()+", "+bitmap.getWidth() );
                WeiXinUtil.getInstance().invitationFriendHtml(bitmap);
                break;
        }
    }

    /**
     * Shows the spinner before anything else. A successful reward leaves the spinner for
     * requesUserInfo to hide, while a server failure hides it and toasts the message. A null
     * response only hides it.
     */
    private void requestAdvertReward() {
        progressRel.setVisibility(View.VISIBLE);
        // The request goes out only when ConUtil allows okhttp and the user is logged in.
        if (!ConUtil.isUseOkhttp()) {
            return;
        }
        if (!UserInfo.getInstance().isLogin()) {
            return;
        }
        // The request posts no parameters and parses the reply as BaseBean; success is decided by
        // ConUtil.isRequestSuccess on its success field.
        NetRequest.postFormRequest(BaseAPI.reward, null, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object mReturnObject, int mRequestType, String mReturnCode) {
                if (mReturnObject != null) {
                    BaseBean accountResponse = (BaseBean) mReturnObject;
                    if (ConUtil.isRequestSuccess(accountResponse.success)) {
                        requesUserInfo();
                    } else {
                        progressRel.setVisibility(View.GONE);
                        ToastUtils.showToast(accountResponse.message);
                    }
                } else {
                    progressRel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInternError(int mRequestType, String mHttpExce) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(mHttpExce);
            }
        });
    }

    /**
     * Reloads the profile after a reward so UserInfo reflects the new membership. On success it
     * replaces the stored user, reloads the portrait, hides the panel and confirms with a toast.
     */
    private void requesUserInfo() {
        if (!ConUtil.isUseOkhttp()) {
            return;
        }
        if (!UserInfo.getInstance().isLogin()) {
            return;
        }
        NetRequest.getFormRequest(BaseAPI.userInfo, null, LoginBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object mReturnObject, int mRequestType, String mReturnCode) {
                // The spinner is hidden first so that every completion path clears it, including a
                // null result.
                progressRel.setVisibility(View.GONE);
                if (mReturnObject != null) {
                    LoginBean accountResponse = (LoginBean) mReturnObject;
                    if (ConUtil.isRequestSuccess(accountResponse.success)) {
                        UserInfo.getInstance().setUserInfo(accountResponse.content);
                        setData();
                        setVisibility(View.GONE);
                        ToastUtils.showToast("您已经获取会员");
                    } else {
                        ToastUtils.showToast(accountResponse.message);
                    }
                }
            }

            @Override
            public void onInternError(int mRequestType, String mHttpExce) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(mHttpExce);
            }
        });
    }


    /**
     * The host implements this to react when an action needs a login; the panel itself passes only
     * 0.
     */
    public interface ClickListener {
        void setContent(int tag);
    }

}
