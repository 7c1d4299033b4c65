/*
 * Extends CameraHost directly, so open, tap, current and app are inherited. It reuses
 * TeamJoinTest's static await, call, login and params to build server state through the app's own
 * HttpClient. Each test starts a fresh BackendServer, logs out and clears
 * MyPushReceiver.pendingPushBean, a static that would otherwise carry a push across tests. The
 * tests then open HomeActivity and check the team and personal tabs, the new-version flag, the
 * team list with its unread-notice count, and a pending push opening TeamManagerActivity.
 */
package com.android.project.ui.main;

import static com.android.project.ui.main.TeamJoinTest.await;
import static com.android.project.ui.main.TeamJoinTest.call;
import static com.android.project.ui.main.TeamJoinTest.login;
import static com.android.project.ui.main.TeamJoinTest.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.receiver.MyPushReceiver;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.pro.bean.VersionBean;
import com.android.project.ui.main.set.RecommendActivity;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.team.MyInfoActivity;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.person.PersonalSetActivity;
import com.android.project.util.SharedPreferencesUtil;
import com.tencent.android.tpush.XGPushClickedResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** The team home: its tabs and version check, my teams with the unread notices, a tapped push. */
@RunWith(RobolectricTestRunner.class)
public class TeamHomeTest extends CameraHost {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        UserInfo.getInstance().logoOut();
        MyPushReceiver.pendingPushBean = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private View view(int id) {
        return current.findViewById(id);
    }

