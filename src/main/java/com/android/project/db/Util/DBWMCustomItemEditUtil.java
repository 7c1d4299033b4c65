/*
 * Lists, saves and deletes CustomItemEditBean rows scoped by waterMarkTag, optionally narrowed by
 * isSelect or buildNameId. Each public getAllData overload checks DBManager.dbManager and its
 * arguments, then calls the findAllData overload with the same filters. All reads sort on
 * customEditBeanId with the descending flag false, so the smallest id comes first. The bulk
 * deletes read the matching rows first and then delete each one, so a failure partway leaves the
 * rest stored.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.CustomItemEditBean;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DBWMCustomItemEditUtil {

    /**
     * Returns null for a missing DbManager, a null tag or a failed query; otherwise it returns the
     * tag's rows in ascending customEditBeanId order.
     */
    public static List<CustomItemEditBean> getAllData(String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;
        if (tag == null)
            return null;
        return findAllData(db,tag);
    }

    /**
     * Example: getAllData("t", true) returns only rows with tag t whose isSelect column is true.
     * Rows with tag t and isSelect false are left out.
     */
    public static List<CustomItemEditBean> getAllData(String tag, boolean isSelect){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;
        if (tag == null)
            return null;
        return findAllData(db,tag,isSelect);
    }

    /**
     * A null buildNameId returns null instead of matching all of the tag's rows.
     */
    public static List<CustomItemEditBean> getAllData(String tag, String buildNameId){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;
        if (tag == null)
            return null;
        if (buildNameId == null)
            return null;
        return findAllData(db,tag,buildNameId);
    }

    /**
     * Uses saveOrUpdate, so editing a bean that was read earlier overwrites its row, and a bean
     * with a new key is inserted.
     */
    public static void saveItemData(CustomItemEditBean customItemEditBean){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        if (customItemEditBean == null)
            return;
        updateData(db,customItemEditBean);
    }

    public static void deleteItem(CustomItemEditBean customItemEditBean){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        if (customItemEditBean == null)
            return;
        deleteItemData(db,customItemEditBean);
    }

    /**
     * The false flag sorts ascending, so the smallest customEditBeanId comes first.
     */
    private static List<CustomItemEditBean> findAllData(DbManager dbManager,String tag){
        List<CustomItemEditBean> customItemEditBeanList = null;
        try {
            customItemEditBeanList = dbManager.selector(CustomItemEditBean.class)
                    .where("waterMarkTag","=",tag)
                    .orderBy("customEditBeanId",false)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return customItemEditBeanList;
    }

    /**
     * The isSelect filter is applied with and, so both conditions must hold.
     */
    private static List<CustomItemEditBean> findAllData(DbManager dbManager,String tag,boolean isSelect){
        List<CustomItemEditBean> customItemEditBeanList = null;
        try {
            customItemEditBeanList = dbManager.selector(CustomItemEditBean.class)
                    .where("waterMarkTag","=",tag)
                    .and("isSelect","=",isSelect)
                    .orderBy("customEditBeanId",false)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return customItemEditBeanList;
    }

    private static List<CustomItemEditBean> findAllData(DbManager dbManager,String tag,String buildNameId){
        List<CustomItemEditBean> customItemEditBeanList = null;
        try {
            customItemEditBeanList = dbManager.selector(CustomItemEditBean.class)
                    .where("waterMarkTag","=",tag)
                    .and("buildNameId","=",buildNameId)
                    .orderBy("customEditBeanId",false)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return customItemEditBeanList;
    }

    /**
     * Removes every row for the tag one by one. The first DbException stops the loop and leaves
     * the later rows stored.
     */
    public static void deleteAllData(String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        try {
            List<CustomItemEditBean> customItemEditBeanList = findAllData(db,tag);
            if (customItemEditBeanList != null && !customItemEditBeanList.isEmpty()) {
                for (CustomItemEditBean customItemEditBean: customItemEditBeanList){
                    db.delete(customItemEditBean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the rows matching both tag and buildNameId; other rows under the same tag stay.
     */
    public static void deleteAllData(String tag,String buildNameId){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        try {
            List<CustomItemEditBean> customItemEditBeanList = findAllData(db,tag,buildNameId);
            if (customItemEditBeanList != null && !customItemEditBeanList.isEmpty()) {
                for (CustomItemEditBean customItemEditBean: customItemEditBeanList){
                    db.delete(customItemEditBean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * A plain insert; a bean whose key already exists fails here, and the error is only printed.
     */
    private static void saveData(DbManager dbManager, CustomItemEditBean customItemEditBean){
        try {
            dbManager.save(customItemEditBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void deleteItemData(DbManager dbManager, CustomItemEditBean customItemEditBean){
        try {
            dbManager.delete(customItemEditBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the bean or overwrites the row with the same key.
     */
    private static void updateData(DbManager dbManager, CustomItemEditBean customItemEditBean){
        try {
            dbManager.saveOrUpdate(customItemEditBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
