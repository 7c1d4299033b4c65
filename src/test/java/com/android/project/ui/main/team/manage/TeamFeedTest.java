/*
 * Drives the check-in post detail screen and the team news screen against an in-process backend,
 * logged in as one member while the other member acts through direct HTTP requests. setUp has the
 * second member upload one image with mergeId "m1" and the position "东门", so each test starts from
 * that post. openPost waits for the position text as the sign that the post has loaded. Taps are
 * followed by host.waitFor, which keeps idling the main looper until the server's likes, comments
 * or news collections or the screen match, and fails after ten seconds.
 */
package com.android.project.ui.main.team.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.android.project.R;
import com.android.project.ui.main.team.manage.detail.DaKaDetailActivity;
import com.android.project.ui.main.team.manage.detail.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** A member's check-in post, my like and comment on it, the owner's news. */
@RunWith(RobolectricTestRunner.class)
public class TeamFeedTest {

    private TeamHost host;
    private BackendServer.User me, mate;
    private String team;

    @Before
    public void setUp() throws Exception {
        host = new TeamHost();
        me = host.user("老王");
        mate = host.user("小李");
        team = host.team(me, mate);
        // The post is made from the other member's device, so that member owns it and is the one
        // whose news lists my like and comment; "m1" is the key that openPost and the likes map
        // use.
        host.device(mate, "api/team/image/upload", "teamId", team, "mergeId", "m1", "url", host.server.url() + "files/a.png", "position", "东门");
        // Logging in comes last: device() mints its own token on each call, while the app's
        // screens use the user set here.
        host.loginAs(me);
    }

    @After
    public void tearDown() {
        host.server.stop();
    }

    private DaKaDetailActivity openPost() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaKaDetailActivity.class).putExtra("mergeId", "m1");
        DaKaDetailActivity detail = host.open(DaKaDetailActivity.class, intent);
        host.waitForText("东门");
        return detail;
    }

    @Test
    public void myLikeAndCommentReachTheOwnersNewsAndBothSeeThem() throws Exception {
        openPost();
        host.tap(R.id.view_dianzanpinglun_dianzanLinear);
        // containsKey is checked first because get returns null until the first like for m1
        // reaches the server.
        host.waitFor(() -> host.server.teamWorkEndpoints.likes.containsKey("m1") && host.server.teamWorkEndpoints.likes.get("m1").contains(me.id));
        host.tap(R.id.view_dianzanpinglun_pinglunLinear);
        host.answer("进度不错", true);
        // A comment shows as the writer's name, a full-width colon and the text.
        host.waitForText("老王：进度不错");
        assertTrue(host.texts().contains("老王 "));

        // The owner's news lists both; a row opens the post, where both show too.
        host.loginAs(mate);
        host.open(TeamNewsActivity.class, new Intent().putExtra("type", 0));
        host.waitForText("进度不错");
        // Two entries: one for the like, one for the comment.
        assertEquals(2, host.server.teamWorkEndpoints.news.size());
        host.tap(R.id.item_teamNews_con);
        host.next();
        host.waitForText("老王：进度不错");
        assertTrue(host.texts().contains("老王 "));

        // Cleared news is gone from the server and the screen.
        TeamNewsActivity news = host.open(TeamNewsActivity.class, new Intent().putExtra("type", 1));
        host.waitForText("进度不错");
        host.tap(R.id.view_title2_rightText);
        host.answer(null, true);
        host.waitFor(() -> news.findViewById(R.id.activity_teamNews_empty).isShown());
        assertTrue(host.server.teamWorkEndpoints.news.isEmpty());
    }

    @Test
    public void aSecondTapTakesTheLikeBackAndALikeCountsOnce() throws Exception {
        openPost();
        host.tap(R.id.view_dianzanpinglun_dianzanLinear);
        host.tap(R.id.view_dianzanpinglun_dianzanLinear);
        // The two taps like and then unlike; getOrDefault covers a key the server never created,
        // and find returns null once the likes view is no longer shown.
        host.waitFor(() -> !host.server.teamWorkEndpoints.likes.getOrDefault("m1", new java.util.HashSet<>()).contains(me.id)
                && host.find(R.id.view_dianzanpinglun_likesView) == null);
        openPost();
        host.tap(R.id.view_dianzanpinglun_dianzanLinear);
        host.waitFor(() -> host.server.teamWorkEndpoints.likes.containsKey("m1") && host.server.teamWorkEndpoints.likes.get("m1").contains(me.id));
        host.device(me, "api/team/sign/like", "teamId", team, "mergeId", "m1", "type", "like");
        // After a like, an unlike, a like and a repeated like, the server holds one like for me
        // and one news entry.
        assertEquals(1, host.server.teamWorkEndpoints.likes.get("m1").size());
        assertEquals(1, host.server.teamWorkEndpoints.news.size());
    }

    @Test
    public void aCommentIsRepliedToAndOnlyItsWriterMayDeleteIt() throws Exception {
        host.device(me, "api/team/sign/comment", "teamId", team, "mergeId", "m1", "content", "好");
        host.loginAs(mate);
        openPost();
        // findText returns the comment's text view; tap climbs to its clickable row, which opens
        // the comment dialog.
        host.tap(TeamHost.findText(host.current.getWindow().getDecorView(), "老王：好"));
        // The viewer did not write this comment, so its dialog has no delete entry.
        assertEquals(null, host.find(R.id.view_pinglundialog_deleteText));
        host.tap(R.id.view_pinglundialog_huifuText);
        host.answer("收到", true);
        host.waitForText("小李回复老王：收到");

        host.loginAs(me);
        openPost();
        host.tap(TeamHost.findText(host.current.getWindow().getDecorView(), "小李回复老王：收到"));
        assertEquals(null, host.find(R.id.view_pinglundialog_deleteText));
        host.tap(R.id.view_pinglundialog_cancelText);
        host.tap(TeamHost.findText(host.current.getWindow().getDecorView(), "老王：好"));
        host.tap(R.id.view_pinglundialog_deleteText);
        host.waitFor(() -> !host.texts().contains("老王：好"));
        // Only the reply is left, so index 0 below is the other member's comment.
        assertEquals(1, host.server.teamWorkEndpoints.comments.size());
        // Nor does the server let me delete the owner's reply.
        assertTrue(host.device(me, "api/team/sign/commentDelete", "teamId", team, "mergeId", "m1",
                "commentId", host.server.teamWorkEndpoints.comments.get(0).id).contains("only the writer"));
    }

    @Test
    public void theOwnersNameOpensTheMembersRecords() throws Exception {
        openPost();
        host.tap(R.id.item_dakacircle_name);
        UserInfoActivity records = (UserInfoActivity) host.next();
        host.waitForText("东门");
        // The uploaded post is listed, so the empty view stays hidden.
        assertFalse(records.findViewById(R.id.activity_userinfo_empty).isShown());
    }
}
