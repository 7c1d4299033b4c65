/*
 * Exercises the team's folder list (adding, renaming, deleting), a folder's paged list of days,
 * the big image viewer and the export copy button. setUp makes two users and a team and logs in as
 * one of them; post() stores an image's bytes on the server and uploads it from a member's device
 * with a chosen image time, which decides the day it falls on. The helpers find controls by the
 * visible folder title: by the title's parent row, or by on-screen overlap with the title's line.
 * pullUp fakes the drag that asks for the next page, and countText counts day sections by their
 * "更多" lines.
 */
package com.android.project.ui.main.team.manage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.ui.main.team.manage.checkwork.activity.ExportActivity;
import com.android.project.ui.main.team.manage.detail.EditSortActivity;
import com.android.project.ui.main.team.manage.detail.SonLabelActivity;
import com.android.project.ui.main.team.manage.detail.TeamBigImgActivity;
import com.android.project.util.file.CameraFileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The team's folders, a folder's days of images, one image big, saved, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class TeamFoldersTest {

    /**
     * Kept as a long so that day offsets subtracted from currentTimeMillis stay in long
     * arithmetic; one day is 86,400,000 ms.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private final Context app = RuntimeEnvironment.getApplication();
    private TeamHost host;
    private BackendServer.User me, mate;
    private String team;

    @Before
    public void setUp() throws Exception {
        host = new TeamHost();
        me = host.user("老王");
        mate = host.user("小李");
        team = host.team(me, mate);
        host.loginAs(me);
    }

    @After
    public void tearDown() {
        host.server.stop();
    }

    /**
     * Titles come in the server's stored order, so a test can check both the names and their
     * order.
     */
    private List<String> folderTitles() {
        List<String> titles = new ArrayList<>();
        for (backend.TeamWorkEndpoints.Label label : host.server.teamWorkEndpoints.labels) {
            titles.add(label.title);
        }
        return titles;
    }

    /** Types the name on the name screen the row opened; back on the folder list, it shows there. */
    private void name(EditSortActivity edit, String name) throws Exception {
        // The caller must just have tapped add or rename: next() opens the name screen that the
        // tap started and makes it current.
        host.next();
        host.current.<TextView>findViewById(R.id.activity_addnick_nameEdit).setText(name);
        host.tap(R.id.activity_addnick_phoneLoginBtn);
        host.waitFor(host.current::isFinishing);
        // next() left current on the finished name screen; pointing it back at the list lets the
        // wait read the list's texts.
        host.current = edit;
        host.waitForText(name);
    }

    /** The button of the folder row that shows this title. */
    private View rowButton(String title, int button) {
        // Rows repeat button ids, so the button is searched only inside the title's parent row,
        // not from the top of the screen.
        return ((View) TeamHost.findText(host.current.getWindow().getDecorView(), title).getParent()).findViewById(button);
    }

    /** The shown button with this text that stands on the folder title's line. */
    private View besideTitle(String title, String text) {
        // Matches by geometry instead: a button counts when its on-screen box overlaps the title's
        // vertically; for example a title at 100–140 and a button at 110–150 overlap because 110 <
        // 140 and 100 < 150.
        Rect line = new Rect(), button = new Rect();
        TeamHost.findText(host.current.getWindow().getDecorView(), title).getGlobalVisibleRect(line);
        for (View view : host.current.getWindow().getDecorView().findViewById(R.id.activity_editsort_recycleView).getTouchables()) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getGlobalVisibleRect(button)
                    && button.top < line.bottom && line.top < button.bottom) {
                return view;
            }
        }
        throw new AssertionError("no " + text + " beside " + title);
    }

    @Test
    public void foldersAreAddedRenamedAndDeletedInTheirOrder() throws Exception {
        EditSortActivity edit = host.open(EditSortActivity.class, new Intent(app, EditSortActivity.class));
        host.waitForText("团队相册");
        host.tap(R.id.activity_editsort_addLinear);
        name(edit, "基础");
        host.tap(R.id.activity_editsort_addLinear);
        name(edit, "钢筋");
        assertFalse(rowButton("团队相册", R.id.item_editsort_deleteBtn).isShown());

        host.tap(rowButton("基础", R.id.item_editsort_updateBtn));
        name(edit, "基础工程");
        assertEquals(List.of("团队相册", "基础工程", "钢筋"), folderTitles());

        host.tap(besideTitle("钢筋", "删除"));
        host.answer(null, true);
        // findText does not check visibility, so this waits until the row's text view has left the
        // list entirely.
        host.waitFor(() -> TeamHost.findText(edit.getWindow().getDecorView(), "钢筋") == null);
        assertEquals(List.of("团队相册", "基础工程"), folderTitles());
    }

    private void pullUp(View layout) {
        long now = SystemClock.uptimeMillis();
        // Four touch points 10 ms apart at x 100: down at 600, moves to 500 and 300, up at 100, a
        // 500-pixel upward drag.
        float[] ys = {600, 500, 300, 100};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, action, 100, ys[i], 0));
        }
    }

    private void post(BackendServer.User user, String name, long time) throws Exception {
        // The server serves these bytes under the given name, and the save test below compares the
        // saved file with them.
        host.server.files.put(name, ("bytes of " + name).getBytes());
        host.device(user, "api/team/image/upload", "teamId", team, "url", host.server.url() + "files/" + name, "imageTime", String.valueOf(time));
    }

    @Test
    public void aFoldersDaysLoadPageByPageAndStopAtTheFirstEmptyPage() throws Exception {
        long now = System.currentTimeMillis();
        post(mate, "d1.png", now);
        post(mate, "d2.png", now - DAY);
        post(mate, "d3.png", now - 2 * DAY);
        // The team id is passed as the folder's label id, which opens the default folder.
        SonLabelActivity folder = host.open(SonLabelActivity.class, new Intent().putExtra("labelId", team).putExtra("name", "团队相册"));
        host.waitFor(() -> folder.findViewById(R.id.activity_sonlabel_progressRel).getVisibility() == View.GONE);
        View layout = folder.findViewById(R.id.activity_sonlabel_swipeRefresh);
        // Each shown day carries one "更多" line, so the count is the number of days: the first page
        // shows two of the three.
        assertEquals(2, countText("更多"));
        pullUp(layout);
        host.waitFor(() -> countText("更多") == 3);
        pullUp(layout);
        // The third pull gets an empty page; the sleep lets the request finish, and the
        // always-true wait idles the main looper once so the result is applied.
        Thread.sleep(300);
        host.waitFor(() -> true);
        // After the empty page no more pages are asked for: an older day posted now stays unseen.
        post(mate, "d4.png", now - 3 * DAY);
        pullUp(layout);
        Thread.sleep(300);
        host.waitFor(() -> true);
        assertEquals(3, countText("更多"));
    }

    @Test
    public void anImageOpensBigIsSavedSharedAndDeleted() throws Exception {
        post(mate, "theirs.png", System.currentTimeMillis() - DAY);
        post(me, "mine.png", System.currentTimeMillis());
        SonLabelActivity folder = host.open(SonLabelActivity.class, new Intent().putExtra("labelId", team).putExtra("name", "团队相册"));
        host.waitFor(() -> countText("更多") == 2);
        host.tap(R.id.item_picture_img);
        // Kept so that the viewer's result can be handed back to the folder later.
        Intent opened = shadowOf(folder).peekNextStartedActivity();
        TeamBigImgActivity big = (TeamBigImgActivity) host.next();
        // "1/1" says the tapped day holds one image.
        assertEquals("1/1", big.<TextView>findViewById(R.id.activity_teambigimg_title).getText().toString());

        File saved = new File(CameraFileUtil.getSaveRootPath(), "mine.png");
        saved.getParentFile().mkdirs(); // the device's camera folder
        host.tap(R.id.activity_teambigimg_bottom_dowmoladLinear);
        // Saving finishes asynchronously, so the file's existence is what marks it done.
        host.waitFor(saved::exists);
        assertArrayEquals("bytes of mine.png".getBytes(), Files.readAllBytes(saved.toPath()));
        host.tap(R.id.activity_teambigimg_bottom_shareLinear);
        host.waitFor(() -> shadowOf(big).peekNextStartedActivity() != null);
        // The started intent wraps the share intent in its EXTRA_INTENT extra, and that inner
        // intent is checked for its target package.
        Intent share = shadowOf(big).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", share.getPackage());

        host.tap(R.id.activity_teambigimg_bottom_deleteLinear);
        host.answer(null, true);
        host.waitFor(big::isFinishing);
        // One image, the other member's, is left on the server.
        assertEquals(1, host.server.teamWorkEndpoints.images.size());
        // The viewer hands back the emptied day; the folder drops it.
        host.current = folder;
        shadowOf(folder).receiveResult(opened, Activity.RESULT_OK, shadowOf(big).getResultIntent());
        host.waitFor(() -> countText("更多") == 1);
    }

    @Test
    public void exportCopiesTheAddress() throws Exception {
        host.open(ExportActivity.class, new Intent());
        host.tap(R.id.activity_export_copyBtn);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:8080/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private int countText(String text) {
        // Counts only whole lines equal to the text, so longer texts that contain it are not
        // counted.
        return (int) host.texts().lines().filter(text::equals).count();
    }
}
