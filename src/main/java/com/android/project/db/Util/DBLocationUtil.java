/*
 * Saves location path strings as LocationBean rows and reads them back, newest first. Each public
 * method checks DBManager.dbManager and its argument, then calls a private helper that wraps one
 * DbManager call and prints any DbException. saveLocationPath stamps each row with type 2 and the
 * current time in milliseconds as locationID. Because findAllData sorts on locationID descending,
 * the latest save comes first.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.LocationBean;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DBLocationUtil {

    private static final String TAG = "DBALbumUtil";

    /**
     * Returns null when no DbManager is set or when the query throws.
     */
    public static List<LocationBean> getLocationData(){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;
        List<LocationBean> locationBeanList = null;

        locationBeanList = findAllData(db);
        return locationBeanList;
    }

    /**
     * Returns the built bean even when the insert failed, because saveData only prints the error.
     * It returns null only for a missing DbManager or a null path. Two calls in the same
     * millisecond give both beans the same locationID.
     */
    public static LocationBean saveLocationPath(String path){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;

        if (path == null)
            return null;

        LocationBean locationBean = new LocationBean();
        locationBean.type = 2;
        locationBean.locationID = System.currentTimeMillis();
        locationBean.locationPath = path;
        saveData(db,locationBean);
        return locationBean;
    }

    public static void deleteItem(LocationBean locationBean){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;

        if (locationBean == null)
            return;

        deleteItemData(db,locationBean);
    }

    /**
     * The true flag sorts descending on locationID. Since that value is the save time, the most
     * recent path is first.
     */
    private static List<LocationBean> findAllData(DbManager dbManager){
        List<LocationBean> locationBeanList = null;
        try {
            locationBeanList = dbManager.selector(LocationBean.class)
                    .orderBy("locationID",true)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return locationBeanList;
    }

    /**
     * Seeds the table from the list only when the read is null or empty, and returns true in that
     * case. A null list with an empty table throws NullPointerException in the loop.
     */
    private static boolean initDBData(List<LocationBean> initLocationBeanList){
        DbManager db = DBManager.dbManager;
        List<LocationBean> locationBeanList = findAllData(db);
        if (locationBeanList == null || locationBeanList.isEmpty()) {
            for (LocationBean locationBean: initLocationBeanList){
                saveData(db,locationBean);
            }
            return true;
        }
        return false;
    }

    /**
     * Deletes rows one at a time; the first DbException stops the loop and leaves later rows
     * stored.
     */
    private static void deleteDBAllData(){
        DbManager db = DBManager.dbManager;
        try {
            List<LocationBean> locationBeanList = findAllData(db);
            if (locationBeanList != null && !locationBeanList.isEmpty()) {
                for (LocationBean locationBean: locationBeanList){
                    db.delete(locationBean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void saveData(DbManager dbManager,LocationBean locationBean){
        try {
            dbManager.save(locationBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void deleteItemData(DbManager dbManager,LocationBean locationBean){
        try {
            dbManager.delete(locationBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the bean or overwrites the row with the same key.
     */
    private static void updateData(DbManager dbManager,LocationBean locationBean){
        try {
            dbManager.saveOrUpdate(locationBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row whose user_name column equals the given value, or null when none
     * matches or the query fails.
     */
    private static LocationBean findItemData(DbManager dbManager, String userName){
        LocationBean locationBean = null;
        try {
            locationBean = dbManager.selector(LocationBean.class)
                    .where("user_name","=",userName)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return locationBean;
    }

}
