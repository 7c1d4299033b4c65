/*
 * Keeps several text fields per watermark tag in WMContentBean rows matched on waterMarkTag:
 * content, content1, content2, content3 and timeString. Each find method looks the row up by tag
 * and returns one field. Each update method reads the row, creates it with a clock-based id when
 * missing, sets a single field and writes it back with saveOrUpdate. Because only one field
 * changes per call, the other fields keep earlier values. A missing DbManager, a null value or a
 * null tag leaves the table untouched, and DbExceptions are only printed.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.WMContentBean;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DBWMContentUtil {

    /**
     * Returns null both when no row exists for the tag and when its content field is null, so the
     * two cases look the same to callers.
     */
    public static String findWMContentStr(String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;
        if (tag == null)
            return null;
        WMContentBean wmContentBean = findItemData(db,tag);
        if (wmContentBean != null){
            return wmContentBean.content;
        }
        return null;
    }

    /**
     * Reads the content1 field, which updateRemark writes.
     */
    public static String findWMRemarkStr(String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;
        if (tag == null)
            return null;
        WMContentBean wmContentBean = findItemData(db,tag);
        if (wmContentBean != null){
            return wmContentBean.content1;
        }
        return null;
    }

    /**
     * Returns the whole row so a caller can read several fields with one query.
     */
    public static WMContentBean findWMContentBean(String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;
        if (tag == null)
            return null;
        return findItemData(db,tag);
    }

    /**
     * Reads the timeString field that updateTimeString writes.
     */
    public static String findWMTimeStringStr(String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;
        if (tag == null)
            return null;
        WMContentBean wmContentBean = findItemData(db,tag);
        if (wmContentBean != null){
            return wmContentBean.timeString;
        }
        return null;
    }

    /**
     * Reads content2, the field updateCustom1 writes.
     */
    public static String findWMCustom1Str(String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;
        if (tag == null)
            return null;
        WMContentBean wmContentBean = findItemData(db,tag);
        if (wmContentBean != null){
            return wmContentBean.content2;
        }
        return null;
    }

    /**
     * Reads content3, the field updateCustom2 writes.
     */
    public static String findWMCustom2Str(String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return null;
        if (tag == null)
            return null;
        WMContentBean wmContentBean = findItemData(db,tag);
        if (wmContentBean != null){
            return wmContentBean.content3;
        }
        return null;
    }

    /**
     * Example: updateContent("A","t") on an empty table creates a row with tag t and content A. A
     * later updateRemark("R","t") finds that row and sets only content1, leaving content A. Empty
     * strings are stored; only null is skipped.
     */
    public static void updateContent(String content,String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        if (content == null)
            return;
        if (tag == null)
            return;
        WMContentBean wmContentBean = findItemData(db,tag);
        if (wmContentBean == null){
            wmContentBean = new WMContentBean();
            // Two rows created within the same millisecond get equal id values.
            wmContentBean.id = System.currentTimeMillis();
        }
        wmContentBean.waterMarkTag = tag;
        wmContentBean.content = content;
        updateData(db,wmContentBean);
    }

    /**
     * Same read-create-write path as updateContent, but it sets content1.
     */
    public static void updateRemark(String remark,String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        if (remark == null)
            return;
        if (tag == null)
            return;
        WMContentBean wmContentBean = findItemData(db,tag);
        if (wmContentBean == null){
            wmContentBean = new WMContentBean();
            wmContentBean.id = System.currentTimeMillis();
        }
        wmContentBean.waterMarkTag = tag;
        wmContentBean.content1 = remark;
        updateData(db,wmContentBean);
    }

    /**
     * Same read-create-write path, setting content2.
     */
    public static void updateCustom1(String custom1,String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        if (custom1 == null)
            return;
        if (tag == null)
            return;
        WMContentBean wmContentBean = findItemData(db,tag);
        if (wmContentBean == null){
            wmContentBean = new WMContentBean();
            wmContentBean.id = System.currentTimeMillis();
        }
        wmContentBean.waterMarkTag = tag;
        wmContentBean.content2 = custom1;
        updateData(db,wmContentBean);
    }

    /**
     * Same read-create-write path, setting content3.
     */
    public static void updateCustom2(String custom2,String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        if (custom2 == null)
            return;
        if (tag == null)
            return;
        WMContentBean wmContentBean = findItemData(db,tag);
        if (wmContentBean == null){
            wmContentBean = new WMContentBean();
            wmContentBean.id = System.currentTimeMillis();
        }
        wmContentBean.waterMarkTag = tag;
        wmContentBean.content3 = custom2;
        updateData(db,wmContentBean);
    }

    /**
     * Same read-create-write path, setting timeString.
     */
    public static void updateTimeString(String timeStr,String tag){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        if (timeStr == null)
            return;
        if (tag == null)
            return;
        WMContentBean wmContentBean = findItemData(db,tag);
        if (wmContentBean == null){
            wmContentBean = new WMContentBean();
            wmContentBean.id = System.currentTimeMillis();
        }
        wmContentBean.waterMarkTag = tag;
        wmContentBean.timeString = timeStr;
        updateData(db,wmContentBean);
    }

    public static void deleteItem(WMContentBean ptModelBean){
        DbManager db = DBManager.dbManager;
        if (db == null)
            return;
        if (ptModelBean == null)
            return;
        deleteItemData(db,ptModelBean);
    }

    private static void deleteItemData(DbManager dbManager, WMContentBean ptModelBean){
        try {
            dbManager.delete(ptModelBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void updateData(DbManager dbManager, WMContentBean ptModelBean){
        try {
            dbManager.saveOrUpdate(ptModelBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row with the matching waterMarkTag. If several rows share a tag, the find
     * and update methods all act on this one.
     */
    private static WMContentBean findItemData(DbManager dbManager, String tag){
        WMContentBean ptModelBean = null;
        try {
            ptModelBean = dbManager.selector(WMContentBean.class)
                    .where("waterMarkTag","=",tag)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return ptModelBean;
    }
}
