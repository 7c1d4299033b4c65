/*
 * Robolectric test of the team workspace activity against the in-process BackendServer through
 * TeamHost. A teammate's two check-in posts, one now and one a day earlier, are uploaded first.
 * The viewer then logs in and opens the workspace with TeamHolder's current team. The test checks
 * the calendar's marked days in TeamHolder.schemeDates, picks yesterday to swap the feed, then
 * switches to the folders tab.
 */
package com.android.project.ui.main.team.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.android.project.R;
import com.android.project.ui.main.team.manage.detail.SonLabelActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.haibin.calendarview.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import backend.BackendServer;

/** The team workspace: its calendar marks the check-in days, a picked day shows its posts. */
@RunWith(RobolectricTestRunner.class)
public class TeamWorkspaceTest {

    private TeamHost host;

    @After
    public void tearDown() {
        // Stops the server this test's TeamHost started.
        host.server.stop();
    }

    @Test
    public void theCalendarMarksCheckInDaysAndAPickedDayShowsItsPosts() throws Exception {
        host = new TeamHost();
        BackendServer.User me = host.user("老王");
        BackendServer.User mate = host.user("小李");
        String team = host.team(me, mate);
        long now = System.currentTimeMillis();
        // Exactly 24 hours back, so that post is dated on the day before now's date.
        long yesterday = now - 24L * 3600 * 1000;
        // Each upload is sent as the teammate with its own position text, so the feed shows which
        // post is loaded: 东门 for now, 西门 for yesterday.
        host.device(mate, "api/team/image/upload", "teamId", team, "url", host.server.url() + "files/a.png", "position", "东门", "imageTime", "" + now);
        host.device(mate, "api/team/image/upload", "teamId", team, "url", host.server.url() + "files/b.png", "position", "西门", "imageTime", "" + yesterday);
        host.loginAs(me);

        TeamManagerActivity workspace = host.open(TeamManagerActivity.class, new Intent().putExtra("content", TeamHolder.getInstance().currentTeam));
        host.waitForText("东门");
        SimpleDateFormat key = new SimpleDateFormat("yyyyMMdd");
        host.waitFor(() -> TeamHolder.getInstance().schemeDates != null);
        // schemeDates is keyed by day in yyyyMMdd form, and the two days of the posts must be its
        // only keys.
        assertEquals(Set.of(key.format(new Date(now)), key.format(new Date(yesterday))), TeamHolder.getInstance().schemeDates.keySet());

        // The day in the feed's header opens the calendar; a picked day loads that day's posts.
        host.tap(R.id.view_dakacircle_header_timeRel);
        java.util.Calendar picked = java.util.Calendar.getInstance();
        picked.setTimeInMillis(yesterday);
        Calendar day = new Calendar();
        day.setYear(picked.get(java.util.Calendar.YEAR));
        // java.util.Calendar counts months from 0, so one is added for the picker's day.
        day.setMonth(picked.get(java.util.Calendar.MONTH) + 1);
        day.setDay(picked.get(java.util.Calendar.DAY_OF_MONTH));
        // The pick is delivered by calling the listener method directly, with true marking it as a
        // click.
        workspace.onCalendarSelect(day, true);
        host.waitForText("西门");
        assertFalse(host.texts().contains("东门"));
        assertFalse(workspace.findViewById(R.id.activity_teammanager_timeRel).isShown());

        // The second tab lists the folders; one opens its days.
        host.tap(R.id.activity_teammanager_bottomRel1);
        host.waitForText("团队相册");
        host.tap(R.id.fragment_pictureSort_adapter_txtTitle2);
        assertEquals(SonLabelActivity.class, host.next().getClass());
    }
}
