/*
 * Checks the switch that makes a team public. open() logs in, creates a team on the server, gives
 * the user the same role on the server and in the TeamHolder copy, and opens ProgramActivity from
 * a plain activity. With role 2 the switch shows the QR module, the team's applets URL points at a
 * file the server stored and the server flag turns to 1; saving and the title button are then
 * checked, and a second tap hides the QR and clears the flag. With role 0 the tap only shows a
 * toast.
 */
package com.android.project.ui.main.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.main.team.manage.checkwork.activity.ProgramActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ProgramIntroduceActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.TeamEndpoints;

/** "Trust the customer": a manager makes the team public, its QR comes from the file store and is saved; a member may not switch. */
@RunWith(RobolectricTestRunner.class)
public class ProgramTest extends PhoneHost {
    /**
     * Server-side team made by the latest open(), read after clicks to see what the screen
     * changed.
     */
    private TeamEndpoints.Team stored;

    ProgramActivity open(int userRole) throws Exception {
        loginByCode(MOBILE);
        // The first user the server holds is taken as the one just logged in.
        BackendServer.User me = server.users.values().iterator().next();
        stored = server.teamEndpoints.create("一号工程", me);
        stored.members.put(me.id, userRole);
        TeamBean.Content team = new TeamBean.Content();
        team.id = stored.id;
        team.name = "一号工程";
        team.logoColour = "#3F7FD7";
        team.userRole = userRole;
        TeamHolder.getInstance().currentTeam = team;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProgramActivity.start(host);
        return next(host, ProgramActivity.class);
    }

    @Test
    public void managerMakesTheTeamPublicAndSavesItsQr() throws Exception {
        ProgramActivity screen = open(2);
        View qr = screen.findViewById(R.id.program_activity_QRcode_module);
        assertEquals(View.GONE, qr.getVisibility());
        click(screen, R.id.program_activity_switchImg);
        await(() -> qr.getVisibility() == View.VISIBLE);
        String url = TeamHolder.getInstance().currentTeam.appletsUrl;
        // Expected form: the server URL, then files/applets/, the team id and .png.
        assertEquals(server.url() + "files/applets/" + stored.id + ".png", url);
        assertNotNull(server.files.get("applets/" + stored.id + ".png"));
        assertEquals(1, stored.isPublicApplets);

        click(screen, R.id.program_activity_btnSave);
        assertEquals("二维码已经保存到图库", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.view_title2_rightText);
        // The intro screen's start is read straight from the shadow, not built.
        assertEquals(ProgramIntroduceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        click(screen, R.id.program_activity_switchImg);
        await(() -> qr.getVisibility() == View.GONE);
        assertEquals(0, stored.isPublicApplets);
    }

    @Test
    public void aMemberMayNotSwitch() throws Exception {
        ProgramActivity screen = open(0);
        click(screen, R.id.program_activity_switchImg);
        assertEquals("只有管理员才能操作", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored.isPublicApplets);
    }
}
