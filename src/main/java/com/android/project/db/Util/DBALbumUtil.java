/*
 * Keeps the album table of photo and video paths in step with the files on disk. Each public
 * method reads the shared DBManager.dbManager and returns early (null, -1 or nothing) when it is
 * null. Private helpers each wrap one xUtils call and print any DbException rather than rethrowing
 * it. Rows are keyed by albumkId, a millisecond timestamp, and listed newest first. savePicture
 * returns that key so a caller can rewrite the same row later, while saveVideo inserts a new row
 * on every call.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.ALbumBean;
import com.android.project.util.file.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DBALbumUtil {

    private static final String TAG = DBALbumUtil.class.getSimpleName();

    /**
     * Prunes rows whose albumPath no longer passes FileUtil.checkFile. Stale rows are collected
     * first and then deleted one by one; a failed delete is printed and the remaining deletes
     * still run.
     */
    public static void initAlbumData(){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null){
            return;
        }

        List<ALbumBean> list = findAllData(dbManager);
        if (null != list && !list.isEmpty()){
            List<ALbumBean> deleteList = new ArrayList<>();
            for (ALbumBean bean : list){
                if (!FileUtil.checkFile(bean.albumPath)){
                    deleteList.add(bean);
                }
            }
            if (deleteList.size() > 0){
                for (ALbumBean bean : deleteList){
                    deleteItemData(dbManager, bean);
                }
            }
        }
    }

    /**
     * Returns all rows newest first, or null when the database is not set up or the query throws.
     */
    public static List<ALbumBean> getAlbumData(){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null){
            return null;
        }
        return findAllData(dbManager);
    }

    /**
     * 保存图片  用来区分是否是同一个照片
     * @param path
     * @param key
     */
    public static long savePicture(String path, long key){

        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || path == null){
            return -1;
        }

        ALbumBean albumBean = null;
        // A negative key always makes a new row. A non-negative key reuses the stored row with
        // that albumkId and falls back to a new row when none exists. For example, key -1 gives a
        // row whose id is the current millis; passing that returned id back later overwrites the
        // path on the same row instead of adding one.
        if (key < 0){
            albumBean = new ALbumBean();
            albumBean.albumkId = System.currentTimeMillis();
        }else {
            albumBean = findItemData(dbManager, key);
            if (null == albumBean){
                albumBean = new ALbumBean();
                albumBean.albumkId = System.currentTimeMillis();
            }
        }

        albumBean.type = 0;
        albumBean.albumPath = path;
        // Uses saveOrUpdate rather than save because the bean may already be stored; type 0 is the
        // value used for pictures, while saveVideo uses 1.
        updateData(dbManager, albumBean);
        return albumBean.albumkId;
    }

    /**
     * 保存视频
     * @param path
     */
    public static void saveVideo(String path){

        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || path == null){
            return;
        }
        // Each call inserts a new row with type 1 and a fresh timestamp id, so saving the same
        // path twice gives two rows.
        ALbumBean albumBean = new ALbumBean();
        albumBean.type = 1;
        albumBean.albumkId = System.currentTimeMillis();
        albumBean.albumPath = path;
        saveData(dbManager, albumBean);
    }

    /**
     * 删除该条数据
     */
    public static void deleteItem(ALbumBean albumBean){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || albumBean == null){
            return;
        }
        deleteItemData(dbManager, albumBean);
    }


    /**
     * 查询所有数据
     * @param dbManager
     * @return
     */
    private static List<ALbumBean> findAllData(DbManager dbManager){
        try {
            // orderBy with true sorts descending on albumkId, so the most recently saved item
            // comes first.
            return dbManager.selector(ALbumBean.class).orderBy("albumkId",true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 初始化列表数据
     */
    private static boolean initDBData(List<ALbumBean> dataList) {

        DbManager dbManager = DBManager.dbManager;

        // Seeds the table from dataList only when it has no rows yet. Returns true after seeding
        // and false if rows already existed.
        List<ALbumBean> listTemp = findAllData(dbManager);
        if (null != listTemp && !listTemp.isEmpty()) {
            return false;
        }

        for (ALbumBean mSPortByType : dataList) {
            saveData(dbManager, mSPortByType);
        }

        return true;
    }

    /**
     * 删除列表数据
     */
    private static void deleteDBAllData() {

        DbManager dbManager = DBManager.dbManager;
        try {
            // Rows are deleted one at a time; because the catch sits outside the loop, a
            // DbException stops the remaining deletes.
            List<ALbumBean> mSPortByTypes = findAllData(dbManager);
            if (null != mSPortByTypes && !mSPortByTypes.isEmpty()) {
                for (ALbumBean mSPortByType : mSPortByTypes) {
                    dbManager.delete(mSPortByType);
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据保存
     * @param dbManager
     * @param albumBean
     */
    private static void saveData(DbManager dbManager, ALbumBean albumBean){
        try {
            dbManager.save(albumBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除单个事件
     * @param dbManager
     * @param albumBean
     */
    private static void deleteItemData(DbManager dbManager, ALbumBean albumBean){
        try {
            dbManager.delete(albumBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据
     * @param dbManager
     * @param albumBean
     */
    private static void updateData(DbManager dbManager, ALbumBean albumBean){
        try {
            dbManager.saveOrUpdate(albumBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查找数据
     * @param dbManager
     * @return
     */
    private static ALbumBean findItemData(DbManager dbManager, long key){
        try {
            return dbManager.selector(ALbumBean.class)
                    .where("albumkId", "=", key).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 字符串是否相同
     *
     * @param newStr
     * @param oldStr
     * @return
     */
    private static boolean isStringValueEquals(String newStr, String oldStr) {
        // Null-safe equality: two nulls count as equal, one null against a value is unequal, and
        // otherwise String.equals decides.
        if (newStr == null && oldStr == null) {
            return true;
        }
        if (newStr == null && oldStr != null) {
            return false;
        }
        if (newStr != null && oldStr == null) {
            return false;
        }
        if (newStr.equals(oldStr)) {
            return true;
        }
        return false;
    }
}
