/*
 * Checks that the watermark editor's theme tab restyles the PunchRecord preview through size,
 * colour, a downloaded font and a texture. Each test starts a BackendServer that serves the font
 * from the app's assets, and first deletes any saved bold font, so the font must be downloaded in
 * the first test and is missing in the second.
 */
package com.android.project.ui.main.watermark.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.db.DBManager;
import com.android.project.ui.main.watermark.CommonEditFragment;
import com.android.project.ui.main.watermark.util.FontUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.util.file.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendServer;

/** Size, colour, a downloaded font and a texture picked in the theme tab change the watermark. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkStyleTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 leaves the choice of port to the server, so its url is read back from it rather
        // than fixed.
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        server.files.put("cdn.example/projectconfig/PingFang Bold.ttf",
                Files.readAllBytes(Paths.get("src/main/assets/fonts/PTSansNarrow_Bold.ttf")));
        FileUtil.cleanfile(FontUtil.getFontPath("bold"));
    }

    @After
    public void stop() throws Exception {
        server.stop();
        DBManager.dbManager.close();
    }

    @Test
    public void sizeColourFontAndTextureChangeTheWatermark() throws Exception {
        CommonEditFragment editor = EditHost.host(new CommonEditFragment());
        editor.setCurrentWaterMark("PunchRecord", false, null);
        View root = editor.getView();
        tab(root, R.id.fragment_commonedit_titleSelectThemeRel);
        ViewGroup preview = root.findViewById(R.id.fragment_wmthemegroup_watermarkFrame);
        TextView time = preview.findViewById(R.id.item_watermark_punchrecord_topTimeText);
        float size = time.getTextSize();

        ((SeekBar) root.findViewById(R.id.view_size_seekBar)).setProgress(75);
        // The test expects progress 75 to make the time text 1.5 times its starting size, within
        // half a pixel.
        assertEquals(size * 1.5f, time.getTextSize(), 0.5f);

        tab(root, R.id.fragment_wmthemegroup_colorText);
        View colourPage = ProjectEditTest.views(root, R.id.fragment_wmthemecolor_textColorView).get(0);
        // The fourth colour tile on the first text-colour page is tapped; index 3 matches the
        // backColors[3] checked below.
        ProjectEditTest.views(colourPage, R.id.item_textcolor_rel).get(3).performClick();
        // The half theme's top part is selected at first: its title bar takes the colour.
        View top = preview.findViewById(R.id.item_watermark_punchrecord_topTitleRel);
        assertEquals(editor.getResources().getColor(TextColorUtil.backColors[3]), ((ColorDrawable) top.getBackground()).getColor());

        tab(root, R.id.fragment_wmthemegroup_fontText);
        View bold = font(root, "粗体");
        // The first tap starts the font download; the loop then waits up to 100 rounds of 20 ms,
        // running queued main-thread work each round, until the file exists.
        bold.performClick();
        for (int i = 0; i < 100 && !FontUtil.isFontExists("bold"); i++) {
            Thread.sleep(20);
            EditHost.idle();
        }
        assertTrue(FontUtil.isFontExists("bold"));
        EditHost.idle();
        TextView detail = preview.findViewById(R.id.item_watermark_punchrecord_timeText);
        // The typeface is read only after the download, so the second tap, not the first, is the
        // one expected to change it.
        Typeface before = detail.getTypeface();
        font(root, "粗体").performClick();
        assertNotEquals(before, detail.getTypeface());

        tab(root, R.id.fragment_wmthemegroup_texturesText);
        ProjectEditTest.views(root.findViewById(R.id.fragment_wmthemefont_markRecycler), R.id.item_texture_rootRel).get(3).performClick();
        ImageView ring = preview.findViewById(R.id.item_watermark_punchrecord_outerringImg);
        // The ring's drawable is checked by the resource it was created from, which the
        // Robolectric shadow records.
        assertEquals(R.drawable.icon_ring_white, shadowOf(ring.getDrawable()).getCreatedFromResId());
    }

    private static void tab(View root, int id) {
        // Each click is followed by idling the main looper, so work the click queued has run
        // before views are looked up.
        root.findViewById(id).performClick();
        EditHost.idle();
    }

    private static View font(View root, String name) {
        for (View v : ProjectEditTest.views(root, R.id.item_font_title)) {
            if (name.contentEquals(((TextView) v).getText())) return v;
        }
        // A missing font item fails with its name instead of a null pointer later.
        throw new AssertionError("no font " + name);
    }

    /** A font picked earlier whose file has gone since leaves the watermark in its own font. */
    @Test
    public void aPickedFontWhoseFileIsGoneLeavesTheWatermarkFont() {
        int id = R.id.item_watermark_punchrecord_topTimeText;
        TextView own = WaterMarkViewUtil.getWaterMarkView(BaseApplication.getContext(), "PunchRecord").findViewById(id);
        // The bold font file was deleted in setup, so this setting names a font with no file; both
        // views are built by the same util and compared by typeface.
        FontUtil.setFontName("PunchRecord", "type_time", "bold");
        TextView shown = WaterMarkViewUtil.getWaterMarkView(BaseApplication.getContext(), "PunchRecord").findViewById(id);
        assertEquals(own.getTypeface(), shown.getTypeface());
    }
}
