/*
 * Exercises the camera settings screen. A logged-in member changes switches and the save folder,
 * and the tests then check the photos written when the camera shoots. Resolution, corner-logo text
 * and the free or gated switches are checked against the stored settings. start() points the app
 * at a local BackendServer, logs out, pre-stores the privacy-consent and location-prompt keys, and
 * grants camera, storage and location permissions so MainActivity opens without prompts. stop()
 * restores the SDK level a test may have faked, stops the server and closes the database.
 */
package com.android.project.ui.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.ui.person.VipActivity1;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.file.CameraFileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera settings change what the next photo does; which switches wait for a login and membership. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    private final CameraHost host = new CameraHost();
    /**
     * This is captured at construction so stop() can write the real SDK_INT back after
     * aNewSaveFolderReceivesThePhoto forces 29. The field is static and would otherwise stay faked
     * for later tests in the same JVM.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    /**
     * This is the public DCIM/Camera folder, where keepOriginalGivesTwoFiles counts the photos
     * written.
     */
    private final File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    private BackendServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        UserInfo.getInstance().logoOut();
        // Storing both keys up front skips the consent screen and the location prompt, so tests
        // can open the camera directly.
        SharedPreferencesUtil.getInstance().setValue("key_privacy", "key_privacy");
        SharedPreferencesUtil.getInstance().setValue(MainActivity.KEY_GETLOACTION_PERMISSION, "shown");
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stop() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        server.stop();
        CameraHost.closeDatabase();
    }

    /** A member (the server says so) logs in by WeChat, then opens the camera and its settings. */
    private void memberOpensSettings() throws Exception {
        BackendServer.User member = new BackendServer.User();
        member.id = server.newId();
        member.wxCode = "wx-member";
        member.invitationCode = "I" + member.id;
        // The validity time is thirty days after now, in milliseconds through BackendServer.DAY.
        // The invitation code is derived from the id, so each member gets a distinct one.
        member.validityTime = System.currentTimeMillis() + 30 * BackendServer.DAY;
        server.users.put(member.id, member);
        // The WeChat login is prepared to answer with "wx-member", the same code stored as wxCode,
        // which is how the server matches the login to this user.
        AccountTest.weChatAnswers(host, "wx-member");
        main = host.open(MainActivity.class, new Intent(host.app, MainActivity.class));
        // Startup requests are let finish before the settings row is tapped.
        host.settle();
        host.clickId(R.id.activity_main_setRel);
        assertTrue(host.current instanceof SetActivity);
    }

    private void backToCamera() throws Exception {
        host.back();
        // After back leaves the settings screen, current is pointed at the camera activity kept in
        // main, so later taps look up the camera's views.
        host.current = main;
    }

    @Test
    public void keepOriginalGivesTwoFiles() throws Exception {
        memberOpensSettings();
        host.clickId(R.id.activity_set_saveOriginPictureSwitch);
        backToCamera();

        host.tap(R.id.item_camera_bottom_recordButton);
        // The wait ends once the gallery has photos. Exactly two .jpg files must then exist.
        host.awaitFile(gallery, ".jpg", 1);
        File[] files = gallery.listFiles((d, name) -> name.endsWith(".jpg"));
        assertEquals(2, files.length);
        // Using != between two booleans acts as exclusive-or. It is true only when exactly one of
        // the two names carries "_origin", so one photo is the original and the other is the
        // processed one.
        assertTrue(files[0].getName().contains("_origin") != files[1].getName().contains("_origin"));
    }

    /** Android 10: the save folder row shows and photos go to the chosen folder. */
    @Test
    public void aNewSaveFolderReceivesThePhoto() throws Exception {
        // The level is faked as Android 10, the level at which the save-folder row is shown.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        memberOpensSettings();
        host.clickId(R.id.activity_set_savePathRel);
        host.clickId(R.id.activity_workpath_setBtn);
        host.clickId(R.id.activity_setworkpath_newCreateBtn);
        AlertDialog dialog = host.dialog();
        ((EditText) findEdit(dialog.getWindow().getDecorView())).setText("工地A");
        host.dialogButton(AlertDialog.BUTTON_POSITIVE);
        View row = CameraHost.find(host.current.getWindow().getDecorView(), "工地A");
        row.findViewById(R.id.item_workpathlist_selectRel).performClick();
        // The new folder is expected beside the system camera folder, under the same parent
        // directory.
        File folder = new File(new File(CameraFileUtil.getSystemCameraPath()).getParentFile(), "工地A");
        assertTrue(folder.isDirectory());
        // The folder screen is closed by hand and current is pointed back at the camera before
        // shooting.
        host.current.finish();
        host.current = main;

        host.tap(R.id.item_camera_bottom_recordButton);
        host.awaitFile(folder, ".jpg", 0);
        // Zero .jpg files in the system camera folder shows that the photo went only to the chosen
        // folder.
        assertEquals(0, CameraHost.count(new File(CameraFileUtil.getSystemCameraPath()), ".jpg"));
    }

    /** The resolution page and the corner-logo text editor (free on the first day) store what is chosen and typed. */
    @Test
    public void resolutionAndCornerLogoTextAreStored() throws Exception {
        // No login happens here. Per the method's own doc, the corner-logo editor is free on the
        // first day.
        SetActivity set = host.open(SetActivity.class, new Intent(host.app, SetActivity.class));
        host.clickId(R.id.activity_set_definitionRel);
        host.clickId(R.id.activity_cameradefinition_fhdRel);
        assertTrue(host.current.isFinishing());
        // Choosing the FHD row finishes the resolution screen and stores definition type 2.
        assertEquals(2, CameraSetUtil.getDefinitionGQType());

        // The resolution screen has finished, so taps are aimed at the settings screen again.
        host.current = set;
        host.tap(R.id.activity_set_rlgRel);
        host.type(R.id.fragment_rightlogo_titleEdit, "质检");
        host.type(R.id.fragment_rightlogo_contentEdit, "二号楼");
        host.tap(R.id.fragment_rightlogo_sureBtn);
        // Confirming the corner-logo text hides the editor's container on the settings screen.
        assertEquals(View.GONE, set.findViewById(R.id.activity_set_rightLogoContainer).getVisibility());
        // Title and content are read back under the corner-logo tag currently stored, the same tag
        // the editor wrote to.
        assertEquals("质检", RightLogoUtil.getRLGTitle(RightLogoUtil.getRLGTag()));
        assertEquals("二号楼", RightLogoUtil.getRLGContent(RightLogoUtil.getRLGTag()));
    }

    /** Mirror and sound are free; keep original, names and grid wait for a login, then for membership; moving the watermark is free to turn off only. */
    /** The backend switch: its row stays hidden, as the code leaves it; its click picks the base every request uses. */
    @Test
    public void theHiddenBackendSwitchPicksTheBase() throws Exception {
        SetActivity set = host.open(SetActivity.class, new Intent(host.app, SetActivity.class));
        View row = set.findViewById(R.id.activity_set_setHomeUrlRel);
        View chooser = set.findViewById(R.id.activity_set_setHomeUrlView);
        assertEquals(View.GONE, row.getVisibility());
        // A debug base distinct from the server URL lets getBaseUrl show which of the two bases
        // the click picked.
        BaseAPI.baseUrl_debug = "http://127.0.0.1:1/";
        row.performClick();
        assertEquals(View.VISIBLE, chooser.getVisibility());
        set.findViewById(R.id.view_sethomeurl_debugRel).performClick();
        assertEquals("http://127.0.0.1:1/", BaseAPI.getBaseUrl());
        // Picking a base also hides the chooser again, so the row has to be clicked once more
        // before choosing release.
        assertEquals(View.GONE, chooser.getVisibility());
        row.performClick();
        set.findViewById(R.id.view_sethomeurl_releaseRel).performClick();
        assertEquals(server.url(), BaseAPI.getBaseUrl());
        // The debug base is pointed back at the local server so later tests in the JVM that end up
        // on debug still reach it.
        BaseAPI.baseUrl_debug = server.url();
    }

    @Test
    public void switchesWriteTheirSettingBehindTheirGates() throws Exception {
        SetActivity set = host.open(SetActivity.class, new Intent(host.app, SetActivity.class));
        // After one tap each, mirror reads on while sound and watermark moving read off. All three
        // change without any login.
        host.tap(R.id.activity_set_mirrorImagSwitch);
        host.tap(R.id.activity_set_takeCameraAudioSwitch);
        host.tap(R.id.activity_set_waterMarkMoveSwitch);
        assertTrue(CameraSetUtil.isMirroPicture());
        assertFalse(CameraSetUtil.isTakeCameraAudio());
        assertFalse(CameraSetUtil.isWaterMarkMove());

        // For a visitor, a gated switch shows a dialog instead of changing its setting. The dialog
        // is dismissed before logging in.
        host.tap(R.id.activity_set_saveOriginPictureSwitch);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // "wx-free" matches no prepared server user, so the login gives a non-member. Each gated
        // switch then starts VipActivity1 instead of toggling. Watermark moving, already off, is
        // included because turning it back on is gated.
        AccountTest.weChatAnswers(host, "wx-free");
        for (int id : new int[]{R.id.activity_set_saveOriginPictureSwitch, R.id.activity_set_customFileNameSwitch,
                R.id.activity_set_cameraLineSwitch, R.id.activity_set_waterMarkMoveSwitch}) {
            host.tap(id);
            assertEquals(VipActivity1.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        }
        // None of the four gated settings changed through any of the taps.
        assertFalse(CameraSetUtil.isSaveOriginpicture() || CameraSetUtil.isCustomFileName() || CameraSetUtil.isCameraLineShow()
                || CameraSetUtil.isWaterMarkMove());
    }

    /**
     * This is a depth-first search in child order. It returns the first EditText met, the view
     * itself when it is one, or null when the tree has none.
     */
    private static View findEdit(View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
