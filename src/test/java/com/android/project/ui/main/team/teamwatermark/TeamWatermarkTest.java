/*
 * Robolectric tests of the team watermark screens against the in-process BackendServer. Before
 * each test an owner is registered, the owner's token is stored where UserInfo's key points, and
 * team "7" with role 2 is made current; restore undoes the URL, team and database changes
 * afterwards. Tests walk the screens as a user would: the list, the template screen, the editor
 * and the brand picture screens, each later screen built from the intent the previous one
 * recorded. Between steps they change TeamHolder's current team or role and reload the list by
 * pausing and resuming it. They check both the titles shown and what the server stored in
 * teamWatermarkEndpoints.marks.
 */
package com.android.project.ui.main.team.teamwatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.db.DBManager;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A team owner makes a team watermark from a template, edits and deletes it; a member only sees it. */
@RunWith(RobolectricTestRunner.class)
public class TeamWatermarkTest {

    private final String release = BaseAPI.baseUrl_release;
    private BackendServer server;

    @Before
    public void ownerOfTeam7() throws Exception {
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        BackendServer.User owner = new BackendServer.User();
        owner.id = server.newId();
        owner.nickname = "老王";
        server.users.put(owner.id, owner);
        // Unlike TeamKit.open, only the token is stored, in shared preferences under
        // UserInfo.KEY_TOKEN.
        SharedPreferencesUtil.getInstance().setValue(UserInfo.KEY_TOKEN, server.newToken(owner));
        // Role 2 lets the owner edit; with role 0 the list refuses editing, as the first test
        // shows.
        TeamHolder.getInstance().currentTeam = team("7", 2);
    }

    @After
    public void restore() throws Exception {
        server.stop();
        BaseAPI.baseUrl_release = release;
        BaseAPI.setReleaseUrl();
        TeamHolder.getInstance().currentTeam = null;
        // The database singleton is closed after each test along with the other shared state reset
        // above.
        DBManager.dbManager.close();
    }

