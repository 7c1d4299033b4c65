/*
 * Checks the collage merge and the per-template header data without the UI. Photos are written as
 * JPEG files to external storage and passed to BitmapMergeManager.mergePicture, whose callback
 * hands the saved file path back through a latch; the tests then decode that file and check its
 * size or pixels. The header test seeds template rows with PTDataUtil.initData and reads them
 * through DBPTDataUtil.
 */
package com.android.project.ui.pingtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBPTDataUtil;
import com.android.project.db.bean.PTModelBean;
import com.android.project.pro.bean.pt.PTBean;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.pingtu.util.BitmapMergeManager;
import com.android.project.ui.pingtu.util.PTBeanFactory;
import com.android.project.ui.pingtu.util.PTDataUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The rules the collage rests on: cell sizes for ratio and spacing, header fields per template. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PingTuRulesTest {

    @After
    public void closeDatabase() throws Exception {
        DBManager.dbManager.close();
    }

    /** Two 3:4 photos in two columns on a 320 px screen: one row of two cells, 384 px wide. */
    @Test
    public void twoColumnRowHeightFollowsRatioAndSpacing() throws Exception {
        // Worked from the expected sizes: two 192 px cells make 384; 192 x 4/3 = 256 and 192 x
        // 16/9 = 341.3 for 341; with spacing, 256 x 364 / 384 = 242.7, and 274 equals 242 plus the
        // two 16 px gaps.
        List<PictureBean> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(Environment.getExternalStorageDirectory(), "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // 300 x 400 gives the 3:4 shape; the pixels are left blank since only the size is
                // checked.
                Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            PictureBean bean = new PictureBean();
            bean.albumPath = file.getPath();
            photos.add(bean);
        }
        // No spacing, 3:4: a cell is 192 x 256.
        assertEquals("384x256", merge(photos, 0, 0));
        // Spacing: the row shrinks to (384 - 20) / 384 and gets a 16 px gap above and below.
        assertEquals("384x274", merge(photos, 1, 0));
        // No spacing, 9:16: a cell is 192 x 341.
        assertEquals("384x341", merge(photos, 0, 1));
    }

    /** Two red photos in two columns with spacing: the second cell is as wide as the first, not cut at the row's edge. */
    @Test
    public void twoColumnSecondPhotoIsShownWhole() throws Exception {
        List<PictureBean> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(Environment.getExternalStorageDirectory(), "red" + i + ".jpg");
            Bitmap red = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(file)) {
                red.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            PictureBean bean = new PictureBean();
            bean.albumPath = file.getPath();
            photos.add(bean);
        }
        // The middle row is scanned left to right, counting runs of red pixels; the loose
        // thresholds allow for JPEG noise.
        Bitmap merged = BitmapFactory.decodeFile(mergedPath(photos, 1, 0));
        int y = merged.getHeight() / 2;
        List<Integer> runs = new ArrayList<>();
        int run = 0;
        for (int x = 0; x < merged.getWidth(); x++) {
            int pixel = merged.getPixel(x, y);
            if (Color.red(pixel) > 200 && Color.green(pixel) < 60) {
                run++;
            } else if (run > 0) {
                runs.add(run);
                run = 0;
            }
        }
        // A leftover run means red touched the last column, with no gap after the second photo;
        // two stored runs within 1 px of each other mean two equal cells.
        assertEquals("a gap after the second photo", 0, run);
        assertEquals(2, runs.size());
        assertTrue(runs.toString(), Math.abs(runs.get(0) - runs.get(1)) <= 1);
    }

    private static String merge(List<PictureBean> photos, int spaceType, int sizeType) throws InterruptedException {
        Bitmap merged = BitmapFactory.decodeFile(mergedPath(photos, spaceType, sizeType));
        return merged.getWidth() + "x" + merged.getHeight();
    }

    private static String mergedPath(List<PictureBean> photos, int spaceType, int sizeType) throws InterruptedException {
        BitmapMergeManager manager = new BitmapMergeManager();
        manager.setSpaceType(spaceType);
        // The theme comes from getPTBean(null); the merge is asked for the given sizeType and 2
        // columns.
        PTBean theme = PTBeanFactory.getPTBean(null);
        // The one-slot array lets the callback lambda hand back the path.
        String[] path = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        manager.mergePicture(null, null, photos, theme, sizeType, 2, saved -> {
            path[0] = saved;
            done.countDown();
        });
        // Waits at most 20 s for the callback; the path stays null if it never comes.
        done.await(20, TimeUnit.SECONDS);
        return path[0];
    }

    @Test
    public void headerFieldsAreKeptPerTemplate() {
        // The first seeding gives Briefing its default title; the company typed here is then saved
        // to its row.
        PTDataUtil.initData();
        PTModelBean briefing = DBPTDataUtil.findAlbumData("Briefing");
        assertEquals("今日简报", briefing.mainTitle);
        briefing.company = "Acme Works";
        DBPTDataUtil.saveData(briefing);

        // The next start seeds again: what was typed stays, and no other template takes it.
        PTDataUtil.initData();
        assertEquals("Acme Works", DBPTDataUtil.findAlbumData("Briefing").company);
        assertEquals("某某公司", DBPTDataUtil.findAlbumData("Cleaning").company);
        assertEquals("日常保洁日报", DBPTDataUtil.findAlbumData("Cleaning").mainTitle);
    }

    /** A picked photo deleted before the merge is left out; the single column still saves. */
    @Test
    public void aDeletedPhotoIsLeftOutOfTheSingleColumn() throws Exception {
        List<PictureBean> photos = new ArrayList<>();
        for (String name : new String[]{"kept.jpg", "deleted.jpg"}) {
            File file = new File(Environment.getExternalStorageDirectory(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            PictureBean bean = new PictureBean();
            bean.albumPath = file.getPath();
            photos.add(bean);
        }
        // The second file is deleted after its bean is made, so the merge gets a path that no
        // longer exists.
        new File(photos.get(1).albumPath).delete();
        BitmapMergeManager manager = new BitmapMergeManager();
        manager.setSpaceType(0);
        String[] path = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        // Column count 1 here: the single 320 px cell gives 320 x 4/3 = 426.7, and the expected
        // height 427 comes from the kept photo alone.
        manager.mergePicture(null, null, photos, PTBeanFactory.getPTBean(null), 0, 1, saved -> {
            path[0] = saved;
            done.countDown();
        });
        // Unlike mergedPath, the latch result is asserted, so a merge that never calls back fails
        // here rather than on a null path.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        Bitmap merged = BitmapFactory.decodeFile(path[0]);
        assertEquals("320x427", merged.getWidth() + "x" + merged.getHeight());
    }
}
