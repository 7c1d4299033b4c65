/*
 * Supplies the choices for the watermark's top-right logo. The built-in options come from parallel
 * arrays of tags, drawable ids and names, which are joined by index into WaterMarkItemBean objects
 * and cached in a static list. The user's custom icons are read from the database, entries whose
 * file no longer exists are filtered out, and the selected icon is picked by a position stored per
 * theme tag, with the first icon as fallback. The title, content and bottom constants give each
 * tag's default text lines.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.db.Util.DBWMRLMarkIconUtil;
import com.android.project.db.bean.WMRLMarkIconBean;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.util.file.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：右上角logo的数据
 */
public class RightLogoData {
    public static final String RLG_Tag_Security = "";

    public static final String RLG_TagEmpty = "RLG_TagEmpty";
    public static final String RLG_TagTX = "RLG_TagTX";//自定义图标
    public static final String RLG_TagPicture = "RLG_TagPicture";//自定义图片

    public static final String RLG_Tag1 = "RLG_Tag1";//相机+时间
    public static final String RLG_Tag2 = "RLG_Tag2";//相机一个图标
    public static final String RLG_Tag3 = "RLG_Tag3";//相机
    public static final String RLG_Tag4 = "RLG_Tag4";//包含日期年月日
    public static final String RLG_Tag5 = "RLG_Tag5";//相机+自定义
    public static final String RLG_Tag6 = "RLG_Tag6";//相机一个图标
    public static final String RLG_Tag7 = "RLG_Tag7";//相机  没有用到   但是底部会用到相机图标和时间

    //根据不同的图标类型， 显示默认文字
    public static final String RLG_Tag1_title = "- 打卡 -";
    public static final String RLG_Tag2_title = "- 打卡水印相机 -";
    public static final String RLG_Tag3_title = "打卡水印";
    public static final String RLG_Tag4_title = "··打卡··";
    public static final String RLG_Tag5_title = "打卡水印相机";
    public static final String RLG_Tag6_title = "打卡水印相机";
    public static final String RLG_Tag7_title = "打卡水印";

    public static final String RLG_Tag1_content = "水印相机";
    public static final String RLG_Tag2_content = "";
    public static final String RLG_Tag3_content = "- 相机 -";
    public static final String RLG_Tag4_content = "水印相机";
    public static final String RLG_Tag5_content = "自定义文字";
    public static final String RLG_Tag6_content = "";
    public static final String RLG_Tag7_content = "相机";

    public static final String RLG_Tag1_bottom = "自定义时间";
    public static final String RLG_Tag2_bottom = "";
    public static final String RLG_Tag3_bottom = "自定义时间";
    public static final String RLG_Tag4_bottom = "自定义时间";
    public static final String RLG_Tag5_bottom = "";
    public static final String RLG_Tag6_bottom = "";
    public static final String RLG_Tag7_bottom = "真实时间";

    public static final String RLG_TagPicture_title = "";
    public static final String RLG_TagPicture_content = "";
    public static final String RLG_TagPicture_bottom = "";

    public static final String RLG_TagTX_title = "打卡水印相机";
    public static final String RLG_TagTX_content = "";
    public static final String RLG_TagTX_bottom = "";

    /**
     * Built on first request and then shared; every caller gets this same list instance, so a
     * change made by one caller is seen by the others.
     */
    private static List<WaterMarkItemBean> allData;

    private static String[] allTags;

    public static List<WaterMarkItemBean> getRightLogoAllData() {
        getHasAllData();
        return allData;
    }

    /**
     * 获取所有logo数据
     *
     * @return
     */
    private static List<WaterMarkItemBean> getHasAllData() {
        // Builds the list only on first use; later calls return the cached instance.
        if (allData == null) {
            allData = getAllData();
        }
        return allData;
    }

