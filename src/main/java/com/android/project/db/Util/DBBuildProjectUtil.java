/*
 * Stores BuildProjectBean rows through the shared DBManager.dbManager. Public entry points return
 * 0, null or nothing while the database is not set up. Private helpers each wrap one xUtils call
 * and print any DbException. Rows are read unsorted and sorted in memory by their string id parsed
 * as a long. New items are inserted with save, while edits go through saveOrUpdate.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.BuildProjectBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DBBuildProjectUtil {

    private static final String TAG = DBALbumUtil.class.getSimpleName();

    /**
     * Counts by loading every row, so the cost grows with the table; a failed query counts as 0.
     */
    public static int getSize(){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null){
            return 0;
        }
        List<BuildProjectBean> list = findAllData(dbManager);
        if (list != null){
            return list.size();
        }
        return 0;
    }

    public static List<BuildProjectBean> findAllData(){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null){
            return null;
        }
        List<BuildProjectBean> list = findAllData(dbManager);
        if (null != list && !list.isEmpty()){
            // Sorts numerically, not as text: ids "12" and "100" come out as 12 then 100, where
            // string order would put "100" first. Every id must parse as a long, or parseLong
            // throws NumberFormatException out of this method.
            Collections.sort(list, new Comparator<BuildProjectBean>() {
                @Override
                public int compare(BuildProjectBean bean, BuildProjectBean t1) {
                    return Long.compare(Long.parseLong(bean.BuildProjectBeanId), Long.parseLong(t1.BuildProjectBeanId));
                }
            });
        }
        return list;
    }

    /**
     * 保存新数据
     * @param buildProjectBean
     */
    public static void saveItemData(BuildProjectBean buildProjectBean){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || buildProjectBean == null){
            return;
        }
        // Insert only; for an item that may already be stored, updateItemData uses saveOrUpdate
        // instead.
        saveItemData(dbManager, buildProjectBean);
    }

    /**
     * 删除所有数据
     */
    public static void deleteDBAllData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null){
            return;
        }
        try {
            // Deletes one row at a time; a DbException leaves the loop, so rows after the failing
            // one stay in the table.
            List<BuildProjectBean> mSPortByTypes = findAllData(dbManager);
            if (null != mSPortByTypes && !mSPortByTypes.isEmpty()) {
                for (BuildProjectBean mSPortByType : mSPortByTypes) {
                    dbManager.delete(mSPortByType);
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除该条数据
     */
    public static void deleteItemData(BuildProjectBean itemData){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || itemData == null){
            return;
        }
        deleteItemData(dbManager, itemData);
    }

    /**
     * 修改该条数据
     */
    public static void updateItemData(BuildProjectBean itemData){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || itemData == null){
            return;
        }
        updateItemData(dbManager, itemData);
    }



    /**
     * 查询所有数据
     * @param dbManager
     * @return
     */
    private static List<BuildProjectBean> findAllData(DbManager dbManager){
        try {
            // There is no orderBy here, so the public findAllData does the ordering in memory.
            return dbManager.selector(BuildProjectBean.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存数据
     * @param dbManager
     * @param itemData
     */
    private static void saveItemData(DbManager dbManager, BuildProjectBean itemData){
        try {
            dbManager.save(itemData);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除单个编辑项
     * @param dbManager
     * @param itemData
     */
    private static void deleteItemData(DbManager dbManager, BuildProjectBean itemData){
        try {
            dbManager.delete(itemData);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据
     * @param dbManager
     * @param itemData
     */
    private static void updateItemData(DbManager dbManager, BuildProjectBean itemData){
        try {
            dbManager.saveOrUpdate(itemData);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查找数据
     * @param dbManager
     * @return
     */
    private static BuildProjectBean findItemData(DbManager dbManager, String userName){
        try {
            // Returns the first row whose user_name matches, or null when none matches or the
            // query throws.
            return dbManager.selector(BuildProjectBean.class)
                    .where("user_name", "=", userName).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


}
