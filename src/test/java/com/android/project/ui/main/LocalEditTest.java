/*
 * Drives the camera app under Robolectric through editing media picked from the local album. A
 * content provider registered as the media store lists the files that each test writes to disk.
 * The UI opens the album from the main screen, picks an item and adds the watermark. The
 * assertions then inspect the saved JPEG or MP4, its album database row and its pixels. The images
 * and videos lists are shared with that provider, so tests fill them before openLocalAlbum.
 * phone() must run before any activity opens, and the video test needs an ffmpeg executable on the
 * host PATH, both to make its input clip and to read a frame back.
 */
package com.android.project.ui.main;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.file.CameraFileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo and a video already on the phone, picked from the local album, get the watermark. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalEditTest {

    /**
     * Opens activities, clicks views by id or label and waits for files; its current field is the
     * activity on screen, which the assertions read.
     */
    private final CameraHost host = new CameraHost();
    /** Where the phone's camera keeps its shots (what the album lists first) and where the app saves its photos. */
    private final File camera = new File(CameraFileUtil.getSystemCameraPath());
    /**
     * The public DCIM/Camera folder, where the photo test waits for the saved .jpg to appear.
     */
    private final File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    /**
     * Handed to MediaStoreOf by reference, so files added after registration still show up,
     * because query reads the lists at call time.
     */
    private final List<File> images = new ArrayList<>();
    private final List<File> videos = new ArrayList<>();
    /**
     * Created afresh in phone() for each test and stopped in closeDatabase().
     */
    private BackendServer server;

    @Before
    public void phone() throws Exception {
        // Preference values read by MainActivity, set before it opens so its first-start prompts
        // do not sit over the views clicked below.
        SharedPreferencesUtil.getInstance().setValue("key_privacy", "key_privacy");
        SharedPreferencesUtil.getInstance().setValue(MainActivity.KEY_GETLOACTION_PERMISSION, "shown");
        // Granted up front so no permission dialog interrupts the clicks.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // External storage must read as mounted for the camera and DCIM paths to be usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registered under MediaStore.AUTHORITY, so the app's image and video queries through its
        // ContentResolver reach MediaStoreOf.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreOf(images, videos));
        server = new BackendServer(0);
        // Points the release base URL at this server, then setReleaseUrl is called so the app's
        // requests, including the library downloads in the video test, go there.
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
    }

    @After
    public void closeDatabase() throws Exception {
        server.stop();
        // Static, so the album database is closed between tests and the next test's DBALbumUtil
        // reads start from it again.
        CameraHost.closeDatabase();
    }

    @Test
    public void photoFromThePhoneIsSavedWithTheChosenWatermarkAnAlbumRowAndExif() throws Exception {
        File photo = photo(camera, "mine.jpg");
        images.add(photo);
        openLocalAlbum();
        // One file in the images list gives a count of 1 on the album title.
        assertEquals("全部图片(1)", ((TextView) host.current.findViewById(R.id.activity_localpicture_albumNameText)).getText().toString());

        // Opens the first, and only, picture in the editor.
        host.clickId(R.id.item_localpicture_image);
        // Opens the 水印 panel, takes its 定位 entry and returns to the editor before record saves the
        // picture.
        host.click("水印");
        host.click("定位");
        host.back();
        host.clickId(R.id.item_localedit_bottom_recordButton);
        File saved = host.awaitFile(gallery, ".jpg", 0);

        // The saved name must be exactly fourteen digits followed by .jpg.
        assertTrue(saved.getName(), saved.getName().matches("\\d{14}\\.jpg"));
        // The newest album row points at the saved file.
        assertEquals(saved.getPath(), DBALbumUtil.getAlbumData().get(0).albumPath);
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The source picture is one flat dark colour, so near-white pixels can only come from the
        // drawn watermark: more than 100 are expected in the bottom half and none in the top
        // quarter.
        assertTrue("watermark in the lower half", lightPixels(picture, picture.getHeight() / 2, picture.getHeight()) > 100);
        assertEquals(0, lightPixels(picture, 0, picture.getHeight() / 4));
        // The location watermark also writes an EXIF user comment that mentions Location.
        assertTrue(new android.media.ExifInterface(saved.getPath()).getAttribute(android.media.ExifInterface.TAG_USER_COMMENT).contains("Location"));
    }

    @Test
    public void videoFromThePhoneComesOutWithTheWatermarkOverlaid() throws Exception {
        // Written into the camera folder, the folder the app itself saves videos to, as the
        // assertion below checks.
        File video = new File(camera, "trip.mp4");
        makeVideo(video);
        videos.add(video);
        // The video tool's two libraries on the file store: a loadable, empty library of this machine stands for each.
        byte[] library = java.nio.file.Files.readAllBytes(new File(System.getProperty("java.home"), "lib/libsyslookup.so").toPath());
        // Keys are paths on the server's file store, from which the app downloads the two
        // libraries.
        server.files.put("so/libffmpeg.so", library);
        server.files.put("so/libffmpeg-cmd.so", library);
        openLocalAlbum();
        // Switches the album to its video tab, whose label counts the one listed video.
        host.clickId(R.id.activity_localpicture_titleSelectvideoRel);
        assertEquals(host.app.getString(R.string.all_video) + "(1)", ((TextView) host.current.findViewById(R.id.activity_localpicture_videoText)).getText().toString());
        host.clickId(R.id.item_localpicture_image);

        host.clickId(R.id.item_localedit_bottom_recordButton);
        // The libraries download, load half a second later, then ffmpeg runs: time passes until the result page shows.
        for (int i = 0; i < 300 && !host.current.findViewById(R.id.activity_localedit_resultContainer).isShown(); i++) {
            // Each round sleeps 100 ms of real time so the download and ffmpeg threads progress,
            // then runs 100 ms of main-looper time so delayed posts fire; 300 rounds allow about
            // 30 s of real time.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        // Fails here if the loop ran out before the result page showed.
        assertTrue(host.current.findViewById(R.id.activity_localedit_resultContainer).isShown());
        ALbumBean row = DBALbumUtil.getAlbumData().get(0);
        File saved = new File(row.albumPath);
        assertEquals(camera, saved.getParentFile());
        // Unlike photos, the video keeps a VID_ prefix and digits before .mp4.
        assertTrue(saved.getName(), saved.getName().matches("VID_\\d+\\.mp4"));
        // The album row for the video has type 1.
        assertEquals(1, row.type);
        // A frame half a second in must show the watermark just as the photo does.
        Bitmap frame = frame(saved);
        assertTrue("watermark in the lower half", lightPixels(frame, frame.getHeight() / 2, frame.getHeight()) > 100);
        assertEquals(0, lightPixels(frame, 0, frame.getHeight() / 4));
    }

    /** Folders after the camera's, in the order their newest photo comes; counts from the folder itself (".JPG" is not counted). */
    @Test
    public void albumListsPhotoFoldersCameraFirstAndShowsThePickedOne() throws Exception {
        // Site receives a.jpg and d.jpg and also e.JPG, which is never put in the images list.
        File site = new File(Environment.getExternalStorageDirectory(), "Pictures/Site");
        images.add(photo(site, "a.jpg"));
        images.add(photo(new File(Environment.getExternalStorageDirectory(), "Pictures/Other"), "b.jpg"));
        images.add(photo(camera, "c.jpg"));
        // The provider returns the list reversed: d (Site), c (camera), b (Other), a (Site). So
        // Site's newest photo comes before Other's, giving Site item 2 and Other item 3.
        images.add(photo(site, "d.jpg"));
        photo(site, "e.JPG");
        openLocalAlbum();

        host.clickId(R.id.activity_localpicture_pictureTitleRel);
        ListView folders = (ListView) shadowOf(host.app).getLatestPopupWindow().getContentView();
        // Item 1 is the camera folder under the Gallery label, with its one photo.
        assertEquals(host.app.getString(R.string.Gallery) + "(1)", folders.getAdapter().getItem(1));
        // Site counts 2, a.jpg and d.jpg; e.JPG is left out by its upper-case extension.
        assertEquals("Site(2)", folders.getAdapter().getItem(2));
        assertEquals("Other(1)", folders.getAdapter().getItem(3));
        // Picks Site, then about one second of sleeps and settling lets the album reload.
        folders.performItemClick(null, 2, 2);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            host.settle();
        }
        assertEquals("Site(2)", ((TextView) host.current.findViewById(R.id.activity_localpicture_albumNameText)).getText().toString());
        host.clickId(R.id.item_localpicture_image);
        // The editor receives both photos of the picked folder.
        assertEquals(2, com.android.project.ui.Localalbum.LocalEditActivity.list.size());
    }

    /**
     * Opens MainActivity and taps the edit entry on the camera bar, then allows about 1 s of real
     * time with settling so the album's media query finishes before the caller looks at it.
     */
    private void openLocalAlbum() throws Exception {
        host.open(MainActivity.class, new Intent(host.app, MainActivity.class));
        host.settle();
        host.clickId(R.id.item_camera_bottom_editText);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            host.settle();
        }
    }

    /**
     * Writes a 720x960 JPEG of one dark colour at quality 90. Each channel of rgb(20,30,60) stays
     * far below lightPixels' 200 threshold, so a later count of light pixels in such a picture
     * comes from drawing alone. mkdirs creates nested folders such as Pictures/Site.
     */
    private static File photo(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(20, 30, 60));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A two-second dark 360x640 mp4 made by ffmpeg; the phone's decoder reports its size and length. */
    static void makeVideo(File file) throws Exception {
        file.getParentFile().mkdirs();
        // The lavfi colour source 0x141E3C is 20, 30, 60 per channel, the same colour as photo()'s
        // bitmap; -t 2 at 25 frames per second gives a two-second clip.
        Process process = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=0x141E3C:s=360x640:r=25",
                "-t", "2", "-c:v", "libx264", "-pix_fmt", "yuv420p", file.getPath()).inheritIO().start();
        // A non-zero exit code, for example when ffmpeg is not installed, fails the test here.
        assertEquals(0, process.waitFor());
        // Robolectric's MediaMetadataRetriever reports only what is registered for a path, so
        // width, height, rotation and a duration of 2000 ms, matching -t 2, are registered here.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "360");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "640");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
    }

    /** The video's first second as a picture, by ffmpeg. */
    static Bitmap frame(File video) throws Exception {
        File png = File.createTempFile("frame", ".png");
        // -ss 0.5 before -i seeks to half a second, and -frames:v 1 writes a single frame to the
        // temporary PNG.
        Process process = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-ss", "0.5", "-i", video.getPath(),
                "-frames:v", "1", png.getPath()).inheritIO().start();
        assertEquals(0, process.waitFor());
        return BitmapFactory.decodeFile(png.getPath());
    }

    /** Pixels near white (the watermark's text) in the rows from top to bottom. */
    static int lightPixels(Bitmap bitmap, int top, int bottom) {
        int count = 0;
        for (int y = top; y < bottom; y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) > 200) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The phone's media store: the images and videos put on it, newest first as the app asks. */
    static class MediaStoreOf extends ContentProvider {
        private final List<File> images;
        private final List<File> videos;

        MediaStoreOf(List<File> images, List<File> videos) {
            this.images = images;
            this.videos = videos;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA path and DATE_MODIFIED columns are returned; projection, selection,
            // arguments and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED});
            // A URI whose path contains "video" is answered from the videos list, and every other
            // URI from the images list.
            List<File> files = uri.getPath().contains("video") ? videos : images;
            // Walks the list backwards, so the file added last comes first in the cursor.
            for (int i = files.size() - 1; i >= 0; i--) {
                // lastModified is in milliseconds, while the column holds seconds: 1699 ms becomes
                // 1.
                cursor.addRow(new Object[]{files.get(i).getPath(), files.get(i).lastModified() / 1000});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the resolver use this provider.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are no-ops: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void shareInTheWatermarkEditorOfAPickedPhotoClosesTheEditor() throws Exception {
        // Opens the editor on one picked photo, opens its first frame editor, and pressing 分享 must
        // hide the common edit container.
        images.add(photo(camera, "mine.jpg"));
        openLocalAlbum();
        host.clickId(R.id.item_localpicture_image);
        host.clickId(R.id.activity_localedit_frame0);
        host.click("分享");
        assertEquals(android.view.View.GONE, host.current.findViewById(R.id.activity_localedit_commonEditContainer).getVisibility());
    }
}
