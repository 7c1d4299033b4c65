/*
 * Checks album sync from the settings fragment through to the uploaded photo. A member logs in,
 * gets one album on the server and switches its sync on in SyncPhotoFragment. That sets both the
 * server's flag and the shared sync count read by WaterMarkPictureUtil. A photo taken in the
 * camera must then reach that album with its file stored. A non-member with sync on gets a toast
 * and nothing uploaded. The sync count lives in a singleton, so @After resets it along with the
 * login and database.
 */
package com.android.project.ui.main;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.android.project.R;
import com.android.project.ui.main.team.SyncPhotoFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.camera.WaterMarkPictureUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.AlbumEndpoints;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** An album's sync switched on, a photo the camera takes arrives in it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumSyncTest {

    private final CameraHost host = new CameraHost();
    private BackendServer server;

    @After
    public void stop() throws Exception {
        server.stop();
        UserInfo.getInstance().logoOut();
        // The singleton keeps this count across tests; zero turns sync off again.
        WaterMarkPictureUtil.getInstance().syncAlbumSize = 0;
        CameraHost.closeDatabase();
    }

    @Test
    public void syncedAlbumReceivesTheNewPhoto() throws Exception {
        server = new BackendServer(0);
        // Logs in with 1, where the non-member test uses 0.
        CloudAlbumTest.login(server, 1);
        AlbumEndpoints.Album album = new AlbumEndpoints.Album();
        album.id = server.newId();
        // The album belongs to the logged-in user, so the fragment's list request returns it.
        album.userId = UserInfo.getInstance().userBean.id;
        album.name = "工地";
        server.albumEndpoints.albums.put(album.id, album);

        // A bare FragmentActivity hosts the fragment alone in the content view, without the camera
        // around it.
        FragmentActivity panel = host.open(FragmentActivity.class, new Intent());
        panel.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SyncPhotoFragment()).commit();
        // The album's name on screen shows the fragment has loaded its list from the server.
        CloudAlbumTest.await(() -> CameraHost.find(panel.getWindow().getDecorView(), "工地") != null);
        host.tap(R.id.item_syncphoto_switchBtn);
        // Both sides must agree: the server's album is open, and the local count of synced albums
        // is 1.
        CloudAlbumTest.await(() -> album.isOpen == 1 && WaterMarkPictureUtil.getInstance().syncAlbumSize == 1);

        takePhoto();
        CloudAlbumTest.await(() -> server.albumEndpoints.photos.size() == 1);

        AlbumEndpoints.Photo photo = server.albumEndpoints.photos.values().iterator().next();
        assertEquals(album.id, photo.albumId);
        // The server stores width as text.
        assertEquals("1080", photo.width);
        // The URL part after "/files/" (seven characters) is the key into server.files, so a hit
        // means the image bytes were uploaded.
        assertNotNull(server.files.get(photo.url.substring(photo.url.indexOf("/files/") + 7)));
    }

    /** Sync on, but no member: the photo stays on the phone and the user is told why. */
    @Test
    public void nonMemberIsToldAndNothingIsUploaded() throws Exception {
        server = new BackendServer(0);
        CloudAlbumTest.login(server, 0);
        // Set directly instead of through the fragment; the member check must still stop the
        // upload.
        WaterMarkPictureUtil.getInstance().syncAlbumSize = 1;
        takePhoto();
        CloudAlbumTest.await(() -> "您不是VIP会员，无法上传照片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.albumEndpoints.photos.size());
    }

    /**
     * Marks the location prompt as shown and grants the permissions first, so no dialog stops the
     * camera before the shutter.
     */
    private void takePhoto() throws Exception {
        SharedPreferencesUtil.getInstance().setValue(MainActivity.KEY_GETLOACTION_PERMISSION, "shown");
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host.open(MainActivity.class, new Intent(host.app, MainActivity.class));
        host.settle();
        host.tap(R.id.item_camera_bottom_recordButton);
        // known 0 means any .jpg in DCIM/Camera ends the wait, so a stale file from another test
        // would too.
        host.awaitFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"), ".jpg", 0);
    }
}
