package com.android.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.project.api.BaseAPI;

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
    private final File screens = new File("target/screens");
    private Activity current;
    private int shot;

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.baseUrl_debug = server.url();
        screens.mkdirs();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
            launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            open(launcher);
            screen("first launch");

            click("不同意");
            screen("refused");
            dialogButton(AlertDialog.BUTTON_NEGATIVE);
            screen("asked again");

            click("同意");
            screen("agreed");
            click("开始使用");
            screen("start");
            dialogButton(AlertDialog.BUTTON_POSITIVE);
            grantRequestedPermissions();
            screen("camera");
        } finally {
            server.stop();
        }
    }

    /** Starts the activity the intent names, as the activity manager does, and makes it current. */
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets time pass, then follows a screen the current one started (once it finished or not). */
    private void settle() throws ClassNotFoundException {
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(app.getPackageName())) {
            open(next);
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    /** The system's permission dialog, answered "allow" for everything the app asked. */
    private void grantRequestedPermissions() throws ClassNotFoundException {
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    private void click(String text) throws ClassNotFoundException {
        View view = find(current.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + current.getClass().getSimpleName());
        }
        view.performClick();
        settle();
    }

    private void dialogButton(int which) throws ClassNotFoundException {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (clickable != null && !clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the visible texts of the current screen and of a dialog on it, and saves its PNG. */
    private void screen(String name) throws Exception {
        ShadowLooper.idleMainLooper();
        View decor = current.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(decor, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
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
            canvas.drawColor(0x99000000);
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            canvas.clipRect(0, 0, dialogDecor.getWidth(), dialogDecor.getHeight());
            canvas.drawColor(0xFFFFFFFF);
            dialogDecor.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(new File(screens, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            out.add("[" + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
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
