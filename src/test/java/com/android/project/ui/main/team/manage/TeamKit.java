/*
 * Shared Robolectric helpers for the team screen tests. They start an in-process BackendServer and
 * point BaseAPI's release URL at it, register users, and log one in. They also set the current
 * team the way the app's singletons hold it, host a fragment in this bare activity, and drive the
 * main looper until an asynchronous answer shows up. Tests call server first, then user and open,
 * so a screen built afterwards finds a token, a current team and a started member cache. The view
 * helpers walk a view tree depth-first for a TextView with exactly the given text, either to
 * assert it is shown or to get it for a click.
 */
package com.android.project.ui.main.team.manage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.ui.main.team.data.MemberManager;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.session.TeamHolder;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.TeamEndpoints;

/** The team screens' callers' part: a server, a logged-in user, the current team, a fragment host. */
public class TeamKit extends FragmentActivity {
    /**
     * The fragment that the next TeamKit to be created will add; host sets it just before building
     * the activity, since Robolectric constructs the activity itself and no constructor argument
     * can carry it.
     */
    static Fragment next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // The container needs an id so the fragment transaction below can target it.
        content.setId(0x7f0fff01);
        setContentView(content);
        // commit only schedules the add; host idles the main looper afterwards so the fragment is
        // attached before host returns.
        getSupportFragmentManager().beginTransaction().add(content.getId(), next).commit();
    }

    static <T extends Fragment> T host(T fragment) {
        next = fragment;
        // setup takes the activity through create, start and resume, so onCreate runs here and
        // reads next.
        Robolectric.buildActivity(TeamKit.class).setup();
        idle();
        return fragment;
    }

    static BackendServer server() throws Exception {
        BackendServer server = new BackendServer(0);
        // setReleaseUrl is called only after the field already holds the test server's URL.
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        return server;
    }

    static BackendServer.User user(BackendServer server, String nickname) {
        BackendServer.User user = new BackendServer.User();
        // The user is registered under this server-made id in server.users; the same id is the key
        // into a team's members map.
        user.id = server.newId();
        user.nickname = nickname;
        server.users.put(user.id, user);
        return user;
    }

    /** Logs the user in and opens the team as the team list does (TeamHolder, member cache). */
    static void open(BackendServer server, BackendServer.User user, TeamEndpoints.Team team) {
        LoginBean.Content login = new LoginBean.Content();
        login.id = user.id;
        login.nickname = user.nickname;
        // The token is issued by the test server for this user and stored with the rest of the
        // login in UserInfo.
        login.token = server.newToken(user);
        UserInfo.getInstance().setUserInfo(login);
        TeamBean.Content content = new TeamBean.Content();
        content.id = team.id;
        content.name = team.name;
        // The role is looked up in team.members, which maps a user id to a role, e.g. 0 for the
        // plain member added in TeamMembersTest.
        content.userRole = team.members.get(user.id);
        content.isPublic = team.isPublic;
        content.isExamine = team.isExamine;
        // peopleNumber copies the size of the members map at this moment; later changes to the map
        // do not change it.
        content.peopleNumber = team.members.size();
        TeamHolder.getInstance().currentTeam = content;
        // The member cache is started last, after the login and the current team are both in
        // place.
        MemberManager.getInstance().init();
    }

    static void idle() {
        // idle runs only the tasks already due at the looper's current time; it does not move the
        // clock forward, which until does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock going on, until the answer has arrived. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // A 10-second wall-clock deadline; each pass moves the main looper's clock on by 50 ms so
        // delayed posts fire, and sleeps 5 ms of real time so server and network threads can
        // answer.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        // One last check after the deadline, failing with "no answer" if the condition still does
        // not hold.
        assertTrue("no answer", done.getAsBoolean());
    }

    /** The activity the last one started, built from the intent it built. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity hands back the oldest intent recorded as started from this
        // activity and removes it, so each call takes the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Robolectric records starts but does not launch them, so the activity is built here from
        // the recorded intent.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static boolean shows(View view, String text) {
        // Only the TextView's own visibility is checked; contentEquals compares characters, so
        // styled text still matches the plain string.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Children are searched depth-first in index order, and the search stops at the first
        // match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first visible view showing this text, to click. */
    static View find(View view, String text) {
        // Unlike shows, visibility is not checked here; the first match in depth-first pre-order
        // is returned, or null when there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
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
}
