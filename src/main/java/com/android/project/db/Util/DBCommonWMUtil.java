/*
 * Keeps CommonWMBean rows, looked up by their tag column, in the shared database. Public calls
 * return null or do nothing while DBManager.dbManager is null. saveItem inserts or overwrites
 * through saveOrUpdate. The private helpers print any DbException and return null on a failed
 * query.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.CommonWMBean;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DBCommonWMUtil {

    private static final String TAG = DBALbumUtil.class.getSimpleName();

    /**
     * Returns every row, descending on the albumkId column, or null when the database is not set
     * up or the query throws.
     */
    public static List<CommonWMBean> getAllData(){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null){
            return null;
        }
        return findAllData(dbManager);
    }

    public static void saveItem(CommonWMBean commonWMBean){
        DbManager dbManager = DBManager.dbManager;
        if (commonWMBean == null || dbManager == null){
            return;
        }
        // Uses saveOrUpdate, so saving a bean that is already stored replaces its row instead of
        // adding a second one.
        updateData(dbManager, commonWMBean);
    }

    public static CommonWMBean findItem(String tag){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null){
            return null;
        }
        // An unknown tag yields null, as do an uninitialised database and a failed query.
        return findItemData(dbManager, tag);
    }

    /**
     * 删除该条数据
     */
    public static void deleteItem(CommonWMBean commonWMBean){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || commonWMBean == null){
            return;
        }
        deleteItemData(dbManager, commonWMBean);
    }


    /**
     * 查询所有数据
     * @param dbManager
     * @return
     */
    private static List<CommonWMBean> findAllData(DbManager dbManager){
        try {
            return dbManager.selector(CommonWMBean.class)
                    .orderBy("albumkId",true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 删除列表数据
     */
    private static void deleteDBAllData() {

        DbManager dbManager = DBManager.dbManager;
        try {
            // Deletes row by row; a DbException stops the loop and the remaining rows are kept.
            List<CommonWMBean> mSPortByTypes = findAllData(dbManager);
            if (null != mSPortByTypes && !mSPortByTypes.isEmpty()) {
                for (CommonWMBean mSPortByType : mSPortByTypes) {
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
     * @param commonWMBean
     */
    private static void saveData(DbManager dbManager, CommonWMBean commonWMBean){
        try {
            // Plain insert, unlike updateData, which inserts or overwrites.
            dbManager.save(commonWMBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除单个事件
     * @param dbManager
     * @param commonWMBean
     */
    private static void deleteItemData(DbManager dbManager, CommonWMBean commonWMBean){
        try {
            dbManager.delete(commonWMBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据
     * @param dbManager
     * @param commonWMBean
     */
    private static void updateData(DbManager dbManager, CommonWMBean commonWMBean){
        try {
            dbManager.saveOrUpdate(commonWMBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查找数据
     * @param dbManager
     * @return
     */
    private static CommonWMBean findItemData(DbManager dbManager, String tag){
        try {
            // Returns the first row whose tag equals the argument, or null when there is none or
            // the query throws.
            return dbManager.selector(CommonWMBean.class)
                    .where("tag", "=", tag).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


}
