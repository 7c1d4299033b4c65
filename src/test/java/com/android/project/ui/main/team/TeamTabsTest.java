/*
 * Two screen checks that need no server. The first hosts EditFragment in a bare FragmentActivity,
 * taps its three editor buttons in turn and reads each started intent: the first two open
 * LocalAlbumActivity with the button's index as the position extra, and the third opens
 * PingTuActivity. The second opens the usage manual and taps its seven rows, each of which must
 * start WebViewActivity with its own page URL, using PhoneHost's static click and next helpers.
 */
package com.android.project.ui.main.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.android.project.R;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.main.team.home.EditFragment;
import com.android.project.ui.main.team.set.TeamExplainActivity;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The edit tab opens the photo, video and collage editors; the usage manual opens its pages. */
@RunWith(RobolectricTestRunner.class)
public class TeamTabsTest {

    /** Hosts the tab the way HomeActivity adds it. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // A non-zero id is required for add() to place the fragment in this container.
            content.setId(R.id.fragment_edit_rightRel + 7);
            setContentView(content);
            // commit() only schedules the transaction; the test idles the main looper after setup
            // so the fragment's views exist before they are looked up.
            getSupportFragmentManager().beginTransaction().add(content.getId(), new EditFragment()).commit();
        }
    }

    @Test
    public void editTabOpensThePhotoVideoAndCollageEditors() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ShadowLooper.idleMainLooper();
        int[] buttons = {R.id.fragment_edit_onePictureBtn, R.id.fragment_edit_videoBtn, R.id.fragment_edit_pingtuBtn};
        Class<?>[] editors = {LocalAlbumActivity.class, LocalAlbumActivity.class, PingTuActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            host.findViewById(buttons[i]).performClick();
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(editors[i].getName(), intent.getComponent().getClassName());
            if (i < 2) {
                // -1 is the default, so a missing extra fails; index 0 and 1 are the expected
                // positions.
                assertEquals(i, intent.getIntExtra("position", -1));
                // Building the album screen from the same intent checks that it accepts that
                // position and stays open.
                assertFalse(Robolectric.buildActivity(LocalAlbumActivity.class, intent).setup().get().isFinishing());
            }
        }
    }

    @Test
    public void manualOpensItsSevenPages() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TeamExplainActivity.start(host);
        TeamExplainActivity manual = PhoneHost.next(host, TeamExplainActivity.class);
        int[] rows = {R.id.activity_teamexplain_explainRel0, R.id.activity_teamexplain_explainRel1, R.id.activity_teamexplain_explainRel2,
                R.id.activity_teamexplain_explainRel3, R.id.activity_teamexplain_explainRel4, R.id.activity_teamexplain_explainRel5,
                R.id.activity_teamexplain_explainRel6};
        for (int i = 0; i < rows.length; i++) {
            PhoneHost.click(manual, rows[i]);
            Intent page = shadowOf(manual).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            // Row i must open guide i, e.g. the fourth row opens the URL ending in guide3.
            assertEquals("https://manual.example/team/guide" + i, page.getStringExtra("url"));
        }
        // getNextStartedActivity removes what it returns, so a null here means no row started a
        // second screen.
        assertNull(shadowOf(manual).getNextStartedActivity());
    }
}
