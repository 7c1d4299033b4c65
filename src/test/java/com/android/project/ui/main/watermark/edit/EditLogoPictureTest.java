/*
 * Writes one small JPEG into the system camera folder, then opens PictureUtilActivity in
 * select-only mode for the RLG_TagPicture tag. It waits for the picture grid to fill and picks the
 * only picture. It then checks that the picker finishes, that the picture's path becomes the
 * stored logo picture and the first saved picture row, and that the current logo tag is
 * RLG_TagPicture. Earlier picture rows are deleted first, so the new row is the first one.
 */
package com.android.project.ui.main.watermark.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.DBManager;
import com.android.project.db.Util.DBWMRLPictureUtil;
import com.android.project.db.bean.WMRLPictureBean;
import com.android.project.ui.main.set.PictureUtilActivity;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.util.file.CameraFileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** A picture put on the device is picked in the picker and becomes the corner logo. */
@RunWith(RobolectricTestRunner.class)
public class EditLogoPictureTest {

    @After
    public void closeDatabase() throws Exception {
        DBManager.dbManager.close();
    }

    @Test
    public void pickedPictureBecomesTheLogo() throws Exception {
        // getAllData is checked for null before iterating.
        if (DBWMRLPictureUtil.getAllData() != null) {
            for (WMRLPictureBean bean : DBWMRLPictureUtil.getAllData()) DBWMRLPictureUtil.deleteItem(bean);
        }
        // Reports external storage as mounted before the camera path is read.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(CameraFileUtil.getSystemCameraPath());
        // Creates the camera folder if it is missing.
        dir.mkdirs();
        File photo = new File(dir, "site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 40 by 30 bitmap compressed as JPEG at quality 90 gives a real image on disk.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        Intent intent = new Intent(BaseApplication.getContext(), PictureUtilActivity.class)
                .putExtra("type", PictureUtilActivity.TYEP_SELECTIMG_ONLY).putExtra("tag", "RLG_TagPicture");
        PictureUtilActivity picker = Robolectric.buildActivity(PictureUtilActivity.class, intent).setup().get();
        // Polls up to 50 times, 20 ms apart (about one second in total), idling the looper each
        // round until a grid item appears.
        for (int i = 0; i < 50 && ProjectEditTest.views(picker.getWindow().getDecorView(), R.id.item_pictureselect_image).isEmpty(); i++) {
            Thread.sleep(20);
            EditHost.idle();
        }
        List<View> pictures = ProjectEditTest.views(picker.getWindow().getDecorView(), R.id.item_pictureselect_image);
        assertEquals(1, pictures.size());
        pictures.get(0).performClick();

        // Picking in select-only mode closes the picker.
        assertTrue(picker.isFinishing());
        assertEquals(photo.getPath(), RightLogoUtil.getRLGPicturePath());
        assertEquals("RLG_TagPicture", RightLogoUtil.getRLGTag());
        assertEquals(photo.getPath(), DBWMRLPictureUtil.getAllData().get(0).path);
    }
}
