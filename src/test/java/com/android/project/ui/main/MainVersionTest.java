/*
 * Publishes version 2 on a local server, opens MainActivity, waits up to 100 rounds of 100 ms
 * looper time and 20 ms sleep for the version request to fill mVersionBean, then checks that the
 * update bar is visible.
 */
package com.android.project.ui.main;

import android.content.Intent;
import android.view.View;

import com.android.project.api.BaseAPI;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The version check a second after the camera opens: a newer forced version shows the update bar. */
@RunWith(RobolectricTestRunner.class)
public class MainVersionTest {

    private final CameraHost host = new CameraHost();
    private BackendServer server;

    @After
    public void stop() throws Exception {
        // Stops this test's server and closes the database the activity opened.
        server.stop();
        CameraHost.closeDatabase();
    }

    @Test
    public void newerForcedVersionShowsTheUpdateBar() throws Exception {
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        // The first argument, 2, is the version code asserted below; the byte array is the file
        // served for it.
        server.appEndpoints.publishVersion(2, 1, 1, new byte[]{1});
        // Set so the location prompt does not show on this first start.
        SharedPreferencesUtil.getInstance().setValue(MainActivity.KEY_GETLOACTION_PERMISSION, "shown");

        MainActivity main = host.open(MainActivity.class, new Intent(host.app, MainActivity.class));
        for (int i = 0; i < 100 && main.mVersionBean == null; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        assertNotNull(main.mVersionBean);
        assertEquals(2, main.mVersionBean.versionCode);
        assertEquals(View.VISIBLE, main.versionView.getVisibility());
    }
}
