/*
 * Main screen that hosts two tabs, team and personal, in a pager with swiping turned off, and
 * routes taps, pending push clicks and update checks. initViewsAndEvents builds both fragments in
 * a fixed order (index 0 team, 1 personal) that selectTab and refreshTabs depend on. It then
 * selects the current tab and starts the version request and a background worker. onResume
 * consumes MyPushReceiver.pendingPushBean once and, when the user is logged in, closes the login
 * dialog and refreshes teams. The version response stored in latestVersion drives either an update
 * dialog or the version bar, whose button reuses it.
 */
package com.android.project.ui.main;

import android.app.Activity;
import com.android.project.util.ConUtil;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.util.CleanUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.MyVersionBean;
import com.android.project.pro.bean.VersionBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.receiver.MyPushReceiver;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.luckdraw.util.CodeFormatter;
import com.android.project.ui.main.set.SetVersionUtil;
import com.android.project.ui.main.team.home.NoticeDialog;
import com.android.project.ui.main.team.home.TeamFragment;
import com.android.project.ui.main.team.login.AddTeamChoiceDialog;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.personal.activity.PersonalFragment;
import com.android.project.util.VersionUtil;
import com.android.project.util.AvatarUtil;
import com.android.project.util.GoToScoreUtils;
import com.android.project.util.PermissionUtils;
import com.android.project.ui.main.watermark.util.ExecutorManager;
import com.android.project.view.HorizontaImgView;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.activity_home_viewpage)
    XViewPager mXViewPager;

    @BindView(R.id.activity_home_myTeamText)
    TextView myTeamText;
    @BindView(R.id.activity_home_myTeamImg)
    ImageView myTeamImg;
    @BindView(R.id.activity_home_persionText)
    TextView persionText;
    @BindView(R.id.activity_home_persionImg)
    ImageView persionImg;
    @BindView(R.id.activity_home_versionView)
    LinearLayout versionView;
