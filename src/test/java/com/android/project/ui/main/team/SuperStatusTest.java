/*
 * Drives DakawangActivity, which loads a status and three tasks from the server after an SMS
 * login. The first test checks the loaded texts, marks the praise task done by tapping it, opens
 * the pay panel, pays, and then posts the event code 1006 the way the WeChat reply would; the
 * server reports the order unpaid, so the status text and VIP state stay as they were. The second
 * test completes the invite and join tasks by changing server state, shows that the claim button
 * grants nothing until the praise task is also done, then claims and checks the VIP validity.
 */
package com.android.project.ui.main.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.personal.dakawang.DakawangActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Super status: status and tasks from the server, pay stays unpaid; the task flags gate the claim. */
@RunWith(RobolectricTestRunner.class)
public class SuperStatusTest extends PhoneHost {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    DakawangActivity open() throws Exception {
        loginByCode(MOBILE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DakawangActivity.start(host);
        return next(host, DakawangActivity.class);
    }

    @Test
    public void statusShowsTasksAndPayingLeavesItUnpaid() throws Exception {
        DakawangActivity screen = open();
        // The invitation text is filled by the load, so waiting on it lets the next asserts read
        // loaded values.
        await(() -> "邀请同事".equals(text(screen, R.id.fragment_dakawangtask_invitationTxt)));
        assertEquals("未获得", text(screen, R.id.activity_dakawang_stateTxt));
        assertEquals("未完成任务", text(screen, R.id.activity_dakawang_maxStateBtn));
        assertEquals("2.创建或加入工程（未加入）", text(screen, R.id.fragment_dakawangtask_content2Txt));

        click(screen, R.id.fragment_dakawangtask_scoreTxt);
        BackendServer.User user = server.users.values().iterator().next();
        await(() -> server.phoneEndpoints.status(user).get("superTaskPraise").equals(1));

        click(screen, R.id.activity_dakawang_immediatelyOpenBtn);
        await(() -> "3个月".equals(text(screen, R.id.fragment_dakawangpay_3monthNameText)));
        assertEquals("￥48", text(screen, R.id.fragment_dakawangpay_3monthMoneyText));
        assertEquals("优惠6元", text(screen, R.id.fragment_dakawangpay_3monthTipsText));
        click(screen, R.id.fragment_dakawangpay_payBtn);
        // Waiting for the progress view to hide ensures the pay request has answered before the
        // reply event is posted.
        await(() -> screen.findViewById(R.id.fragment_dakawangpay_progressRel).getVisibility() == View.GONE);
        // WeChat answers as WXPayEntryActivity would; the order stays unpaid
        EventBus.getDefault().post(new EventCenter<>(1006));
        await(() -> ShadowToast.showedToast("订单未支付"));
        await(() -> screen.findViewById(R.id.fragment_dakawangpay_progressRel).getVisibility() == View.GONE);
        assertEquals("未获得", text(screen, R.id.activity_dakawang_stateTxt));
        assertFalse(LoginManager.getInstance().isVip());
    }

    @Test
    public void theClaimWaitsForAllThreeTasks() throws Exception {
        DakawangActivity screen = open();
        BackendServer.User user = server.users.values().iterator().next();
        BackendServer.User invitee = new BackendServer.User();
        invitee.id = server.newId();
        invitee.invitedBy = user.id;
        server.users.put(invitee.id, invitee);
        // Only this user counts as in a team, so the join task completes for the user and no one
        // else.
        server.phoneEndpoints.inTeam = each -> each == user;
        screen.loadSuperStatus();
        // The opening's own load may still answer (invited, not yet in a team): wait for both.
        await(() -> "已完成".equals(text(screen, R.id.fragment_dakawangtask_invitationTxt))
                && "已完成".equals(text(screen, R.id.fragment_dakawangtask_joinTxt)));
        assertEquals("评5星好评", text(screen, R.id.fragment_dakawangtask_scoreTxt));
        click(screen, R.id.activity_dakawang_maxStateBtn);
        // A tap with the praise task still open leaves validityTime at 0, so nothing was granted.
        assertEquals(0, user.validityTime);

        click(screen, R.id.fragment_dakawangtask_scoreTxt);
        await(() -> server.phoneEndpoints.status(user).get("superTaskPraise").equals(1));
        // Reloads so the screen reads the praise flag just set.
        screen.loadSuperStatus();
        await(() -> "立即领取".equals(text(screen, R.id.activity_dakawang_maxStateBtn)));
        click(screen, R.id.activity_dakawang_maxStateBtn);
        await(() -> "已获得".equals(text(screen, R.id.activity_dakawang_stateTxt)));
        assertTrue(LoginManager.getInstance().isVip());
        // More than 29 days past now, allowing for time spent during the test.
        assertTrue(user.validityTime > System.currentTimeMillis() + 29 * BackendServer.DAY);
    }
}
