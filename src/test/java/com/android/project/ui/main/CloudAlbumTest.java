/*
 * Runs one end-to-end album flow against a local BackendServer. login points BaseAPI's release URL
 * at the server, registers a user there and stores that user as logged in. The test drives
 * ActionActivity and the screens it opens through CameraHost, and pushes photos into the album
 * over plain HTTP. It checks both the views and the server's album and photo maps. await bridges
 * the main looper and the server's threads. After each test the server stops, the user is logged
 * out and the database is closed.
 */
package com.android.project.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.home.BigPhotoActivity;
import com.android.project.ui.home.EditSortActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.function.BooleanSupplier;

import backend.AlbumEndpoints;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The cloud-album home lists, creates, renames and deletes albums, opens photos big and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class CloudAlbumTest {

    private final CameraHost host = new CameraHost();
    private BackendServer server;

    @After
    public void stop() throws Exception {
        server.stop();
        UserInfo.getInstance().logoOut();
        CameraHost.closeDatabase();
    }

    /** Logs a new user of the backend in, as the login would leave them; returns the token. */
    static String login(BackendServer server, int isSuperPunch) {
        // setReleaseUrl is called after the field changes, so the new address takes effect.
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        BackendServer.User me = new BackendServer.User();
        me.id = server.newId();
        me.invitationCode = "I" + me.id;
        server.users.put(me.id, me);
        // Fills in the fields of the login content that the app reads: token, id, nickname and the
        // punch flag.
        LoginBean.Content content = new LoginBean.Content();
        content.token = server.newToken(me);
        content.id = me.id;
        content.nickname = "me";
        content.isSuperPunch = isSuperPunch;
        UserInfo.getInstance().setLoginUser(content);
        SharedPreferencesUtil.getInstance().setValue("key_privacy", "key_privacy");
        return content.token;
    }

    /**
     * Makes up to 200 rounds of idling the main looper and sleeping 20 ms, about 4 s in all.
     * Idling runs the posted UI updates, and sleeping lets the server answer. The final assert
     * fails the test if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void albumsAreCreatedRenamedDeletedAndPhotosOpenedAndDeleted() throws Exception {
        server = new BackendServer(0);
        String token = login(server, 0);
        ActionActivity home = host.open(ActionActivity.class, new Intent(host.app, ActionActivity.class));
        host.clickId(R.id.activity_action_albumClickImg);
        host.clickId(R.id.view_title2_rightMoreImg);
        host.clickId(R.id.activity_action_creatAlbumText);
        host.type(R.id.activity_addnick_nameEdit, "工地");
        host.tap(R.id.activity_addnick_phoneLoginBtn);
        // Waits for the naming screen to finish, then points host.current back at home so the next
        // clicks reach it.
        await(() -> host.current.isFinishing());
        host.current = home;
        await(() -> CameraHost.find(home.getWindow().getDecorView(), "工地") != null);
        // The album just created is the only one on the server.
        AlbumEndpoints.Album album = server.albumEndpoints.albums.values().iterator().next();

        // Two photos reach the album through its sync, then the album opens and the first is deleted big.
        String query = "?token=" + token + "&albumId=" + album.id;
        // openStream().close() sends a GET and discards the reply. Sync is turned on first, then
        // two 9x16 photos are sent.
        new URL(server.url() + "api/album/setSync" + query + "&isSync=1").openStream().close();
        for (int i = 0; i < 2; i++) {
            new URL(server.url() + "api/album/syncPhoto" + query + "&image=p" + i + ".jpg&width=9&high=16").openStream().close();
        }
        host.clickId(R.id.activity_action_albumClickImg);
        // The album's count text must read 2 before it is opened.
        await(() -> "2".contentEquals(((TextView) CameraHost.shown(home.getWindow().getDecorView(), R.id.item_cloudalbum_numText)).getText()));
        host.clickId(R.id.item_cloudalbum_image);
        await(() -> CameraHost.shown(host.current.getWindow().getDecorView(), R.id.item_photolist_img) != null);
        host.clickId(R.id.item_photolist_img);
        assertTrue(host.current instanceof BigPhotoActivity);
        // The big view shows the position as "1/2". After the delete it shows "1/1", and the
        // server keeps one photo.
        assertNotNull(CameraHost.find(host.current.getWindow().getDecorView(), "1/2"));
        host.clickId(R.id.activity_teambigimg_bottom_deleteLinear);
        host.dialogButton(AlertDialog.BUTTON_POSITIVE);
        await(() -> CameraHost.find(host.current.getWindow().getDecorView(), "1/1") != null);
        assertEquals(1, server.albumEndpoints.photos.size());

        // Rename, then delete, in the album editor.
        host.current = home;
        host.clickId(R.id.view_title2_rightMoreImg);
        host.clickId(R.id.activity_action_editAlbumText);
        EditSortActivity editor = (EditSortActivity) host.current;
        await(() -> CameraHost.find(editor.getWindow().getDecorView(), "工地") != null);
        host.clickId(R.id.item_editsort_updateBtn);
        // The rename screen opens prefilled with the current name.
        assertEquals("工地", ((TextView) CameraHost.shown(host.current.getWindow().getDecorView(), R.id.activity_addnick_nameEdit)).getText().toString());
        host.type(R.id.activity_addnick_nameEdit, "仓库");
        host.tap(R.id.activity_addnick_phoneLoginBtn);
        // Waits on the server's copy of the album name, not on the views.
        await(() -> "仓库".equals(album.name));
        host.current = editor;
        await(() -> CameraHost.find(editor.getWindow().getDecorView(), "仓库") != null);
        host.clickId(R.id.item_editsort_deleteBtn);
        host.dialogButton(AlertDialog.BUTTON_POSITIVE);
        await(() -> server.albumEndpoints.albums.isEmpty());
        await(() -> CameraHost.find(home.getWindow().getDecorView(), "仓库") == null);
    }
}
