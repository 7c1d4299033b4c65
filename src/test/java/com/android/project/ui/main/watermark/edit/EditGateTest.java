package com.android.project.ui.main.watermark.edit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBUpdateTimeUtil;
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

/** R13: a free user past the first day gets one free edit a day; the second meets the gate. */
@RunWith(RobolectricTestRunner.class)
public class EditGateTest {

    @After
    public void closeDatabase() throws Exception {
        DBManager.dbManager.close();
    }

    @Test
    public void secondEditOfTheDayMeetsTheGate() {
        SharedPreferencesUtil.getInstance().setLongValue("key_appaction_actiontime", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        DBUpdateTimeUtil.deleteItem(DBUpdateTimeUtil.getUpdateTimeBean());
        EditWMTimeUtil.init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertFalse(UserInfo.getInstance().isVip());

        assertFalse(main.isVipPageShow());
        assertTrue(main.isVipPageShow());
        // Not logged in: the login page opens instead of the edit.
        EditHost.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(EditWMTimeUtil.isOneDayOneTimeDone());
        assertTrue(main.isVipPageShow());
    }
}
