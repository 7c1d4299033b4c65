/*
 * Walks MainActivity through refusing each permission. The test answers the system's permission
 * request itself: it takes the request intent that the activity started, reads the names from its
 * extras and returns them all as denied. The helpers run in order: the app's own dialog is
 * accepted, the system request is refused, then the settings page and toast are checked. After
 * each step, the permission is granted so the next shutter press moves on to the next missing one.
 */
package com.android.project.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.android.project.R;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each permission refused on the system's question leads to the app's own dialogs and paths. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    /**
     * Extra keys of the platform's request-permissions intent: the names are read from the request
     * and sent back along with the results.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private final CameraHost host = new CameraHost();
    private MainActivity main;

    @After
    public void closeDatabase() throws Exception {
        CameraHost.closeDatabase();
    }

    /** The app's question (title) answered "allow": its banner tells why while the system asks. */
    private void allowInTheAppsDialog(String title) {
        // The latest dialog must be the app's own question with the expected title.
        AlertDialog dialog = host.dialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The explanation banner stays up while the system request is pending.
        assertTrue(main.findViewById(R.id.activity_main_permissionView).isShown());
    }

    /** The system's permission question, answered "deny". */
    private void refuseInTheSystemsDialog() {
        // Consumes the request intent the activity just started, so the next call sees only what
        // follows.
        Intent ask = shadowOf(main).getNextStartedActivity();
        String[] names = ask.getStringArrayExtra(NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Delivers the refusal as the result of the request, which reaches the activity's
        // permission-result handling.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
        ShadowLooper.idleMainLooper();
        assertFalse(main.findViewById(R.id.activity_main_permissionView).isShown());
    }

    private void assertTheAppsSettingsPageOpens() {
        // The settings intent's data has the form package:<name>, so its scheme-specific part is
        // the app's package.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(host.app.getPackageName(), settings.getData().getSchemeSpecificPart());
        assertEquals("获取权限失败！请到设置权限页面打开需要的权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusalsLeadToTheAppsDialogsAndToItsSettingsPage() throws Exception {
        // The same privacy preference as in LocalEditTest, but the location flag is left unset so
        // the first-start location question appears.
        SharedPreferencesUtil.getInstance().setValue("key_privacy", "key_privacy");
        main = host.open(MainActivity.class, new Intent(host.app, MainActivity.class));

        // The first start's location question: a refusal there is only taken note of.
        allowInTheAppsDialog("位置权限");
        refuseInTheSystemsDialog();
        // No settings page and no toast follow the first-start refusal.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Declining the app's camera question opens the camera screen again.
        host.tap(R.id.item_camera_bottom_recordButton);
        // Declining the camera question starts MainActivity again.
        host.dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The shutter asks for what is missing in turn: camera, storage, location.
        String[][] steps = {{"相机权限", Manifest.permission.CAMERA}, {"存储权限", Manifest.permission.WRITE_EXTERNAL_STORAGE},
                {"位置权限", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}};
        // Each step presses the shutter, accepts the app's question, refuses the system, then
        // grants the step's permissions (from index 1 on), so the next press asks for the next
        // one; the location step grants both fine and coarse.
        for (String[] step : steps) {
            host.tap(R.id.item_camera_bottom_recordButton);
            allowInTheAppsDialog(step[0]);
            refuseInTheSystemsDialog();
            assertTheAppsSettingsPageOpens();
            shadowOf(host.app).grantPermissions(Arrays.copyOfRange(step, 1, step.length));
        }

        // The video tab asks for the microphone.
        host.tap(R.id.item_camera_bottom_videoText);
        allowInTheAppsDialog("麦克风权限");
        refuseInTheSystemsDialog();
        assertTheAppsSettingsPageOpens();
    }
}
