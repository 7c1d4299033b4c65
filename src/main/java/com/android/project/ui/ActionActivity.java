/*
 * Home screen hosting three tabs (watermark templates, cloud album, personal) in a pager that
 * cannot be swiped; setCurrentItem changes the page and then redraws the bottom bar and title bar.
 * At startup it sends asynchronous requests for user info, version and the advert flag, and runs
 * temp-cache cleanup and album DB setup on a background executor. A consent panel guards first
 * use: accepting it stores key_privacy, starts the SDKs and loads an ad, and until then initAdvert
 * returns early. Login runs through a reused LoginFragment dialog, which is dismissed after login
 * by onResume or by event-bus codes 1001 and 1002. Permission requests report back through onCall.
 */
package com.android.project.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.MyVersionBean;
import com.android.project.pro.bean.VersionBean;
import com.android.project.pro.bean.pt.AdvertBean;
import com.android.project.pro.bean.team.FileInfoBean;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.home.CloudAlbumFragment;
import com.android.project.ui.home.EditSortActivity;
import com.android.project.ui.home.PersonalSetFragment;
import com.android.project.ui.home.WMModelFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.set.SetVersionUtil;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.watermark.util.EditWMTimeUtil;
import com.android.project.ui.person.VipActivity1;
import com.android.project.ui.util.AdvertNativeInteractionUtil;
import com.android.project.ui.util.AdvertUtil;
import com.android.project.ui.util.TTAdManagerHolder;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.CleanUtil;
import com.android.project.util.ConUtil;
import com.android.project.util.DialogUtil;
import com.android.project.ui.main.watermark.util.ExecutorManager;
import com.android.project.util.GoToScoreUtils;
import com.android.project.util.PermissionUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TextViewUtil;
import com.android.project.util.VersionUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.view.PermissionView;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PermissionUtil.CallLisenter so permission checks started from this activity report
 * back through onCall with their request code.
 */
public class ActionActivity extends BaseActivity implements PermissionUtil.CallLisenter{

    public static final String TAG = "ActionActivity";
    @BindView(R.id.activity_action_setRedCircle)
    ImageView setRedCircle;
    @BindView(R.id.activity_action_privacy)
    RelativeLayout privacyRel;
    @BindView(R.id.view_privacy_text)
    TextView privacyText;
    @BindView(R.id.activity_action_coverRel)
    RelativeLayout coverRel;
    @BindView(R.id.activity_action_permissionView)
    PermissionView permissionView;
    @BindView(R.id.view_title2_closeImg)
    ImageView closeImg;
    @BindView(R.id.view_title2_rightText)
    TextView rightTxt;
    @BindView(R.id.view_title2_rightMoreImg)
    ImageView rightMoreImg;
    @BindView(R.id.view_title2_title)
    TextView titleTxt;
    @BindView(R.id.activity_action_viewpage)
    XViewPager mXViewPager;

    @BindView(R.id.activity_action_wmModelImg)
    ImageView wmModelImg;
    @BindView(R.id.activity_action_wmModelText)
    TextView wmModelText;

    @BindView(R.id.activity_action_albumImg)
    ImageView albumImg;
    @BindView(R.id.activity_action_albumText)
    TextView albumText;

    @BindView(R.id.activity_action_persionImg)
    ImageView persionImg;
    @BindView(R.id.activity_action_persionText)
    TextView persionText;

    private WMModelFragment wmModelFragment;
    private CloudAlbumFragment cloudAlbumFragment;
    private PersonalSetFragment personalSetFragment;

    /**
     * List order sets the tab indexes 0, 1, 2, and images and titleTexts are built in the same
     * order, so index i refers to the same tab in all three.
     */
    private List<BaseFragment> mFragments;

    /**
     * Starts at 0, so the watermark template tab is shown first.
     */
    private int mCurrentTab;
    private ImageView[] images;
    private TextView[] titleTexts;
    /**
     * Index 0 colors the selected tab's label and index 1 colors every other label.
     */
    private int[] titleTextColors = new int[]{0xFF3A9AF4,0xFF000000};

    public SetVersionUtil setVersionUtil;
    @BindView(R.id.activity_main_versionView)
    LinearLayout versionView;

    /**
     * Set asynchronously by VersionResponseListener; it stays null until a version response
     * parses.
     */
    public VersionBean mVersionBean;
    public int albumSize;

