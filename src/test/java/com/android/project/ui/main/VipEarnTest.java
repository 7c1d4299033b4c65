/*
 * Drives the earn-VIP pages against a local BackendServer. It logs in through CloudAlbumTest.login
 * and registers three friends through the WeChat login endpoint, each carrying the user's
 * invitation code. It then opens VipActivity through the CameraHost helper. Tapping the
 * reward-video button must leave the user without VIP, and the invitation page must list the
 * friends by the nicknames given to them on the server.
 */
package com.android.project.ui.main;

import android.content.Intent;

import com.android.project.R;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.person.VipActivity;
import com.android.project.ui.person.VipInvitationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

import backend.BackendServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The earn-VIP page lists the friends who signed up with my code; the reward video never shows, so no VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipEarnTest {

    /**
     * Opens activities and finds views by id or text for the test. Its database is closed in stop.
     */
    private final CameraHost host = new CameraHost();
    private BackendServer server;

    /**
     * Runs even when the test fails, so the server, the logged-in user and the helper's database
     * do not leak into the next test.
     */
    @After
    public void stop() throws Exception {
        server.stop();
        UserInfo.getInstance().logoOut();
        CameraHost.closeDatabase();
    }

    @Test
    public void invitedFriendIsListedAndTheRewardVideoGivesNothing() throws Exception {
        server = new BackendServer(0);
        CloudAlbumTest.login(server, 0);
        String myCode = "I" + UserInfo.getInstance().userBean.id;
        String[] friends = {"小王", "小李", "小张"};
        for (int i = 0; i < friends.length; i++) {
            // Each friend signs up with its own WeChat code, friend0, friend1 and friend2, plus my
            // invitation code. Opening and closing the stream is enough to send the request.
            new URL(server.url() + "api/user/wxlogin?code=friend" + i + "&invitationCode=" + myCode).openStream().close();
            // Nicknames are set on the server's user records after sign-up, found by the wxCode
            // each friend used.
            for (BackendServer.User user : server.users.values()) {
                if (("friend" + i).equals(user.wxCode)) {
                    user.nickname = friends[i];
                }
            }
        }

        VipActivity vip = host.open(VipActivity.class, new Intent(host.app, VipActivity.class));
        host.clickId(R.id.activity_vip_seekVideoBtn);
        assertFalse(UserInfo.getInstance().isVip());
        assertNotNull(CameraHost.find(vip.getWindow().getDecorView(), "你还不是会员"));

        host.clickId(R.id.activity_vip_rightBtn);
        assertTrue(host.current instanceof VipInvitationActivity);
        // The friend list loads asynchronously, so the test waits for the first friend before
        // checking the last.
        CloudAlbumTest.await(() -> CameraHost.find(host.current.getWindow().getDecorView(), "小王") != null);
        assertNotNull("every friend is listed", CameraHost.find(host.current.getWindow().getDecorView(), "小张"));
    }
}
