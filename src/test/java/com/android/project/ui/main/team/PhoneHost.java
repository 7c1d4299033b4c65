/*
 * Shared base for Robolectric tests of the team screens: before each test it starts a
 * BackendServer, points BaseAPI's release URL at it and logs out, and after each test it stops
 * that server. Its static helpers type into fields, click and drain the main looper, build the
 * activity a screen just started, and poll a condition while idling the looper. loginByCode chains
 * them into an SMS login: it opens the login screen, enters the number, asks for a code, reads
 * that code from the server's code map, enters it and waits for the screen to finish.
 */
package com.android.project.ui.main.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.ui.main.team.login.OtherPhoneLoginActivity;
import com.android.project.ui.main.team.login.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** What the team-account tests do as the host and the user: the backend replacement, typing, tapping, logging in by SMS code. */
class PhoneHost {

    static final String MOBILE = "13800001111";
    /**
     * Replaced before each test; subclasses read its users and endpoint maps to arrange and check
     * state.
     */
    BackendServer server;
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        // UserInfo is a singleton that outlives a single test, so a session left by an earlier
        // test is cleared here.
        UserInfo.getInstance().logoOut();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 10000 ms with a 5 ms sleep per round; each round first runs main-looper
        // tasks for 10 ms so posted callbacks land before the check, and the AssertionError fires
        // only when time runs out.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("condition not met in time");
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Asks for a code on the code screen and returns the one the server kept. */
    String sendCode(Activity screen, String mobile) throws InterruptedException {
        // Dropping any earlier code makes the wait below pass only once this click's request has
        // stored a fresh one.
        server.phoneEndpoints.codes.remove(mobile);
        click(screen, R.id.activity_otherphonelogin_codeText);
        await(() -> server.phoneEndpoints.codes.containsKey(mobile));
        return server.phoneEndpoints.codes.get(mobile);
    }

    OtherPhoneLoginActivity loginByCode(String mobile) throws InterruptedException {
        OtherPhoneLoginActivity screen = Robolectric.buildActivity(OtherPhoneLoginActivity.class,
                new Intent(app, OtherPhoneLoginActivity.class)).setup().get();
        type(screen, R.id.activity_otherphonelogin_telEdit, mobile);
        String code = sendCode(screen, mobile);
        type(screen, R.id.activity_otherphonelogin_codeEdit, code);
        click(screen, R.id.activity_otherphonelogin_completeBtn);
        await(screen::isFinishing);
        return screen;
    }
}
