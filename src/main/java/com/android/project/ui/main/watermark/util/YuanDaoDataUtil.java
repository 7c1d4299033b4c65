/*
 * Manages the item rows of the "Coordinates" watermark, which are grouped into sets whose ids are
 * kept in the BuildYuanDao table. getTag picks the current set: if the table is empty it creates a
 * default set, and otherwise it uses the index stored under KEY_BUILDYUANDAO_SELECT, clamped to
 * the last set. getAllData loads that set's BuildEditBean rows and sorts them by position.
 * initData builds the nine default rows for a new set, with positions 0 to 8 that YuandaoClickUtil
 * switches on.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.db.Util.DBBuildYuanDaoUtil;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.db.bean.BuildYuanDaoBean;
import com.android.project.util.PermissionUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class YuanDaoDataUtil {


    /**
     * Holds the selected set's index. It is stored as a long and narrowed to int when read.
     */
    public final static String KEY_BUILDYUANDAO_SELECT = "key_buildyuandao_select";

    public static void initApplicationData(){
        DBBuildEditUtil.initBuildEditData("Coordinates");
    }

    public static void deleteAllData(){
        DBBuildEditUtil.deleteDBAllData("Coordinates");
    }

    public static void deleteAllData(String tag){
        DBBuildEditUtil.deleteDBAllData("Coordinates",tag);
    }

    /**
     * Deletes the sets first, then every Coordinates row. The next getTag call then finds no sets
     * and creates a fresh default one.
     */
    public static void clearOldData(){
        //旧数据清空
        DBBuildYuanDaoUtil.deleteDBAllData();
        deleteAllData();
    }

    /**
     * Calls getTag, which can insert a new set as a side effect. Returns null if the database
     * returns null; otherwise it sorts the list in place by ascending position, so positions 2, 0,
     * 1 come back as 0, 1, 2.
     */
    public static List<BuildEditBean> getAllData(){
        List<BuildEditBean> list = DBBuildEditUtil.getBuildEditAllData("Coordinates",getTag());
        if (list == null) return null;
        Collections.sort(list, new Comparator<BuildEditBean>() {
            @Override
            public int compare(BuildEditBean o1, BuildEditBean o2) {
                return o1.position-o2.position;
            }
        });
        return list;
    }

    public static String getTag(){
        List<BuildYuanDaoBean> list = DBBuildYuanDaoUtil.findAllData();
        // With no sets, a default-titled set is created and its id returned. The preference index
        // is not touched on this path.
        if(list==null || list.size()==0){
            return getNewTag(BaseApplication.getStringByResId(R.string.yuandaojingwei));
        }else {
            // If the stored index runs past the list it is clamped and written back, so later
            // reads agree. For example, a stored 5 with 3 sets becomes 2.
            int value = (int)SharedPreferencesUtil.getInstance().getLongValue(KEY_BUILDYUANDAO_SELECT,0);
            if(value>=list.size()){
                value = list.size()-1;
                SharedPreferencesUtil.getInstance().setLongValue(KEY_BUILDYUANDAO_SELECT,value);
            }
            // Logs the number of sets, as a string, on every lookup that finds at least one set.
            MobclickAgent.onEvent(BaseApplication.getContext(),"watermark_work2_size",list.size()+"");
            return list.get(value).BuildYuanDaoBeanId;
        }
    }

    /**
     * The new set's id is the current time in milliseconds as a string. The set is saved before
     * its id is returned.
     */
    public static String getNewTag(String title){
        BuildYuanDaoBean buildYuanDaoBean = new BuildYuanDaoBean();
        buildYuanDaoBean.BuildYuanDaoBeanId = System.currentTimeMillis()+"";
        buildYuanDaoBean.title = title;
        DBBuildYuanDaoUtil.saveItemData(buildYuanDaoBean);
        return buildYuanDaoBean.BuildYuanDaoBeanId;
    }

    /**
     * Row order matters: each row's list index becomes its position, which YuandaoClickUtil reads
     * as 0 lat/lng, 1 location, 2 time, 3 altitude, 4 weather, 5 remarks, 6 phone, 7 IMEI, 8
     * check-in. isClick and isSelect set each row's starting flags.
     */
    public static List<BuildEditBean> initData(String tag){
        List<BuildEditBean> list = new ArrayList<>();
        BuildEditBean lonLatBean = new BuildEditBean();
        lonLatBean.isClick = true;
        lonLatBean.isSelect = true;
        lonLatBean.title = BaseApplication.getStringByResId(R.string.project_latlng);
        lonLatBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean locationBean = new BuildEditBean();
        locationBean.isClick = true;
        locationBean.isSelect = true;
        locationBean.title = BaseApplication.getStringByResId(R.string.jinweidu_location);
        locationBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean timeBean = new BuildEditBean();
        timeBean.isClick = true;
        timeBean.isSelect = true;
        timeBean.title = BaseApplication.getStringByResId(R.string.time);
        timeBean.content = BaseApplication.getStringByResId(R.string.hidden_already);


        BuildEditBean altitudeBean = new BuildEditBean();
        altitudeBean.isClick = false;
        altitudeBean.isSelect = false;
        altitudeBean.title = BaseApplication.getStringByResId(R.string.altitude);
        altitudeBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean taqiBean = new BuildEditBean();
        taqiBean.isClick = false;
        taqiBean.isSelect = false;
        taqiBean.title = BaseApplication.getStringByResId(R.string.weather);
        taqiBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean remarksBean = new BuildEditBean();
        remarksBean.isClick = true;
        remarksBean.isSelect = false;
        remarksBean.title = BaseApplication.getStringByResId(R.string.jinweidu_remark);
        remarksBean.content = BaseApplication.getStringByResId(R.string.hidden_already);


        BuildEditBean telBean = new BuildEditBean();
        telBean.isClick = true;
        telBean.isSelect = false;
        telBean.title = BaseApplication.getStringByResId(R.string.jinweidu_tel);
        telBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean imeiBean = new BuildEditBean();
        imeiBean.isClick = false;
        // The IMEI row starts selected only if read-phone permission is granted when the rows are
        // built. Its content starts as the no-permission text, which setYuanDaoData replaces once
        // permission exists.
        imeiBean.isSelect = PermissionUtil.isReadPhonePermission();
        imeiBean.title = BaseApplication.getStringByResId(R.string.jinweidu_imei);
        imeiBean.content = BaseApplication.getStringByResId(R.string.no_permission);

        BuildEditBean checkBean = new BuildEditBean();
        checkBean.isClick = true;
        checkBean.isSelect = true;
        checkBean.title = BaseApplication.getStringByResId(R.string.check_in_title);
        checkBean.content = BaseApplication.getStringByResId(R.string.check_in_time_text);

        list.add(lonLatBean);
        list.add(locationBean);
        list.add(timeBean);
        list.add(altitudeBean);
        list.add(taqiBean);
        list.add(remarksBean);
        list.add(telBean);
        list.add(imeiBean);
        list.add(checkBean);
        // Each id is the current millis with the index appended, so with time T row 3 gets "T3".
        // The suffix keeps ids distinct within one call. Every row gets the "Coordinates"
        // watermark tag and the given set tag.
        for(int i=0;i<list.size();i++){
            BuildEditBean bean = list.get(i);
            bean.buildEditBeanId = System.currentTimeMillis()+""+i;
            bean.waterMarkTag = "Coordinates";
            bean.position = i;
            bean.tag = tag;
        }

        return list;
    }
}
