/*
 * Exercises the luck draw against a local BackendServer through its luckDrawEndpoints. Tests
 * create users straight in server.users and credit invitations with invited(inviter's code,
 * invitee, a name that the page later shows after 加入工程：). From there a test either logs in through
 * UserInfo and drives LuckDrawActivity, or calls the HTTP endpoints directly and maps the JSON
 * with Gson to check the counting rules. The first phase is fetched in setup, and tests move its
 * drawTime to make the draw come at a chosen time. until() alternates main-looper time with real
 * sleeps, so both posted UI work and network threads progress.
 */
package com.android.project.ui.main;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.luckdraw.AwardDetailBean;
import com.android.project.pro.bean.luckdraw.LuckDrawJoinInfoBean;
import com.android.project.pro.bean.luckdraw.Winning;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.ui.main.luckdraw.GetAwardAcitivy;
import com.android.project.ui.main.luckdraw.LuckDrawActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.BackendServer.User;
import backend.LuckDrawEndpoints.Phase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The luck draw: codes earned by invitations, joining, the draw when its time comes, winners, claim. */
@RunWith(RobolectricTestRunner.class)
public class LuckDrawTest {

    private final CameraHost host = new CameraHost();
    private BackendServer server;
    private Phase phase;

    @Before
    public void start() throws Exception {
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        // Logs out first, so no user left from another test is sent with the page's requests.
        UserInfo.getInstance().logoOut();
        // The phase the tests change; its drawTime and codes are read and set directly.
        phase = server.luckDrawEndpoints.phases.get(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Registers a user with a fresh id and invitation code "I" plus the id; for example, id 7
     * gives "I7".
     */
    private User user(String nickname) {
        User user = new User();
        user.id = server.newId();
        user.nickname = nickname;
        user.invitationCode = "I" + user.id;
        server.users.put(user.id, user);
        return user;
    }

    /**
     * Builds the login record with a token issued by the server for this user, so the app's
     * requests are made as this user.
     */
    private void logIn(User user) {
        LoginBean.Content content = new LoginBean.Content();
        content.id = user.id;
        content.nickname = user.nickname;
        content.token = server.newToken(user);
        UserInfo.getInstance().setUserInfo(content);
    }

    private String text(int id) {
        return ((TextView) host.current.findViewById(id)).getText().toString();
    }

    /**
     * Up to 150 rounds of 200 ms looper time and 50 ms real sleep, which is 30 s of looper time
     * and 7.5 s of real time. The final assertion fails if the condition never held.
     */
    private void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void joinWaitForTheDrawSeeWinnersAndClaim() throws Exception {
        User me = user("me");
        User other = user("other");
        // me earns two codes through Ann and Bob; other earns one through Cid, but never joins.
        server.luckDrawEndpoints.invited(me.invitationCode, user("Ann"), "Bridge");
        server.luckDrawEndpoints.invited(me.invitationCode, user("Bob"), "Bridge");
        server.luckDrawEndpoints.invited(other.invitationCode, user("Cid"), "Road");
        logIn(me);

        host.open(LuckDrawActivity.class, new Intent(host.app, LuckDrawActivity.class));
        // Only a logged-in user who has not joined sees this prompt.
        until(() -> text(R.id.activity_luckdraw_joinTopText).equals("你未参与此活动，"));
        // The draw comes a few seconds after joining.
        phase.drawTime = System.currentTimeMillis() + 4000;
        // Joining happens with the draw four seconds away.
        host.tap(R.id.activity_luckdraw_joinImg);
        until(() -> host.current.findViewById(R.id.activity_luckdraw_awardsLinear).getVisibility() == View.VISIBLE);
        assertEquals("我的抽奖码（2)：", text(R.id.activity_luckdraw_awardsCodeText));
        // Only my two codes are counted: one person and two codes, because other's code does not
        // enter without joining.
        assertEquals("本期共有 1 人参与，2个抽奖码", text(R.id.activity_luckdraw_joinPeopleText));
        assertTrue(CameraHost.find(host.current.getWindow().getDecorView(), "加入工程：Bridge") != null);

        // The countdown runs out, the page reloads and the replacement has drawn.
        until(() -> text(R.id.activity_luckdraw_joinTopText).equals("活动已结束，"));
        // The countdown's seconds field ends at 0.
        assertEquals("0", text(R.id.activity_luckdraw_secondText));

        host.clickId(R.id.activity_luckdraw_historyBtn);
        until(() -> CameraHost.find(host.current.getWindow().getDecorView(), "已中奖") != null);
        // Opens the winning phase from the history list, which leads to its award details and a
        // result dialog.
        host.click("已中奖");
        until(() -> !text(R.id.activity_awarddetail_tips0).isEmpty() && host.dialog() != null);
        // Only my two joined codes were in the draw: one first prize and one second prize.
        assertEquals("一等奖：蓝牙耳机 共1人获奖", text(R.id.activity_awarddetail_tips0));
        assertEquals("二等奖：充电宝 共1人获奖", text(R.id.activity_awarddetail_tips1));
        // With only two codes in the draw, the third prize line stays empty.
        assertEquals("", text(R.id.activity_awarddetail_tips2));

        // My result: the claim dialog lists my two prizes.
        String result = org.robolectric.Shadows.shadowOf(host.dialog()).getMessage().toString();
        assertTrue(result, result.startsWith("第1期") && result.contains("蓝牙耳机") && result.contains("充电宝"));
        // The positive button leads to the claim page, whose copy button puts the contact id on
        // the clipboard.
        host.dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(host.current instanceof GetAwardAcitivy);
        host.clickId(R.id.activity_getaward_copyBtn);
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("demo_wechat_id", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * The path must end in "?" or "&", because "token=" is appended directly:
     * "api/luck/award?phase=1&" becomes "api/luck/award?phase=1&token=…". The whole body is read
     * as UTF-8 and mapped to the given type.
     */
    private <T> T get(String path, String token, Class<T> type) throws Exception {
        try (InputStream in = new URL(server.url() + path + "token=" + token).openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), type);
        }
    }

    @Test
    public void codesComeOnePerInvitationAndOnlyJoinedCodesAreDrawn() throws Exception {
        User joined = user("joined");
        User idle = user("idle");
        // Sixteen invitations give joined sixteen codes.
        for (int i = 0; i < 16; i++) {
            server.luckDrawEndpoints.invited(joined.invitationCode, user("j" + i), "Bridge");
        }
        // idle gets one code from i0; inviting itself and the unknown code are checked through the
        // count of 17 below.
        server.luckDrawEndpoints.invited(idle.invitationCode, user("i0"), "Road");
        server.luckDrawEndpoints.invited(idle.invitationCode, idle, "Road");
        server.luckDrawEndpoints.invited("no such code", user("x"), "Road");
        String joinedToken = server.newToken(joined);
        String idleToken = server.newToken(idle);

        // Before joining, no codes are listed for the user.
        assertEquals(0, get("api/luck/info?", joinedToken, LuckDrawJoinInfoBean.class).content.userCodeInfos.size());
        assertEquals("1", get("api/luck/join?", joinedToken, BaseBean.class).success);
        LuckDrawJoinInfoBean info = get("api/luck/info?", joinedToken, LuckDrawJoinInfoBean.class);
        assertEquals(16, info.content.userCodeInfos.size());
        assertEquals(16, info.content.allCodeNum);
        // isJoin 0 means idle has not joined.
        assertEquals(0, get("api/luck/info?", idleToken, LuckDrawJoinInfoBean.class).content.isJoin);

        // A drawTime in the past makes the draw due on the next request.
        phase.drawTime = System.currentTimeMillis() - 1;
        AwardDetailBean award = get("api/luck/award?phase=1&", idleToken, AwardDetailBean.class);
        // Of the 16 joined codes, 14 are listed as winners, all of them joined's; the caller,
        // idle, has isWin 0.
        assertEquals(14, award.content.winning.size());
        assertEquals(0, award.content.isWin);
        for (Winning winning : award.content.winning) {
            assertEquals("joined", winning.nickname);
        }
        // Once drawn, no one joins and invitations earn nothing.
        assertFalse("1".equals(get("api/luck/join?", idleToken, BaseBean.class).success));
        server.luckDrawEndpoints.invited(joined.invitationCode, user("late"), "Bridge");
        // 17 is joined's 16 plus idle's one from i0: the self-invitation, the unknown code and the
        // late invitation after the draw add none.
        assertEquals(17, phase.codes.size());
    }

    /** Logged out, after the page's load failed, the join button asks for a login. */
    @Test
    public void joinAfterAFailedLoadAsksForALogin() throws Exception {
        // Stopping the server before the page opens makes its load fail.
        server.stop();
        host.open(LuckDrawActivity.class, new Intent(host.app, LuckDrawActivity.class));
        // The progress view being gone marks the end of the failed load.
        until(() -> host.current.findViewById(R.id.activity_luckdraw_progress).getVisibility() == View.GONE);
        host.tap(R.id.activity_luckdraw_joinImg);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.fragment_login_wxBtn));
    }
}
