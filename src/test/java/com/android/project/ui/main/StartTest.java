/*
 * Launches StartActivity as the launcher would and checks the privacy-consent flow and the
 * hand-off to MainActivity. Consent and first-jump time are read back through
 * SharedPreferencesUtil. The first test begins with nothing stored. The second pre-stores both
 * keys to act as a later launch, and requires that the stored first-jump time is not overwritten.
 */
package com.android.project.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.android.project.R;
import com.android.project.ui.StartActivity;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The consent on first launch, and the way from launch into the camera. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final CameraHost host = new CameraHost();

    @After
    public void closeDatabase() throws Exception {
        CameraHost.closeDatabase();
    }

    private StartActivity launch() {
        // ACTION_MAIN with the LAUNCHER category matches a start from the home screen.
        return host.open(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void refusingAsksAgainThenClosesAndAgreeingReachesTheCamera() throws Exception {
        StartActivity start = launch();
        View consent = start.findViewById(R.id.activity_start_privacy);
        assertEquals(View.VISIBLE, consent.getVisibility());

        host.click("不同意");
        assertTrue(host.dialog().isShowing());
        // The first refusal opens a confirmation dialog. Its negative button keeps the consent
        // panel, and the positive one after a second refusal closes the start screen.
        host.dialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, consent.getVisibility());
        host.click("不同意");
        host.dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());
        // Refusing stores nothing, so key_privacy still reads as the empty default.
        assertEquals("", SharedPreferencesUtil.getInstance().getValue("key_privacy", ""));

        // The relaunch finds no stored consent and shows the consent panel again.
        start = launch();
        host.click("同意");
        assertFalse(SharedPreferencesUtil.getInstance().getValue("key_privacy", "").isEmpty());
        host.click("开始使用");
        // The permission request that follows is answered before checking that the camera screen
        // was reached.
        host.allow();
        assertTrue(host.current instanceof MainActivity);
        assertTrue(start.isFinishing());
        assertTrue(SharedPreferencesUtil.getInstance().getLongValue(StartActivity.KEY_APPACTION_ACTIONTIME, 0) > 0);
    }

    @Test
    public void laterLaunchGoesStraightToTheCameraAndKeepsTheFirstJumpTime() throws Exception {
        // An hour before now is used, so rewriting the key with the current time would break the
        // equality at the end.
        long firstJump = System.currentTimeMillis() - 3600_000L;
        SharedPreferencesUtil.getInstance().setValue("key_privacy", "key_privacy");
        SharedPreferencesUtil.getInstance().setLongValue(StartActivity.KEY_APPACTION_ACTIONTIME, firstJump);

        StartActivity start = launch();
        host.settle();

        assertTrue(host.current instanceof MainActivity);
        assertTrue(start.isFinishing());
        assertEquals(firstJump, SharedPreferencesUtil.getInstance().getLongValue(StartActivity.KEY_APPACTION_ACTIONTIME, 0));
    }
}
