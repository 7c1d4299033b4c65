/*
 * Checks the ad flow on a later day of use, with the consent already given. A free user goes from
 * the start screen to the camera; the splash and the video ad are requested, but neither shows. A
 * VIP user gets no ad request at all. Ad requests are detected through ShadowLog tags, and the
 * wait loop drives the main looper while the app's workers finish. Each run uses a fresh
 * BackendServer, and the logged-in user and database are cleared afterwards.
 */
package com.android.project.ui.main;

import android.content.Intent;
import android.view.ViewGroup;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.ui.StartActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.util.AdvertUtil;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After the first day a free user meets the splash and the full-screen ad (neither ever shows) and goes on; a VIP user is not asked. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final CameraHost host = new CameraHost();
    private BackendServer server;

    /** The app starts with the consent given two days ago, so the ad SDK starts with it. */
    @Before
    public void secondDay() throws Exception {
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        SharedPreferencesUtil.getInstance().setValue("key_privacy", "key_privacy");
        SharedPreferencesUtil.getInstance().setValue(MainActivity.KEY_GETLOACTION_PERMISSION, "shown");
        // Two days back is 2 × 24 × 3600000 = 172800000 ms before now, so the start counts as past
        // the first day.
        SharedPreferencesUtil.getInstance().setLongValue(StartActivity.KEY_APPACTION_ACTIONTIME, System.currentTimeMillis() - 2 * 24 * 3600_000L);
        // initSDK runs after the consent key is stored, so it starts with consent, and idling runs
        // what it posted.
        BaseApplication.getInstance().initSDK();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stop() throws Exception {
        server.stop();
        UserInfo.getInstance().logoOut();
        CameraHost.closeDatabase();
    }

    private StartActivity launch() {
        // MAIN plus LAUNCHER is the intent a launcher sends, so the start screen takes its
        // cold-start path.
        return host.open(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Runs the main thread while the app's workers ask the ad SDK and the server, until the condition holds. */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 100 ms of looper time and 20 ms of real sleep, about 10 s on the
        // app's clock; the final assert fails the test if the condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean logged(String tag) {
        // ShadowLog records each Log call, so any entry under the tag means that ad helper ran.
        return !ShadowLog.getLogsForTag(tag).isEmpty();
    }

    @Test
    public void freeUserMeetsAdsThatNeverShowAndGoesOnToTheCamera() throws Exception {
        // Set before launch so the start screen's ad query reads this value from the server.
        server.appEndpoints.advertValue = 1;
        StartActivity start = launch();
        // peek leaves the intent in place so the next line can take it.
        await(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        // An empty ad frame means the splash never filled it.
        assertEquals(0, ((ViewGroup) start.findViewById(R.id.activity_start_adFrame)).getChildCount());
        assertTrue("the splash was asked for", logged("OpenScreenUtil"));

        MainActivity main = host.open(MainActivity.class, next);
        await(() -> logged("AdvertVideoUtil") && AdvertUtil.isShowAdvert());
        // Nothing started from the camera means the full-screen ad never appeared over it.
        assertNull("nothing opens over the camera", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void vipUserIsNotAskedForAds() throws Exception {
        LoginBean.Content vip = new LoginBean.Content();
        vip.token = "token-of-a-member";
        // A token plus isSuperPunch set to 1 makes the stored user a member.
        vip.isSuperPunch = 1;
        UserInfo.getInstance().setUserInfo(vip);

        StartActivity start = launch();
        // No wait is needed here: for a member the start screen has already started the camera by
        // the end of setup.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        host.open(MainActivity.class, next);
        // Three seconds of looper time, then a real pause and another idle, give any delayed ad
        // request time to log before absence is asserted.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        assertFalse(logged("OpenScreenUtil"));
        assertFalse(logged("AdvertVideoUtil"));
    }
}
