/*
 * Drives the personal settings screen under Robolectric against a local BackendServer on a free
 * port. One test publishes a newer version and follows the update dialog until an install intent
 * appears, then reads the file it points to. The other submits feedback and reads it back from the
 * server's records. Each test starts with a fresh server and a logged-out user from start(), and
 * stop() shuts the server so its port does not outlive the test.
 */
package com.android.project.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.VersionBean;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.person.PersonalSetActivity;
import com.android.project.util.AppFileProvider;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Update from the personal page's version row; feedback from the personal page reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {

    private final CameraHost host = new CameraHost();
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free port. Its url() then becomes the release base, and
        // setReleaseUrl() has to follow so the app's requests use that base.
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        // UserInfo is a singleton, so a login left by an earlier test in the same JVM would
        // otherwise carry into this one.
        UserInfo.getInstance().logoOut();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstallerThroughTheFileProvider() throws Exception {
        byte[] apk = {80, 75, 3, 4, 9};
        server.appEndpoints.publishVersion(5, 1, 0, apk);
        // The published version goes through the server's Gson and then a plain Gson. The bean
        // handed to the screen then holds exactly the fields the server would send, in the form
        // the screen expects in its "versionBean" extra.
        VersionBean fromServer = new Gson().fromJson(server.gson.toJson(server.appEndpoints.version), VersionBean.class);
        PersonalSetActivity page = host.open(PersonalSetActivity.class,
                new Intent(host.app, PersonalSetActivity.class).putExtra("versionBean", fromServer));
        assertEquals("V1.0", ((TextView) page.findViewById(R.id.activity_personal_set_versionText)).getText().toString());

        host.tap(R.id.activity_personal_set_versionRel);
        host.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A one-slot array lets the lambda keep the intent once it is found.
        // getNextStartedActivity consumes what it returns, and the || short-circuit stops a later
        // poll from overwriting a found intent with null.
        Intent[] install = new Intent[1];
        AccountTest.until(() -> install[0] != null || (install[0] = shadowOf(page).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Uri uri = install[0].getData();
        assertEquals(AppFileProvider.AUTHORITY, uri.getAuthority());
        // Opening the URI through the content resolver proves the file-provider authority resolves
        // to the downloaded file. Its bytes must equal the published array exactly.
        try (InputStream in = host.app.getContentResolver().openInputStream(uri)) {
            assertNotNull(in);
            assertArrayEquals(apk, in.readAllBytes());
        }
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        host.open(PersonalSetActivity.class, new Intent(host.app, PersonalSetActivity.class));
        host.clickId(R.id.activity_personal_set_feedbackRel);
        FeedBackActivity feedback = (FeedBackActivity) host.current;
        host.type(R.id.activity_feedback_contentEdit, "水印时间不对");
        host.type(R.id.activity_feedback_contactEdit, "13800000000");
        host.tap(R.id.activity_feedback_submitBtn);
        // Submission answers asynchronously, and the feedback screen finishing marks that the
        // answer arrived, so the server's list is read only after that.
        AccountTest.until(feedback::isFinishing);

        // Index 0 is the only entry, because the server was created fresh in start() and receives
        // no other feedback in this test.
        assertEquals("水印时间不对", server.appEndpoints.feedback.get(0).get("content"));
        assertEquals("13800000000", server.appEndpoints.feedback.get(0).get("contact"));
    }
}