    public static void jump(Context context){
        Intent intent = new Intent(context,ActionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();

        closeImg.setImageResource(R.drawable.vip_icon_black);
        rightTxt.setText("联系我们");
        rightMoreImg.setImageResource(R.drawable.icon_add2);
        setVersionUtil = new SetVersionUtil();
        images = new ImageView[]{wmModelImg, albumImg, persionImg};
        titleTexts = new TextView[]{wmModelText,albumText,persionText};
        wmModelFragment = new WMModelFragment();
        cloudAlbumFragment = new CloudAlbumFragment();
        personalSetFragment = new PersonalSetFragment();

        mFragments = new ArrayList<>();
        mFragments.add(wmModelFragment);
        mFragments.add(cloudAlbumFragment);
        mFragments.add(personalSetFragment);

        // With scrolling off, tabs change only through the bottom bar clicks. An offscreen limit
        // equal to the page count keeps all three fragments retained while switching.
        mXViewPager.setEnableScroll(false);
        mXViewPager.setOffscreenPageLimit(mFragments.size());
        mXViewPager.setAdapter(new MyFragmentsAdapter(getSupportFragmentManager(), mFragments));
        setCurrentItem(mCurrentTab);
        EditWMTimeUtil.init();
        initPrivacy();
        // The three requests finish asynchronously and call setData or update fields later, in no
        // fixed order.
        requesUserInfo();
        requestVersion();
        requesAdvert();
        initBackRun();
        // Does nothing unless consent was stored earlier; on first launch the ad loads from the
        // consent button instead.
        initAdvert(2000);
    }

    /**
     * Runs file cleanup and album DB setup on the shared executor so the main thread does not wait
     * for disk work.
     */
    private void initBackRun(){
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CleanUtil.cleanTemp(FileUtil.getFile(CONSTANT.cacheTemp));
                DBALbumUtil.initAlbumData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If login finished while the dialog was cached, dismiss and drop it, so the next
        // showLogin builds a new one.
        if(UserInfo.getInstance().isLogin()){
            if(loginFragment != null){
                loginFragment.dismiss();
                loginFragment = null;
            }
        }
    }

    private LoginFragment loginFragment;
    /**
     * Reuses the cached dialog while it exists; onResume is what clears the cache after login.
     */
    public void showLogin(){
        if(loginFragment == null){
            loginFragment = LoginFragment.newInstance();
        }
        loginFragment.show(getSupportFragmentManager(),"MainActivity");
    }

    @OnClick({R.id.activity_action_albumClickImg,R.id.view_title2_rightText,
            R.id.view_title2_rightMoreImg,
            R.id.activity_action_coverRel,R.id.activity_action_creatAlbumText,
            R.id.activity_action_editAlbumText,
            R.id.activity_main_versionBtn,
            R.id.view_privacy_cancleBtn,R.id.view_privacy_sureBtn,
            R.id.view_title2_closeImg, R.id.activity_action_wmModelClickImg,
            R.id.activity_action_persionClickImg,})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.view_title2_closeImg:
                // The VIP entry needs a logged-in user; otherwise the login dialog opens instead.
                if(!UserInfo.getInstance().isLogin()){
                    showLogin();
                    return;
                }
                VipActivity1.jump(this);
                break;
            case R.id.activity_action_wmModelClickImg:
                setCurrentItem(0);
                break;
            case R.id.activity_action_albumClickImg:
                setCurrentItem(1);
                break;
            case R.id.activity_action_persionClickImg:
                setCurrentItem(2);
                break;
            // Toggles the overlay menu; tapping the overlay itself also hides it.
            case R.id.view_title2_rightMoreImg:
                if(coverRel.getVisibility() == View.VISIBLE){
                    coverRel.setVisibility(View.GONE);
                }else{
                    coverRel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.activity_action_coverRel:
                coverRel.setVisibility(View.GONE);
                break;
            case R.id.activity_main_versionBtn:
                // isToMarket 1 sends the user to the store page for this package; any other value
                // opens the in-app update dialog.
                if(mVersionBean.isToMarket == 1){
                    GoToScoreUtils.goToMarket(this,VersionUtil.getPackageName(this));
                }else{
                    setVersionUtil.initVersionUpdate(this);
                    setVersionUtil.showVersionDiaolg(this,mVersionBean);
                }
                break;
            case R.id.activity_action_creatAlbumText:
                if(!UserInfo.getInstance().isLogin()){
                    showLogin();
                }else{
                    AddNickActivity.jump(this,new FileInfoBean());
                }
                // The menu is hidden in both branches, whether the login dialog or the next screen
                // opens.
                coverRel.setVisibility(View.GONE);
                break;
            case R.id.activity_action_editAlbumText:
                if(!UserInfo.getInstance().isLogin()){
                    showLogin();
                }else{
                    EditSortActivity.jump(this);
                }
                coverRel.setVisibility(View.GONE);
                break;
            case R.id.view_title2_rightText:
                FeedBackActivity.jump(this);
                break;
            // Declining hides the panel and asks again: confirming finishes the activity, while
            // backing out shows the panel again, so the screen cannot be used without a choice.
            case R.id.view_privacy_cancleBtn:
                privacyRel.setVisibility(View.GONE);
                DialogUtil.showRefuseDilaog(this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isOK) {
                        if(isOK){
                            finish();
                        }else{
                            privacyRel.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case R.id.view_privacy_sureBtn:
                // Any non-empty value counts as consent, because initPrivacy and initAdvert only
                // test key_privacy for emptiness. SDK init must come before initAdvert, which
                // returns early unless TTAdManagerHolder reports the ad manager initialized.
                SharedPreferencesUtil.getInstance().setValue("key_privacy","key_privacy");
                privacyRel.setVisibility(View.GONE);
                SharedPreferencesUtil.getInstance().setValue("key_whatemark_tips","");
                BaseApplication.getInstance().initSDK();
                initAdvert(3000);
                break;
        }
    }

    /**
     * The parameter shadows the field and is stored first, because selectTitleItem and setData
     * both read the field. The page switch is not animated.
     */
    public void setCurrentItem(int mCurrentTab){
        this.mCurrentTab = mCurrentTab;
        mXViewPager.setCurrentItem(mCurrentTab, false);
        selectTitleItem();
        setData();
    }

    /**
     * Sets the title bar for the current tab and calls that fragment's show(). An index outside 0
     * to 2 changes nothing. Called again after user info, events and activity results, so the
     * visible tab can refresh.
     */
    private void setData(){
        if(mCurrentTab == 0){
            closeImg.setVisibility(View.VISIBLE);
            rightMoreImg.setVisibility(View.GONE);
            rightTxt.setVisibility(View.GONE);
            titleTxt.setText("水印模板");
            wmModelFragment.show();
        }else if(mCurrentTab == 1){
            closeImg.setVisibility(View.VISIBLE);
            rightMoreImg.setVisibility(View.VISIBLE);
            rightTxt.setVisibility(View.GONE);
            titleTxt.setText("云相册");
            cloudAlbumFragment.show();
        }else if(mCurrentTab == 2){
            closeImg.setVisibility(View.GONE);
            rightMoreImg.setVisibility(View.GONE);
            rightTxt.setVisibility(View.VISIBLE);
            titleTxt.setText("我的");
            personalSetFragment.show();
        }
    }

    /**
     * Colors every label by comparing it with mCurrentTab, then sets the pressed icon for the
     * current tab and normal icons for the other two. For example, tab 1 gives the album label the
     * selected color and icon_album_p, and the others get their _n icons.
     */
    private void selectTitleItem() {
        for (int i = 0; i < mFragments.size(); i++) {
            if (mCurrentTab == i) {
                titleTexts[i].setTextColor(titleTextColors[0]);
            } else {
                titleTexts[i].setTextColor(titleTextColors[1]);
            }
        }

        if(mCurrentTab == 0){
            images[0].setImageResource(R.drawable.icon_wmmodel_p);
            images[1].setImageResource(R.drawable.icon_album_n);
            images[2].setImageResource(R.drawable.icon_personal_center_n);
        }else  if(mCurrentTab == 1){
            images[0].setImageResource(R.drawable.icon_wmmodel_n);
            images[1].setImageResource(R.drawable.icon_album_p);
            images[2].setImageResource(R.drawable.icon_personal_center_n);
        }else  if(mCurrentTab == 2){
            images[0].setImageResource(R.drawable.icon_wmmodel_n);
            images[1].setImageResource(R.drawable.icon_album_n);
            images[2].setImageResource(R.drawable.icon_personal_center_p);
        }
    }


    /**
     * Request code for a screen started for result; an OK result with this code refreshes the
     * current tab through setData.
     */
    public static final int requestPhotoList_code = 100;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK && requestCode == requestPhotoList_code){
            setData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad helper exists only if initAdvert got past its checks, hence the null check.
        if(advertNativeInteractionUtil != null){
            advertNativeInteractionUtil.destroy();
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Opts into event-bus delivery, which reaches subBusComming.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_action;
    }

    /**
     * Sent only when ConUtil.isUseOkhttp() is true; the response goes to VersionResponseListener,
     * which writes mVersionBean and the version views.
     */
    private void requestVersion(){
        if (ConUtil.isUseOkhttp())
            NetRequest.getFormRequest(BaseAPI.version, null, MyVersionBean.class, new VersionResponseListener(this));
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {
        // Code 1004 refreshes at once. Codes 1001 and 1002 dismiss any open login dialog, then
        // refresh after 800 ms through mHandler.
        if(eventCenter.eventCode == 1004){
            setData();
        }else if(eventCenter.eventCode == 1001 || eventCenter.eventCode == 1002){
            if(loginFragment != null){
                loginFragment.dismiss();
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setData();
                }
            },800);
        }
    }
    /**
     * Only for a logged-in user on the OkHttp path. On success it replaces the UserInfo data with
     * the response content and refreshes the current tab; null responses and errors leave the
     * current data as it is.
     */
    private void requesUserInfo(){
        if(ConUtil.isUseOkhttp()){
            if(UserInfo.getInstance().isLogin()){
                NetRequest.getFormRequest(BaseAPI.userInfo, null, LoginBean.class, new OnResponseListener() {
                    @Override
                    public void onComplete(Object object, int requestCode, String error_msg) {
                        if(object != null){
                            LoginBean loginBean = (LoginBean)object;
                            if(isRequestSuccess(loginBean.success)){
                                UserInfo.getInstance().setUserInfo(loginBean.content);
                                setData();
                            }
                        }
                    }

                    @Override
                    public void onInternError(int code, String msg) {
                    }
                });
            }

        }

    }
    /**
     * Sent on every start with no OkHttp check; on success it passes content.value to
     * AdvertUtil.setShowAdvert.
     */
    private void requesAdvert(){
        NetRequest.getFormRequest(BaseAPI.adver, null, AdvertBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int requestCode, String error_msg) {
                if(object != null){
                    AdvertBean advertBean = (AdvertBean)object;
                    if(isRequestSuccess(advertBean.success)){
                        AdvertUtil.setShowAdvert(advertBean.content.value);
                    }
                }
            }

            @Override
            public void onInternError(int code, String msg) {
            }
        });
    }



    private AdvertNativeInteractionUtil advertNativeInteractionUtil;

    /**
     * Returns early without consent, without an initialized ad manager, or for VIP users;
     * otherwise it replaces any existing helper with a new one and loads an interaction ad.
     */
    private void initAdvert(long time){

        String value = SharedPreferencesUtil.getInstance().getValue("key_privacy");
        if(TextUtils.isEmpty(value)) return;
        if(!TTAdManagerHolder.isInitAdManager())return;
        if(UserInfo.getInstance().isVip())return;

        advertNativeInteractionUtil = new AdvertNativeInteractionUtil(this);
        advertNativeInteractionUtil.loadInteractionAd(this,"YOUR_AD_SLOT_ID");
    }

    public void showPermissionView(int type){
        permissionView.show(type);
    }

    /**
     * Agreeing shows the permission view with type 0 and checks camera permission with this
     * activity as listener. Declining still opens MainActivity.
     */
    public void showCameraPermission(){
        DialogUtil.showCameraPermissionDilaog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isOK) {
                if(isOK){
                    permissionView.show(0);
                    PermissionUtil.checkCameraPermission(ActionActivity.this,ActionActivity.this);
                }else{
                    MainActivity.jump(ActionActivity.this);
                }
            }
        });
    }

    /**
     * Agreeing shows type 2 and checks storage permission; declining does nothing.
     */
    public void showWriteStoragePermission(){
        DialogUtil.showWritePermissionDilaog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isOK) {
                if(isOK){
                    permissionView.show(2);
                    PermissionUtil.checkWriteStoragePermission(ActionActivity.this,ActionActivity.this);
                }
            }
        });
    }

    @Override
    public void onCall(boolean result,int requestCode) {
        permissionView.show(-1);
        if(result){
            if(requestCode == 0){
                MainActivity.jump(this);
            }else if(requestCode == 2){
                LocalAlbumActivity.jump(this,0);
            }
        }else{
            if(requestCode == 0){
                MainActivity.jump(this);
            }
        }
    }

    /**
     * Shows the consent panel only when key_privacy is empty.
     */
    private void initPrivacy(){

        String content = "请你务必审慎阅读、充分理解《用户协议》和《隐私政策》各条款，点击“同意”按钮代表你已同意前述协议及以下约定。";

        String value = SharedPreferencesUtil.getInstance().getValue("key_privacy");
        if(TextUtils.isEmpty(value)){

            privacyRel.setVisibility(View.VISIBLE);
            String userService = "《用户协议》";
            String privacyPolicy = "《隐私政策》";
            try {
                // Makes the two bracketed titles in content clickable: callback index 0 opens the
                // user agreement page and any other index opens the privacy policy. An exception
                // here is swallowed and the panel stays visible.
                TextViewUtil.callService(this,content,userService,privacyPolicy,privacyText, new TextViewUtil.CallBackListener() {
                    @Override
                    public void callBack(int index) {
                        if(index == 0){
                            WebViewActivity.jump(ActionActivity.this, BaseAPI.getUserAgreementUrl(),"用户协议");
                        }else{
                            WebViewActivity.jump(ActionActivity.this, BaseAPI.getPrivacyPolicyUrl(),"隐私政策");
                        }
                    }
                });
            }catch (Exception e){
            }
        }else{
            privacyRel.setVisibility(View.GONE);
        }
    }

}
