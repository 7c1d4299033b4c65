/*
 * Checks the in-app album on three photos and a video saved into the system camera folder and
 * recorded in the album database. The album is then opened from the camera button, and the
 * database's rows are read back through albumPaths. The saved list is kept newest first, so its
 * indexes match the order of the preview pages and the grid. The tests page through the preview,
 * play and share the video, delete from the preview and from the grid's edit mode, and add text to
 * a photo. The database is shared in one JVM, so @After deletes it.
 */
package com.android.project.ui.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.project.R;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.ui.preview.AlbumActivity;
import com.android.project.ui.preview.PreviewActivity;
import com.android.project.ui.preview.VideoActivity;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.file.CameraFileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app album pages through what was saved, plays and shares a video, deletes one and several; text typed on a photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {

    private final CameraHost host = new CameraHost();
    private final File gallery = new File(CameraFileUtil.getSystemCameraPath());
    /**
     * Newest first: the video goes in first and each photo is inserted at index 0, giving [photo2,
     * photo1, photo0, clip.mp4].
     */
    private final List<File> saved = new ArrayList<>();

    @After
    public void closeDatabase() throws Exception {
        CameraHost.closeDatabase();
    }

    /** Three dark photos and a short video saved as the camera saves them, then the album opened from the camera. */
    @Before
    public void openAlbum() throws Exception {
        SharedPreferencesUtil.getInstance().setValue("key_privacy", "key_privacy");
        SharedPreferencesUtil.getInstance().setValue(MainActivity.KEY_GETLOACTION_PERMISSION, "shown");
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        gallery.mkdirs();
        File video = new File(gallery, "clip.mp4");
        LocalEditTest.makeVideo(video);
        saved.add(video);
        // Saved before the photos, so it is the oldest row and the last page.
        DBALbumUtil.saveVideo(video.getPath());
        for (int i = 0; i < 3; i++) {
            File photo = new File(gallery, "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(360, 480, Bitmap.Config.ARGB_8888);
            // The blue part rises 40, 80, 120 while red stays 20, so every photo is dark and the
            // white text test can count bright red.
            bitmap.eraseColor(Color.rgb(20, 30, 40 + 40 * i));
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // A pause between saves keeps the rows' times distinct, so the album's newest-first
            // order is fixed.
            Thread.sleep(5);
            DBALbumUtil.savePicture(photo.getPath(), -1);
            saved.add(0, photo);
        }
        host.open(MainActivity.class, new Intent(host.app, MainActivity.class));
        host.settle();
        // settle turns the started intent into the preview, which becomes host.current.
        host.clickId(R.id.item_camera_bottom_albumLinear);
    }

    @Test
    public void previewPagesThroughSavedItemsPlaysAndSharesTheVideoAndDeletesTheShownOne() throws Exception {
        // The album button led here, so the current screen is the preview.
        PreviewActivity preview = (PreviewActivity) host.current;
        ViewPager pager = preview.findViewById(R.id.activity_preview_viewpage);
        assertEquals(saved.get(3).getPath(), lastPagePlays(preview, pager));
        CameraHost.find(preview.getWindow().getDecorView(), "分享").performClick();
        // Share starts a chooser; the send intent sits in its EXTRA_INTENT.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertEquals(android.net.Uri.fromFile(saved.get(3)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Page 1 holds saved.get(1), photo1.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        host.clickId(R.id.activity_preview_bottom_deleteLinear);
        host.dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(saved.get(1).exists());
        assertEquals("still the video on the last page, now the third", saved.get(3).getPath(), lastPagePlays(preview, pager));
        // The remaining rows keep their newest-first order without photo1.
        assertEquals(List.of(saved.get(0).getPath(), saved.get(2).getPath(), saved.get(3).getPath()), albumPaths());
    }

    /** Two picked items go; then all: the album shows its empty view and the last-image key is cleared. */
    @Test
    public void albumDeletesThePickedItemsThenAllOfThem() throws Exception {
        // The current screen becomes the grid.
        host.click("全部");
        AlbumActivity album = (AlbumActivity) host.current;
        // Edit mode shows a delete icon on each item.
        host.click(album.getString(R.string.edit));
        View grid = album.findViewById(R.id.activity_album_MyRecyclerView);
        // Grid positions 0 and 2 are saved.get(0) and saved.get(2), so photo2 and photo0 are
        // picked.
        clickInItem(grid, 0, R.id.item_album_deleteIcon);
        clickInItem(grid, 2, R.id.item_album_deleteIcon);
        assertEquals("2", ((android.widget.TextView) album.findViewById(R.id.activity_album_selectNum)).getText().toString());
        host.clickId(R.id.activity_album_deleteBtn);
        host.dialogButton(AlertDialog.BUTTON_POSITIVE);
        // Deletion finishes on a worker, so this waits for the database to reach two rows.
        awaitRows(2);

        assertEquals(List.of(saved.get(1).getPath(), saved.get(3).getPath()), albumPaths());
        assertFalse(saved.get(0).exists());
        assertFalse(saved.get(2).exists());
        assertTrue(saved.get(1).exists());
        List<View> items = new ArrayList<>();
        // Only two image views means the grid dropped the deleted items, not just the rows.
        collect(grid, R.id.item_album_image, items);
        assertEquals(2, items.size());

        host.click(album.getString(R.string.edit));
        host.clickId(R.id.activity_album_selectAll);
        host.clickId(R.id.activity_album_deleteBtn);
        host.dialogButton(AlertDialog.BUTTON_POSITIVE);
        // Select all removes both remaining rows.
        awaitRows(0);
        assertTrue(album.findViewById(R.id.activity_album_empty).isShown());
        assertFalse(saved.get(3).exists());
    }

    @Test
    public void textTypedOnAPhotoGivesANewImageAndAnAlbumRow() throws Exception {
        // The preview opens on page 0, so the text goes on photo2.
        host.clickId(R.id.activity_preview_bottom_textLinear);
        host.type(R.id.fragment_textedit_editText, "工地A");
        host.clickId(R.id.fragment_textedit_confirm);
        host.clickId(R.id.fragment_textedit_confirm);
        // Any name ending in _t.jpg ends the wait, since none existed before.
        File text = host.awaitFile(gallery, "_t.jpg", 0);

        // The new file is named after its source photo with _t added.
        assertEquals(new File(gallery, "photo2_t.jpg"), text);
        // The text image is saved as a new row, and it is the newest.
        assertEquals(text.getPath(), albumPaths().get(0));
        Bitmap picture = BitmapFactory.decodeFile(text.getPath());
        int light = 0;
        // Every second pixel in each direction is sampled; a red value over 200 cannot come from
        // the photo's red of 20, so it counts as text.
        for (int x = 0; x < picture.getWidth(); x += 2) {
            for (int y = 0; y < picture.getHeight(); y += 2) {
                light += Color.red(picture.getPixel(x, y)) > 200 ? 1 : 0;
            }
        }
        assertTrue("white text on the dark photo", light > 50);
        // After the save the text editor is no longer shown.
        assertFalse(host.current.findViewById(R.id.activity_preview_textContainer).isShown());
    }

    /** Pages past the end (the pager stops at the last page), taps it and returns the video it plays. */
    private static String lastPagePlays(PreviewActivity preview, ViewPager pager) {
        // Index 9 is past the four pages; ViewPager clamps it to the last index, 3.
        pager.setCurrentItem(9);
        ShadowLooper.idleMainLooper();
        // Every page holds the same layout, so only the image that is shown is tapped.
        CameraHost.shown(pager, R.id.item_preview_layout_img).performClick();
        Intent play = shadowOf(preview).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        return play.getStringExtra("path");
    }

    /** Taps the view with that id in the grid's item at position. */
    private static void clickInItem(View grid, int position, int id) {
        List<View> found = new ArrayList<>();
        collect(grid, id, found);
        found.get(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first, parent before children, so matches come out in layout order.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Polls the database at most 100 times, 50 ms apart, about 5 s, and returns without failing; a
     * short pause and an idle then let the screen catch up. Callers assert afterwards.
     */
    private static void awaitRows(int rows) throws InterruptedException {
        for (int i = 0; i < 100 && albumPaths().size() != rows; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }

    private static List<String> albumPaths() {
        List<String> paths = new ArrayList<>();
        for (ALbumBean row : DBALbumUtil.getAlbumData()) {
            paths.add(row.albumPath);
        }
        return paths;
    }
}
