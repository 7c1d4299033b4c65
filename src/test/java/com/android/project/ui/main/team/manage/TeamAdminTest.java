/*
 * Drives the team administration screens against a BackendServer from TeamKit and checks the
 * server state they leave behind. Each test starts with a team created by the owner, the worker
 * added with role 0, the owner's session opened on that team, and a plain activity that starts
 * each screen so next() can build it from the recorded intent. Tests cover photo permission, join
 * audit and transfer; refusals for lower roles; approving a join from a notice; posting, reading
 * and deleting an announcement; adding, closing and deleting a forward rule; and turning on photo
 * sync for a folder. Assertions read the team's fields and member roles, the applications,
 * announcements, robots and forwardPosts lists, and the sync label kept per user.
 */
package com.android.project.ui.main.team.manage;

import static com.android.project.ui.main.team.manage.TeamKit.find;
import static com.android.project.ui.main.team.manage.TeamKit.next;
import static com.android.project.ui.main.team.manage.TeamKit.shows;
import static com.android.project.ui.main.team.manage.TeamKit.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.android.project.R;
import com.android.project.ui.main.team.data.TeamRefresher;
import com.android.project.ui.main.team.manage.checkwork.activity.AnnouncementCompileActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.AuditNoticeActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ForwardActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ForwardSetActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.TeamAnnouncementActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.team.set.NotifyActivity;
import com.android.project.ui.main.team.set.PicturePermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.TeamAdminEndpoints;
import backend.TeamEndpoints;
import backend.TeamWorkEndpoints;

/** A team's administration, join audit, announcements, forwarding and photo sync. */
@RunWith(RobolectricTestRunner.class)
public class TeamAdminTest {
    private BackendServer server;
    private TeamAdminEndpoints admin;
    private BackendServer.User owner;
    private BackendServer.User worker;
    private TeamEndpoints.Team team;
    /**
     * Plain activity that every screen is started from; next() takes the intent it last started.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = TeamKit.server();
        admin = server.teamAdminEndpoints;
        owner = TeamKit.user(server, "老王");
        worker = TeamKit.user(server, "小李");
        team = server.teamEndpoints.create("一号工程", owner);
        team.members.put(worker.id, 0);
        // Makes the owner the current user on this team; tests call it again to act as someone
        // else.
        TeamKit.open(server, owner, team);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Presses the positive button of the most recently shown dialog, so it must follow the click
     * that opens it.
     */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void ownerSetsPhotoPermissionAndJoinAuditThenTransfersTheTeam() throws Exception {
        PicturePermissionActivity.start(host);
        PicturePermissionActivity permission = next(host, PicturePermissionActivity.class);
        permission.findViewById(R.id.activity_picturepermission_managerRel).performClick();
        // Tapping the manager option sets the team's isPublic to 0 on the server.
        until(() -> team.isPublic == 0);

        ManageJoinTeamSetActivity.start(host, 1, 0, 102);
        ManageJoinTeamSetActivity audit = next(host, ManageJoinTeamSetActivity.class);
        audit.findViewById(R.id.activity_manageteam_JoinTeamSet_auditRel).performClick();
        until(() -> team.isExamine == 1);

        ManageTransferTeamActivity.start(host, 103);
        final ManageTransferTeamActivity transfer = next(host, ManageTransferTeamActivity.class);
        final View list = transfer.findViewById(R.id.activity_manage_transfer_recycler);
        until(() -> shows(list, "小李"));
        // The current owner is not offered as a transfer target.
        assertFalse(shows(list, "老王"));
        ((View) find(list, "小李").getParent()).performClick();
        confirm();
        until(transfer::isFinishing);
        // The transfer swaps roles: the worker gets 2, the owner 0, and the local team copy drops
        // to 0 as well.
        assertEquals(Integer.valueOf(2), team.members.get(worker.id));
        assertEquals(Integer.valueOf(0), team.members.get(owner.id));
        assertEquals(0, TeamHolder.getInstance().currentTeam.userRole);
    }

