/*
 * Reads, saves and removes TeamWatermarkBean rows through the shared DBManager.dbManager, printing
 * any DbException and swallowing it.
 */
package com.android.project.database.dao;

import com.android.project.database.bean.TeamWatermarkBean;
import com.android.project.db.DBManager;

import org.xutils.ex.DbException;

/**
 * The team watermarks kept on the device, in the app's database.
 */
public class TeamWatermarkDao {

    public static TeamWatermarkBean findById(String id) {
        try {
            // This returns null both when no row has this id and when the query throws.
            return DBManager.dbManager.findById(TeamWatermarkBean.class, id);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void update(TeamWatermarkBean bean) {
        try {
            // The id column is not generated automatically, so the bean's id must be set before
            // this call. A failed write is only printed, so the caller cannot tell it happened.
            DBManager.dbManager.saveOrUpdate(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void delete(TeamWatermarkBean bean) {
        try {
            DBManager.dbManager.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
