/*
 * Manages the stored rows of the "Custom" watermark, which are grouped by a tag equal to one
 * BuildCustomBean's id. getTag picks the active group using an index kept in shared preferences,
 * and it creates a first group when none exist. getAllData loads that group's rows sorted by
 * position, while initData builds the nine default rows for a given tag. The delete methods remove
 * rows from the edit table, and clearOldData also empties the group table.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBBuildCustomUtil;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.db.bean.BuildCustomBean;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomDataUtil {

    /**
     * Preferences key holding, as a long, the index of the selected group within the list returned
     * by findAllData.
     */
    public static final String KEY_BUILD_CUSTOM_SELECT = "key_build_custom_select";


    public static void initApplicationData() {
        DBBuildEditUtil.initBuildEditData("Custom");
    }

    public static void deleteAllData() {
        DBBuildEditUtil.deleteDBAllData("Custom");
    }

    public static void deleteAllData(String tag) {
        DBBuildEditUtil.deleteDBAllData("Custom", tag);
    }

    public static void clearOldData() {
        DBBuildCustomUtil.deleteDBAllData();
        deleteAllData();
    }

    public static List<BuildEditBean> getAllData() {
        List<BuildEditBean> list = DBBuildEditUtil.getBuildEditAllData("Custom", getTag());
        // A null result from the database is passed straight through; otherwise the returned list
        // is sorted in place.
        if (list == null) return null;
        Collections.sort(list, new Comparator<BuildEditBean>() {
            @Override
            public int compare(BuildEditBean o1, BuildEditBean o2) {
                // Ascending by position; initData assigns positions 0 to 8.
                return o1.position - o2.position;
            }
        });
        return list;
    }


    /**
     * With no groups, a new group titled with the custom string is saved and its id returned, and
     * the stored index is left untouched. An index past the end is clamped to the last group and
     * written back: index 5 with 3 groups becomes 2. Each call with groups present also sends an
     * analytics event carrying the group count.
     */
    public static String getTag() {
        List<BuildCustomBean> list = DBBuildCustomUtil.findAllData();
        if (list == null || list.size() == 0) {
            return getNewTag(BaseApplication.getStringByResId(R.string.custom));
        }
        int position = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_BUILD_CUSTOM_SELECT, 0L);
        if (position >= list.size()) {
            SharedPreferencesUtil.getInstance().setLongValue(KEY_BUILD_CUSTOM_SELECT, list.size() - 1);
            position = list.size() - 1;
        }
        MobclickAgent.onEvent(BaseApplication.getContext(), "watermark_work3_size", list.size() + "");
        return list.get(position).BuildCustomBeanId;
    }

    public static String getNewTag(String tag) {
        BuildCustomBean customBean = new BuildCustomBean();
        // The id is the current time in milliseconds, so two calls within the same millisecond
        // produce the same id.
        customBean.BuildCustomBeanId = System.currentTimeMillis() + "";
        customBean.title = tag;
        DBBuildCustomUtil.saveItemData(customBean);
        return customBean.BuildCustomBeanId;
    }


    /**
     * Rows are added in list order, not variable-name order: bean6, bean7 and bean8 come before
     * bean5. The resulting positions are 0 lat/lng, 1 location, 2 time, 3 altitude, 4 weather, 5
     * remark, 6 phone, 7 IMEI and 8 customize, matching the cases in CustomClickUtil. Only the
     * first three rows start selected.
     */
    public static List<BuildEditBean> initData(String tag) {
        List<BuildEditBean> list = new ArrayList<>();

        BuildEditBean bean0 = new BuildEditBean();
        bean0.isClick = true;
        bean0.isSelect = true;
        bean0.title = BaseApplication.getStringByResId(R.string.project_latlng);
        bean0.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean1 = new BuildEditBean();
        bean1.isClick = true;
        bean1.isSelect = true;
        bean1.title = BaseApplication.getStringByResId(R.string.jinweidu_location);
        bean1.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean2 = new BuildEditBean();
        bean2.isClick = true;
        bean2.isSelect = true;
        bean2.title = BaseApplication.getStringByResId(R.string.time);
        bean2.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean3 = new BuildEditBean();
        bean3.isClick = true;
        bean3.isSelect = false;
        bean3.title = BaseApplication.getStringByResId(R.string.altitude);
        bean3.content = "";

        BuildEditBean bean4 = new BuildEditBean();
        bean4.isClick = true;
        bean4.isSelect = false;
        bean4.title = BaseApplication.getStringByResId(R.string.weather);
        bean4.content = "";

        BuildEditBean bean6 = new BuildEditBean();
        bean6.isClick = true;
        bean6.isSelect = false;
        bean6.title = BaseApplication.getStringByResId(R.string.jinweidu_remark);
        bean6.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean7 = new BuildEditBean();
        bean7.isClick = true;
        bean7.isSelect = false;
        bean7.title = BaseApplication.getStringByResId(R.string.jinweidu_tel);
        bean7.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean8 = new BuildEditBean();
        bean8.isClick = true;
        bean8.isSelect = false;
        bean8.title = BaseApplication.getStringByResId(R.string.jinweidu_imei);
        bean8.content = "";

        BuildEditBean bean5 = new BuildEditBean();
        bean5.isClick = true;
        bean5.isSelect = false;
        bean5.title = BaseApplication.getStringByResId(R.string.customize);
        bean5.content = BaseApplication.getStringByResId(R.string.hidden_already);

        list.add(bean0);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean6);
        list.add(bean7);
        list.add(bean8);
        list.add(bean5);

        for (int i = 0; i < list.size(); i++) {
            BuildEditBean e = list.get(i);
            // The index appended to the timestamp keeps the ids distinct when all nine rows are
            // built within the same millisecond.
            e.buildEditBeanId = System.currentTimeMillis() + "" + i;
            e.waterMarkTag = "Custom";
            e.position = i;
            //增加tag
            e.tag = tag;
        }
        return list;
    }


}