    /** Whether a part of the view lies on the screen, not covered away or pushed off it. */
    private boolean onScreen(View view) {
        // isShown checks only the visibility of the view and its parents. getGlobalVisibleRect is
        // false when no part of the view falls inside the window, which catches a view laid out or
        // scrolled off the screen.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    @Test
    public void homeShowsTheTeamTabEmptyForAVisitorSwitchesTabsAndFlagsANewVersion() throws Exception {
        // Version code 9999 is published so the home screen's version check finds a newer version
        // and turns its version view visible.
        server.appEndpoints.publishVersion(9999, 1, 1, new byte[]{1});
        open(HomeActivity.class, new Intent(app, HomeActivity.class));
        // The version view turning visible shows the check's answer has arrived, so the tab
        // assertions run after startup requests.
        await(() -> view(R.id.activity_home_versionView).getVisibility() == View.VISIBLE);
        assertTrue(onScreen(view(R.id.fragment_team_emptyTeamRel)));
        assertTrue(onScreen(view(R.id.activity_home_myTeamText)));
        assertTrue(onScreen(view(R.id.activity_home_persionText)));
        // The selected tab's label has colour 0xFF3A9AF4. After tapping the personal tab, the two
        // labels swap colours.
        assertEquals(0xFF3A9AF4, ((TextView) view(R.id.activity_home_myTeamText)).getCurrentTextColor());
        tap(R.id.activity_home_persionClickImg);
        assertTrue(view(R.id.fragment_personal_noLoginTxt).isShown());
        assertFalse(view(R.id.fragment_team_emptyTeamRel).isShown());
        assertEquals(0xFF3A9AF4, ((TextView) view(R.id.activity_home_persionText)).getCurrentTextColor());
        assertEquals(0xFF000000, ((TextView) view(R.id.activity_home_myTeamText)).getCurrentTextColor());
    }

    /** The row's tap and the screen it starts. */
    private Intent started(int row) {
        tap(row);
        // getNextStartedActivity consumes the intent it returns, so each call to started sees only
        // the intent its own row produced.
        return shadowOf(current).getNextStartedActivity();
    }

    @Test
    public void personalTabShowsTheUserAndOpensProfileCameraSettingsAboutAndRecommend() throws Exception {
        server.appEndpoints.publishVersion(9999, 1, 1, new byte[]{1});
        String nickname = login("me").nickname;
        open(HomeActivity.class, new Intent(app, HomeActivity.class));
        await(() -> view(R.id.activity_home_versionView).getVisibility() == View.VISIBLE);
        tap(R.id.activity_home_persionClickImg);
        assertEquals(nickname, ((TextView) view(R.id.fragment_personal_nameTxt)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.fragment_personal_versionRedCircle).getVisibility());

        assertEquals(MyInfoActivity.class.getName(), started(R.id.fragment_personal_contentRel).getComponent().getClassName());
        assertEquals(SetActivity.class.getName(), started(R.id.fragment_personal_cameraSetRel).getComponent().getClassName());
        Intent about = started(R.id.fragment_personal_aboutRel);
        assertEquals(PersonalSetActivity.class.getName(), about.getComponent().getClassName());
        // The about row forwards the VersionBean fetched by the home screen's check, which carries
        // the published 9999.
        assertEquals(9999, ((VersionBean) about.getSerializableExtra("versionBean")).versionCode);
        assertEquals(RecommendActivity.class.getName(), started(R.id.fragment_personal_recommendedRel).getComponent().getClassName());
        // Opening the recommend screen also stores "FRIENDS" under key_recommendation_friends.
        assertEquals("FRIENDS", SharedPreferencesUtil.getInstance().getValue("key_recommendation_friends"));
    }

    @Test
    public void signingOutFromMyInfoEmptiesThePersonalTab() throws Exception {
        // The first login creates the user on the server. Editing that stored User and logging in
        // again makes USER_INFO return the new nickname and mobile.
        login("me");
        BackendServer.User me = server.users.values().iterator().next();
        me.nickname = "老王";
        me.mobile = "13800001111";
        login("me");
        // Home is built through a controller rather than open, so the test can pause and resume it
        // after sign-out.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        current = home.get();
        tap(R.id.activity_home_persionClickImg);
        assertEquals("老王", ((TextView) view(R.id.fragment_personal_nameTxt)).getText().toString());
        assertTrue(onScreen(view(R.id.fragment_personal_nameTxt)));
        assertTrue(onScreen(view(R.id.fragment_personal_phoneTxt)));

        // started consumes the intent of the profile row, and open then launches that same intent.
        MyInfoActivity info = open(MyInfoActivity.class, started(R.id.fragment_personal_contentRel));
        tap(R.id.activity_myinfo_signOutBtn);
        await(info::isFinishing);
        // Pausing and resuming the kept home activity lets it redraw the personal tab with the
        // signed-out state.
        current = home.pause().resume().get();
        assertTrue(view(R.id.fragment_personal_noLoginTxt).isShown());
        assertFalse(view(R.id.fragment_personal_nameTxt).isShown());
        assertFalse(view(R.id.fragment_personal_phoneTxt).isShown());
        assertFalse(view(R.id.view_userheadicon_iconTextTop).isShown());
    }

    @Test
    public void myTeamsAreListedWithTheUnreadNoticesAndOpenOnTap() throws Exception {
        login("owner");
        // The owner's team has isExamine "1", so the joiner's request becomes a pending
        // application. That application is the single unread notice the owner sees after logging
        // back in.
        call(ApiUrls.CREATE_TEAM, params("teamName", "南区工程", "industry", "x", "isExamine", "1"), BaseBean.class, true);
        String code = ((TeamBean) call(ApiUrls.TEAM_LIST, null, TeamBean.class, false)).content.get(0).teamCode;
        login("joiner");
        call(ApiUrls.JOIN_TEAM, params("teamCode", code, "invitationCode", ""), BaseBean.class, true);
        login("owner");

        open(HomeActivity.class, new Intent(app, HomeActivity.class));
        // The wait holds until both the team-name row and the unread badge are shown.
        await(() -> find(current.getWindow().getDecorView(), "南区工程") != null
                && view(R.id.fragment_team_notifyRedText).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) view(R.id.fragment_team_notifyRedText)).getText().toString());
        View row = find(current.getWindow().getDecorView(), "南区工程");
        assertTrue(onScreen(row));
        row.performClick();
        Intent team = shadowOf(current).getNextStartedActivity();
        assertEquals(TeamManagerActivity.class.getName(), team.getComponent().getClassName());
        // TeamManagerActivity receives the tapped team's Content under the "content" extra.
        assertEquals(code, ((TeamBean.Content) team.getSerializableExtra("content")).teamCode);
    }

    @Test
    public void aTappedTeamMessagePushOpensThatTeam() throws Exception {
        login("owner");
        call(ApiUrls.CREATE_TEAM, params("teamName", "一区", "industry", "x", "isExamine", "0"), BaseBean.class, true);
        call(ApiUrls.CREATE_TEAM, params("teamName", "二区", "industry", "x", "isExamine", "0"), BaseBean.class, true);
        // content.get(1) is taken as the second team created, and the push names its id.
        TeamBean.Content second = ((TeamBean) call(ApiUrls.TEAM_LIST, null, TeamBean.class, false)).content.get(1);
        // The push is clicked before any home screen exists, so it is kept pending, and opening
        // home later acts on it.
        new MyPushReceiver().onNotificationClickedResult(app, new XGPushClickedResult("二区", "新消息",
                "{\"action\":\"TeamMsg\",\"teamId\":\"" + second.id + "\"}"));

        open(HomeActivity.class, new Intent(app, HomeActivity.class));
        // peek does not consume the intent, so the assertion below can still take it with
        // getNextStartedActivity.
        await(() -> shadowOf(app).peekNextStartedActivity() != null
                && TeamManagerActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));
        assertEquals(second.id, ((TeamBean.Content) shadowOf(app).getNextStartedActivity().getSerializableExtra("content")).id);
        // Once acted on, the pending push is cleared.
        assertEquals(null, MyPushReceiver.pendingPushBean);
    }
}
