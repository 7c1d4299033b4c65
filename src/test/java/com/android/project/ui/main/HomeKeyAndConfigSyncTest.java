/*
 * Two tests. One starts two BackendServers as the release and debug addresses, syncs the upload
 * config under release and then switches to debug. After the camera opens, OSSCenter's URL still
 * points at the first server until one second of main-looper time has passed, then at the second,
 * and an upload reaches only the second. The other checks that HomeWatcherReceiver logs a home-key
 * broadcast while the camera is resumed and logs none after a pause. Setup clears the receiver's
 * static registration, and teardown restores the URLs and syncs again.
 */
package com.android.project.ui.main;

import android.content.Intent;

import com.android.project.api.BaseAPI;
import com.android.project.logger.OSSCenter;
import com.android.project.logger.OssConfigUtil;
import com.android.project.receiver.HomeWatcherReceiver;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The config sync a second after the camera opens; the home key noticed while the camera is shown. */
@RunWith(RobolectricTestRunner.class)
public class HomeKeyAndConfigSyncTest {

    private final CameraHost host = new CameraHost();
    /**
     * Both addresses are captured when the instance is built, before a test changes them, so
     * restore can put them back.
     */
    private final String release = BaseAPI.baseUrl_release;
    private final String debug = BaseAPI.baseUrl_debug;
    private BackendServer first;
    private BackendServer second;

    /** The receiver's registration is held in a static, which outlives a test. */
    @Before
    public void agreed() {
        HomeWatcherReceiver.unregisterHomeKeyReceiver(host.app);
        SharedPreferencesUtil.getInstance().setValue("key_privacy", "key_privacy");
        SharedPreferencesUtil.getInstance().setValue(MainActivity.KEY_GETLOACTION_PERMISSION, "shown");
    }

    @After
    public void restore() throws Exception {
        if (first != null) {
            first.stop();
            second.stop();
        }
        BaseAPI.baseUrl_release = release;
        BaseAPI.baseUrl_debug = debug;
        BaseAPI.setReleaseUrl();
        // Syncs again under the restored release address, so the config left behind matches it.
        OssConfigUtil.syncData();
        CameraHost.closeDatabase();
    }

    @Test
    public void afterTheServerSwitchUploadsGoToTheNewServerASecondAfterTheCameraOpens() throws Exception {
        first = new BackendServer(0);
        second = new BackendServer(0);
        BaseAPI.baseUrl_release = first.url();
        BaseAPI.baseUrl_debug = second.url();
        BaseAPI.setReleaseUrl();
        OssConfigUtil.syncData();
        // Switching to debug after the sync leaves the config on the first server until the
        // camera's sync runs.
        BaseAPI.setDebugUrl();

        host.open(MainActivity.class, new Intent(host.app, MainActivity.class));
        assertEquals(first.url() + "files/a.jpg", OSSCenter.getUrl("a.jpg"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(second.url() + "files/a.jpg", OSSCenter.getUrl("a.jpg"));

        File picture = File.createTempFile("picture", ".jpg");
        // A temporary three-byte file is enough for the upload.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        OSSCenter.getInstance(host.app).uploadFileAsync("a.jpg", picture.getPath(), null);
        // Polls for up to 100 x 20 ms while the upload runs off the main thread.
        for (int i = 0; i < 100 && !second.files.containsKey("a.jpg"); i++) {
            Thread.sleep(20);
        }
        assertTrue(second.files.containsKey("a.jpg"));
        assertFalse(first.files.containsKey("a.jpg"));
    }

    @Test
    public void homeKeyReachesTheAppOnlyWhileTheCameraIsShown() {
        ActivityController<MainActivity> camera = Robolectric.buildActivity(MainActivity.class, new Intent(host.app, MainActivity.class)).setup();
        // The "reason" extra is set to "homekey", the value the receiver's log line must contain.
        Intent homeKey = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        host.app.sendBroadcast(homeKey);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("HomeWatcherReceiver").get(0).msg.contains("homekey"));

        camera.pause();
        // Clearing the log means only broadcasts after the pause are checked.
        ShadowLog.clear();
        host.app.sendBroadcast(homeKey);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("HomeWatcherReceiver").isEmpty());
    }
}
