/*
 * Robolectric tests that drive the team member screens against the in-process BackendServer
 * through TeamKit. Each test starts from setUp's state: an owner who created the team, a worker
 * added with role 0, and the owner logged in with that team current. Screens are started from a
 * plain host activity and built from their recorded intents with TeamKit.next. Then until drives
 * the looper while the server answers, and the assertions read both the visible rows and the
 * server's members map.
 */
package com.android.project.ui.main.team.manage;

import static com.android.project.ui.main.team.manage.TeamKit.find;
import static com.android.project.ui.main.team.manage.TeamKit.next;
import static com.android.project.ui.main.team.manage.TeamKit.shows;
import static com.android.project.ui.main.team.manage.TeamKit.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.ui.main.team.manage.checkwork.OtherWorkInfoActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.CheckWorkActivity;
import com.android.project.ui.main.team.set.ManagerSetActivity;
import com.android.project.ui.main.team.set.MemberSetActivity;
import com.android.project.util.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;
import backend.TeamEndpoints;

/** On the member lists: day attendance per member, managers named and cancelled, a member removed. */
@RunWith(RobolectricTestRunner.class)
public class TeamMembersTest {
    private BackendServer server;
    private BackendServer.User owner;
    private BackendServer.User worker;
    private TeamEndpoints.Team team;
    /**
     * A bare activity used only as the starting point for each screen's start method.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = TeamKit.server();
        owner = TeamKit.user(server, "老王");
        worker = TeamKit.user(server, "小李");
        // The team is created through the server's endpoints with the owner as creator; the worker
        // is then put straight into its members map with role 0.
        team = server.teamEndpoints.create("一号工程", owner);
        team.members.put(worker.id, 0);
        // open comes after the worker is added, so the head count it copies includes the worker.
        TeamKit.open(server, owner, team);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stops this test's server; the next setUp builds a new one.
        server.stop();
    }

    private static View row(View list, String name) {
        // The row is taken to be the parent of the TextView holding the name; ids such as
        // item_daywork_duration are then looked up inside it, so a text in another row cannot
        // match.
        return (View) find(list, name).getParent();
    }

    @Test
    public void dayAttendanceListsWhoTookPhotosTodayAndOpensTheirStatistics() throws Exception {
        // Formatting now and parsing it back gives today as DateUtil's format keeps it; the
        // worker's two photos are posted 8 and 10 hours after that value.
        long today = DateUtil.parseDate(DateUtil.formatDate(System.currentTimeMillis()));
        server.teamWorkEndpoints.postImage(team.id, worker, today + 8 * 3600 * 1000L);
        server.teamWorkEndpoints.postImage(team.id, worker, today + 10 * 3600 * 1000L);
        CheckWorkActivity.start(host);
        final CheckWorkActivity checkWork = next(host, CheckWorkActivity.class);
        final View list = checkWork.findViewById(R.id.fragment_daywork_recycle);
        // Waits for the worker's photo count, which the two posts above make 2.
        until(() -> shows(list, "照片：2张"));
        // The duration is the span between the photos: 10 h minus 8 h gives 2.0 hours.
        assertEquals("2.0小时", ((TextView) row(list, "小李").findViewById(R.id.item_daywork_duration)).getText().toString());
        // The owner posted nothing, so the owner's row must not carry the worker's count.
        assertFalse(shows(row(list, "老王"), "照片：2张"));

        // Tapping the worker's row opens that member's statistics screen.
        row(list, "小李").findViewById(R.id.item_daywork_rootRel).performClick();
        OtherWorkInfoActivity other = next(checkWork, OtherWorkInfoActivity.class);
        final TextView days = other.findViewById(R.id.view_worktime_dayTimesText);
        // Both photos fall on one day, so the day count reads 1.0 and the work time 2.0 hours.
        until(() -> "1.0".equals(days.getText().toString()));
        assertEquals("2.0", ((TextView) other.findViewById(R.id.view_worktime_workTimeText)).getText().toString());
    }

    @Test
    public void ownerNamesAManagerCancelsItAndRemovesAMemberEachListShowingItAtOnce() throws Exception {
        // The transfer screen was opened and left first: the later changes do not reach it.
        ManageTransferTeamActivity.start(host, 103);
        // The transfer screen is kept as a controller so it can be taken through pause, stop and
        // destroy below.
        ActivityController<ManageTransferTeamActivity> transfer = Robolectric.buildActivity(ManageTransferTeamActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // It loads its member list once, showing the worker, before it is left.
        until(() -> shows(transfer.get().findViewById(R.id.activity_manage_transfer_recycler), "小李"));
        transfer.get().onBackPressed();
        transfer.pause().stop().destroy();

        ManagerSetActivity.start(host);
        ManagerSetActivity managers = next(host, ManagerSetActivity.class);
        final View list = managers.findViewById(R.id.activity_managerset_recycle);
        // Adding a manager shows the member selection list on the same activity, found below by
        // its own id.
        managers.findViewById(R.id.activity_managerset_addManager).performClick();
        final View members = managers.findViewById(R.id.fragment_selectMember_recycleView);
        until(() -> shows(members, "小李"));
        // The worker's row is selected, then 完成 in the selection header submits the choice.
        row(members, "小李").findViewById(R.id.item_member_rootRel).performClick();
        find(managers.findViewById(R.id.fragment_selectMember_headerView), "完成").performClick();
        // The manager list on the same activity updates without being reopened.
        until(() -> shows(list, "小李"));
        // The server now stores role 1 for the worker.
        assertEquals(Integer.valueOf(1), team.members.get(worker.id));

        // Cancelling a manager goes through a confirm dialog; its positive button confirms.
        row(list, "小李").findViewById(R.id.item_member_deleteImg).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> !shows(list, "小李"));
        // Cancelling drops the role back to 0 but keeps the worker in the team, which the member
        // screen below needs.
        assertEquals(Integer.valueOf(0), team.members.get(worker.id));

        MemberSetActivity.start(host);
        MemberSetActivity set = next(host, MemberSetActivity.class);
        final View all = set.findViewById(R.id.activity_memberset_recycle);
        until(() -> shows(all, "小李"));
        // Deleting from the member screen, unlike cancelling, removes the worker's entry from the
        // members map.
        row(all, "小李").findViewById(R.id.item_member_deleteImg).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> !shows(all, "小李"));
        assertFalse(team.members.containsKey(worker.id));
    }
}
