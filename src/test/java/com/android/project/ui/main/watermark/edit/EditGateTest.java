package com.android.project.ui.main.watermark.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.android.project.R;
import com.android.project.db.DBManager;
import com.android.project.db.Util.DBUpdateTimeUtil;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.watermark.util.EditWMTimeUtil;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A free user past the first day gets one free edit a day; the second meets the gate. */
@RunWith(RobolectricTestRunner.class)
public class EditGateTest {

    @After
    public void closeDatabase() throws Exception {
        UserInfo.getInstance().logoOut();
        DBManager.dbManager.close();
    }

    /** MainActivity of a user who installed the app three days ago and has not edited today. */
    private static MainActivity thirdDay() {
        SharedPreferencesUtil.getInstance().setLongValue("key_appaction_actiontime", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        DBUpdateTimeUtil.deleteItem(DBUpdateTimeUtil.getUpdateTimeBean());
        EditWMTimeUtil.init();
        return Robolectric.buildActivity(MainActivity.class).create().get();
    }

    @Test
    public void secondEditOfTheDayMeetsTheGate() {
        MainActivity main = thirdDay();
        assertFalse(UserInfo.getInstance().isVip());

        assertFalse(main.isVipPageShow());
        assertTrue(main.isVipPageShow());
        // Not logged in: the login page opens instead of the edit.
        EditHost.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(EditWMTimeUtil.isOneDayOneTimeDone());
        assertTrue(main.isVipPageShow());
    }

    @Test
    public void loggedInFreeUserMeetsTheRewardVideoThatNeverShows() {
        LoginBean.Content user = new LoginBean.Content();
        user.token = "token-1";
        user.id = "1";
        UserInfo.getInstance().setLoginUser(user);
        MainActivity main = thirdDay();
        assertFalse(main.isVipPageShow());

        assertTrue(main.isVipPageShow());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("会员功能", shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // "看视频"
        EditHost.idle();
        // The ad stand-in loads no video, so no reward: the corner-logo editor stays shut.
        assertEquals(View.GONE, main.findViewById(R.id.activity_main_rightLogoContainer).getVisibility());
        assertFalse(EditWMTimeUtil.isOneDayOneTimeDone());
        assertTrue(main.isVipPageShow());
    }
}
