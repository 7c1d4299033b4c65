/*
 * Drives the team workspace's functions tab as the owner and as a plain member, using TeamKit
 * helpers rather than TeamHost. setUp makes a two-person team directly on the server object and a
 * bare Activity that launches the workspace. functions() starts the workspace for a user, switches
 * to the functions tab and waits until the member count shows two. Each test then follows the
 * screens each one starts and checks both the server's team object and the texts shown.
 */
package com.android.project.ui.main.team.manage;

import static com.android.project.ui.main.team.manage.TeamKit.find;
import static com.android.project.ui.main.team.manage.TeamKit.next;
import static com.android.project.ui.main.team.manage.TeamKit.shows;
import static com.android.project.ui.main.team.manage.TeamKit.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.pro.bean.view.CropBean;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.team.search.SearchMemberActivity;
import com.android.project.ui.main.team.set.MemberSetActivity;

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

/** From the team's functions tab: the team profile, all members, member search, team management, quitting. */
@RunWith(RobolectricTestRunner.class)
public class TeamFunctionsTest {
    private BackendServer server;
    private BackendServer.User owner;
    private BackendServer.User worker;
    private TeamEndpoints.Team team;
    /**
     * A bare activity, used only as the context that starts the workspace.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = TeamKit.server();
        owner = TeamKit.user(server, "老王");
        worker = TeamKit.user(server, "小李");
        team = server.teamEndpoints.create("一号工程", owner);
        // The worker joins through a direct entry in the members map, which makes the count two.
        team.members.put(worker.id, 0);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The team's workspace as the team list opens it, on its functions tab once the members are in. */
    private TeamManagerActivity functions(BackendServer.User user) throws InterruptedException {
        // The next line reads TeamHolder's current team, so this call comes first.
        TeamKit.open(server, user, team);
        TeamManagerActivity.start(host, TeamHolder.getInstance().currentTeam);
        final TeamManagerActivity workspace = next(host, TeamManagerActivity.class);
        // This bottom entry switches the workspace to its functions tab.
        workspace.findViewById(R.id.activity_teammanager_bottomRel2).performClick();
        // Two members, the owner and the worker, is the sign that the tab has loaded.
        until(() -> shows(workspace.findViewById(R.id.fragment_function_memberNumText), "2名成员"));
        return workspace;
    }

    @Test
    public void ownerOpensTheTeamProfileTheMembersTheirSearchAndTheManagement() throws Exception {
        final TeamManagerActivity workspace = functions(owner);
        workspace.findViewById(R.id.ifragment_function_headRel).performClick();
        ManageActivity profile = next(workspace, ManageActivity.class);
        assertEquals("一号工程", ((TextView) profile.findViewById(R.id.activity_manage_teamNameText)).getText().toString());
        // Storage permission is granted before the icon tap, which then starts the crop screen
        // checked below.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.activity_manage_iconRel).performClick();
        TeamKit.idle();
        // The crop screen receives a CropBean carrying this team's id.
        assertEquals(team.id, ((CropBean) shadowOf(profile).getNextStartedActivity().getSerializableExtra("cropBean")).teamId);

        workspace.findViewById(R.id.fragment_function_memberAllLinear).performClick();
        final MemberActivity members = next(workspace, MemberActivity.class);
        until(() -> shows(members.findViewById(R.id.activity_member_recycleView), "小李"));
        assertEquals("工程成员(2人)", ((TextView) members.findViewById(R.id.view_title2_title)).getText().toString());

        SearchMemberActivity.start(members);
        SearchMemberActivity search = next(members, SearchMemberActivity.class);
        TeamKit.idle();
        ((EditText) search.findViewById(R.id.activity_search_searchEdit)).setText("小");
        final View found = search.findViewById(R.id.activity_search_recycle);
        // The search for "小" lists the worker but not the owner.
        until(() -> shows(found, "小李"));
        assertFalse(shows(found, "老王"));

        ((View) find(workspace.findViewById(R.id.fragment_function_recycle), "团队管理").getParent()).performClick();
        ManageTeamActivity manage = next(workspace, ManageTeamActivity.class);
        // The transfer row is shown to the owner.
        assertEquals(View.VISIBLE, manage.findViewById(R.id.activity_manageteam_transferRel).getVisibility());
        manage.findViewById(R.id.activity_manageteam_addMemberRel).performClick();
        final View all = next(manage, MemberSetActivity.class).findViewById(R.id.activity_memberset_recycle);
        // Waits for the worker's row before reaching into it for its delete image.
        until(() -> shows(all, "小李"));
        ((View) find(all, "小李").getParent()).findViewById(R.id.item_member_deleteImg).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The functions tab, still open under it, shows the removal at once.
        until(() -> shows(workspace.findViewById(R.id.fragment_function_memberNumText), "1名成员"));
    }

    @Test
    public void ownerRenamesTheTeamFromItsProfileAndKeepsTheirNickname() throws Exception {
        TeamManagerActivity workspace = functions(owner);
        workspace.findViewById(R.id.ifragment_function_headRel).performClick();
        // Built as a controller rather than through next(), so the test can pause and resume the
        // profile later.
        ActivityController<ManageActivity> profile = Robolectric.buildActivity(ManageActivity.class, shadowOf(workspace).getNextStartedActivity()).setup();
        profile.get().findViewById(R.id.activity_manage_teamNameRel).performClick();
        // The team name row opens a name screen; the save below must change only the team.
        final AddNickActivity rename = next(profile.get(), AddNickActivity.class);
        ((EditText) rename.findViewById(R.id.activity_addnick_nameEdit)).setText("二号工程");
        rename.findViewById(R.id.activity_addnick_phoneLoginBtn).performClick();
        until(rename::isFinishing);
        assertEquals("二号工程", team.name);
        // The rename must leave the owner's nickname alone, both on the server and in the
        // logged-in user's info.
        assertEquals("老王", owner.nickname);
        assertEquals("老王", UserInfo.getInstance().userBean.nickname);
        // Pausing and resuming makes the profile show the new name, and the assert checks that it
        // was refreshed on resume.
        profile.pause().resume();
        assertEquals("二号工程", ((TextView) profile.get().findViewById(R.id.activity_manage_teamNameText)).getText().toString());
    }

    @Test
    public void aMemberQuitsTheTeamAndItsWorkspaceCloses() throws Exception {
        final TeamManagerActivity workspace = functions(worker);
        workspace.findViewById(R.id.fragment_function_logoutBtn).performClick();
        // Waits for both effects of quitting: the server drops the worker and the workspace
        // closes.
        until(() -> !team.members.containsKey(worker.id));
        until(workspace::isFinishing);
        // Only the owner is left.
        assertEquals(1, team.members.size());
    }
}
