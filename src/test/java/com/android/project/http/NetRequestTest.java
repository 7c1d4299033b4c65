/*
 * Drives NetRequest's form GET, form POST and file download against a BackendServer created before
 * each test and stopped after it. startServer points BaseAPI's release URL at that server and logs
 * the UserInfo singleton out, so every test starts without a token. Each request reports to an
 * Answer, and await keeps idling the Robolectric main looper until a callback marks it done. It
 * fails when ten seconds pass first or when any callback ran off the main thread. login repeats
 * the app's sign-in order, and the tests check identity, error routing, downloads, account
 * cancellation and payment state as the server reports them.
 */
package com.android.project.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.DownloadPregressListener;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.MyVersionBean;
import com.android.project.pro.bean.VersionBean;
import com.android.project.pro.bean.album.CloudAlbumBean;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import backend.BackendServer;

/** NetRequest against the running backend replacement, and the server rules the app's screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    /**
     * Download target directory; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;

    /** What a listener got; callbacks are checked to arrive on the main thread. */
    static class Answer implements OnResponseListener, DownloadPregressListener {
        Object bean;
        String error;
        int code;
        boolean done;
        /**
         * Starts true and is ANDed with the thread check of each callback, so a single off-main
         * callback leaves it false.
         */
        boolean onMain = true;

        @Override
        public void onComplete(Object data, int requestCode, String message) {
            // A refusal from the server still comes through onComplete as a bean; onInternError
            // gets HTTP and parsing failures.
            bean = data;
            code = requestCode;
            end();
        }

        @Override
        public void onInternError(int requestCode, String message) {
            error = message;
            code = requestCode;
            end();
        }

        @Override
        public void onBefore() {
        }

        @Override
        public void onProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            // Progress does not end the wait; only the thread it runs on is checked.
            onMain &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onAfter() {
            // Downloads finish through onAfter, which is what await waits for there, whether the
            // download succeeded or failed.
            end();
        }

        private void end() {
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(0);
        // The release base URL is replaced before setReleaseUrl runs, so the requests that follow
        // go to the test server.
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        // Clearing the stored user keeps a token left by an earlier test out of these requests.
        UserInfo.getInstance().logoOut();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Answer get(String url, HashMap<String, String> params, Class<?> bean) throws Exception {
        Answer answer = new Answer();
        NetRequest.getFormRequest(url, params, bean, answer);
        return await(answer);
    }

    private Answer post(String url, HashMap<String, String> params, Class<?> bean) throws Exception {
        Answer answer = new Answer();
        NetRequest.postFormRequest(url, params, bean, answer);
        return await(answer);
    }

    private static Answer await(Answer answer) throws Exception {
        // Polls for up to ten seconds: idling the main looper runs callbacks NetRequest posted
        // there, and the short sleep gives the network thread time to reply.
        for (long end = System.currentTimeMillis() + 10000; !answer.done && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("no answer", answer.done);
        assertTrue("callback off the main thread", answer.onMain);
        return answer;
    }

    /**
     * Pairs alternating arguments, e.g. params("code", "wx-code-1") gives a map holding
     * code=wx-code-1.
     */
    private static HashMap<String, String> params(String... namesAndValues) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    /** Logs in as WXEntryActivity does: wxlogin, store the token, userInfo, store the user. */
    private LoginBean.Content login(String weChatCode) throws Exception {
        // A success value of "1" marks a good answer; the wxlogin token is stored first because
        // userInfo is refused without it.
        LoginBean login = (LoginBean) post(BaseAPI.wxlogin, params("code", weChatCode), LoginBean.class).bean;
        assertEquals("1", login.success);
        UserInfo.getInstance().setUserToken(login.content);
        LoginBean info = (LoginBean) get(BaseAPI.userInfo, null, LoginBean.class).bean;
        assertEquals("1", info.success);
        UserInfo.getInstance().setLoginUser(info.content);
        return info.content;
    }

    @Test
    public void weChatLoginThenUserInfoGivesThatUserAndKeepsTheToken() throws Exception {
        LoginBean login = (LoginBean) post(BaseAPI.wxlogin, params("code", "wx-code-1"), LoginBean.class).bean;
        UserInfo.getInstance().setUserToken(login.content);
        LoginBean info = (LoginBean) get(BaseAPI.userInfo, null, LoginBean.class).bean;
        // The token from userInfo must match the one wxlogin issued, so storing the user
        // afterwards keeps the same session.
        assertEquals(login.content.id, info.content.id);
        assertEquals(login.content.token, info.content.token);
        UserInfo.getInstance().setLoginUser(info.content);
        assertTrue(UserInfo.getInstance().isLogin());
        assertEquals(login.content.token, UserInfo.getInstance().userBean.token);

        // The same code is the same user; another code another one.
        assertEquals(info.content.id, ((LoginBean) post(BaseAPI.wxlogin, params("code", "wx-code-1"), LoginBean.class).bean).content.id);
        assertNotEquals(info.content.id, ((LoginBean) post(BaseAPI.wxlogin, params("code", "wx-code-2"), LoginBean.class).bean).content.id);
    }

    @Test
    public void failedOrUnreadableAnswersGoToTheErrorPath() throws Exception {
        // An unknown path answers 404, which reaches onInternError with that status as the code.
        Answer missing = get("api/no/such/path", null, LoginBean.class);
        assertEquals(404, missing.code);
        assertNotNull(missing.error);
        // The user agreement URL returns a page that does not parse as LoginBean, so it also ends
        // on the error path with no bean.
        Answer html = get(BaseAPI.getUserAgreementUrl(), null, LoginBean.class);
        assertNotNull(html.error);
        assertEquals(null, html.bean);

        // Without a token the server says so, and the answer reaches onComplete as a failure.
        BaseBean refused = (BaseBean) get(BaseAPI.userInfo, null, LoginBean.class).bean;
        // The refusal's success string is longer than two characters, unlike the "1" of a success.
        assertFalse(refused.success.length() <= 2);
    }

    @Test
    public void downloadFileWritesTheServedBytes() throws Exception {
        byte[] apk = {80, 75, 3, 4, 1, 2, 3};
        // Publishes a version the test reads back as code 7, whose download serves exactly these
        // bytes.
        server.appEndpoints.publishVersion(7, 1, 0, apk);
        MyVersionBean answer = (MyVersionBean) get("api/app/version", null, MyVersionBean.class).bean;
        // The content field arrives as a JSON string and is parsed a second time into VersionBean.
        VersionBean version = new Gson().fromJson(answer.content, VersionBean.class);
        assertEquals(7, version.versionCode);
        File dir = folder.getRoot();
        // download only starts the request; await then waits for onAfter before the file is read.
        await(download(version.downloadUrl, dir, "new.apk"));
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "new.apk").toPath()));

        // A font on the CDN the code names comes from the replacement's file store.
        byte[] font = "font bytes".getBytes();
        server.files.put("cdn.example/projectconfig/PingFang Bold.ttf", font);
        // The URL carries the space as %20, while the file store's key holds the plain name.
        await(download("https://cdn.example/projectconfig/PingFang%20Bold.ttf", dir, "tempName"));
        assertArrayEquals(font, Files.readAllBytes(new File(dir, "tempName").toPath()));

        // A failed download still ends with onAfter and leaves no file.
        await(download("https://cdn.example/projectconfig/none.ttf", dir, "none"));
        // The missing font gives a failure, and no partial file is left under the requested name.
        assertFalse(new File(dir, "none").exists());
    }

    /**
     * Returns without waiting, so the caller chooses when to call await.
     */
    private static Answer download(String url, File dir, String name) {
        Answer answer = new Answer();
        NetRequest.downloadFile(url, dir.getPath(), name, answer);
        return answer;
    }

    @Test
    public void aCancelledUserIsGoneWithTheirAlbums() throws Exception {
        LoginBean.Content user = login("wx-code-cancel");
        assertEquals("1", ((BaseBean) post(BaseAPI.albumCreate, params("name", "site"), BaseBean.class).bean).success);
        assertEquals(1, ((CloudAlbumBean) get(BaseAPI.albumList, null, CloudAlbumBean.class).bean).content.size());

        // After cancel, the old token is refused by userInfo.
        assertEquals("1", ((BaseBean) post(BaseAPI.cancel, null, BaseBean.class).bean).success);
        assertFalse(((LoginBean) get(BaseAPI.userInfo, null, LoginBean.class).bean).success.length() <= 2);

        UserInfo.getInstance().logoOut();
        LoginBean.Content again = login("wx-code-cancel");
        // The same WeChat code after cancellation gives a new user id, and that user starts with
        // no albums.
        assertNotEquals(user.id, again.id);
        assertTrue(((CloudAlbumBean) get(BaseAPI.albumList, null, CloudAlbumBean.class).bean).content.isEmpty());
    }

    /** The pay order as the server answers it. */
    public static class OrderBean extends BaseBean {
        public Order content;

        public static class Order {
            public String orderId;
            public String status;
        }
    }

    @Test
    public void onlyAPaidOrderMakesTheUserVip() throws Exception {
        login("wx-code-pay");
        // A new order starts unpaid, and querying it does not change its status.
        OrderBean order = (OrderBean) post("api/pay/create", params("productId", "month_001"), OrderBean.class).bean;
        assertEquals("unpaid", order.content.status);
        OrderBean queried = (OrderBean) get("api/pay/query", params("orderId", order.content.orderId), OrderBean.class).bean;
        assertEquals("unpaid", queried.content.status);
        // Logging in again refreshes the stored user, which is where isVip reads from; before
        // payment it stays false.
        login("wx-code-pay");
        assertFalse(UserInfo.getInstance().isVip());

        // markPaid changes the order on the server; only the next login's userInfo shows the VIP
        // state.
        server.userEndpoints.markPaid(order.content.orderId);
        LoginBean.Content paid = login("wx-code-pay");
        assertTrue(UserInfo.getInstance().isVip());
        // validityTime is in milliseconds and must be more than 29 days ahead, counted with
        // BackendServer.DAY as one day.
        assertTrue(paid.validityTime > System.currentTimeMillis() + 29 * BackendServer.DAY);
    }
}
