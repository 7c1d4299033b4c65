package com.android.project.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the start and the camera do as the host and the user: start a screen,
 * tap, type, answer a dialog and the system's permission question, wait for a saved file.
 */
public class CameraHost {

    final Application app = RuntimeEnvironment.getApplication();
    Activity current;

    /**
     * xUtils keeps its first Application, so every test in one JVM shares one database file:
     * closing and deleting it lets the next test start empty.
     */
    public static void closeDatabase() throws java.io.IOException {
        if (com.android.project.db.DBManager.dbManager != null) {
            com.android.project.db.DBManager.dbManager.close();
            org.xutils.x.app().deleteDatabase(com.android.project.db.DBManager.DBName + ".db");
        }
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        current = activity;
        return activity;
    }

    /** Lets a second pass, then opens the screen the current one started, if any. */
    void settle() throws ClassNotFoundException {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
            open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    void click(String text) throws ClassNotFoundException {
        View view = find(current.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + current.getClass().getSimpleName());
        }
        view.performClick();
        settle();
    }

    /** A tap that lets no time pass. */
    void tap(int id) {
        shown(current.getWindow().getDecorView(), id).performClick();
        ShadowLooper.idleMainLooper();
    }

    void clickId(int id) throws ClassNotFoundException {
        tap(id);
        settle();
    }

    void type(int id, String text) {
        ((EditText) shown(current.getWindow().getDecorView(), id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    void back() throws ClassNotFoundException {
        current.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
    }

    AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void dialogButton(int which) throws ClassNotFoundException {
        dialog().getButton(which).performClick();
        settle();
    }

    /** The app's question answered "allow", then the system's permission question too. */
    void allow() throws ClassNotFoundException {
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request != null) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
            settle();
        }
    }

    /** Runs the main thread while the app's workers save, until dir holds more than known files with that ending. */
    public File awaitFile(File dir, String ending, int known) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            File[] files = dir.listFiles((d, name) -> name.endsWith(ending));
            if (files != null && files.length > known) {
                java.util.Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                Thread.sleep(300);
                ShadowLooper.idleMainLooper();
                return files[0];
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no new " + ending + " in " + dir);
    }

    static int count(File dir, String ending) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(ending));
        return files == null ? 0 : files.length;
    }

    public static View find(View view, String text) {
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
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with that id that is on screen (several fragments may hold the same layout). */
    public static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
