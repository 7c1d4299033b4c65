/*
 * Runs the account screens end to end under Robolectric against a BackendServer, with a CameraHost
 * opening activities, clicking views and pressing dialog buttons. WeChat's replies are produced by
 * building WXEntryActivity or WXPayEntryActivity with the intent extras the WeChat SDK reads, so
 * sign-in and payment finish without the WeChat app. until advances the main looper in 50 ms steps
 * while replies arrive. stop waits for OkHttp to finish every call before stopping the server, so
 * no late reply changes the next test's login state. Assertions look at both the screens (toasts,
 * text, started activities) and the server's users, tokens, albums and orders.
 */
package com.android.project.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.util.NetRequest;
import com.android.project.ui.home.LogOffActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.person.PersonalSetActivity;
import com.android.project.ui.person.VipActivity1;
import com.pritavo.markcamera.wxapi.WXEntryActivity;
import com.pritavo.markcamera.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.AlbumEndpoints;
import backend.BackendServer;
import backend.UserEndpoints;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login, personal page and sign-out, cancel the account, buy VIP. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final CameraHost host = new CameraHost();
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // Each test gets its own server, and the singleton user is cleared so no login carries
        // over.
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        UserInfo.getInstance().logoOut();
    }

    /** A reply still on its way (a page's user refresh) would log the next test in: it lands here. */
    @After
    public void stop() {
        // NetRequest's OkHttp client is read by reflection only to wait until none of its calls
        // are running.
        OkHttpClient client = ReflectionHelpers.getStaticField(NetRequest.class, "client");
        until(() -> client.dispatcher().runningCallsCount() == 0);
        // One more idle delivers the callbacks those finished calls posted to the main thread.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** WeChat's answer to a sign-in request, as the WeChat app sends it. */
    static void weChatAnswers(CameraHost host, String authCode) {
        // The extras form a SEND_AUTH reply with ERR_OK and the auth code; the code is what the
        // server uses to pick the user.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent(host.app, WXEntryActivity.class)
                .putExtra("wx_command_type", ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra("wx_err_code", BaseResp.ErrCode.ERR_OK).putExtra("wx_auth_code", authCode)).setup().get();
        until(entry::isFinishing);
        assertTrue(UserInfo.getInstance().isLogin());
    }

    /** Runs the main thread (its clock too) while the app talks to the server, until done. */
    static void until(BooleanSupplier done) {
        // At most 200 rounds, each advancing looper time by 50 ms and sleeping 20 ms, so about
        // four seconds of real waiting before the final assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void weChatLoginShowsTheNicknameAndSignOutEndsTheSession() throws Exception {
        // The user is put on the server directly with the WeChat code the login will send, so the
        // page should show this nickname.
        BackendServer.User known = new BackendServer.User();
        known.id = server.newId();
        known.wxCode = "wx-code-7";
        known.invitationCode = "I" + known.id;
        known.nickname = "老王";
        server.users.put(known.id, known);
        ActivityController<PersonalSetActivity> page = Robolectric.buildActivity(PersonalSetActivity.class,
                new Intent(host.app, PersonalSetActivity.class)).setup();
        host.current = page.get();

        // Tapping the personal header while logged out opens the login dialog.
        host.clickId(R.id.activity_personalSet_contentRel);
        // With the agreement box not yet ticked, the WeChat button only shows the consent toast.
        loginTap(R.id.fragment_login_wxBtn);
        assertEquals("请阅读并同意《隐私政策》和《用户协议》", ShadowToast.getTextOfLatestToast());
        loginTap(R.id.fragment_login_checkBoxImg);
        loginTap(R.id.fragment_login_wxBtn);
        // With consent given, the tap ends in the not-installed toast because no WeChat app exists
        // here; weChatAnswers supplies the reply instead.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        weChatAnswers(host, "wx-code-7");
        // Pausing and resuming gives the page its chance to refresh for the logged-in user.
        page.pause().resume();

        assertEquals("老王", ((TextView) page.get().findViewById(R.id.activity_personalSet_nameTxt)).getText().toString());
        // This login holds one token on the server; signing out must remove it there too.
        assertEquals(1, server.tokens.size());
        host.clickId(R.id.activity_personal_set_signOutBtn);
        until(() -> page.get().isFinishing());
        assertFalse(UserInfo.getInstance().isLogin());
        assertTrue(server.tokens.isEmpty());
    }

    @Test
    public void cancellingTheAccountMakesTheServerForgetIt() throws Exception {
        weChatAnswers(host, "wx-code-8");
        host.open(PersonalSetActivity.class, new Intent(host.app, PersonalSetActivity.class));
        host.clickId(R.id.activity_personal_set_cancelUserRel);
        assertTrue(host.current instanceof LogOffActivity);

        // The agreement box is ticked before the log-off button is pressed.
        host.clickId(R.id.activity_logoff_aggressImg);
        host.clickId(R.id.activity_logoff_logoffBtn);
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The positive button is pressed twice, once for each confirmation dialog.
        host.dialogButton(AlertDialog.BUTTON_POSITIVE);
        host.dialogButton(AlertDialog.BUTTON_POSITIVE);
        until(() -> host.current.isFinishing());

        // The server holds no user afterwards, and the app is logged out.
        assertTrue(server.users.isEmpty());
        assertFalse(UserInfo.getInstance().isLogin());
    }

    @Test
    public void vipPlansAreListedAndAnOrderStaysUnpaidUntilTheServerIsPaid() throws Exception {
        weChatAnswers(host, "wx-code-9");
        VipActivity1 vip = host.open(VipActivity1.class, new Intent(host.app, VipActivity1.class));
        // The plans come from the server, so the test waits until the yearly plan's text appears.
        until(() -> CameraHost.find(vip.getWindow().getDecorView(), "年度会员") != null);
        assertTrue(CameraHost.find(vip.getWindow().getDecorView(), "￥98") != null);

        host.clickId(R.id.fragment_vip_buyBtn);
        host.dialogButton(AlertDialog.BUTTON_POSITIVE);
        until(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        // Even without a WeChat app, the purchase created an order on the server, for the forever
        // product.
        UserEndpoints.Order order = server.userEndpoints.orders.values().iterator().next();
        assertEquals("forever", order.productId);

        // An ERR_OK pay reply alone does not grant VIP: the server still reports the order unpaid,
        // and the app shows that.
        payAnswer(order);
        until(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfo.getInstance().isVip());

        // Once the server marks the order paid, the same reply leads to the success toast and VIP
        // status.
        server.userEndpoints.markPaid(order.orderId);
        payAnswer(order);
        until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        until(() -> UserInfo.getInstance().isVip());
    }

    private void payAnswer(UserEndpoints.Order order) {
        // The order id is passed as the prepay id of the pay reply.
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent(host.app, WXPayEntryActivity.class)
                .putExtra("wx_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("wx_err_code", BaseResp.ErrCode.ERR_OK).putExtra("wx_prepay_id", order.orderId)).setup();
    }

    /** A tap in the login dialog. */
    private static void loginTap(int id) {
        // The login controls live in the latest dialog, so the view is looked up there; idling
        // lets the click's effects run.
        CameraHost.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Logged out, the VIP banner asks for a login and opens no VIP page; logged in, it opens the page. */
    @Test
    public void vipPageWaitsForALogin() throws Exception {
        PersonalSetActivity page = host.open(PersonalSetActivity.class, new Intent(host.app, PersonalSetActivity.class));
        host.tap(R.id.view_viptop_rootRel);
        // While logged out, the banner tap started no activity and showed the login dialog
        // instead.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(CameraHost.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.fragment_login_wxBtn) != null);

        weChatAnswers(host, "wx-code-10");
        host.tap(R.id.view_viptop_rootRel);
        assertEquals(VipActivity1.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** With a cloud album left, the log-off button opens no cancel dialog and the account stays. */
    @Test
    public void anAccountWithAlbumsIsNotCancelled() throws Exception {
        weChatAnswers(host, "wx-code-11");
        AlbumEndpoints.Album album = new AlbumEndpoints.Album();
        album.id = server.newId();
        // The album belongs to the only user on the server, the one just logged in.
        album.userId = server.users.keySet().iterator().next();
        album.name = "工地";
        server.albumEndpoints.albums.put(album.id, album);
        host.open(LogOffActivity.class, new Intent(host.app, LogOffActivity.class));

        // The first press comes before the agreement box is ticked; the second press comes after
        // it.
        host.clickId(R.id.activity_logoff_logoffBtn);
        host.clickId(R.id.activity_logoff_aggressImg);
        host.clickId(R.id.activity_logoff_logoffBtn);
        until(() -> "本账号还有未删除的相册，请删除所有相册".equals(ShadowToast.getTextOfLatestToast()));
        // No cancel dialog was shown, and the user is still on the server.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, server.users.size());
    }
}
