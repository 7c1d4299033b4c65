/*
 * Manages a small table of icon rows, each carrying an iconPosition and a path. getAllData seeds
 * two default rows, at positions 0 and 1, when the table reads back empty or the read fails, then
 * reads it again. savePicture stores a path under a fresh clock-based id. Reads sort by id
 * descending, and each DbManager call is wrapped in a helper that prints any DbException.
 */
package com.android.project.db.Util;

import android.util.Log;

import com.android.project.db.DBManager;
import com.android.project.db.bean.WMRLMarkIconBean;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DBWMRLMarkIconUtil {

    private static final String TAG = "DBWMRLMarkIconUtil";

    /**
     * Example: on an empty table with the clock at 5000, it saves id 5000 at position 0 and id
     * 5001 or later at position 1. The re-read then lists position 1 first because of the
     * descending order. If the seed saves fail, the re-read result is returned as is, which may be
     * empty or null.
     */
    public static List<WMRLMarkIconBean> getAllData(){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;
        List<WMRLMarkIconBean> wmrlMarkIconBeanList = findAllData(db);
        if (wmrlMarkIconBeanList == null || wmrlMarkIconBeanList.isEmpty()){
            // seed the two default icon slots
            WMRLMarkIconBean wmrlMarkIconBean = new WMRLMarkIconBean();
            wmrlMarkIconBean.id = System.currentTimeMillis();
            wmrlMarkIconBean.iconPosition = 0;
            saveData(db,wmrlMarkIconBean);
            WMRLMarkIconBean wmrlMarkIconBean2 = new WMRLMarkIconBean();
            // Adding 1 keeps the second id above the first even if both clock reads fall in the
            // same millisecond. This keeps the two ids distinct and fixes their order.
            wmrlMarkIconBean2.id = System.currentTimeMillis() + 1;
            wmrlMarkIconBean2.iconPosition = 1;
            saveData(db,wmrlMarkIconBean2);
            Log.e("ceshi","initAlbumData: WMRLMarkIconBean_0.id = "+wmrlMarkIconBean.id+", "+wmrlMarkIconBean2.id);
            wmrlMarkIconBeanList = findAllData(db);
        }
        return wmrlMarkIconBeanList;
    }

    /**
     * Only id and path are set, so iconPosition keeps the bean's starting value. With a fresh
     * clock id, saveOrUpdate normally inserts a new row rather than replacing an existing icon.
     */
    public static void savePicture(String path){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        if (path == null)
            return;
        WMRLMarkIconBean wmrlMarkIconBean = new WMRLMarkIconBean();
        wmrlMarkIconBean.id = System.currentTimeMillis();
        wmrlMarkIconBean.path = path;
        updateData(db,wmrlMarkIconBean);
    }

    public static void deleteItem(WMRLMarkIconBean wmrlMarkIconBean){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;

        if (wmrlMarkIconBean == null)
            return;

        deleteItemData(db,wmrlMarkIconBean);
    }

    /**
     * The true flag sorts by id descending, so the most recently created row comes first.
     */
    private static List<WMRLMarkIconBean> findAllData(DbManager dbManager){
        List<WMRLMarkIconBean> wmrlMarkIconBeanList = null;
        try {
            wmrlMarkIconBeanList = dbManager.selector(WMRLMarkIconBean.class)
                    .orderBy("id",true)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return wmrlMarkIconBeanList;
    }

    /**
     * Seeds from the list only when the read is null or empty, returning true in that case. A null
     * list with an empty table throws NullPointerException in the loop.
     */
    private static boolean initDBData(List<WMRLMarkIconBean> initWMRLMarkIconBeanList){
        DbManager db = DBManager.dbManager;
        List<WMRLMarkIconBean> wmrlMarkIconBeanList = findAllData(db);
        if (wmrlMarkIconBeanList == null || wmrlMarkIconBeanList.isEmpty()) {
            for (WMRLMarkIconBean wmrlMarkIconBean : initWMRLMarkIconBeanList){
                saveData(db,wmrlMarkIconBean);
            }
            return true;
        }
        return false;
    }

    /**
     * Deletes rows one by one; the first DbException ends the loop and leaves later rows in place.
     */
    private static void deleteDBAllData(){
        DbManager db = DBManager.dbManager;
        try {
            List<WMRLMarkIconBean> wmrlMarkIconBeanList = findAllData(db);
            if (wmrlMarkIconBeanList != null && !wmrlMarkIconBeanList.isEmpty()) {
                for (WMRLMarkIconBean wmrlMarkIconBean : wmrlMarkIconBeanList){
                    db.delete(wmrlMarkIconBean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void saveData(DbManager dbManager,WMRLMarkIconBean wmrlMarkIconBean){
        try {
            dbManager.save(wmrlMarkIconBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void deleteItemData(DbManager dbManager,WMRLMarkIconBean wmrlMarkIconBean){
        try {
            dbManager.delete(wmrlMarkIconBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the bean or overwrites the row with the same id.
     */
    private static void updateData(DbManager dbManager,WMRLMarkIconBean wmrlMarkIconBean){
        try {
            dbManager.saveOrUpdate(wmrlMarkIconBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the row with the given id, or null when none matches or the query throws.
     */
    private static WMRLMarkIconBean findItemData(DbManager dbManager, long id){
        WMRLMarkIconBean wmrlMarkIconBean = null;
        try {
            wmrlMarkIconBean = dbManager.selector(WMRLMarkIconBean.class)
                    .where("id","=",id)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return wmrlMarkIconBean;
    }


    /**
     * Null-safe equality: two nulls match and a single null does not. Example: ("x","x") is true,
     * ("x",null) is false.
     */
    private static boolean isStringValueEquals(String para1, String para2){
        if (para1 == null && para2 == null){
            return true;
        }else if (para1 == null && para2 != null){
            return false;
        }else if (para1 != null && para2 == null){
            return false;
        }else if (para1.equals(para2)){
            return true;
        }
        return false;
    }

}
