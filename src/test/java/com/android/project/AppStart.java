/*
 * Drives the whole app in a Robolectric test. The API base URLs are pointed at a local backend,
 * the launcher activity is started, and a fixed script of taps, key presses, typing and permission
 * grants runs through consent, camera, watermark editing, a normal photo, a 3-second delayed photo
 * and a video. After each tap, key press, dialog answer or permission grant, settle() advances the
 * main looper and follows any in-app activity that was started, so current keeps naming the
 * foreground screen. screen() and describe() share the shot counter, so the PNGs sort in the order
 * they were made.
 */
package com.android.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.project.api.BaseAPI;
import com.android.project.ui.main.CameraHost;
import com.android.project.util.file.CameraFileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the backend replacement, launches the app as the phone's launcher
 * does, and follows each screen it opens. For each screen it prints the visible texts and saves
 * a PNG under target/screens/. It acts only as the host would: the launcher, the system's
 * activity manager and permission dialog, and a user who taps and types.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This single CameraHost is used to wait for saved photo and video files.
     */
    private final CameraHost host = new CameraHost();
    private final File screens = new File("target/screens");
    /**
     * current is replaced each time open starts a new screen, and every lookup, click and capture
     * works on it.
     */
    private Activity current;
    /**
     * The counter is shared by screen shots and saved-photo copies, and each one is
     * pre-incremented, so files start at 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(0);
        // Both base URLs point at the server, so the app reaches it whichever build setting it
        // reads.
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.baseUrl_debug = server.url();
        BaseAPI.setReleaseUrl();
        screens.mkdirs();
        // Old PNGs are cleared so the folder holds only this run's numbered shots.
        for (File old : screens.listFiles()) {
            old.delete();
        }
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // The app must declare a launcher activity. Otherwise info is null and the run stops
            // here.
            ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
            // An explicit class name is set so that open can read the component.
            launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            open(launcher);
            screen("first launch");

            // The script taps the refuse button first, then answers the dialog that follows with
            // its negative button before agreeing.
            click("不同意");
            screen("refused");
            dialogButton(AlertDialog.BUTTON_NEGATIVE);
            screen("asked again");

            click("同意");
            screen("agreed");
            click("开始使用");
            screen("start");
            allow();
            screen("camera");
            allow();
            screen("location allowed");

            click("水印");
            screen("storage asked");
            allow();
            click("水印");
            screen("watermark picker");
            click("定位");
            screen("template chosen");
            // Back closes the template picker before the camera frame is tapped to open the
            // editor.
            key(KeyEvent.KEYCODE_BACK);
            clickId(R.id.fragment_camera_frame);
            screen("watermark editor");
            clickId(R.id.fragment_commonedit_addressRel);
            type(R.id.view_buildcontent_edit_contentEdit, "杭州市西湖区文三路90号 A栋三层");
            screen("address typed");
            clickId(R.id.fragment_build_edit_confirm);
            key(KeyEvent.KEYCODE_BACK);
            screen("address on the watermark");

            File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            clickId(R.id.item_camera_bottom_recordButton);
            File photo = host.awaitFile(gallery, ".jpg", 0);
            screen("photo taken");
            describe(photo);

            click("更多");
            click("延时拍照");
            click("3秒");
            // Photos are named by the second they are taken in: the user takes a moment.
            Thread.sleep(1000);
            // The existing photos are counted before the delayed shot so the new one can be told
            // apart.
            int photos = gallery.listFiles((d, name) -> name.endsWith(".jpg")).length;
            // The button is clicked directly, not through clickId, because settle's 3-second idle
            // would let the countdown finish before the "delay counting" shot.
            CameraHost.shown(current.getWindow().getDecorView(), R.id.item_camera_bottom_recordButton).performClick();
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            screen("delay counting");
            // Main-looper time now totals 2.9 s (100 + 2800 ms), just short of the 3-second delay,
            // and the line prints how many photos have appeared so far.
            ShadowLooper.idleMainLooper(2800, java.util.concurrent.TimeUnit.MILLISECONDS);
            System.out.println("   after 2.9 s: " + (gallery.listFiles((d, name) -> name.endsWith(".jpg")).length - photos) + " new photo");
            // Another 200 ms brings the total to 3.1 s, past the delay.
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            File delayed = host.awaitFile(gallery, ".jpg", photos);
            screen("delayed photo taken");
            describe(delayed);

            click("录像");
            // allow() answers whatever question the first video tap raised, and the script then
            // taps again.
            allow();
            click("录像");
            screen("video mode");
            clickId(R.id.item_camera_bottom_recordButton);
            // Recording runs for 3 s of main-looper time before the second tap stops it.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            screen("recording");
            clickId(R.id.item_camera_bottom_recordButton);
            File video = host.awaitFile(new File(CameraFileUtil.getSaveRootPath()), ".mp4", 0);
            screen("video saved");
            describe(video);
        } finally {
            // The server is stopped and the database closed even when a step fails midway.
            server.stop();
            CameraHost.closeDatabase();
        }
    }

    /** Starts the activity the intent names, as the activity manager does, and makes it current. */
    private void open(Intent intent) throws ClassNotFoundException {
        // The component's class is loaded by name, and asSubclass throws when it is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        current = Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets time pass, then follows a screen the current one started (once it finished or not). */
    private void settle() throws ClassNotFoundException {
        // Running 3 s of main-thread work includes delayed posts that are due within that time.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(current).getNextStartedActivity();
        // getNextStartedActivity consumes the intent. Only activities in the app's own package are
        // followed, so an intent aimed elsewhere, or one with no component, is dropped.
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(app.getPackageName())) {
            open(next);
            // The second idle lets the newly opened screen finish its own startup work.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    /** The app's own question answered "allow", then the system's permission dialog too. */
    private void allow() throws ClassNotFoundException {
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        grantRequestedPermissions();
    }

    /** The system's permission dialog, answered "allow" for everything the app asked. */
    private void grantRequestedPermissions() throws ClassNotFoundException {
        // Running queued work first lets a pending permission request be recorded.
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        // With no request there is nothing to grant, and settle is skipped as well.
        if (request == null) {
            return;
        }
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int array holds zeros, which equals PackageManager.PERMISSION_GRANTED for every
        // permission.
        int[] results = new int[request.requestedPermissions.length];
        // The result is delivered straight to the activity, as the system dialog would deliver it.
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    private void click(String text) throws ClassNotFoundException {
        View view = CameraHost.find(current.getWindow().getDecorView(), text);
        if (view == null) {
            // The test fails with the missing text and the name of the screen class.
            throw new AssertionError("no \"" + text + "\" on " + current.getClass().getSimpleName());
        }
        view.performClick();
        settle();
    }

    private void type(int id, String text) {
        ((EditText) CameraHost.shown(current.getWindow().getDecorView(), id)).setText(text);
        // Main-thread work queued by the text change runs before the next step.
        ShadowLooper.idleMainLooper();
    }

    /** The saved file as a user would check it: size, picture, EXIF, the app's album. */
    private void describe(File file) throws Exception {
        System.out.println("   saved: " + file + " (" + file.length() + " bytes)");
        if (file.getName().endsWith(".jpg")) {
            Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getPath());
            System.out.println("   picture: " + bitmap.getWidth() + "x" + bitmap.getHeight());
            android.media.ExifInterface exif = new android.media.ExifInterface(file.getPath());
            // The EXIF user comment is URL-decoded as UTF-8. String.valueOf turns a missing tag
            // into "null" so that decode never receives null.
            System.out.println("   EXIF: time " + exif.getAttribute(android.media.ExifInterface.TAG_DATETIME_ORIGINAL)
                    + ", comment " + java.net.URLDecoder.decode(String.valueOf(exif.getAttribute(android.media.ExifInterface.TAG_USER_COMMENT)), "utf-8"));
            // The saved photo is copied as a PNG numbered with the shared counter, so it sorts
            // between the screen shots.
            try (FileOutputStream out = new FileOutputStream(new File(screens, String.format("%02d-saved-photo.png", ++shot)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Every album row the app has stored so far is printed after each saved file.
        for (com.android.project.db.bean.ALbumBean row : com.android.project.db.Util.DBALbumUtil.getAlbumData()) {
            System.out.println("   album row: " + row.albumPath + " (type " + row.type + ")");
        }
    }

    private void clickId(int id) throws ClassNotFoundException {
        CameraHost.shown(current.getWindow().getDecorView(), id).performClick();
        settle();
    }

    private void key(int keyCode) throws ClassNotFoundException {
        // Only key-down is sent, straight to the activity, and settle then follows any screen it
        // opened.
        current.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        settle();
    }

    private void dialogButton(int which) throws ClassNotFoundException {
        // The latest dialog must be an AlertDialog that has the requested button. Otherwise the
        // cast or the click throws.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        settle();
    }

    /** Prints the visible texts of the current screen and of a dialog on it, and saves its PNG. */
    private void screen(String name) throws Exception {
        ShadowLooper.idleMainLooper();
        View decor = current.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(decor, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so only one that is still showing is listed
        // and drawn.
        boolean dialogShown = dialog != null && dialog.isShowing();
        if (dialogShown) {
            texts.add("| dialog:");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        String file = String.format("%02d-%s.png", ++shot, name.replace(' ', '-'));
        System.out.println("== " + name + ": " + current.getClass().getSimpleName() + " -> target/screens/" + file);
        System.out.println("   " + String.join(" | ", texts));

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialogShown) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // The screen is dimmed with black at alpha 0x99, about 60%, before the dialog is drawn
            // over it.
            canvas.drawColor(0x99000000);
            // This centres the dialog. For example, a 720×1440 screen with a 600×400 dialog gives
            // an offset of (60, 520).
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            // The canvas is clipped to the dialog's bounds and painted white, and the dialog is
            // drawn on that card.
            canvas.clipRect(0, 0, dialogDecor.getWidth(), dialogDecor.getHeight());
            canvas.drawColor(0xFFFFFFFF);
            dialogDecor.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(new File(screens, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View view, List<String> out) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so it is checked first. Its text is shown in brackets, and an
        // empty field shows as "[]".
        if (view instanceof EditText) {
            out.add("[" + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each screen prints on one line.
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
