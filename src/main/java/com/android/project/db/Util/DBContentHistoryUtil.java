/*
 * Stores and reads text-history rows through the shared xUtils DbManager held in
 * DBManager.dbManager. Each public method reads that static handle and returns quietly, with null
 * or nothing, when it is unset or its argument is null. Otherwise it hands off to a private helper
 * that runs one DbManager call and prints any DbException instead of throwing it. getData returns
 * rows with the highest updateTime first, and saveContent builds a new row with a clock-based key
 * before inserting it. Because failures are only printed, a caller cannot tell a failed write from
 * a successful one, and a failed read comes back as null.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.ContentHistoryBean;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DBContentHistoryUtil {

    private static final String TAG = "DBALbumUtil";

    /**
     * Last id handed out by nextContentId. It starts at 0, so the first call takes the clock
     * value, and it lives only in memory, so after a restart the sequence starts again from the
     * clock.
     */
    private static long sLastContentId;

    /**
     * Synchronized on the class so concurrent callers never read the same last value. Example:
     * three calls at clock 1000 return 1000, 1001 and 1002. If the clock later reads 1001, the
     * next id is 1003, because the last id is not below the clock. If the clock steps backwards,
     * ids keep rising from the last one.
     */
    private static synchronized long nextContentId(){
        long now = System.currentTimeMillis();
        sLastContentId = now > sLastContentId ? now : sLastContentId + 1;
        return sLastContentId;
    }

    /**
     * Returns null when no DbManager is set or when the query throws; otherwise it returns
     * whatever findAll produced, so callers must handle null.
     */
    public static List<ContentHistoryBean> getData(){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;
        List<ContentHistoryBean> contentHistoryBeanList = null;

        contentHistoryBeanList = findAllData(db);
        return contentHistoryBeanList;
    }

    /**
     * Uses saveOrUpdate, so a bean whose key already exists overwrites that row, and any other
     * bean is inserted.
     */
    public static void saveUpdateItem(ContentHistoryBean contentHistoryBean){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;

        if (contentHistoryBean == null)
            return;

        updateData(db,contentHistoryBean);
    }


    /**
     * A plain insert, unlike saveUpdateItem. A bean whose key is already stored makes the save
     * fail, and the failure is only printed.
     */
    public static void saveBean(ContentHistoryBean contentHistoryBean){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        if (contentHistoryBean == null)
            return;
        saveData(db,contentHistoryBean);
    }

    /**
     * Only a null content is skipped, so an empty string is stored. Fields other than id and
     * content keep whatever the new ContentHistoryBean starts with.
     */
    public static void saveContent(String content){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        if (content == null)
            return;
        ContentHistoryBean contentHistoryBean = new ContentHistoryBean();
        // The key is the clock in milliseconds, moved past the last id handed out so that two
        // calls in the same millisecond still get distinct ids.
        contentHistoryBean.id = nextContentId();
        contentHistoryBean.content = content;
        saveData(db,contentHistoryBean);
    }

    public static void deleteItem(ContentHistoryBean contentHistoryBean){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;

        if (contentHistoryBean == null)
            return;

        deleteItemData(db,contentHistoryBean);
    }

    /**
     * The true flag makes the order descending, so the row with the largest updateTime comes
     * first. Returns null if the query throws.
     */
    private static List<ContentHistoryBean> findAllData(DbManager dbManager){
        List<ContentHistoryBean> contentHistoryBeanList = null;
        try {
            contentHistoryBeanList = dbManager.selector(ContentHistoryBean.class)
                    .orderBy("updateTime",true)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return contentHistoryBeanList;
    }

    /**
     * Seeds the table from the given list only when the read comes back null or empty, and a
     * failed read counts as empty. Returns true when it seeded. If seeding is needed and the list
     * is null, the loop throws NullPointerException.
     */
    private static boolean initDBData(List<ContentHistoryBean> initContentHistoryBeanList){
        DbManager db = DBManager.dbManager;
        List<ContentHistoryBean> contentHistoryBeanList = findAllData(db);
        if (contentHistoryBeanList == null || contentHistoryBeanList.isEmpty()) {
            for (ContentHistoryBean contentHistoryBean: initContentHistoryBeanList){
                saveData(db,contentHistoryBean);
            }
            return true;
        }
        return false;
    }

    /**
     * Reads every row and then deletes them one by one. The first DbException ends the loop,
     * leaving the remaining rows in place.
     */
    public static void deleteDBAllData(){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        try {
            List<ContentHistoryBean> contentHistoryBeanList = findAllData(db);
            if (contentHistoryBeanList != null && !contentHistoryBeanList.isEmpty()) {
                for (ContentHistoryBean contentHistoryBean: contentHistoryBeanList){
                    db.delete(contentHistoryBean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void saveData(DbManager dbManager, ContentHistoryBean contentHistoryBean){
        try {
            dbManager.save(contentHistoryBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void deleteItemData(DbManager dbManager, ContentHistoryBean contentHistoryBean){
        try {
            dbManager.delete(contentHistoryBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * saveOrUpdate inserts the bean or overwrites the row that has the same key.
     */
    private static void updateData(DbManager dbManager, ContentHistoryBean contentHistoryBean){
        try {
            dbManager.saveOrUpdate(contentHistoryBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row whose albumkId column equals id, or null when none matches or the
     * query fails.
     */
    private static ContentHistoryBean findItemData(DbManager dbManager, long id){
        ContentHistoryBean contentHistoryBean = null;
        try {
            contentHistoryBean = dbManager.selector(ContentHistoryBean.class)
                    .where("albumkId","=",id)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return contentHistoryBean;
    }


    /**
     * Null-safe string equality: two nulls are equal and a single null is not. Example: ("a","a")
     * is true, (null,"a") is false.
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
