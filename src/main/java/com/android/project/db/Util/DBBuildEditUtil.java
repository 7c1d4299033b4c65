/*
 * Holds the editable watermark fields as BuildEditBean rows, grouped by a waterMarkTag column and,
 * within that, by a tag column. The first time a watermark type has no rows, initBuildEditData
 * seeds defaults: it asks that type's data util for a new tag and an initial bean list, then
 * stores them. Reads come back ascending by buildEditBeanId. Every write in this class goes
 * through saveOrUpdate, so re-saving a stored bean updates it. As in the other utils, public
 * methods stop quietly while DBManager.dbManager is null, and DbExceptions are printed, not
 * thrown.
 */
package com.android.project.db.Util;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.DBManager;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.ui.main.watermark.util.BuildIngDataUtil;
import com.android.project.ui.main.watermark.util.CustomDataUtil;
import com.android.project.ui.main.watermark.util.YuanDaoDataUtil;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DBBuildEditUtil {

    private static final String TAG = DBALbumUtil.class.getSimpleName();

    /**
     * 初始化一部水印编辑
     */
    public static void initBuildEditData(String buildType) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null){
            return;
        }

        // Seeding happens only when the query returns null or empty, so a type with at least one
        // row is never reseeded. A query that throws also returns null, so it too leads to a seed.
        List<BuildEditBean> listData = findAllData(dbManager, buildType);
        if (listData == null || listData.isEmpty()) {
            saveAllData(buildType);
        }
    }

    public static List<BuildEditBean> getBuildEditAllData(String buildType, String tag) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null){
            return null;
        }
        // Returns rows for one watermark type and tag, or null when the database is not set up or
        // the query throws.
        return findAllData(dbManager, buildType, tag);
    }

    /**
     * 按水印类型保存初始数据
     */
    public static void saveAllData(String waterMarkTag) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null){
            return;
        }

        // Only three type strings are recognised, and any other value seeds nothing. The checks
        // are separate ifs, but the strings differ, so at most one branch runs per call.
        if ("Coordinates".equals(waterMarkTag)){
            String tag = YuanDaoDataUtil.getNewTag(BaseApplication
                    .getStringByResId(R.string.yuandaojingwei));
            // 添加原道特有的水印
            List<BuildEditBean> initdata = YuanDaoDataUtil.initData(tag);
            // Resolves to the List overload, which skips a null list and saves each bean in order.
            saveAllData(initdata);
        }

        if ("Custom".equals(waterMarkTag)){
            String tag = CustomDataUtil.getNewTag(BaseApplication
                    .getStringByResId(R.string.custom));
            List<BuildEditBean> initdataC = CustomDataUtil.initData(tag);
            saveAllData(initdataC);
        }

        if ("Engineering".equals(waterMarkTag)){
            String tag = BuildIngDataUtil.getNewTag(BaseApplication
                    .getStringByResId(R.string.engineering));
            List<BuildEditBean> initdataB = BuildIngDataUtil.initData(tag);
            saveAllData(initdataB);
        }

    }

    public static void updateAllData(List<BuildEditBean> list){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || list == null){
            return;
        }

        // Each bean is written separately; a failure on one is printed and the loop goes on to the
        // next.
        for (BuildEditBean buildEditBean : list){
            updateData(dbManager, buildEditBean);
        }
    }

    /**
     * 保存所有数据
     */
    public static void saveAllData(List<BuildEditBean> list){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || list == null){
            return;
        }

        for (BuildEditBean buildEditBean : list){
            saveData(dbManager, buildEditBean);
        }
    }

    public static void saveItemData(BuildEditBean buildEditBean){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || buildEditBean == null){
            return;
        }
        saveData(dbManager, buildEditBean);
    }

    /**
     * 删除该条数据
     */
    public static void deleteItem(BuildEditBean buildEditBean){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || buildEditBean == null){
            return;
        }
        deleteItemData(dbManager, buildEditBean);
    }



    /**
     * 查询所有数据
     * @param dbManager
     * @return
     */
    private static List<BuildEditBean> findAllData(DbManager dbManager, String waterMarkTag) {
        try {
            // orderBy with false sorts ascending, so rows come back in buildEditBeanId order.
            return dbManager.selector(BuildEditBean.class)
                    .where("waterMarkTag", "=", waterMarkTag)
                    .orderBy("buildEditBeanId",false).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static List<BuildEditBean> findAllData(DbManager dbManager,
                                                   String waterMarkTag, String tag) {
        try {
            // Same selector as the single-filter query, with a second where condition on tag added
            // before the ordering.
            return dbManager.selector(BuildEditBean.class)
                    .where("waterMarkTag", "=", waterMarkTag)
                    .where("tag","=", tag)
                    .orderBy("buildEditBeanId",false).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除所有数据
     */
    public static void deleteDBAllData(String waterMarkTag) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null){
            return;
        }
        try {
            // Deletes the matching rows one by one; a DbException from delete ends the loop and
            // leaves the rest in place.
            List<BuildEditBean> mSPortByTypes = findAllData(dbManager, waterMarkTag);
            if (null != mSPortByTypes && !mSPortByTypes.isEmpty()) {
                for (BuildEditBean mSPortByType : mSPortByTypes) {
                    dbManager.delete(mSPortByType);
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteDBAllData(String waterMarkTag, String tag) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null){
            return;
        }
        try {
            // Same row-by-row delete, applied to the rows returned by the two-condition query.
            List<BuildEditBean> mSPortByTypes = findAllData(dbManager, waterMarkTag, tag);
            if (null != mSPortByTypes && !mSPortByTypes.isEmpty()) {
                for (BuildEditBean mSPortByType : mSPortByTypes) {
                    dbManager.delete(mSPortByType);
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据保存更新
     * @param dbManager
     * @param albumBean
     */
    private static void saveData(DbManager dbManager, BuildEditBean albumBean){
        try {
            // Uses saveOrUpdate rather than save, so saveAllData and saveItemData also overwrite
            // beans that are already stored.
            dbManager.saveOrUpdate(albumBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除单个编辑项
     * @param dbManager
     * @param itemData
     */
    private static void deleteItemData(DbManager dbManager, BuildEditBean itemData){
        try {
            dbManager.delete(itemData);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据
     * @param dbManager
     * @param itemData
     */
    private static void updateData(DbManager dbManager, BuildEditBean itemData){
        try {
            dbManager.saveOrUpdate(itemData);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查找数据
     * @param dbManager
     * @return
     */
    private static BuildEditBean findItemData(DbManager dbManager, String userName){
        try {
            // Returns the first row whose user_name matches, or null when none matches or the
            // query throws.
            return dbManager.selector(BuildEditBean.class)
                    .where("user_name", "=", userName).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 字符串是否相同
     *
     * @param newStr
     * @param oldStr
     * @return
     */
    private static boolean isStringValueEquals(String newStr, String oldStr) {
        // Null-safe equality: both null is equal, exactly one null is unequal, and otherwise
        // String.equals decides.
        if (newStr == null && oldStr == null) {
            return true;
        }
        if (newStr == null && oldStr != null) {
            return false;
        }
        if (newStr != null && oldStr == null) {
            return false;
        }
        if (newStr.equals(oldStr)) {
            return true;
        }
        return false;
    }
}
