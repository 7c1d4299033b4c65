package com.android.project.ui.main.team.manage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.session.TeamHolder;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The team-workspace tests' host: the backend replacement, users and one team on it, the other
 * member's device (plain HTTP with that member's token), and the screens started, tapped and read.
 */
class TeamHost {

    final BackendServer server;
    Activity current;

    TeamHost() throws Exception {
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
    }

    BackendServer.User user(String nickname) {
        BackendServer.User user = new BackendServer.User();
        user.id = server.newId();
        user.nickname = nickname;
        server.users.put(user.id, user);
        return user;
    }

    /** The app's logged-in user. */
    void loginAs(BackendServer.User user) {
        LoginBean.Content content = new LoginBean.Content();
        content.id = user.id;
        content.nickname = user.nickname;
        content.token = server.newToken(user);
        UserInfo.getInstance().setUserInfo(content);
    }

    /** The team open in the app, made on the server by its first member, whom the others joined; returns its id. */
    String team(BackendServer.User owner, BackendServer.User... members) {
        TeamBean.Content team = new TeamBean.Content();
        team.id = server.teamEndpoints.create("工地一队", owner).id;
        team.name = "工地一队";
        team.type = "1";
        TeamHolder.getInstance().currentTeam = team;
        for (BackendServer.User member : members) {
            server.teamEndpoints.join(server.teamEndpoints.teams.get(team.id), member, null);
        }
        return team.id;
    }

    /** A request from that user's own device; returns the answer's text. */
    String device(BackendServer.User user, String path, String... namesAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.add(namesAndValues[i], namesAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + path).header("token", server.newToken(user)).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        current = activity;
        return activity;
    }

    /** Runs the main thread while the app waits for the server, until the condition holds. */
    void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        assertTrue("timed out on " + current.getClass().getSimpleName() + ": " + texts(), condition.getAsBoolean());
    }

    void waitForText(String text) throws InterruptedException {
        waitFor(() -> texts().contains(text));
    }

    /** Opens the screen the current one started. */
    Activity next() throws ClassNotFoundException {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(current).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Taps the view, or its nearest ancestor that takes taps (a list row). */
    void tap(View view) {
        assertTrue(view.isShown());
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    void tap(int id) {
        tap(find(id));
    }

    /** The latest dialog: types into its field if it has one, then presses OK or cancel. */
    void answer(String typed, boolean ok) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (typed != null) {
            ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(typed);
        }
        dialog.getButton(ok ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The visible texts of the current screen, one a line. */
    String texts() {
        StringBuilder out = new StringBuilder();
        collect(current.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown view of that id (list rows repeat ids), or of that type. */
    static View find(View view, Object idOrType) {
        if (view.isShown() && (idOrType.equals(view.getId()) || idOrType instanceof Class && ((Class<?>) idOrType).isInstance(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), idOrType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    View find(int id) {
        return find(current.getWindow().getDecorView(), id);
    }
}
