/*
 * Keeps a single row holding a date string and a times counter, and resets the counter when the
 * stored date no longer matches the current one. Calling initUpdateTimeData first ensures the row
 * exists and is current. Callers then read it with getUpdateTimeBean, change times, and write it
 * back with saveUpdateTimeBean. Every read uses findFirst with no filter or order, so only one row
 * is expected. DbExceptions are printed rather than thrown.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.UpdateTimeBean;
import com.android.project.util.TimeUtil;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DBUpdateTimeUtil {

    private static final String TAG = "DBUpdateTimeUtil";

    /**
     * Example: a stored row has times 5 and a date differing from the current formatted date, so
     * times becomes 0, the date is updated, and the row is saved. If the dates match, nothing is
     * written. Whether this happens once a day depends on what TimeUtil.normalTimeFormat puts in
     * the string. A stored null date throws NullPointerException at the equals call.
     */
    public static void initUpdateTimeData(){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        UpdateTimeBean updateTimeBean = findItemData(db);

        String currentDate = TimeUtil.normalTimeFormat(System.currentTimeMillis());

        if (updateTimeBean == null){
            UpdateTimeBean initUpdateTimeBean = new UpdateTimeBean();
            initUpdateTimeBean.id = System.currentTimeMillis();
            initUpdateTimeBean.date = currentDate;
            initUpdateTimeBean.times = 0;
            updateData(db,initUpdateTimeBean);
        }else if (!updateTimeBean.date.equals(currentDate)){
            // a new day resets the counter
            updateTimeBean.times = 0;
            updateTimeBean.date = currentDate;
            updateData(db,updateTimeBean);
        }


    }

    /**
     * Uses saveOrUpdate, so the bean read from getUpdateTimeBean overwrites its own row.
     */
    public static void saveUpdateTimeBean(UpdateTimeBean updateTimeBean){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;

        if (updateTimeBean == null)
            return;

        updateData(db,updateTimeBean);
    }

    public static UpdateTimeBean getUpdateTimeBean(){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;
        return findItemData(db);
    }

    public static void deleteItem(UpdateTimeBean updateTimeBean){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;

        if (updateTimeBean == null)
            return;

        deleteItemData(db,updateTimeBean);
    }

    /**
     * Returns every row in no specified order, or null if the query throws.
     */
    private static List<UpdateTimeBean> findAllData(DbManager dbManager){
        List<UpdateTimeBean> updateTimeBeanList = null;
        try {
            updateTimeBeanList = dbManager.selector(UpdateTimeBean.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return updateTimeBeanList;
    }

    private static void saveData(DbManager dbManager,UpdateTimeBean updateTimeBean){
        try {
            dbManager.save(updateTimeBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void deleteItemData(DbManager dbManager,UpdateTimeBean updateTimeBean){
        try {
            dbManager.delete(updateTimeBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void updateData(DbManager dbManager,UpdateTimeBean updateTimeBean){
        try {
            dbManager.saveOrUpdate(updateTimeBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no where or order clause, the row returned among several is whichever the database
     * yields first.
     */
    private static UpdateTimeBean findItemData(DbManager dbManager){
        UpdateTimeBean updateTimeBean = null;
        try {
            updateTimeBean = dbManager.selector(UpdateTimeBean.class).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return updateTimeBean;
    }
}
