/*
 * Robolectric tests drive MainActivity's camera screen through a CameraHost. Before each test, the
 * privacy and location prompts are marked as done, camera, storage and location permissions are
 * granted, and the activity is opened. Each test then clicks labels or ids, taps the record button
 * and waits for a file: photos in the DCIM Camera folder, videos under CameraFileUtil's save root.
 * Results are checked against the decoded pixels, the album rows from DBALbumUtil and the EXIF
 * tags. Helpers measure a view's rectangle on screen, find a dialog's EditText and count
 * near-white pixels.
 */
package com.android.project.ui.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.util.BuildIngDataUtil;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.camera.ShadowDeviceCamera;
import com.android.project.util.file.CameraFileUtil;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera screen takes photos with the watermark (now, after a delay, under a name, with the place in the EXIF) and videos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    /**
     * JUnit builds a new instance of the class for each test, so every test gets its own host.
     */
    private final CameraHost host = new CameraHost();

    @After
    public void closeDatabase() throws Exception {
        // Runs after every test. closeDatabase is static, so it does not depend on this instance's
        // host.
        CameraHost.closeDatabase();
    }
    /**
     * Photos are awaited in this folder. Videos are awaited under CameraFileUtil.getSaveRootPath()
     * instead.
     */
    private final File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    private MainActivity main;

    /** A user who agreed, started the app before and allowed what the camera asks for. */
    @Before
    public void openCamera() throws Exception {
        // Both preferences are written before the activity is opened, so its start already sees
        // them.
        SharedPreferencesUtil.getInstance().setValue("key_privacy", "key_privacy");
        SharedPreferencesUtil.getInstance().setValue(MainActivity.KEY_GETLOACTION_PERMISSION, "shown");
        // Granting the permissions on the shadow application makes runtime permission checks pass
        // without any prompt.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = host.open(MainActivity.class, new Intent(host.app, MainActivity.class));
        host.settle();
    }

    @Test
    public void photoWithChosenTemplateAndTypedAddressIsSavedWithWatermarkAlbumRowAndExif() throws Exception {
        // Opens the watermark picker and picks the location template by its label. Back closes the
        // picker, and tapping the camera frame then opens that template's editor.
        host.click("水印");
        host.click("定位");
        host.back();
        host.clickId(R.id.fragment_camera_frame);
        host.clickId(R.id.fragment_commonedit_addressRel);
        host.type(R.id.view_buildcontent_edit_contentEdit, "文三路90号");
        host.clickId(R.id.fragment_build_edit_confirm);
        // Back closes the editor, so the tap below reaches the camera screen.
        host.back();

        host.tap(R.id.item_camera_bottom_recordButton);
        File photo = host.awaitFile(gallery, ".jpg", 0);

        Bitmap picture = BitmapFactory.decodeFile(photo.getPath());
        // Samples the centre column at a quarter of the height, in the upper half where no
        // watermark is drawn. Only blue and red are compared, each within 7 levels, to allow for
        // JPEG loss.
        int sky = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 4);
        assertTrue("the camera's picture", Math.abs(Color.blue(sky) - Color.blue(ShadowDeviceCamera.SKY)) < 8
                && Math.abs(Color.red(sky) - Color.red(ShadowDeviceCamera.SKY)) < 8);
        // Counts on a 2-pixel grid. The lower-left quarter must hold more than 100 light samples,
        // while the whole upper half must hold none, so the watermark sits only at the bottom.
        assertTrue("watermark text in the lower left", lightPixels(picture, 0, picture.getHeight() / 2, picture.getWidth() / 2, picture.getHeight()) > 100);
        assertEquals(0, lightPixels(picture, 0, 0, picture.getWidth(), picture.getHeight() / 2));
        assertEquals(photo.getPath(), albumPaths().get(0));
        // The user-comment tag is URL-encoded, so it is decoded as UTF-8 before the JSON pair is
        // looked for.
        String comment = URLDecoder.decode(new ExifInterface(photo.getPath()).getAttribute(ExifInterface.TAG_USER_COMMENT), "utf-8");
        assertTrue(comment, comment.contains("\"waterMarkTag\":\"Location\""));
    }

    /** The open picker and editor lie on an opaque ground over the whole bottom bar, so their texts never cross its own. */
    @Test
    public void openPickerAndEditorCoverTheBottomBar() throws Exception {
        // The bar is measured before anything opens over it.
        Rect bar = onScreen(main.findViewById(R.id.fragment_camera_bottomRel));
        host.click("水印");
        assertCovers(main.findViewById(R.id.fragment_watermark_bottomRel), bar);
        host.click("定位");
        host.back();
        host.clickId(R.id.fragment_camera_frame);
        // The editor is the first child of the edit container.
        assertCovers(((ViewGroup) main.findViewById(R.id.activity_main_commonEditContainer)).getChildAt(0), bar);
    }

    /**
     * The panel's screen rectangle must contain the bar's, and its background must be a
     * ColorDrawable with alpha 0xFF. Any other background type throws ClassCastException here.
     */
    private static void assertCovers(View panel, Rect bar) {
        assertTrue(onScreen(panel).contains(bar));
        assertEquals(0xFF, Color.alpha(((ColorDrawable) panel.getBackground()).getColor()));
    }

    /**
     * getLocationOnScreen gives the top-left corner, and the view's size extends it. For example,
     * a view at (0, 1800) of size 1080x240 gives Rect(0, 1800, 1080, 2040).
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void threeSecondDelayWaitsBeforeTakingThePhoto() throws Exception {
        host.click("更多");
        host.click("延时拍照");
        host.click("3秒");

        host.tap(R.id.item_camera_bottom_recordButton);
        // 2900 ms is 100 ms short of the 3 s delay, so the countdown text is still shown and no
        // JPEG exists yet.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        TextView delayText = main.findViewById(R.id.fragment_camera_delayText);
        assertTrue(delayText.isShown());
        assertEquals(0, CameraHost.count(gallery, ".jpg"));

        // 200 more ms brings the total to 3100 ms, past the delay, so the photo is written and the
        // countdown is hidden.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        host.awaitFile(gallery, ".jpg", 0);
        assertFalse(delayText.isShown());
    }

    /** The four delay choices, 0 / 3 / 5 / 10 s, in the panel's order; an index past the end wraps to 0. */
    @Test
    public void delayChoicesAreOffThreeFiveAndTenSeconds() {
        String[] expected = {"延时拍照已关闭", "延时3秒", "延时5秒", "延时10秒"};
        for (int item = 0; item < 4; item++) {
            // Both the toast text and delayTakeType must follow the clicked index.
            main.clickItem(0, item);
            assertEquals(expected[item], ShadowToast.getTextOfLatestToast());
            assertEquals(item, main.cameraFragment.delayTakeType);
        }
        main.clickItem(0, 4);
        assertEquals(0, main.cameraFragment.delayTakeType);
    }

    /** The custom-name setting is a member's choice in the settings; here it is already on. */
    @Test
    public void customFileNameIsGivenToThePhotoAndItsAlbumRow() throws Exception {
        // Set before the tap, so that the tap raises the naming dialog.
        CameraSetUtil.updateCustomFileName(true);

        host.tap(R.id.item_camera_bottom_recordButton);
        AlertDialog nameDialog = host.dialog();
        assertTrue(nameDialog.isShowing());
        // The photo is already written under its default name while the dialog is still open.
        host.awaitFile(gallery, ".jpg", 0);
        findEdit(nameDialog).setText("site-A");
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posts, so the rename finishes before the checks.
        ShadowLooper.idleMainLooper();

        File named = new File(gallery, "site-A.jpg");
        assertTrue(named.exists());
        // Only one JPEG remains, so the default-named file was replaced rather than copied. The
        // album row and KEY_LASTIMG both carry the new path.
        assertEquals(1, CameraHost.count(gallery, ".jpg"));
        assertTrue(albumPaths().contains(named.getPath()));
        assertEquals(named.getPath(), SharedPreferencesUtil.getInstance().getValue(CameraFragment.KEY_LASTIMG));
    }

    @Test
    public void shortVideoGivesAnMp4WithTheWatermarkAndAnAlbumRow() throws Exception {
        host.click("录像");
        host.allow();
        host.click("录像");

        host.tap(R.id.item_camera_bottom_recordButton);
        // Three seconds of main-looper time pass between the tap that starts recording and the tap
        // that stops it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        host.tap(R.id.item_camera_bottom_recordButton);
        File video = host.awaitFile(new File(CameraFileUtil.getSaveRootPath()), ".mp4", 0);

        assertTrue(video.length() > 0);
        // Light pixels are counted over the whole frame from LocalEditTest.
        Bitmap frame = LocalEditTest.frame(video);
        assertTrue("the watermark and logo drawn into the video", LocalEditTest.lightPixels(frame, 0, frame.getHeight()) > 100);
        ALbumBean row = DBALbumUtil.getAlbumData().get(0);
        assertEquals(video.getPath(), row.albumPath);
        // For this video row, type is 1.
        assertEquals(1, row.type);
    }

    /** With no watermark chosen, the video preview holds none; sent to the background mid-recording, the video is kept and listed. */
    @Test
    public void videoWithNoWatermarkAndCutByTheBackgroundIsKept() throws Exception {
        host.click("录像");
        host.allow();
        host.click("录像");
        host.click("水印");
        host.click("无水印");
        host.back();
        // With no watermark chosen, both preview containers must be empty.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.view_cameraview_frame)).getChildCount());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.view_cameraview_rlgFrame)).getChildCount());

        host.tap(R.id.item_camera_bottom_recordButton);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The recording is stopped by pausing the activity instead of a second tap, and the file
        // must still appear with album row 0.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        File video = host.awaitFile(new File(CameraFileUtil.getSaveRootPath()), ".mp4", 0);
        assertEquals(video.getPath(), DBALbumUtil.getAlbumData().get(0).albumPath);
    }

    /** The phone reports where it is: 30.2741 N, 120.1551 E, 18 m up. */
    private void deviceAt() {
        // GPS is enabled and the fix is set both as the last known location and as a simulated
        // update, so either way of reading the location gets it. Idling delivers the listener
        // callbacks.
        LocationManager manager = (LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        fix.setAltitude(18);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(manager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void photoCarriesTheLocationFixInItsExif() throws Exception {
        deviceAt();

        host.tap(R.id.item_camera_bottom_recordButton);
        ExifInterface exif = new ExifInterface(host.awaitFile(gallery, ".jpg", 0).getPath());

        float[] latLng = new float[2];
        // getLatLong returns false when the GPS tags are missing.
        assertTrue(exif.getLatLong(latLng));
        // 30.2741 lies within 0.005 of 30.27, and 120.1551 lies within 0.01 of 120.16.
        assertEquals(30.27, latLng[0], 0.005);
        assertEquals(120.16, latLng[1], 0.01);
        assertEquals("N", exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
        assertEquals("E", exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
        // getAltitude returns the default 0 when no altitude is stored, so 18 shows that the tag
        // was written.
        assertEquals(18, exif.getAltitude(0), 0.001);
    }

    /** The punch template's lat/lng switch, turned on in its editor, puts the fix on the watermark. */
    @Test
    public void punchTemplateWithLatLngOnShowsTheFix() throws Exception {
        deviceAt();
        host.click("水印");
        host.click("打卡水印");
        host.back();
        host.clickId(R.id.fragment_camera_frame);
        // Turns on the template's latitude/longitude switch in its editor.
        host.clickId(R.id.fragment_commonedit_lonLatSelectImg);
        host.back();

        TextView latLng = main.cameraFragment.currentWaterMarkView.findViewById(R.id.item_watermark_markpunch_latLngText);
        assertTrue(latLng.isShown());
        // The expected text keeps two decimals: 120.1551 is shown as 120.15, not 120.16.
        assertEquals("30.27°北纬,120.15°东经", latLng.getText().toString());
        host.tap(R.id.item_camera_bottom_recordButton);
        host.awaitFile(gallery, ".jpg", 0);
    }

    /** Rows switched off show nothing (neither title nor value), and the whole block stays inside the picture. */
    @Test
    public void engineeringTemplateShowsOnlyItsSwitchedOnRowsInsideThePicture() throws Exception {
        host.click("水印");
        host.click("工程水印");
        host.back();

        View watermark = main.cameraFragment.currentWaterMarkView;
        assertEquals("工程名称", ((TextView) watermark.findViewById(R.id.item_watermark_engine_title)).getText().toString());
        // Slot 0 is a placeholder, so values[i] lines up with rows.get(i). The loop starts at 1
        // because row 0 is the title checked above.
        int[] values = {0, R.id.item_watermark_engine_AreaValue, R.id.item_watermark_engine_ContentValue, R.id.item_watermark_engine_InChargeValue,
                R.id.item_watermark_engine_MonitorValue, R.id.item_watermark_engine_ShotTimeValue, R.id.item_watermark_engine_WeatherValue,
                R.id.item_watermark_engine_LocationValue, R.id.item_watermark_engine_AltitudeValue, R.id.item_watermark_engine_LatValue,
                R.id.item_watermark_engine_RemarkValue, R.id.item_watermark_engine_CompanyValue, R.id.item_watermark_engine_MonitorCompanyValue,
                R.id.item_watermark_engine_ConstructionCompanyValue, R.id.item_watermark_engine_DesignCompanyValue,
                R.id.item_watermark_engine_SurveyCompanyValue, R.id.item_watermark_engine_PurchaseCompanyValue};
        List<BuildEditBean> rows = BuildIngDataUtil.getAllData();
        for (int i = 1; i < values.length; i++) {
            TextView value = watermark.findViewById(values[i]);
            // Each value must be visible exactly when its row's isSelect is true, and a visible
            // value must not be empty.
            assertEquals(rows.get(i).title, rows.get(i).isSelect, value.isShown());
            assertTrue(rows.get(i).title, !value.isShown() || value.getText().length() > 0);
        }
        View frame = main.findViewById(R.id.fragment_camera_frame);
        // The watermark frame's top and bottom must lie within the height of watermarkContainRel.
        assertTrue(frame.getTop() >= 0 && frame.getBottom() <= main.cameraFragment.watermarkContainRel.getHeight());
    }

    /** Names are the second of the shot (yyyyMMddHHmmss), then "_origin" for an original, then "_tag". */
    @Test
    public void fileNamesFollowTheTimeOfTheShot() {
        String name = CameraFileUtil.getRandomPngName("Location");
        // The 14 digits match yyyyMMddHHmmss. A null tag, as in the video name, leaves no suffix.
        assertTrue(name, name.matches("\\d{14}_Location\\.jpg"));
        assertTrue(CameraFileUtil.getRandomOriginPngName("Location").matches("\\d{14}_origin_Location\\.jpg"));
        assertTrue(CameraFileUtil.getRandomMP4Name(null).matches("\\d{14}\\.mp4"));
        assertTrue(CameraFileUtil.getSystemCameraVideoPath(null).startsWith(CameraFileUtil.getSystemCameraPath()));
    }

    private static android.widget.EditText findEdit(AlertDialog dialog) {
        // Returns null when the dialog holds no EditText, and the cast of null succeeds.
        return (android.widget.EditText) findEditIn(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order. It returns the first EditText found, or null.
     */
    private static android.view.View findEditIn(android.view.View view) {
        if (view instanceof android.widget.EditText) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findEditIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Keeps the order that getAlbumData returns, which the tests rely on when they read index 0.
     */
    private static List<String> albumPaths() {
        List<String> paths = new ArrayList<>();
        for (ALbumBean row : DBALbumUtil.getAlbumData()) {
            paths.add(row.albumPath);
        }
        return paths;
    }

    /** Pixels near white (the watermark's text) in the rectangle. */
    private static int lightPixels(Bitmap bitmap, int left, int top, int right, int bottom) {
        int count = 0;
        for (int y = top; y < bottom; y += 2) {
            for (int x = left; x < right; x += 2) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) > 200) {
                    count++;
                }
            }
        }
        return count;
    }

    /** With originals kept, a custom name goes to both files; the original is listed in the album too. */
    @Test
    public void customFileNameWithOriginalKeptKeepsAndListsBothFiles() throws Exception {
        CameraSetUtil.updateCustomFileName(true);
        // With both settings on, one shot writes the watermarked picture and the original.
        CameraSetUtil.updateSaveOriginpicture(true);

        host.tap(R.id.item_camera_bottom_recordButton);
        AlertDialog nameDialog = host.dialog();
        // Index 1 waits for a second JPEG before the name is entered.
        host.awaitFile(gallery, ".jpg", 1);
        findEdit(nameDialog).setText("site-A");
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Exactly two JPEGs remain after the rename, and the original's name takes "_origin" after
        // the custom name.
        assertEquals(2, CameraHost.count(gallery, ".jpg"));
        assertTrue(albumPaths().contains(new File(gallery, "site-A.jpg").getPath()));
        assertTrue(albumPaths().contains(new File(gallery, "site-A_origin.jpg").getPath()));
    }

    /** A fix south and west of zero (São Paulo), as the location SDK keeps it, reads back from the EXIF as the same place. */
    @Test
    public void photoSouthAndWestOfZeroKeepsItsPlaceInTheExif() throws Exception {
        // The coordinates are written straight into the location bean as strings. Their negative
        // signs must come back from getLatLong, within 0.02.
        LocationUtil.getInstance().baiDuLBSBean.latitude = "-23.55";
        LocationUtil.getInstance().baiDuLBSBean.lontitude = "-46.63";

        host.tap(R.id.item_camera_bottom_recordButton);
        float[] latLng = new float[2];
        assertTrue(new ExifInterface(host.awaitFile(gallery, ".jpg", 0).getPath()).getLatLong(latLng));
        assertEquals(-23.55, latLng[0], 0.02);
        assertEquals(-46.63, latLng[1], 0.02);
    }

    /** Two photos within the same second are two files and two album rows. */
    @Test
    public void twoPhotosInOneSecondAreBothKept() throws Exception {
        host.tap(R.id.item_camera_bottom_recordButton);
        host.awaitFile(gallery, ".jpg", 0);
        host.tap(R.id.item_camera_bottom_recordButton);
        host.awaitFile(gallery, ".jpg", 1);
        // The album paths must be distinct, even though file names only resolve to the second.
        assertEquals(2, new java.util.HashSet<>(albumPaths()).size());
    }
}
