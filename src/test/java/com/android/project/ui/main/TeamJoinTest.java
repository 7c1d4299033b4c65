/*
 * Drives the team screens for creating, searching and joining, join settings, QR codes and
 * invitations. Each screen is started with the intent its caller would build, against a fresh
 * BackendServer, and the tests check both the screens and the server's TeamEndpoints state. The
 * static helpers are shared with TeamHomeTest: call sends one request through HttpClient and await
 * pumps the main looper until the answer lands, login chains the WeChat login and USER_INFO into
 * LoginManager, and params builds request maps. Because the class extends CameraHost, current
 * tracks the screen under test, and resultOf bridges startActivityForResult by running the child
 * screen and feeding its result back.
 */
package com.android.project.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.api.BaseAPI;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.NotifyNumBean;
import com.android.project.pro.bean.team.PushReceiverBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.receiver.MyPushReceiver;
import com.android.project.ui.main.team.home.InvitationFriendActivity;
import com.android.project.ui.main.team.home.MyQRcodeActivity;
import com.android.project.ui.main.team.home.ScanQRcodeActivity;
import com.android.project.ui.main.team.login.CreateTeamActivity;
import com.android.project.ui.main.team.login.IndustryActivity;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.ManageJoinTeamSetActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.team.search.InvitationActivity;
import com.android.project.ui.main.team.search.SearchTeamActivity;
import com.android.project.ui.main.team.search.TeamNumActivity;
import com.tencent.android.tpush.XGPushClickedResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.TeamEndpoints;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/** The team screens started with the intents their callers build, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class TeamJoinTest extends CameraHost {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        UserInfo.getInstance().logoOut();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread until the condition holds (answers come from the server's thread). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds from the first pass, with a 5 ms sleep between passes. Each
        // pass idles the main looper first, so callbacks posted from the server's thread run
        // before the condition is checked.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // Throwing AssertionError fails the calling test with a timeout message.
        throw new AssertionError("condition not met in time");
    }

    /** The answer of one HttpClient call: the bean, or the failure message. */
    static Object call(String url, HashMap<String, String> params, Class<?> type, boolean post) throws InterruptedException {
        // A one-slot array serves as an effectively final holder that both callbacks can write. A
        // success whose data is null leaves it null, and await then fails after ten seconds.
        final Object[] answer = new Object[1];
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int code, String message) {
                answer[0] = data;
            }

            @Override
            public void onFailure(int code, String message) {
                answer[0] = message;
            }
        };
        if (post) {
            HttpClient.post(url, params, type, callback);
        } else {
            HttpClient.get(url, params, type, callback);
        }
        await(() -> answer[0] != null);
        // The caller casts the result. A failure returns the message String, so a cast to a bean
        // class then throws ClassCastException.
        return answer[0];
    }

    /**
     * Arguments are read as name and value pairs. For example, params("a", "1", "b", "2") gives
     * {a=1, b=2}. A repeated name keeps its last value, and an odd count throws
     * ArrayIndexOutOfBoundsException on the last name.
     */
    static HashMap<String, String> params(String... namesAndValues) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    /** Logs in as the phone login does: the login answer's token, then USER_INFO into LoginManager. */
    static LogonBean.Content login(String weChatCode) throws InterruptedException {
        // Logging out first clears the previous user's state before the new one logs in.
        UserInfo.getInstance().logoOut();
        LogonBean login = (LogonBean) call(BaseAPI.wxlogin, params("code", weChatCode), LogonBean.class, true);
        // saveLoginInfo comes before USER_INFO so that request runs under the new login. The
        // returned content is the USER_INFO answer, not the login answer.
        LoginManager.getInstance().saveLoginInfo(login.content);
        LogonBean info = (LogonBean) call(ApiUrls.USER_INFO, null, LogonBean.class, false);
        LoginManager.getInstance().saveUserInfo(info.content);
        return info.content;
    }

    static List<TeamBean.Content> myTeams() throws InterruptedException {
        return ((TeamBean) call(ApiUrls.TEAM_LIST, null, TeamBean.class, false)).content;
    }

    private TeamEndpoints.Team createTeam(String name, String isExamine) throws InterruptedException {
        call(ApiUrls.CREATE_TEAM, params("teamName", name, "industry", "建筑工程", "isExamine", isExamine), BaseBean.class, true);
        // The server-side Team is looked up by name, so names must be unique within a test. get()
        // throws NoSuchElementException if creation did not reach the server.
        return server.teamEndpoints.teams.values().stream().filter(t -> t.name.equals(name)).findFirst().get();
    }

    private View view(int id) {
        return current.findViewById(id);
    }

    /** Opens the screen the current one started for a result, and hands its result back. */
    private void resultOf(Activity caller, Runnable act) throws ClassNotFoundException {
        // The started intent is consumed and launched by its class name. act must make the screen
        // finish. receiveResult then delivers its result code and intent to the caller, and
        // current returns to the caller.
        Intent started = shadowOf(caller).getNextStartedActivity();
        Activity screen = open(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
        act.run();
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        current = caller;
    }

    @Test
    public void createTeamWithIndustryAndAuditIsListedWithItsNumber() throws Exception {
        login("owner");
        CreateTeamActivity create = open(CreateTeamActivity.class, new Intent(app, CreateTeamActivity.class));
        type(R.id.activity_createteam_teamNameEdit, "一号楼工程");
        tap(R.id.activity_createteam_industryRel);
        resultOf(create, () -> {
            try {
                // The industry list loads asynchronously, so the row is waited for before it is
                // clicked.
                await(() -> find(current.getWindow().getDecorView(), "市政工程") != null);
                find(current.getWindow().getDecorView(), "市政工程").performClick();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("市政工程", ((TextView) view(R.id.activity_createteam_industryText)).getText().toString());
        tap(R.id.activity_createteam_joinTeamSetRel);
        resultOf(create, () -> tap(R.id.activity_manageteam_JoinTeamSet_auditRel));
        assertEquals("需要管理员审核", ((TextView) view(R.id.activity_createteam_joinTeamSetText)).getText().toString());

        tap(R.id.activity_createteam_createTeamBtn);
        await(create::isFinishing);
        List<TeamBean.Content> teams = myTeams();
        assertEquals(1, teams.size());
        assertEquals("一号楼工程", teams.get(0).name);
        // The listing shows a six-character team number, a userRole of 2 for the creator, and
        // isExamine 1 from the audit choice.
        assertEquals(6, teams.get(0).teamCode.length());
        assertEquals(2, teams.get(0).userRole);
        assertEquals(1, teams.get(0).isExamine);
        // Industry is checked on the server's Team, since the listed Content is not read for it
        // here.
        assertEquals("市政工程", server.teamEndpoints.teams.get(teams.get(0).id).industry);
    }

    /** Searches the number on the search screen and asks to join the team found. */
    private void searchAndJoin(String teamCode) throws InterruptedException {
        open(SearchTeamActivity.class, new Intent(app, SearchTeamActivity.class));
        type(R.id.activity_search_searchEdit, teamCode);
        tap(R.id.activity_search_searchBtn);
        // The add button shows only once a search finds a team. The second wait covers the join
        // answer.
        await(() -> view(R.id.activity_search_addTeamBtn).getVisibility() == View.VISIBLE);
        tap(R.id.activity_search_addTeamBtn);
        await(() -> view(R.id.activity_search_addTeamResultView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void secondUsersSearchTheNumberAndJoinAtOnceOrPendingOnceTheOwnerSetsTheAudit() throws Exception {
        login("owner");
        TeamEndpoints.Team team = createTeam("审核工程", "0");
        TeamBean.Content mine = myTeams().get(0);
        String first = login("first").id;
        open(SearchTeamActivity.class, new Intent(app, SearchTeamActivity.class));
        tap(R.id.activity_search_addTeamTipsLinear);
        assertEquals(TeamNumActivity.class.getName(), shadowOf(current).getNextStartedActivity().getComponent().getClassName());
        // "000000" is a number with no team. The dialog then reports nine searches left today
        // after this failed one.
        type(R.id.activity_search_searchEdit, "000000");
        tap(R.id.activity_search_searchBtn);
        await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(dialog().getWindow().getDecorView(), "没有找到这个团队，今日还可搜索 9 次。"));
        assertEquals(View.GONE, view(R.id.activity_search_addTeamBtn).getVisibility());
        searchAndJoin(team.teamCode);
        assertNotNull(find(current.getWindow().getDecorView(), "审核工程"));
        assertEquals(View.VISIBLE, view(R.id.activity_invitation_HasJoinedLinear).getVisibility());
        // The first user becomes a member at once, stored with value 0, because the team was
        // created without an audit.
        assertEquals(Integer.valueOf(0), team.members.get(first));

        // The owner turns the audit on from the team's join setting (ManageActivity starts it with type 1).
        login("owner");
        // The team is placed in TeamHolder before the join-setting screen opens. The assertion on
        // mine below shows the screen updated that same held object.
        TeamHolder.getInstance().currentTeam = mine;
        Intent setting = new Intent(app, ManageJoinTeamSetActivity.class).putExtra("type", 1).putExtra("isExamine", 0);
        ManageJoinTeamSetActivity set = open(ManageJoinTeamSetActivity.class, setting);
        tap(R.id.activity_manageteam_JoinTeamSet_auditRel);
        await(set::isFinishing);
        assertEquals(1, team.isExamine);
        assertEquals(1, mine.isExamine);

        // Pending: not a member, but an application and a notice wait for the owner.
        String second = login("second").id;
        // With the audit on, the second user's join only files an application. The audit view
        // shows, and no member entry is added.
        searchAndJoin(team.teamCode);
        assertEquals(View.VISIBLE, view(R.id.activity_invitation_auditLinear).getVisibility());
        assertEquals(View.GONE, view(R.id.activity_invitation_HasJoinedLinear).getVisibility());
        assertNull(team.members.get(second));
        assertEquals(second, server.teamEndpoints.applications.get(0).userId);
        login("owner");
        // NOTIFY_NUM reports the one application as the owner's single notice.
        assertEquals(1, ((NotifyNumBean) call(ApiUrls.NOTIFY_NUM, null, NotifyNumBean.class, false)).content);
    }

    @Test
    public void myQrCodeEncodesTheTeamAndScanningItJoins() throws Exception {
        login("owner");
        createTeam("扫码工程", "0");
        TeamBean.Content team = myTeams().get(0);
        Intent intent = new Intent(app, MyQRcodeActivity.class).putExtra("content", team);
        MyQRcodeActivity qr = open(MyQRcodeActivity.class, intent);
        ImageView image = qr.findViewById(R.id.activity_myqrcode_qrCodeImg);
        // The QR bitmap is drawn asynchronously, so the test waits until the image holds a
        // BitmapDrawable.
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertNotNull(find(qr.getWindow().getDecorView(), "工程号:" + team.teamCode));

        String joiner = login("joiner").id;
        ScanQRcodeActivity scan = open(ScanQRcodeActivity.class, new Intent(app, ScanQRcodeActivity.class));
        ((ZXingView) scan.findViewById(R.id.activity_scanqrcode_zxingview)).decodeQRCode(code);
        await(() -> view(R.id.activity_invitation_HasJoinedLinear).isShown());
        assertEquals(Integer.valueOf(0), server.teamEndpoints.teams.get(team.id).members.get(joiner));
        // The joiner's first listed team is the one encoded in the QR code.
        assertEquals(team.id, myTeams().get(0).id);
    }

    @Test
    public void invitationShowsTheTeamAndAnInvitationLinkJoinsOrAsksToLogIn() throws Exception {
        String inviterCode = login("owner").invitationCode;
        createTeam("邀请工程", "1");
        TeamBean.Content team = myTeams().get(0);
        open(InvitationFriendActivity.class, new Intent(app, InvitationFriendActivity.class).putExtra("content", team));
        assertNotNull(find(current.getWindow().getDecorView(), "工程号:" + team.teamCode));
        tap(R.id.activity_invitationfriend_weichatRel);
        // Robolectric has no WeChat client, so the share row only shows the not-installed toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        tap(R.id.activity_invitationfriend_scanRel);
        Intent qr = shadowOf(current).getNextStartedActivity();
        assertEquals(team.teamCode, ((TeamBean.Content) qr.getSerializableExtra("content")).teamCode);

        // This intent mimics an invitation link, carrying the team number and the inviter's
        // invitation code.
        Intent link = new Intent(app, InvitationActivity.class).putExtra("teamCode", team.teamCode).putExtra("invitationCode", inviterCode);
        UserInfo.getInstance().logoOut();
        open(InvitationActivity.class, link);
        // When logged out, the invitation screen shows the login dialog with its WeChat button
        // instead of joining.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.fragment_login_wxBtn));

        login("joiner");
        open(InvitationActivity.class, link);
        // The team was created with isExamine "1", so joining through the link files exactly one
        // application rather than a membership.
        await(() -> view(R.id.activity_invitation_auditLinear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.activity_invitation_HasJoinedLinear).getVisibility());
        assertEquals(1, server.teamEndpoints.applications.size());
    }

    @Test
    public void aTappedPushIsKeptForTheHomeScreen() {
        new MyPushReceiver().onNotificationClickedResult(app, new XGPushClickedResult("工程消息", "有新的打卡",
                "{\"action\":\"TeamMsg\",\"teamId\":\"7\"}"));
        PushReceiverBean pending = MyPushReceiver.pendingPushBean;
        assertEquals("TeamMsg", pending.action);
        assertEquals("7", pending.teamId);
        // Extras that are not JSON clear the pending push rather than keep the earlier one.
        new MyPushReceiver().onNotificationClickedResult(app, new XGPushClickedResult("t", "c", "not json"));
        assertNull(MyPushReceiver.pendingPushBean);
    }
}
