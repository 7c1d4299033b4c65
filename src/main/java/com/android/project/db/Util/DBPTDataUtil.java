/*
 * Persists and looks up PTModelBean rows by their PTTag column. Public calls check
 * DBManager.dbManager and a null bean, then delegate to private helpers that wrap one DbManager
 * call and print any DbException.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.PTModelBean;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DBPTDataUtil {

    private static final String TAG = "DBPTDataUtil";

    /**
     * Returns the first row whose PTTag equals tag, or null when no DbManager is set, no row
     * matches or the query throws.
     */
    public static PTModelBean findAlbumData(String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;

        return findItemData(db,tag);
    }

    /**
     * Despite the name, this overload goes through updateData, so an existing row with the same
     * key is overwritten rather than rejected.
     */
    public static void saveData(PTModelBean ptModelBean){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;

        if (ptModelBean == null)
            return;

        updateData(db,ptModelBean);
    }

    public static void deleteItem(PTModelBean ptModelBean){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;

        if (ptModelBean == null)
            return;

        deleteItemData(db,ptModelBean);
    }

    /**
     * A plain insert; overload resolution picks this one only when a DbManager is passed, so the
     * one-argument public saveData never reaches it.
     */
    private static void saveData(DbManager dbManager, PTModelBean ptModelBean){
        try {
            dbManager.save(ptModelBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void deleteItemData(DbManager dbManager, PTModelBean ptModelBean){
        try {
            dbManager.delete(ptModelBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void updateData(DbManager dbManager, PTModelBean ptModelBean){
        try {
            dbManager.saveOrUpdate(ptModelBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * findFirst returns only one row even if several share the tag.
     */
    private static PTModelBean findItemData(DbManager dbManager, String tag){
        PTModelBean ptModelBean = null;
        try {
            ptModelBean = dbManager.selector(PTModelBean.class)
                    .where("PTTag","=",tag)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return ptModelBean;
    }
}
