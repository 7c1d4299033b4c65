/*
 * Drives PingTuActivity under Robolectric as a user would. The first test writes three
 * solid-colour photos, picks them, fills in the Briefing header, chooses two columns and saves. It
 * then checks the new gallery JPEG, its pixels, the album row and the stored header. The second
 * test taps a members-only theme and expects the VIP page. Views are found by id under the
 * activity's window, with the main looper idled after each tap.
 */
package com.android.project.ui.pingtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.project.R;
import com.android.project.db.DBManager;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.Util.DBPTDataUtil;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.person.VipActivity1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Three photos, a header template, two columns, saved as one JPEG with an album row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PingTuTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
    /** The gallery folder the collage goes to (the same folder as camera on a device). */
    private final File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    private PingTuActivity activity;

    @After
    public void closeDatabase() throws Exception {
        // The user singleton is logged out after each test, so no login state carries into the
        // next.
        UserInfo.getInstance().logoOut();
        DBManager.dbManager.close();
    }

    @Test
    public void threePhotosWithBriefingHeaderMakeOneJpeg() throws Exception {
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        camera.mkdirs();
        for (int i = 0; i < 3; i++) {
            Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(new File(camera, "photo" + i + ".jpg"))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        open();

        // The photos: open the picker, tick all three, confirm.
        click(R.id.activity_pingtu_addRel);
        // The picker fills in its items later; up to 100 rounds of 50 ms, idling each time, wait
        // for three tick views.
        for (int i = 0; i < 100 && all(R.id.item_ptpicture_selectImage).size() < 3; i++) {
            Thread.sleep(50);
            idle();
        }
        for (View tick : all(R.id.item_ptpicture_selectImage)) {
            tick.performClick();
            Thread.sleep(2);
        }
        idle();
        click(R.id.fragment_ptpicture_confirm);

        // The header template "Briefing" (fourth theme), then its editor by a second tap.
        all(R.id.item_pingtu_bottom_coverImage).get(3).performClick();
        idle();
        all(R.id.item_pingtu_bottom_coverImage).get(3).performClick();
        idle();
        click(R.id.fragment_pingtu_edit_companyContentRel);
        ((EditText) all(R.id.view_buildcontent_edit_contentEdit).get(0)).setText("Acme Works");
        // Once the content editor is open, more than one view has this id; the test taps the
        // second after typing, and the first after the time is set.
        all(R.id.fragment_build_edit_confirm).get(1).performClick();
        idle();
        // The time: the date-time wheels open at now; confirm them.
        click(R.id.fragment_pingtu_edit_timeContentRel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        all(R.id.fragment_build_edit_confirm).get(0).performClick();
        idle();

        // Two columns.
        click(R.id.activity_pingtu_typesettingRel);
        all(R.id.item_pingtu_bottom_coverImage).get(1).performClick();
        idle();

        // Counts the gallery JPEGs before saving, so exactly one new file can be asserted.
        int before = jpegs().size();
        click(R.id.view_title_whitetext_confirm);
        // The preview of the saved collage shows when the merge is done.
        View preview = activity.findViewById(R.id.activity_pingtu_ptPreview);
        // The merge is awaited by polling up to 200 rounds of 50 ms, about 10 s, until the preview
        // is visible.
        for (int i = 0; i < 200 && preview.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(before + 1, jpegs().size());
        // jpegs() is sorted by modification time, so index before is the newest file.
        File saved = jpegs().get(before);
        byte[] head = new byte[2];
        try (java.io.FileInputStream in = new java.io.FileInputStream(saved)) {
            in.read(head);
        }
        // The first two bytes must be 0xFF 0xD8, the JPEG start-of-image marker.
        assertEquals(0xFFD8, ((head[0] & 0xFF) << 8) | (head[1] & 0xFF));
        // Each photo shows, under the header's text (grey pixels above the first photo).
        Bitmap collage = BitmapFactory.decodeFile(saved.getPath());
        boolean[] seen = new boolean[3];
        int firstPhotoRow = -1;
        int textRow = -1;
        // Every second pixel in both directions is sampled; a pixel within 30 of a photo colour in
        // each channel counts as that photo.
        for (int y = 0; y < collage.getHeight(); y += 2) {
            for (int x = 0; x < collage.getWidth(); x += 2) {
                int p = collage.getPixel(x, y);
                for (int i = 0; i < 3; i++) {
                    if (Math.abs(Color.red(p) - Color.red(colours[i])) < 30 && Math.abs(Color.green(p) - Color.green(colours[i])) < 30
                            && Math.abs(Color.blue(p) - Color.blue(colours[i])) < 30) {
                        seen[i] = true;
                        if (firstPhotoRow < 0) firstPhotoRow = y;
                    }
                }
                // A pixel with red under 160 and red close to blue is taken as header text; it
                // must lie on an earlier row than the first photo pixel.
                if (textRow < 0 && Color.red(p) < 160 && Math.abs(Color.red(p) - Color.blue(p)) < 20) textRow = y;
            }
        }
        assertTrue(seen[0] && seen[1] && seen[2]);
        assertTrue(textRow >= 0 && textRow < firstPhotoRow);
        assertEquals(saved.getPath(), DBALbumUtil.getAlbumData().get(0).albumPath);
        assertEquals("Acme Works", DBPTDataUtil.findAlbumData("Briefing").company);
        // The saved time must be within 120 000 ms, two minutes, of now, as the wheels opened at
        // the current time.
        assertTrue(Math.abs(DBPTDataUtil.findAlbumData("Briefing").time - System.currentTimeMillis()) < 120_000);
    }

    @Test
    public void memberThemeSendsAFreeUserToTheVipPage() throws Exception {
        open();
        // "Cartoon" is the ninth theme and for members only.
        all(R.id.item_pingtu_bottom_coverImage).get(8).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipActivity1.class.getName(), next.getComponent().getClassName());
        // The collage keeps its header: the member theme's is not shown.
        assertTrue(all(R.id.pt_cartoon_head_companyText).isEmpty());
        assertEquals(1, all(R.id.pt_redhead_head_nameText).size());
    }

    private void open() {
        // As the camera screen's "pingtu" button starts it.
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        PingTuActivity.jump(camera);
        // Building the activity from the recorded intent passes on whatever extras jump put into
        // it.
        activity = Robolectric.buildActivity(PingTuActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        idle();
    }

    private List<File> jpegs() {
        List<File> list = new ArrayList<>();
        // Names starting with photo are left out so the test's own source photos are never
        // counted; listFiles gives null when the folder is missing, which yields an empty list.
        File[] files = gallery.listFiles((d, name) -> name.endsWith(".jpg") && !name.startsWith("photo"));
        if (files != null) for (File f : files) list.add(f);
        list.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        return list;
    }

    private void click(int id) {
        all(id).get(0).performClick();
        idle();
    }

    private List<View> all(int id) {
        List<View> found = new ArrayList<>();
        // The search starts at the activity's decor view, so views in dialogs, which have their
        // own windows, are not found; the time dialog is reached through ShadowDialog.
        collect(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        // Depth-first, parent before children, so results follow layout order and get(0) is the
        // first match.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private static void idle() {
        // Runs the tasks queued on the main looper; the polling loops call this between sleeps.
        shadowOf(Looper.getMainLooper()).idle();
    }
}


