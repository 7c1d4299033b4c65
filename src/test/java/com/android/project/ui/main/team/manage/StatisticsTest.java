/*
 * Checks WeekWorkFragment's attendance figures, drawn from images posted into a team. TeamKit
 * supplies the server, named users, the current team and a host activity, and week() opens the
 * team, hosts a fresh fragment, asks it to refresh and waits for the figures. The first test posts
 * five images by two members over two days and follows the per-member details to their days; the
 * second posts images one millisecond either side of a week and a month boundary and steps back
 * with the left arrow.
 */
package com.android.project.ui.main.team.manage;

import static com.android.project.ui.main.team.manage.TeamKit.find;
import static com.android.project.ui.main.team.manage.TeamKit.next;
import static com.android.project.ui.main.team.manage.TeamKit.shows;
import static com.android.project.ui.main.team.manage.TeamKit.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.ui.main.team.manage.checkwork.WeekWorkFragment;
import com.android.project.ui.main.team.set.WorkDetail2Activity;
import com.android.project.ui.main.team.set.WorkDetailActivity;
import com.android.project.util.DateUtil;
import com.android.project.util.DateUtil2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.TeamEndpoints;

/** The team's week and month attendance, computed from the images its members posted. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private static final long HOUR = 3600 * 1000L;
    private BackendServer server;
    private BackendServer.User owner;

    @Before
    public void setUp() throws Exception {
        server = TeamKit.server();
        owner = TeamKit.user(server, "老王");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private WeekWorkFragment week(TeamEndpoints.Team team) throws Exception {
        TeamKit.open(server, owner, team);
        final WeekWorkFragment fragment = TeamKit.host(new WeekWorkFragment());
        fragment.refreshWeekMonth();
        // The wait ends once the count text is filled, which marks the figures as shown.
        until(() -> !text(fragment.getView(), R.id.view_worktime_timesText).isEmpty());
        return fragment;
    }

    @Test
    public void weekCountsTwoMembersOnTwoDaysAndDetailsListThem() throws Exception {
        TeamEndpoints.Team team = server.teamEndpoints.create("一号工程", owner);
        BackendServer.User worker = TeamKit.user(server, "小李");
        team.members.put(worker.id, 0);
        // Start of the current week, parsed back from the date text getWeekStart(0) gives.
        long monday = DateUtil.parseDate(DateUtil2.getWeekStart(0));
        server.teamWorkEndpoints.postImage(team.id, owner, monday + 9 * HOUR);
        server.teamWorkEndpoints.postImage(team.id, owner, monday + 17 * HOUR);
        // 32 h and 36 h past Monday's start fall on Tuesday, 4 h apart; the owner's two images
        // span 8 h and the worker's single Monday image spans 0 h.
        server.teamWorkEndpoints.postImage(team.id, worker, monday + 10 * HOUR);
        server.teamWorkEndpoints.postImage(team.id, worker, monday + 32 * HOUR);
        server.teamWorkEndpoints.postImage(team.id, worker, monday + 36 * HOUR);

        View view = week(team).getView();
        // 3 attendance days: 8 h + 0 h + 4 h, 5 photos; 2 members.
        assertEquals("4.0", text(view, R.id.view_worktime_workTimeText));
        // Five images over three attendance days; String.valueOf makes the expected text carry
        // every digit of 5/3.0.
        assertEquals(String.valueOf(5 / 3.0), text(view, R.id.view_worktime_timesText));
        // Three attendance days over two members.
        assertEquals("1.5", text(view, R.id.view_worktime_dayTimesText));

        view.findViewById(R.id.view_worktime_dayTimesRel).performClick();
        // The fragment's context is its TeamKit host, the activity the details screen is started
        // from.
        WorkDetailActivity detail = next(TeamKit.class.cast(view.getContext()), WorkDetailActivity.class);
        View list = detail.findViewById(R.id.activity_workdetail_recycleView);
        assertTrue(shows(list, "1天"));
        // The owner has one attendance day and the worker two.
        assertTrue(shows(list, "2天"));
        ((View) find(list, "小李").getParent()).performClick();
        WorkDetail2Activity days = next(detail, WorkDetail2Activity.class);
        View rows = days.findViewById(R.id.activity_workdetail_recycleView);
        assertTrue(shows(rows, DateUtil.formatDate(monday)));
        assertTrue(shows(rows, DateUtil.formatDate(monday + 32 * HOUR)));
    }

    @Test
    public void weekAndMonthRangesEndOnTheirLastDayAndStartOnTheirFirst() throws Exception {
        TeamEndpoints.Team weeks = server.teamEndpoints.create("周", owner);
        long monday = DateUtil.parseDate(DateUtil2.getWeekStart(0));
        // One millisecond before Monday is the last day of last week, so that image counts only
        // there.
        assertEquals(DateUtil2.getWeekEnd(-1), DateUtil.formatDate(monday - 1));
        server.teamWorkEndpoints.postImage(weeks.id, owner, monday - 1);
        server.teamWorkEndpoints.postImage(weeks.id, owner, monday);
        server.teamWorkEndpoints.postImage(weeks.id, owner, monday + 1);
        final View week = week(weeks).getView();
        // This week holds two images on one day, giving 2.0; last week holds one, giving 1.0.
        assertEquals("2.0", text(week, R.id.view_worktime_timesText));
        week.findViewById(R.id.view_weekmonth_timeLeftArrow).performClick();
        until(() -> text(week, R.id.view_worktime_timesText).equals("1.0"));

        // A separate team keeps the week images out of the month figures.
        TeamEndpoints.Team months = server.teamEndpoints.create("月", owner);
        long first = DateUtil.parseDate(DateUtil2.getMonthStart(0));
        assertEquals(DateUtil2.getMonthEnd(-1), DateUtil.formatDate(first - 1));
        server.teamWorkEndpoints.postImage(months.id, owner, first - 1);
        server.teamWorkEndpoints.postImage(months.id, owner, first);
        server.teamWorkEndpoints.postImage(months.id, owner, first + 1);
        final View month = week(months).getView();
        // Switches the fragment to month mode: two images on the first day give 2.0, and stepping
        // back to last month gives 1.0.
        month.findViewById(R.id.view_weekmonth_weekmonthLinear).performClick();
        until(() -> text(month, R.id.view_worktime_timesText).equals("2.0"));
        month.findViewById(R.id.view_weekmonth_timeLeftArrow).performClick();
        until(() -> text(month, R.id.view_worktime_timesText).equals("1.0"));
    }
}
