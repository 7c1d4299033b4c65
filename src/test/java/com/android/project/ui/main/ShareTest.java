/*
 * Walks the camera to the punch-record watermark, opens the shot for editing and taps share, then
 * inspects the files the local BackendServer received. Robolectric has no WeChat client, so the
 * app shows a toast saying so. The test waits for that toast before reading the uploads. It then
 * requires a .json card record tagged PunchRecord whose image path names a non-empty uploaded
 * .jpg.
 */
package com.android.project.ui.main;

import android.Manifest;
import android.content.Intent;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing the punch-record watermark uploads its snapshot and card record, then hands the link to WeChat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    private final CameraHost host = new CameraHost();
    private BackendServer server;

    @After
    public void stop() throws Exception {
        server.stop();
        CameraHost.closeDatabase();
    }

    @Test
    public void punchRecordCardIsUploadedAndHandedToWeChat() throws Exception {
        // Setup happens inside the test rather than in a @Before method. stop() relies on server
        // having been assigned here.
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        SharedPreferencesUtil.getInstance().setValue("key_privacy", "key_privacy");
        SharedPreferencesUtil.getInstance().setValue(MainActivity.KEY_GETLOACTION_PERMISSION, "shown");
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host.open(MainActivity.class, new Intent(host.app, MainActivity.class));
        host.settle();
        host.click("水印");
        host.click("打卡记录");
        // Going back leaves the watermark list before the camera frame is tapped.
        host.back();
        host.clickId(R.id.fragment_camera_frame);

        host.clickId(R.id.fragment_commonedit_share);
        AccountTest.until(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        // The loop keeps the last .json upload whose body mentions waterMarkTag. If none exists,
        // record stays null and the assertion that follows fails with a NullPointerException.
        String record = null;
        for (String key : server.files.keySet()) {
            String body = new String(server.files.get(key), StandardCharsets.UTF_8);
            if (key.endsWith(".json") && body.contains("waterMarkTag")) {
                record = body;
            }
        }
        assertTrue(record, record.contains("\"waterMarkTag\":\"PunchRecord\"") && record.contains(".jpg"));
        // The regex pulls the path after "/files/" out of the record's "image" field. That path is
        // the key into server.files, so the snapshot must have been uploaded under the same name
        // the record points to.
        assertTrue(server.files.get(record.replaceAll(".*\"image\":\"[^\"]*/files/([^\"]*)\".*", "$1")).length > 0);
    }
}