    private static TeamBean.Content team(String id, int role) {
        TeamBean.Content team = new TeamBean.Content();
        team.id = id;
        team.userRole = role;
        return team;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks first, then runs up to 200 rounds of a 10 ms sleep and a looper idle, about two
        // seconds in all; the final assert fails if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap a frame). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> views(View view, int id, List<View> found) {
        // Pre-order: the view itself is checked before its children, so matches come out in layout
        // order.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), id, found);
        }
        // The list passed in is returned, filled.
        return found;
    }

    private static List<View> views(Activity activity, int id) {
        // The walk starts at the window's decor view, so it covers the whole activity layout.
        return views(activity.getWindow().getDecorView(), id, new ArrayList<>());
    }

    private static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        // Every row's bottom title in list order; in each list these tests check, the first title
        // is the create entry 新建水印.
        for (View view : views(activity, R.id.item_teamwatermark_bottomTitle)) titles.add(((TextView) view).getText().toString());
        return titles;
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class named by the intent's component is loaded, so the caller need not know
            // which screen a tap opened; an unknown class fails the test as an AssertionError.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void ownerCreatesEditsAndDeletesATeamWatermarkThatAMemberOnlySees() throws Exception {
        ActivityController<TeamWMOneActivity> list = Robolectric.buildActivity(TeamWMOneActivity.class).setup();
        // A new team has no watermarks, so only the create entry is listed.
        assertEquals(List.of("新建水印"), titles(list.get()));

        // Row 0 is the create entry; it opens the template screen.
        views(list.get(), R.id.item_teamwatermark_rootLinear).get(0).performClick();
        Activity mould = next(list.get());
        // The templates load asynchronously; three are expected and the first is picked.
        waitFor(() -> views(mould, R.id.item_wmmouldcontent_wmRel).size() == 3);
        views(mould, R.id.item_wmmouldcontent_wmRel).get(0).performClick();
        Activity edit = next(mould);
        // The editor starts with the template's default name.
        assertEquals("工程记录", ((TextView) edit.findViewById(R.id.activity_teamwmedit_nameText)).getText().toString());
        // The editor opens with no edit panel showing; a row opens its own one.
        assertFalse(edit.findViewById(R.id.activity_teamwmedit_buildContentView).isShown());
        assertFalse(edit.findViewById(R.id.activity_teamwmedit_locationContainer).isShown());
        edit.findViewById(R.id.activity_teamwmedit_saveBtn).performClick();
        waitFor(edit::isFinishing);
        // One mark is now stored for team 7, and its creator name is the owner's nickname although
        // the app was only given the token.
        assertEquals(1, server.teamWatermarkEndpoints.marks.get("7").size());
        assertEquals("老王", server.teamWatermarkEndpoints.marks.get("7").get(0).createName);

        // Pausing and resuming reloads the list; the idle lets the answer reach the rows.
        list.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("新建水印", "工程记录"), titles(list.get()));

        // Each team keeps its own watermarks.
        TeamHolder.getInstance().currentTeam = team("8", 2);
        list.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("新建水印"), titles(list.get()));

        // Role 0 on the same team: the mark is still listed, but tapping it only shows the refusal
        // toast.
        TeamHolder.getInstance().currentTeam = team("7", 0);
        list.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        views(list.get(), R.id.item_teamwatermark_rootLinear).get(1).performClick();
        assertEquals("必须是管理员和创建者才能编辑", ShadowToast.getTextOfLatestToast());

        // Role 2 again without a reload: the rows loaded under role 0 are tapped.
        TeamHolder.getInstance().currentTeam = team("7", 2);
        views(list.get(), R.id.item_teamwatermark_rootLinear).get(1).performClick();
        Activity rename = next(list.get());
        // The name row opens only the name panel; the location panel stays hidden.
        click(rename.findViewById(R.id.activity_teamwmedit_nameRel));
        View names = rename.findViewById(R.id.activity_teamwmedit_buildContentView);
        assertTrue(names.isShown());
        assertFalse(rename.findViewById(R.id.activity_teamwmedit_locationContainer).isShown());
        ((EditText) names.findViewById(R.id.view_buildcontent_edit_contentEdit)).setText("一号楼巡检");
        // The name is confirmed, then the content editor is opened and confirmed unchanged before
        // saving.
        names.findViewById(R.id.fragment_build_edit_confirm).performClick();
        click(rename.findViewById(R.id.activity_teamwmedit_editRel));
        click(rename.findViewById(R.id.activity_teamwmedit_buildEditContainer).findViewById(R.id.fragment_build_edit_confirm));
        click(rename.findViewById(R.id.activity_teamwmedit_saveBtn));
        waitFor(rename::isFinishing);
        // The rename changes the stored title of the one mark in place.
        assertEquals("一号楼巡检", server.teamWatermarkEndpoints.marks.get("7").get(0).title);
        list.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("新建水印", "一号楼巡检"), titles(list.get()));

        views(list.get(), R.id.item_teamwatermark_rootLinear).get(1).performClick();
        edit = next(list.get());
        // The editor of a saved mark shows its creator's nickname.
        assertEquals("创建人：老王", ((TextView) edit.findViewById(R.id.activity_teamwmedit_createPeopleText)).getText().toString());
        edit.findViewById(R.id.activity_teamwmedit_deleteBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity deleting = edit;
        waitFor(deleting::isFinishing);
        // Confirming the delete dialog removes the mark on the server; the list is back to the
        // create entry alone.
        assertTrue(server.teamWatermarkEndpoints.marks.get("7").isEmpty());
        list.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("新建水印"), titles(list.get()));
    }

    /** In the open editor: 编辑水印内容, each row's typed text, then 完成. */
    private static void typeRows(Activity edit, String... contents) {
        click(edit.findViewById(R.id.activity_teamwmedit_editRel));
        View rows = edit.findViewById(R.id.activity_teamwmedit_buildEditContainer);
        for (int i = 0; i < contents.length; i++) {
            // A null entry leaves that row's text as it was, so an update can change the second
            // row only; after the rows, the container's own confirm closes the editor.
            if (contents[i] == null) continue;
            click(views(rows, R.id.item_buildedit_rootRel, new ArrayList<>()).get(i));
            // The text box for the tapped row is looked up inside the row container.
            View box = rows.findViewById(R.id.fragment_build_edit_buildContentView);
            ((EditText) box.findViewById(R.id.view_buildcontent_edit_contentEdit)).setText(contents[i]);
            click(box.findViewById(R.id.fragment_build_edit_confirm));
        }
        click(rows.findViewById(R.id.fragment_build_edit_confirm));
    }

    @Test
    public void theTypedRowsAreSavedOnCreateAndUpdateAndAMembersPhoneListsWhatTheOwnerMadeOnAnother() throws Exception {
        // Team 9 keeps this test's marks apart from team 7's.
        TeamHolder.getInstance().currentTeam = team("9", 2);
        ActivityController<TeamWMOneActivity> list = Robolectric.buildActivity(TeamWMOneActivity.class).setup();
        views(list.get(), R.id.item_teamwatermark_rootLinear).get(0).performClick();
        Activity mould = next(list.get());
        waitFor(() -> views(mould, R.id.item_wmmouldcontent_wmRel).size() == 3);
        // The second template this time.
        views(mould, R.id.item_wmmouldcontent_wmRel).get(1).performClick();
        Activity edit = next(mould);
        // The white title stands on a dark bar.
        assertTrue(((ColorDrawable) edit.findViewById(R.id.header_view).getBackground()).getColor() != Color.WHITE);
        click(edit.findViewById(R.id.activity_teamwmedit_nameRel));
        View name = edit.findViewById(R.id.activity_teamwmedit_buildContentView);
        ((EditText) name.findViewById(R.id.view_buildcontent_edit_contentEdit)).setText("东区每日巡检");
        click(name.findViewById(R.id.fragment_build_edit_confirm));
        // Two rows are typed, one mixing Chinese and Latin text with spaces.
        typeRows(edit, "滨江二期东区巡检", "3号楼 Level 5");
        click(edit.findViewById(R.id.activity_teamwmedit_saveBtn));
        waitFor(edit::isFinishing);
        // The stored content is JSON text with a "content" field per row, so each typed row is
        // searched for in its quoted form.
        String made = server.teamWatermarkEndpoints.marks.get("9").get(0).content;
        assertTrue(made, made.contains("\"content\":\"滨江二期东区巡检\"") && made.contains("\"content\":\"3号楼 Level 5\""));

        list.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        views(list.get(), R.id.item_teamwatermark_rootLinear).get(1).performClick();
        Activity update = next(list.get());
        // null keeps row one as typed at creation; only row two changes, and the check below
        // confirms row one survived.
        typeRows(update, null, "5号楼 Night Shift");
        click(update.findViewById(R.id.activity_teamwmedit_saveBtn));
        waitFor(update::isFinishing);
        String updated = server.teamWatermarkEndpoints.marks.get("9").get(0).content;
        assertTrue(updated, updated.contains("\"content\":\"滨江二期东区巡检\"") && updated.contains("\"content\":\"5号楼 Night Shift\""));

        // The owner makes another one on a second phone; a member's phone lists both.
        BackendServer.User owner = server.users.values().iterator().next();
        // The owner's second phone is a direct form POST with a new token for the same owner;
        // try-with-resources closes the response.
        try (Response second = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "api/team/wm/create").header("token", server.newToken(owner))
                .post(new FormBody.Builder().add("teamId", "9").add("watermarkCode", "Engineering").add("title", "二号楼巡检").add("content", "[]").build()).build()).execute()) {
            assertTrue(second.isSuccessful());
        }
        BackendServer.User member = new BackendServer.User();
        member.id = server.newId();
        server.users.put(member.id, member);
        // The member's token replaces the owner's, and role 0 on team 9 is made current, so the
        // new list loads as the member.
        SharedPreferencesUtil.getInstance().setValue(UserInfo.KEY_TOKEN, server.newToken(member));
        TeamHolder.getInstance().currentTeam = team("9", 0);
        Activity phone = Robolectric.buildActivity(TeamWMOneActivity.class).setup().get();
        // Both the mark made in the app, named 东区每日巡检 at creation, and the one posted directly
        // must be listed.
        waitFor(() -> titles(phone).containsAll(List.of("东区每日巡检", "二号楼巡检")));
    }

    /** Hears what the brand picture screen hands back. */
    public static class BrandListener {
        /**
         * Null until an event with code 1004 arrives.
         */
        String logoUrl;

        @Subscribe
        public void onEvent(EventCenter<String> event) {
            // Only events with this code are kept; other EventCenter posts are ignored.
            if (event.eventCode == 1004) logoUrl = event.data;
        }
    }

    @Test
    public void aBrandPictureIsHandedBackAsItsLogo() throws Exception {
        BrandListener listener = new BrandListener();
        // Registered on the default bus for the test and unregistered in finally, so a failing
        // assert does not leave it subscribed for later tests.
        EventBus.getDefault().register(listener);
        try {
            Activity brands = Robolectric.buildActivity(BrandPictureActivity.class,
                    new Intent(BaseApplication.getContext(), BrandPictureActivity.class).putExtra("pageState", 0)).setup().get();
            // Three brands are expected; the second is checked and then tapped.
            waitFor(() -> views(brands, R.id.item_brand_picture_name).size() == 3);
            assertEquals("中国铁建", ((TextView) views(brands, R.id.item_brand_picture_name).get(1)).getText().toString());
            click(views(brands, R.id.item_brand_picture_rootRel).get(1));
            // The tap hands back the brand's logo path and finishes the screen; the click helper's
            // idle lets that run before these asserts.
            assertEquals("files/brands/crcc.png", listener.logoUrl);
            assertTrue(brands.isFinishing());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void aSearchedBrandIsNotHandedBackWithoutTheSuperStatus() throws Exception {
        BrandListener listener = new BrandListener();
        EventBus.getDefault().register(listener);
        try {
            Activity search = Robolectric.buildActivity(BrandPictureSearchActivity.class,
                    new Intent(BaseApplication.getContext(), BrandPictureSearchActivity.class).putExtra("pageState", 0)).setup().get();
            ((EditText) search.findViewById(R.id.activity_brand_picture_searchEdit)).setText("铁建");
            // The search runs on the typed text and expects one match.
            click(search.findViewById(R.id.activity_brand_picture_searchBtn));
            waitFor(() -> views(search, R.id.item_brand_picture_search_name).size() == 1);
            assertEquals("中国铁建", ((TextView) views(search, R.id.item_brand_picture_search_name).get(0)).getText().toString());

            // Tapping the result shows a dialog asking for a status instead of handing the logo
            // back.
            click(views(search, R.id.item_brand_picture_search_Rel).get(0));
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("获得《超级打卡王》才能使用品牌图片。", shadowOf(ask).getMessage().toString());
            // Even after the dialog is confirmed, no logo is handed back and the search screen
            // stays open.
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(null, listener.logoUrl);
            assertTrue(!search.isFinishing());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}
