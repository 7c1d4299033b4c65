/*
 * Drives the launcher home screen against a local BackendServer, using CameraHost as the user.
 * Consent is given first, then the test waits for the version view that the published version
 * brings. It then walks the three tabs by their title text and opens the camera settings from the
 * me tab. Picking a template must store its tag and open the camera. The @After step stops the
 * server and empties the shared database, so the next test starts clean.
 */
package com.android.project.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The three-tab home asks consent first, shows a newer forced version, its me tab opens the camera settings, and a template opens the camera with it. */
@RunWith(RobolectricTestRunner.class)
public class ActionHomeTest {

    /**
     * Tracks whichever activity was opened last; clicks search that activity's views.
     */
    private final CameraHost host = new CameraHost();
    private BackendServer server;

    @After
    public void stop() throws Exception {
        server.stop();
        CameraHost.closeDatabase();
    }

    @Test
    public void consentTabsVersionAndTemplate() throws Exception {
        server = new BackendServer(0);
        // The release base URL is pointed at this server before the home opens, so its requests
        // reach the endpoints the test fills.
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        // Published before the screen opens, so the home's version check finds it on its first
        // request.
        server.appEndpoints.publishVersion(2, 1, 1, new byte[]{1});
        ActionActivity home = host.open(ActionActivity.class, new Intent(host.app, ActionActivity.class));
        View privacy = home.findViewById(R.id.activity_action_privacy);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        host.click("同意");
        assertEquals(View.GONE, privacy.getVisibility());
        // The consent key is stored with its own name as its value.
        assertEquals("key_privacy", SharedPreferencesUtil.getInstance().getValue("key_privacy"));
        // The version view only appears after the server answers, so this polls rather than
        // asserting at once.
        CloudAlbumTest.await(() -> home.findViewById(R.id.activity_main_versionView).getVisibility() == View.VISIBLE);

        TextView title = home.findViewById(R.id.view_title2_title);
        host.clickId(R.id.activity_action_persionClickImg);
        assertEquals("我的", title.getText().toString());
        host.click("相机设置");
        assertTrue(host.current instanceof SetActivity);
        // settle made SetActivity current; pointing back at the home lets the next clickId find
        // the tab buttons there.
        host.current = home;
        host.clickId(R.id.activity_action_albumClickImg);
        assertEquals("云相册", title.getText().toString());
        host.clickId(R.id.activity_action_wmModelClickImg);
        assertEquals("水印模板", title.getText().toString());

        host.clickId(R.id.item_actionwm_image);
        // A template asks the app's question and then the system's permission question; allow
        // answers both, and its settle opens the camera.
        host.allow();
        assertEquals("Coordinates", SharedPreferencesUtil.getInstance().getValue("KEY_WATERMARK_TAG"));
        assertTrue(host.current instanceof MainActivity);
    }
}