// 团队空视图
    @BindView(R.id.activity_home_horizontaImgView)
    public HorizontaImgView teamemptyPage;

    /**
     * Set only in checkVersion's response and null before that or after a parse error. The version
     * button handler reads isToMarket from it, so it must be non-null whenever that button can be
     * tapped; checkVersion only reveals the bar after assigning a newer version.
     */
    public VersionBean latestVersion;
    private SetVersionUtil updateDialog;

    private PersonalFragment personalFragment;
    private TeamFragment teamFragment;

    /**
     * Order matters: index 0 is the team tab and 1 the personal tab, matching tabIcons, tabLabels
     * and the indexes used in selectTab and onResume.
     */
    private List<BaseFragment> fragments;//fragment 集合

    /**
     * Starts at 0, so the first selectTab call in initViewsAndEvents shows the team tab.
     */
    private int currentTab;//当前索引
    private ImageView[] tabIcons;
    private TextView[] tabLabels;
    /**
     * ARGB label colors: index 0 for the selected tab, index 1 for the rest.
     */
    private int[] tabTextColors = {0xFF3A9AF4,0xFF000000};
    private AddTeamChoiceDialog loginDialog;
    /**
     * 跳转到主界面
     * @param activity Activity
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity,HomeActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();

        updateDialog = new SetVersionUtil();
        // These arrays must have the same length and order as fragments, because refreshTabs
        // indexes them by fragment position; a shorter array would throw.
        tabIcons = new ImageView[]{myTeamImg,persionImg};
        tabLabels = new TextView[]{myTeamText,persionText};
        teamFragment = new TeamFragment();
        personalFragment = new PersonalFragment();
        fragments = new ArrayList<>();
        fragments.add(teamFragment);
        fragments.add(personalFragment);

        mXViewPager.setEnableScroll(false);//去禁止滑动
        // The limit equals the page count of 2, so both fragments stay attached when switching
        // tabs.
        mXViewPager.setOffscreenPageLimit(fragments.size());//设置预加载
        //设置适配器
        mXViewPager.setAdapter(new MyFragmentsAdapter(getSupportFragmentManager(),fragments));
        // The listener does nothing; the tab changes only through selectTab, because swiping is
        // off.
        mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
            @Override
            public void onPageSelected(int arg0) {

            }

        });
        // 刷新界面
        selectTab(currentTab);
        // The version check and the worker start after the first tab is shown; the worker's sleeps
        // delay only its own thread, not the UI.
        checkVersion();
        startBackgroundInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A recorded push click is handled once. TeamMsg targets that team, SysMsg opens
        // notifications, TeamNotice and SysNotice show a NoticeDialog, and any other action is
        // ignored; the field is cleared in every case.
        if (MyPushReceiver.pendingPushBean != null) {
            if ("TeamMsg".equals(MyPushReceiver.pendingPushBean.action)) {
                teamFragment.setTargetTeamId(MyPushReceiver.pendingPushBean.teamId);
            } else if ("SysMsg".equals(MyPushReceiver.pendingPushBean.action)) {
                teamFragment.openNotify();
            } else if ("TeamNotice".equals(MyPushReceiver.pendingPushBean.action)
                    || "SysNotice".equals(MyPushReceiver.pendingPushBean.action)) {
                // open custom dialog
                NoticeDialog.newInstance(MyPushReceiver.pendingPushBean).show(getSupportFragmentManager(), "0");
            }
            MyPushReceiver.pendingPushBean = null;
        }
        // After a login made elsewhere, returning here closes the open login dialog and drops it
        // so showLoginDialog builds a fresh one. Teams refresh only while the team tab is showing.
        if (LoginManager.getInstance().isLogin()) {
            if (loginDialog != null) {
                loginDialog.dismiss();
                loginDialog = null;
            }
            if (currentTab == 0) {
                teamFragment.refreshTeams();
            }
        }
    }

    public void showLoginDialog() {
        // One dialog instance is reused until onResume clears it after login.
        if (loginDialog == null)
            loginDialog = AddTeamChoiceDialog.newInstance();
        loginDialog.show(getSupportFragmentManager(), "HomeActivity");
    }

    /**
     * 选择事件
     * @param position 索引
     */
    public void selectTab(int position){

        // Expects 0 (team) or 1 (personal), the indexes into fragments.
        currentTab = position;
        mXViewPager.setCurrentItem(currentTab, false);
        refreshTabs();
        // Only the personal tab refreshes its version red dot, and it does so each time it is
        // selected.
        if (currentTab == 1) {
            // 检查版本跟新
            personalFragment.refreshVersionRedCircle();
        }
    }

    /**
     * 刷新颜色
     */
    private void refreshTabs() {
        // Example: with currentTab 1, label 1 gets tabTextColors[0] and label 0 gets
        // tabTextColors[1], then the team icon is set unpressed and the personal icon pressed.
        int total = fragments.size();
        for (int i = 0; i < total; i++) {
            if (currentTab == i) {
                tabLabels[i].setTextColor(tabTextColors[0]);
            } else {
                tabLabels[i].setTextColor(tabTextColors[1]);
            }
        }
        // Icons come from two fixed cases rather than the loop, so adding a third tab needs
        // changes here as well.
        if (currentTab == 0) {
            tabIcons[0].setImageResource(R.drawable.icon_myproject_p);
            tabIcons[1].setImageResource(R.drawable.icon_personal_center_n);
        } else {
            tabIcons[0].setImageResource(R.drawable.icon_myproject_n);
            tabIcons[1].setImageResource(R.drawable.icon_personal_center_p);
        }
    }

    @OnClick({R.id.activity_home_myTeamClickImg,R.id.activity_home_persionClickImg,R.id.activity_home_takeCameraImg,R.id.view_teamempty_page_closeImg,R.id.activity_home_versionBtn})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.activity_home_myTeamClickImg:// 我的团队
                selectTab(0);
                // Tapping the team tab refreshes teams even when it is already selected.
                teamFragment.refreshTeams();
                break;
            case R.id.activity_home_takeCameraImg:// 拍照
                // The camera screen opens only when PermissionUtils reports the request granted; a
                // denial does nothing.
                PermissionUtils.request(this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            MainActivity.jump(HomeActivity.this);
                        }
                    }
                });
                break;
            case R.id.activity_home_persionClickImg: // 个人中心
                selectTab(1);
                break;
            case R.id.activity_home_versionBtn:
                // isToMarket 1 hands off to GoToScoreUtils.goToMarket with this app's package
                // name; any other value shows the in-app update dialog.
                if (latestVersion.isToMarket == 1) {
                    GoToScoreUtils.goToMarket(this, VersionUtil.getPackageName(this));
                } else {
                    updateDialog.showVersionDiaolg(this,latestVersion);
                }
                break;
            case R.id.view_teamempty_page_closeImg:// 关闭视图
                teamemptyPage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the shared executor so cache cleanup, album init and the user info request stay off
     * the UI thread; the steps run in order with fixed pauses between them.
     */
    private void startBackgroundInit() {
        // try to pull some data
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CleanUtil.cleanTemp(FileUtil.getFile(CONSTANT.cacheTemp));
                DBALbumUtil.initAlbumData();
                try {
                    // An interrupt is printed and swallowed, so the remaining steps still run
                    // after a shorter wait.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                fetchLogonInfo();
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                CodeFormatter.setListener(null);
            }
        });
    }

    private void fetchLogonInfo() {
        // Returns early when ConUtil.isUseOkhttp is false or no one is logged in; onError is
        // empty, so a failed request leaves the stored user info unchanged.
        if (!ConUtil.isUseOkhttp())
            return;
        if (!LoginManager.getInstance().isLogin())
            return;
        HttpClient.request(ApiUrls.userInfoUrl, null, LogonBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                if (data != null) {
                    LogonBean bean = (LogonBean) data;
                    // Only a response whose success flag passes isRequestSuccess replaces the
                    // saved user info.
                    if (isRequestSuccess(bean.success)) {
                        LoginManager.getInstance().saveUserInfo(bean.content);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private void checkVersion() {
        if (!ConUtil.isUseOkhttp()) {
            return;
        }
        HttpClient.request(ApiUrls.appVersionUrl, null, MyVersionBean.class, new ResponseCallback() {

            @Override
            public void onSuccess(Object data, int code, String msg) {
                if (data != null) {
                    MyVersionBean bean = (MyVersionBean) data;
                    try {
                        // The content string is parsed again with Gson into a VersionBean. A parse
                        // error sets latestVersion to null, so the check below stops.
                        latestVersion = ConUtil.parseJsonWithGson(bean.content, VersionBean.class);
                    } catch (Exception e) {
                        latestVersion = null;
                    }
                    // Example: installed code 12 with server versionCode 12 stops here; only a
                    // strictly higher code continues.
                    if (latestVersion == null || latestVersion.versionCode <= VersionUtil.packageCode()) {
                        return;
                    }
                    // Nothing is shown unless prompting is 1. Then force 1 reveals the version
                    // bar, whose button handles the update, and any other force value opens the
                    // dialog directly.
                    if (latestVersion != null && latestVersion.prompting == 1) {
                        // show update dialog
                        if (latestVersion.force == 1) {
                            // show red tips
                            versionView.setVisibility(View.VISIBLE);
                        } else {
                            updateDialog.showVersionDiaolg(HomeActivity.this,latestVersion);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("version", "onInternError: errorMessage == "+code+", "+msg);
            }
        });

    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }


    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * 监听事件
     * @param keyCode  按下键
     * @param event 具体事件动作
     * @return true or false
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides the empty team view when it is showing and consumes the key; otherwise
        // the default handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK && teamemptyPage.getVisibility() == View.VISIBLE){// 团队空视图是否显示
            teamemptyPage.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
