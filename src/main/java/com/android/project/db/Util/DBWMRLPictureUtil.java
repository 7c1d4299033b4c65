/*
 * Stores and reads picture paths in the WMRLPictureBean table through the shared xUtils DbManager
 * held in DBManager.dbManager. The public methods return early, with null or nothing, while that
 * manager is unset. Otherwise they pass it to private helpers. Each helper wraps one database call
 * and prints any DbException rather than rethrowing it.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.WMRLPictureBean;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DBWMRLPictureUtil {

    private static final String TAG = "DBWMRLMarkIconUtil";

    /**
     * Null means the database is not ready or the query failed, so callers must check before
     * iterating.
     */
    public static List<WMRLPictureBean> getAllData() {
        if (DBManager.dbManager == null) {
            return null;
        }

        return findAllData(DBManager.dbManager);
    }

    public static void savePicture(String path) {
        if (DBManager.dbManager == null || path == null) {
            return;
        }

        WMRLPictureBean bean = new WMRLPictureBean();
        // The id is the current time in milliseconds, so ids follow the order in which pictures
        // were saved.
        bean.id = System.currentTimeMillis();
        bean.path = path;
        // saveOrUpdate replaces a row that already has the same id instead of failing.
        updateData(DBManager.dbManager, bean);
    }

    public static void deleteItem(WMRLPictureBean bean) {
        if (DBManager.dbManager == null || bean == null) {
            return;
        }

        deleteItemData(DBManager.dbManager, bean);
    }

    private static List<WMRLPictureBean> findAllData(DbManager manager) {
        List<WMRLPictureBean> list = null;
        try {
            // orderBy with true sorts by id descending, so the most recently saved picture comes
            // first.
            list = manager.selector(WMRLPictureBean.class)
                    .orderBy("id", true)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Seeds the table only when it is empty: any existing row makes it return false without
     * writing anything.
     */
    private static boolean initDBData(List<WMRLPictureBean> list) {
        DbManager manager = DBManager.dbManager;
        List<WMRLPictureBean> tmpList = findAllData(manager);
        if (tmpList != null && !tmpList.isEmpty()) {
            return false;
        }

        for (WMRLPictureBean bean : list) {
            saveData(manager, bean);
        }
        return true;
    }

    private static void deleteDBAllData() {
        DbManager manager = DBManager.dbManager;
        try {
            List<WMRLPictureBean> list = findAllData(manager);
            if (list != null && !list.isEmpty()) {
                // The try wraps the whole loop, so one failed delete stops the remaining rows from
                // being removed.
                for (WMRLPictureBean bean : list) {
                    manager.delete(bean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void saveData(DbManager manager, WMRLPictureBean bean) {
        try {
            // Plain insert, unlike updateData: a bean whose id is already stored raises a
            // DbException, which is printed and skipped.
            manager.save(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void deleteItemData(DbManager manager, WMRLPictureBean bean) {
        try {
            manager.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void updateData(DbManager manager, WMRLPictureBean bean) {
        try {
            manager.saveOrUpdate(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static WMRLPictureBean findItemData(DbManager manager, long id) {
        WMRLPictureBean bean = null;
        try {
            bean = manager.selector(WMRLPictureBean.class)
                    .where("id", "=", id)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
