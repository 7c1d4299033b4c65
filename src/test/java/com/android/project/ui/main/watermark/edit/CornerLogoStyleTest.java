/*
 * Opens the corner-logo editor in MainActivity, types a content text, and moves the logo's right
 * and bottom margins. It then checks the logo inside the editor and, after confirming, the camera
 * screen's own logo. Text fields are edited through AlertDialogs, which confirm fills and accepts.
 * Every click is followed by a looper idle, so posted updates land before the next check.
 */
package com.android.project.ui.main.watermark.edit;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.db.DBManager;
import com.android.project.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The corner logo's content and position set in its editor show on the logo. */
@RunWith(RobolectricTestRunner.class)
public class CornerLogoStyleTest {

    @After
    public void closeDatabase() throws Exception {
        // DBManager.dbManager is static, so the handle the activity opened is closed after each
        // test.
        DBManager.dbManager.close();
    }

    @Test
    public void contentAndPositionShowOnTheCornerLogo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditHost.idle();
        // Opens the corner-logo editor, whose container must then be visible.
        main.showRightLogoEdit(true);
        EditHost.idle();
        View editor = main.findViewById(R.id.activity_main_rightLogoContainer);
        assertEquals(View.VISIBLE, editor.getVisibility());
        FrameLayout logoFrame = editor.findViewById(R.id.activity_rightlogo_rightWMFrame);

        // The editor opens on the logo's text page: type the content.
        editor.findViewById(R.id.fragment_wmrlthemecontent_contentText).performClick();
        confirm("城西工地");
        assertEquals("城西工地", text(logoFrame, R.id.rlg_tag1_contentText));

        // Position page: two steps further from the right edge, one typed bottom margin.
        ProjectEditTest.views(editor, R.id.item_rlwmthemetitle_nameText).get(4).performClick();
        EditHost.idle();
        // Reads the current right offset so the check stays relative: a start of 0 should end at
        // 2.
        int start = Integer.parseInt(text(editor, R.id.fragment_wmrlthemeposition_allPositionLRText));
        // Each click on the add button raises the right offset by one, so two clicks give start +
        // 2.
        for (int i = 0; i < 2; i++) {
            editor.findViewById(R.id.fragment_wmrlthemeposition_allPositionLRAddImg).performClick();
            EditHost.idle();
        }
        // The bottom margin is typed into a dialog instead of being stepped.
        editor.findViewById(R.id.fragment_wmrlthemeposition_allPositionUDText).performClick();
        confirm("12");
        // The margins are read from the logo root's FrameLayout params and are expected to equal
        // the stepped and typed numbers without scaling.
        FrameLayout.LayoutParams margins = (FrameLayout.LayoutParams) logoFrame.findViewById(R.id.rlg_tag1_rootView).getLayoutParams();
        assertEquals(start + 2, margins.rightMargin);
        assertEquals(12, margins.bottomMargin);
        assertEquals(String.valueOf(start + 2), text(editor, R.id.fragment_wmrlthemeposition_allPositionLRText));

        // Done: the camera's own corner logo follows.
        editor.findViewById(R.id.fragment_build_edit_confirm).performClick();
        EditHost.idle();
        assertEquals(View.GONE, editor.getVisibility());
        // After confirm, the logo in the main container, not the editor's copy, must show the
        // typed content.
        assertEquals("城西工地", text(main.findViewById(R.id.activity_main_container), R.id.rlg_tag1_contentText));
    }

    private static void confirm(String typed) {
        // The latest dialog is the one the preceding click opened. The first child of its custom
        // view is the text field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(typed);
        // The positive button applies the text, and the idle lets the resulting updates run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        EditHost.idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
