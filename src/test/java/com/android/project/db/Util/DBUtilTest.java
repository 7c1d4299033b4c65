package com.android.project.db.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.android.project.application.BaseApplication;
import com.android.project.db.DBManager;
import com.android.project.db.bean.ALbumBean;
import com.android.project.db.bean.BuildProjectBean;
import com.android.project.db.bean.ContentHistoryBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The local database as the app opens it: BaseApplication.onCreate runs DBManager.initDB(). */
@RunWith(RobolectricTestRunner.class)
public class DBUtilTest {

    /** xUtils keeps its first Application, so tests run before this one in the JVM share its database file. */
    @Before
    public void emptyDatabase() throws Exception {
        DBManager.dbManager.close();
        org.xutils.x.app().deleteDatabase(DBManager.DBName + ".db");
        DBManager.initDB();
    }

    @After
    public void closeDatabase() throws Exception {
        DBManager.dbManager.close();
    }

    private static String file(String name) throws Exception {
        File file = new File(BaseApplication.getContext().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        return file.getPath();
    }

    @Test
    public void albumKeepsPicturesAndVideosNewestFirst() throws Exception {
        String first = file("a.jpg"), edited = file("b.jpg"), video = file("c.mp4");
        long pictureId = DBALbumUtil.savePicture(first, -1);
        Thread.sleep(5);
        DBALbumUtil.saveVideo(video);
        // The same key rewrites the picture's row instead of adding one.
        assertEquals(pictureId, DBALbumUtil.savePicture(edited, pictureId));
        Thread.sleep(5);
        long unknownKey = DBALbumUtil.savePicture(first, 42);
        assertNotEquals(42, unknownKey);

        List<ALbumBean> album = DBALbumUtil.getAlbumData();
        assertEquals(3, album.size());
        assertEquals(unknownKey, album.get(0).albumkId);
        assertEquals(video, album.get(1).albumPath);
        assertEquals(1, album.get(1).type);
        assertEquals(pictureId, album.get(2).albumkId);
        assertEquals(edited, album.get(2).albumPath);
        assertEquals(0, album.get(2).type);

        DBALbumUtil.deleteItem(album.get(1));
        assertEquals(2, DBALbumUtil.getAlbumData().size());

        // Rows whose file is gone are dropped.
        new File(edited).delete();
        DBALbumUtil.initAlbumData();
        album = DBALbumUtil.getAlbumData();
        assertEquals(1, album.size());
        assertEquals(unknownKey, album.get(0).albumkId);
    }

    @Test
    public void contentHistoryKeepsEveryTypedTextUntilCleared() throws Exception {
        DBContentHistoryUtil.saveContent("工地A");
        Thread.sleep(5);
        DBContentHistoryUtil.saveContent("工地A");
        DBContentHistoryUtil.saveContent(null);

        List<ContentHistoryBean> history = DBContentHistoryUtil.getData();
        assertEquals(2, history.size());
        assertEquals("工地A", history.get(0).content);
        assertEquals("工地A", history.get(1).content);

        DBContentHistoryUtil.deleteDBAllData();
        assertTrue(DBContentHistoryUtil.getData().isEmpty());
    }

    private static BuildProjectBean project(String id, String title) {
        BuildProjectBean bean = new BuildProjectBean();
        bean.BuildProjectBeanId = id;
        bean.title = title;
        return bean;
    }

    @Test
    public void buildProjectSaveUpdateDelete() {
        DBBuildProjectUtil.saveItemData(project("10", "桥梁"));
        DBBuildProjectUtil.saveItemData(project("9", "隧道"));
        // save does not overwrite a stored id; update does.
        DBBuildProjectUtil.saveItemData(project("9", "不写入"));
        DBBuildProjectUtil.updateItemData(project("10", "桥梁二期"));

        List<BuildProjectBean> projects = DBBuildProjectUtil.findAllData();
        assertEquals(2, DBBuildProjectUtil.getSize());
        assertEquals("隧道", projects.get(0).title);
        assertEquals("桥梁二期", projects.get(1).title);

        DBBuildProjectUtil.deleteItemData(projects.get(0));
        assertEquals("10", DBBuildProjectUtil.findAllData().get(0).BuildProjectBeanId);
        DBBuildProjectUtil.deleteDBAllData();
        assertEquals(0, DBBuildProjectUtil.getSize());
    }
}
