/*
 * Manages the "Engineering" watermark's editable rows and the building projects that own them.
 * Each project is stored through DBBuildProjectUtil with a time-based id, and that id is the tag
 * under which DBBuildEditUtil keeps the project's rows. The selected project is remembered as an
 * index in shared preferences. getTag resolves the current project and creates a default one when
 * none exists, and getAllData loads that project's rows in position order. initData builds the
 * default template whose row positions the click and fill logic in BuildingClickUtil switches on.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.db.Util.DBBuildProjectUtil;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.db.bean.BuildProjectBean;
import com.android.project.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BuildIngDataUtil {

    /**
     * Preference key for the index of the selected project within the list from
     * DBBuildProjectUtil.findAllData, stored as a long.
     */
    public static final String KEY_BUILDPROJECT_SELECT = "KEY_BUILDPROJECT_SELECT";

    public static void initApplicationData() {
        DBBuildEditUtil.initBuildEditData("Engineering");
    }

    public static void deleteAllData() {
        DBBuildEditUtil.deleteDBAllData("Engineering");
    }

    public static void deleteAllData(String tag) {
        DBBuildEditUtil.deleteDBAllData("Engineering", tag);
    }


    /**
     * Removes every project and every Engineering row, so the next getTag call creates a fresh
     * default project.
     */
    public static void clearOldData() {
        DBBuildProjectUtil.deleteDBAllData();
        BuildIngDataUtil.deleteAllData();
    }


    /**
     * Returns null when the database gives null; otherwise sorts the list in place by ascending
     * position, so list index matches row position for initData rows (0 to 17).
     */
    public static List<BuildEditBean> getAllData() {
        // getTag may create and save a new project as a side effect of this read.
        List<BuildEditBean> list = DBBuildEditUtil.getBuildEditAllData("Engineering", getTag());
        if (list == null) return null;
        Collections.sort(list, new Comparator<BuildEditBean>() {
            @Override
            public int compare(BuildEditBean string1, BuildEditBean string2) {
                return string1.position - string2.position;
            }
        });
        return list;
    }


    /**
     * With no projects it creates one named after the building_name resource and returns its id;
     * otherwise it returns the id of the project at the saved index.
     */
    public static String getTag() {
        List<BuildProjectBean> list = DBBuildProjectUtil.findAllData();
        if (list == null || list.size() == 0) {
            return getNewTag(BaseApplication.getStringByResId(R.string.building_name));
        } else {
            // The long preference is cast to int, and the default 0 picks the first project.
            int position = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_BUILDPROJECT_SELECT, 0);
            // Clamps a stale index and persists the clamped value: with 3 projects and a saved
            // index of 5, position becomes 2 and 2 is written back.
            if (position >= list.size()) {
                position = list.size() - 1;
                SharedPreferencesUtil.getInstance().setLongValue(KEY_BUILDPROJECT_SELECT, position);
            }
            // Reports the project count as an analytics event each time an existing project is
            // resolved.
            MobclickAgent.onEvent(BaseApplication.getContext(), "watermark_work1_size", "" + list.size());
            return list.get(position).BuildProjectBeanId;
        }
    }


    /**
     * The id is the current time in milliseconds as decimal text, and the new project is saved
     * before the id is returned.
     */
    public static String getNewTag(String name) {
        BuildProjectBean buildProjectBean = new BuildProjectBean();
        buildProjectBean.BuildProjectBeanId = "" + System.currentTimeMillis();
        buildProjectBean.title = name;
        DBBuildProjectUtil.saveItemData(buildProjectBean);
        return buildProjectBean.BuildProjectBeanId;
    }


    /**
     * Builds the 18 default rows in a fixed order, and that order becomes each row's position.
     * BuildingClickUtil relies on positions 5 to 9 being shot time, weather, location, altitude
     * and coordinates, so reordering breaks that mapping. Here isSelect is true for rows 0, 5, 6,
     * 7 and 17, and isClick is false for rows 6 and 8.
     */
    public static List<BuildEditBean> initData(String tag) {
        List<BuildEditBean> list = new ArrayList<>();

        BuildEditBean bean1 = new BuildEditBean();
        bean1.isClick = true;
        bean1.isSelect = true;
        bean1.title = BaseApplication.getStringByResId(R.string.building_name);
        bean1.content = BaseApplication.getStringByResId(R.string.building_name);

        BuildEditBean bean2 = new BuildEditBean();
        bean2.isClick = true;
        bean2.isSelect = false;
        bean2.title = BaseApplication.getStringByResId(R.string.building_area);
        bean2.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean3 = new BuildEditBean();
        bean3.isClick = true;
        bean3.isSelect = false;
        bean3.title = BaseApplication.getStringByResId(R.string.building_content);
        bean3.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean4 = new BuildEditBean();
        bean4.isClick = true;
        bean4.isSelect = false;
        bean4.title = BaseApplication.getStringByResId(R.string.building_incharge);
        bean4.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean5 = new BuildEditBean();
        bean5.isClick = true;
        bean5.isSelect = false;
        bean5.title = BaseApplication.getStringByResId(R.string.building_monitor);
        bean5.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean6 = new BuildEditBean();
        bean6.isClick = true;
        bean6.isSelect = true;
        bean6.title = BaseApplication.getStringByResId(R.string.shot_time);
        bean6.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean7 = new BuildEditBean();
        bean7.isClick = false;
        bean7.isSelect = true;
        bean7.title = BaseApplication.getStringByResId(R.string.weather);
        bean7.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean8 = new BuildEditBean();
        bean8.isClick = true;
        bean8.isSelect = true;
        bean8.title = BaseApplication.getStringByResId(R.string.location);
        bean8.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean9 = new BuildEditBean();
        bean9.isClick = false;
        bean9.isSelect = false;
        bean9.title = BaseApplication.getStringByResId(R.string.altitude);
        bean9.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean10 = new BuildEditBean();
        bean10.isClick = true;
        bean10.isSelect = false;
        bean10.title = BaseApplication.getStringByResId(R.string.project_latlng);
        bean10.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean11 = new BuildEditBean();
        bean11.isClick = true;
        bean11.isSelect = false;
        bean11.title = BaseApplication.getStringByResId(R.string.remark);
        bean11.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean12 = new BuildEditBean();
        bean12.isClick = true;
        bean12.isSelect = false;
        bean12.title = BaseApplication.getStringByResId(R.string.project_company);
        bean12.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean13 = new BuildEditBean();
        bean13.isClick = true;
        bean13.isSelect = false;
        bean13.title = BaseApplication.getStringByResId(R.string.monitor_company);
        bean13.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean14 = new BuildEditBean();
        bean14.isClick = true;
        bean14.isSelect = false;
        bean14.title = BaseApplication.getStringByResId(R.string.construction_company);
        bean14.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean15 = new BuildEditBean();
        bean15.isClick = true;
        bean15.isSelect = false;
        bean15.title = BaseApplication.getStringByResId(R.string.design_company);
        bean15.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean16 = new BuildEditBean();
        bean16.isClick = true;
        bean16.isSelect = false;
        bean16.title = BaseApplication.getStringByResId(R.string.survey_company);
        bean16.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean17 = new BuildEditBean();
        bean17.isClick = true;
        bean17.isSelect = false;
        bean17.title = BaseApplication.getStringByResId(R.string.purchase_company);
        bean17.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean18 = new BuildEditBean();
        bean18.isClick = true;
        bean18.isSelect = true;
        bean18.title = BaseApplication.getStringByResId(R.string.check_in_title);
        bean18.content = BaseApplication.getStringByResId(R.string.check_in_time_text);

        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);
        list.add(bean7);
        list.add(bean8);
        list.add(bean9);
        list.add(bean10);
        list.add(bean11);
        list.add(bean12);
        list.add(bean13);
        list.add(bean14);
        list.add(bean15);
        list.add(bean16);
        list.add(bean17);
        list.add(bean18);
        for (int i = 0; i < list.size(); i++) {
            BuildEditBean buildEditBean = list.get(i);
            // This is string concatenation, not addition: the index is appended to the millisecond
            // digits, so ids from one call differ only in their trailing index.
            buildEditBean.buildEditBeanId = "" + System.currentTimeMillis() + i;
            buildEditBean.waterMarkTag = "Engineering";
            // Position equals the list index, which is the value getAllData sorts by.
            buildEditBean.position = i;
            buildEditBean.tag = tag;
        }

        return list;
    }
}