    @Test
    public void aMemberCannotSetPermissionNorAManagerTransferTheTeam() throws Exception {
        TeamKit.open(server, worker, team);
        PicturePermissionActivity.start(host);
        next(host, PicturePermissionActivity.class).findViewById(R.id.activity_picturepermission_managerRel).performClick();
        // String.valueOf turns a missing toast into text instead of failing on null.
        until(() -> "仅管理员可以操作".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused member leaves isPublic at 1 both in the local copy and on the server.
        assertEquals(1, TeamHolder.getInstance().currentTeam.isPublic);
        assertEquals(1, team.isPublic);

        // Role 1 is set on the server only; the transfer is still refused, so the owner keeps role
        // 2.
        team.members.put(worker.id, 1);
        ManageTransferTeamActivity.start(host, 103);
        final ManageTransferTeamActivity transfer = next(host, ManageTransferTeamActivity.class);
        final View list = transfer.findViewById(R.id.activity_manage_transfer_recycler);
        until(() -> shows(list, "老王"));
        ((View) find(list, "老王").getParent()).performClick();
        confirm();
        until(() -> "仅创建者可以操作".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(Integer.valueOf(2), team.members.get(owner.id));
    }

    @Test
    public void ownerApprovesAPendingJoinFromTheNotice() throws Exception {
        BackendServer.User applicant = TeamKit.user(server, "小张");
        // With isExamine at 1 the join is recorded as a pending application instead of a
        // membership.
        team.isExamine = 1;
        // The applicant joins with the owner's invitation code, which links the draw code checked
        // below to the owner.
        owner.invitationCode = "I" + owner.id;
        server.teamEndpoints.join(team, applicant, owner.invitationCode);
        // The first application gets the message the audit screen must show.
        server.teamEndpoints.applications.get(0).info = "我是新来的";
        NotifyActivity.start(host);
        NotifyActivity notify = next(host, NotifyActivity.class);
        final View notices = notify.findViewById(R.id.activity_notify_recycleView);
        until(() -> shows(notices, "小张 申请加入 一号工程"));
        // Opens the notice row for the application.
        notify.findViewById(R.id.item_notify_rootRel).performClick();

        AuditNoticeActivity audit = next(notify, AuditNoticeActivity.class);
        final View item = audit.findViewById(R.id.activity_audit_notice_recycler);
        until(() -> shows(item, "我是新来的"));
        audit.findViewById(R.id.item_audit_notice_agree).performClick();
        until(() -> server.teamEndpoints.applications.isEmpty());
        // Agreeing empties the application list and adds the applicant with role 0.
        assertEquals(Integer.valueOf(0), team.members.get(applicant.id));
        // The applicant came with the owner's invitation: the agreed join earns the owner a luck-draw code.
        assertSame(owner, server.luckDrawEndpoints.phases.get(0).codes.get(0).owner);
    }

    @Test
    public void managerPostsAnAnnouncementMembersReadItAndItIsDeleted() throws Exception {
        // Role 2 opens the list with the release button; role 0 below opens it for reading.
        TeamAnnouncementActivity.start(host, team.id, 2);
        final TeamAnnouncementActivity list = next(host, TeamAnnouncementActivity.class);
        list.findViewById(R.id.activity_announcement_releaseBtn).performClick();
        AnnouncementCompileActivity compile = next(list, AnnouncementCompileActivity.class);
        ((EditText) compile.findViewById(R.id.announcement_compile_edTxt)).setText("明早八点开工");
        compile.findViewById(R.id.view_title2_rightText2).performClick();
        until(compile::isFinishing);
        // The compile screen finishes with RESULT_OK once the server holds the new announcement.
        assertEquals(Activity.RESULT_OK, shadowOf(compile).getResultCode());
        assertEquals("明早八点开工", admin.announcements.get(team.id).get(0).content);

        TeamKit.open(server, worker, team);
        TeamAnnouncementActivity.start(host, team.id, 0);
        final TeamAnnouncementActivity read = next(host, TeamAnnouncementActivity.class);
        until(() -> shows(read.getWindow().getDecorView(), "明早八点开工"));
        // A reader's list offers no delete entry.
        assertFalse(shows(read.findViewById(R.id.activity_announcement_recycler), "删除"));

        TeamKit.open(server, owner, team);
        TeamAnnouncementActivity.start(host, team.id, 2);
        final TeamAnnouncementActivity manage = next(host, TeamAnnouncementActivity.class);
        until(() -> shows(manage.getWindow().getDecorView(), "明早八点开工"));
        // The delete entry is found by its text and tapped directly.
        find(manage.findViewById(R.id.activity_announcement_recycler), "删除").performClick();
        until(() -> admin.announcements.get(team.id).isEmpty());
    }

    @Test
    public void forwardRuleIsAddedToggledAndDeletedAndOnlyAnOpenRuleForwards() throws Exception {
        ForwardActivity.start(host);
        final ForwardActivity forward = next(host, ForwardActivity.class);
        forward.findViewById(R.id.activity_forward_addView).performClick();
        ForwardSetActivity set = next(forward, ForwardSetActivity.class);
        ((EditText) set.findViewById(R.id.activity_forwardSet_addNameEdit)).setText("工地群");
        ((EditText) set.findViewById(R.id.activity_forwardSet_addWebhookEdit)).setText("https://hook.example/1");
        set.findViewById(R.id.activity_forwardSet_saveBtn).performClick();
        until(set::isFinishing);
        assertEquals("https://hook.example/1", admin.robots.get(0).webhook);
        // Posting with the rule open adds one forward post right away, checked without waiting.
        server.teamWorkEndpoints.postImage(team.id, worker, System.currentTimeMillis());
        assertEquals(1, admin.forwardPosts.size());

        ForwardActivity.start(host);
        final ForwardActivity again = next(host, ForwardActivity.class);
        final View rows = again.findViewById(R.id.activity_forward_recycleView);
        until(() -> shows(rows, "工地群"));
        // The row's switch closes the rule, after which a new image adds no forward post.
        rows.findViewById(R.id.item_forward_switchBtn).performClick();
        until(() -> admin.robots.get(0).isOpen == 0);
        server.teamWorkEndpoints.postImage(team.id, worker, System.currentTimeMillis());
        assertEquals(1, admin.forwardPosts.size());

        // Waits until the row's content view is present before tapping it.
        until(() -> rows.findViewById(R.id.item_forward_contentRel) != null);
        rows.findViewById(R.id.item_forward_contentRel).performClick();
        ForwardSetActivity delete = next(again, ForwardSetActivity.class);
        // Deleting from the settings screen empties the server's rule list.
        delete.findViewById(R.id.activity_forwardSet_deleteBtn).performClick();
        until(() -> admin.robots.isEmpty());
    }

    @Test
    public void photoSyncIsTurnedOnForAFolder() throws Exception {
        TeamWorkEndpoints.Label folder = new TeamWorkEndpoints.Label();
        folder.id = "folder-2";
        folder.teamId = team.id;
        folder.title = "二号楼";
        server.teamWorkEndpoints.labels.add(folder);
        // The refresh loads the team's folders, including the one just added, before the sync
        // screen lists them.
        TeamRefresher.getInstance().refresh();
        // A team of an earlier test had the same id: wait for this one's folder.
        until(() -> TeamRefresher.getInstance().findSync(team.id) != null
                && TeamRefresher.getInstance().findSync(team.id).cameraTeamLabelInfos.stream().anyMatch(label -> label.id.equals("folder-2")));
        SyncPhotoActivity.start(host);
        final SyncPhotoActivity sync = next(host, SyncPhotoActivity.class);
        View labels = sync.findViewById(R.id.activity_syncphoto_oneteam_moreFileRecycle);
        assertTrue(shows(labels, "二号楼"));
        ((View) find(labels, "二号楼").getParent()).findViewById(R.id.item_synclabel_labelSwitchBtn).performClick();
        // Turning the folder's switch on stores it as the owner's sync label on the server, and
        // the local refresher then reports it as current.
        until(() -> "folder-2".equals(team.syncLabel.get(owner.id)));
        until(() -> TeamRefresher.getInstance().isCurrentLabel("folder-2"));
    }
}
