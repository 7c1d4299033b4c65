/*
 * Checks the session state the team screens share, against a local BackendServer that is reset
 * before every test. It covers the single user object that LoginManager and UserInfo both expose,
 * which team's members MemberManager loads, and how HttpClient reports transport errors compared
 * with server refusals. Requests go through the TeamJoinTest helpers login, call and myTeams, and
 * asynchronous callbacks are polled with await. Each test starts logged out with a freshly
 * initialised MemberManager, because both are singletons that outlive a single test.
 */
package com.android.project.ui.main;

import static com.android.project.ui.main.TeamJoinTest.await;
import static com.android.project.ui.main.TeamJoinTest.call;
import static com.android.project.ui.main.TeamJoinTest.login;
import static com.android.project.ui.main.TeamJoinTest.myTeams;
import static com.android.project.ui.main.TeamJoinTest.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.project.api.ApiUrls;
import com.android.project.api.BaseAPI;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.ui.main.team.data.MemberManager;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.session.TeamHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The session rules the team screens rest on: one user for both halves, the current team, errors. */
@RunWith(RobolectricTestRunner.class)
public class TeamSessionTest {

    /**
     * Started for each test and stopped in stopServer, so no backend state carries from one test
     * to the next.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(0);
        // baseUrl_release must be set before setReleaseUrl, which is the call that makes the
        // client use this server's address.
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        // These singletons survive between tests, so logging out and re-initialising MemberManager
        // drops any user, token or cached member list left by an earlier test.
        UserInfo.getInstance().logoOut();
        MemberManager.getInstance().init();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loginManagerKeepsItsUserInUserInfoUntilLogout() throws Exception {
        assertFalse(LoginManager.getInstance().isLogin());
        assertNull(LoginManager.getInstance().user);

        LogonBean.Content answer = new LogonBean.Content();
        answer.token = "t1";
        answer.nickname = "Ann";
        answer.mobile = "13800000000";
        answer.saveLocalImage = 1;
        LoginManager.getInstance().saveLoginInfo(answer);
        // The login answer gives the token only; the details come with USER_INFO.
        assertTrue(UserInfo.getInstance().isLogin());
        // saveLoginInfo created the shared user but did not copy the nickname "Ann", so it reads
        // as empty until saveUserInfo runs.
        assertEquals("", LoginManager.getInstance().user.nickname);
        LoginManager.getInstance().saveUserInfo(answer);
        // assertSame rather than assertEquals: both managers must hand out the very same bean, so
        // an edit made through one is seen by the other.
        assertSame(UserInfo.getInstance().userBean, LoginManager.getInstance().user);
        assertEquals("13800000000", LoginManager.getInstance().user.mobile);
        assertEquals(1, LoginManager.getInstance().user.saveLocalImage);
        // An expiry one day ahead of now is enough for isVip to report true.
        LoginManager.getInstance().updateSuperPunch(1, System.currentTimeMillis() + BackendServer.DAY);
        assertTrue(UserInfo.getInstance().isVip());

        UserInfo.getInstance().logoOut();
        assertFalse(LoginManager.getInstance().isLogin());
        assertNull(LoginManager.getInstance().user);
        // After logout, saveUserInfo still builds a new user. A null mobile stays null instead of
        // keeping the earlier number, and the VIP state set before logout is gone.
        answer.mobile = null;
        LoginManager.getInstance().saveUserInfo(answer);
        assertNull(LoginManager.getInstance().user.mobile);
        assertFalse(LoginManager.getInstance().isVip());
    }

    @Test
    public void membersFollowTheCurrentTeam() throws Exception {
        login("owner");
        // The owner makes two teams and the member joins only the first, so the first team should
        // list two members and the second only one.
        call(ApiUrls.CREATE_TEAM, params("teamName", "A", "industry", "x", "isExamine", "0"), BaseBean.class, true);
        call(ApiUrls.CREATE_TEAM, params("teamName", "B", "industry", "x", "isExamine", "0"), BaseBean.class, true);
        List<TeamBean.Content> teams = myTeams();
        login("member");
        call(ApiUrls.JOIN_TEAM, params("teamCode", teams.get(0).teamCode, "invitationCode", ""), BaseBean.class, true);
        login("owner");

        final List<List<MemberBean.Member>> heard = new ArrayList<>();
        // currentTeam is set before the listener is added, because the test expects adding the
        // listener alone to deliver exactly one list for the current team.
        TeamHolder.getInstance().currentTeam = teams.get(0);
        MemberManager.getInstance().addListener(new MemberManager.MemberListListener() {
            @Override
            public void onLoaded(List<MemberBean.Member> members) {
                heard.add(members);
            }
        });
        await(() -> heard.size() == 1);
        // Two members for the first team, and the first member listed carries userRole 2.
        assertEquals(2, heard.get(0).size());
        assertEquals(2, heard.get(0).get(0).userRole);

        // Switching the team loads that team's members instead of handing over the cached list.
        TeamHolder.getInstance().currentTeam = teams.get(1);
        // A one-element array gives the anonymous listener a slot it can write to. The raw List[]
        // is used because Java cannot create a generic array.
        final List<MemberBean.Member>[] members = new List[1];
        MemberManager.getInstance().getMembers(new MemberManager.MemberListListener() {
            @Override
            public void onLoaded(List<MemberBean.Member> list) {
                members[0] = list;
            }
        });
        await(() -> members[0] != null);
        // Only the owner is in the second team, so a size of 1 shows a fresh load rather than the
        // two-member list from before.
        assertEquals(1, members[0].size());
    }

    @Test
    public void httpClientErrorsReachOnErrorAndServerRefusalsArriveAsBeans() throws Exception {
        final String[] error = new String[1];
        // Only onError is overridden. An unknown path must come back through it with code 404,
        // which is recorded as code, space, message.
        HttpClient.request("api/no/such/path", null, BaseBean.class, new ResponseCallback() {
            @Override
            public void onError(int code, String message) {
                error[0] = code + " " + message;
            }
        });
        await(() -> error[0] != null);
        assertTrue(error[0].startsWith("404"));

        // A refusal is an answer: its bean carries a success code the callers' isRequestSuccess rejects.
        BaseBean refused = (BaseBean) call(ApiUrls.TEAM_LIST, null, TeamBean.class, false);
        // The request is sent while logged out, since setUp logs out. The server refuses it, but
        // the refusal still parses into a bean that carries the server's text and a success string
        // longer than two characters.
        assertEquals("please log in", refused.message);
        assertFalse(refused.success.length() <= 2);
        // error[0] already holds the 404 text, so the wait below keys on the exact value "1" that
        // a successful INDUSTRY_LIST answer puts in success.
        HttpClient.request(ApiUrls.INDUSTRY_LIST, null, BaseBean.class, new ResponseCallback() {
            @Override
            public void onResponse(Object data, int code, String message) {
                error[0] = ((BaseBean) data).success;
            }
        });
        await(() -> "1".equals(error[0]));
    }
}