    /**
     * 默认的所有数据
     */
    public static List<WaterMarkItemBean> getAllData() {
        List<WaterMarkItemBean> result = new ArrayList<>();

        //把所有需要展示的图标按顺序铺开
        int[] drawables = getAllDrawableIDs();
        String[] tags = getAllTags();
        String[] names = getAllNames();
        WaterMarkItemBean itemBean;
        // The three arrays are joined by index, so they must stay in the same order. The
        // drawables' length bounds the loop, so tags and names need at least as many entries, or
        // an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < drawables.length; i++) {
            itemBean = new WaterMarkItemBean();
            itemBean.drawableID = drawables[i];
            itemBean.tag = tags[i];
            itemBean.name = names[i];

            result.add(itemBean);
        }
        return result;
    }

    /**
     * 获取所有的展示tag
     *
     * @return
     */
    public static String[] getAllTags() {
        if (allTags == null) {
            // Created once and cached, so the same array instance is returned on every call.
            allTags = new String[]{
                    RLG_TagTX,
                    RLG_Tag6,
                    RLG_Tag1,
                    RLG_Tag2,
                    RLG_Tag4,
                    RLG_Tag5,
            };
        }

        return allTags;
    }

    /**
     * 获取所有展示图标id
     *
     * @return
     */
    public static int[] getAllDrawableIDs() {
        // The order must match getAllTags, so index 0 (icon_rlg_tx) pairs with RLG_TagTX, index 1
        // with RLG_Tag6, and so on.
        return new int[]{
                R.drawable.icon_rlg_tx,
                R.drawable.icon_rlg_tag6,
                R.drawable.icon_rlg_tag1,
                R.drawable.icon_rlg_tag2,
                R.drawable.icon_rlg_tag4,
                R.drawable.icon_rlg_tag5,
        };
    }

    /**
     * 获取所有的图标名字
     *
     * @return
     */
    public static String[] getAllNames() {
        return new String[]{
                "",
                "",
                "",
                "",
                "",
                "",
                "",
        };
    }

    /*************************************************************
     *
     *  用于传图标数据 Start
     *
     ************************************************************/


    /**
     * 获取自定义的图标数据
     *
     * @return
     */
    public static List<WMRLMarkIconBean> getTXIconData() {
        List<WMRLMarkIconBean> source = DBWMRLMarkIconUtil.getAllData();
        // A null result from the database is returned as null.
        if(source != null) {
            List<WMRLMarkIconBean> deleteSource = new ArrayList<>();
            for (WMRLMarkIconBean bean : source) {
                // Entries with a null path are kept. Entries whose file check fails are collected
                // first and removed after the loop, which avoids changing the list while iterating
                // it. They are dropped only from the returned list, and no database delete happens
                // here.
                if (bean.path != null && !FileUtil.checkFile(bean.path)) {
                    //如果不存在的话，放入需要删除的队列中
                    deleteSource.add(bean);
                }
            }
            if (deleteSource.size() > 0) {
                source.removeAll(deleteSource);
            }
        }
        return source;
    }

    /**
     * 获得当前主题friendtag下选中的图标
     *
     * @param friendTag
     * @return
     */
    public static WMRLMarkIconBean getSelectWMRLMarkIconBean(String friendTag) {
        List<WMRLMarkIconBean> allData = getTXIconData();
        if (allData != null && allData.size() > 0) {
            // The stored position defaults to 0 and indexes the pruned list, not the raw database
            // list.
            int ii = RightLogoThemeUtil.getMarkIconPosition(friendTag, 0);
            //安全检测  只能在图标列表里边
            if (ii < 0 || ii >= allData.size()) {
                // An out-of-range position falls back to the first icon, e.g. a stored 4 with
                // three icons gives index 0.
                ii = 0;
            }
            return allData.get(ii);
        }
        // Returns null when there are no custom icons, or none whose file still exists.
        return null;
    }
    /**
     * 获取默认的前两个图标
     * @return
     */
    public static int[] getMarkIcons(){
        // Two bundled icons; getMarkWhiteIcons returns their white versions in the same order.
        return new int[]{
                R.drawable.icon_wmrlmark0,
                R.drawable.icon_wmrlmark1,
        };
    }

    /**
     * 获取默认的前两个图标  纯白图
     * @return
     */
    public static int[] getMarkWhiteIcons(){
        return new int[]{
                R.drawable.icon_wmrlmark0_white,
                R.drawable.icon_wmrlmark1_white,
        };
    }

    /*************************************************************
     *
     *  用于传图标数据 End
     *
     ************************************************************/
}
