/*
 * Opens secondary screens one at a time through CameraHost, each with the intent its caller
 * builds, and checks one outcome apiece: a saved share picture and a toast, text edited in a
 * dialog, policy text, a location log line, the camera held and then released, and a WeChat
 * message dialog. No server is started; teardown only closes the database that the activities
 * open. CloudAlbumTest.await does the polling where work finishes later.
 */
package com.android.project.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.ui.gaodelbs.MapLocatActivity;
import com.android.project.ui.main.set.RecommendActivity;
import com.android.project.ui.main.set.RightLogoActivity;
import com.android.project.ui.privacy.PrivacyActivity;
import com.android.project.util.camera.ICamera;
import com.android.project.util.file.FileUtil;
import com.pritavo.markcamera.wxapi.ShowFromWXActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recommend page, the corner-logo editor, the policies as text, the map demo and WeChat's show-message page, each started with the intent its caller builds. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private final CameraHost host = new CameraHost();

    @After
    public void closeDatabase() throws Exception {
        CameraHost.closeDatabase();
    }

    @Test
    public void recommendSavesTheSharePictureAndSharingNeedsWeChat() throws Exception {
        RecommendActivity recommend = host.open(RecommendActivity.class, new Intent(host.app, RecommendActivity.class));
        File picture = new File(FileUtil.getSharePath(), "invitefrand8");
        // Polls the activity's private shareReady flag through reflection until the share picture
        // is written.
        CloudAlbumTest.await(() -> ReflectionHelpers.<Boolean>getField(recommend, "shareReady"));
        assertTrue(picture.length() > 0);
        host.clickId(R.id.activity_recommend_shareBtn);
        // The test device has no WeChat installed, so sharing shows this toast instead.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cornerLogoEditorShowsTheTypedContent() throws Exception {
        RightLogoActivity editor = host.open(RightLogoActivity.class, new Intent(host.app, RightLogoActivity.class));
        host.clickId(R.id.fragment_wmrlthemecontent_contentText);
        // The dialog's custom view holds the EditText as its first child; its text is set, then OK
        // is pressed.
        AlertDialog dialog = host.dialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText("城西工地");
        host.dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("城西工地", ((TextView) editor.findViewById(R.id.activity_rightlogo_rightWMFrame).findViewById(R.id.rlg_tag1_contentText)).getText().toString());
        // Confirming closes the editor.
        host.clickId(R.id.fragment_build_edit_confirm);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void policiesReadAsText() throws Exception {
        PrivacyActivity page = host.open(PrivacyActivity.class, new Intent(host.app, PrivacyActivity.class));
        assertNotNull(CameraHost.find(page.getWindow().getDecorView(), "用户协议–所有用户"));
    }

    @Test
    public void mapDemoReportsTheCityOfTheFix() throws Exception {
        // The fix is registered with the shadow LocationManager before the activity opens, so its
        // location request can receive it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        shadowOf((LocationManager) host.app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        host.open(MapLocatActivity.class, new Intent(host.app, MapLocatActivity.class));
        // Waits for a log line under the activity's tag starting with the fix's latitude.
        CloudAlbumTest.await(() -> ShadowLog.getLogsForTag("MapLocatActivity").stream().anyMatch(log -> log.msg.startsWith("Latitude：30.27")));
    }

    @Test
    public void glDemoHoldsTheCameraWhileShown() {
        shadowOf(host.app).grantPermissions(android.Manifest.permission.CAMERA);
        org.robolectric.android.controller.ActivityController<OpenglActivity> demo =
                org.robolectric.Robolectric.buildActivity(OpenglActivity.class, new Intent(host.app, OpenglActivity.class)).setup();
        assertNotNull(ICamera.getInstance().mCamera);
        // Pausing releases the camera and finishes the activity.
        demo.pause();
        assertEquals(null, ICamera.getInstance().mCamera);
        assertTrue(demo.get().isFinishing());
    }

    @Test
    public void weChatMessageIsShown() {
        host.open(ShowFromWXActivity.class, new Intent(host.app, ShowFromWXActivity.class)
                .putExtra("showmsg_title", "分享").putExtra("showmsg_message", "工地照片"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("分享", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }
}
