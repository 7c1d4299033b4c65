/*
 * Seeds the database with default header text for every theme tag and serves cached, grouped lists
 * of PTBean themes. initData writes a PTModelBean per tag through DBPTDataUtil only where none
 * exists yet, so running it again leaves edited rows untouched. Each getter builds its list from
 * PTBeanFactory on the first call, then returns that same static list object for the life of the
 * process.
 */
package com.android.project.ui.pingtu.util;

import com.android.project.db.Util.DBPTDataUtil;
import com.android.project.db.bean.PTModelBean;
import com.android.project.pro.bean.pt.PTBean;

import java.util.ArrayList;
import java.util.List;

public 		class PTDataUtil {

    private static List<PTBean> currencyList;
    private static List<PTBean> propertyList;
    private static List<PTBean> engineerList;
    private static List<PTBean> themeList;
    /**
     * Placeholder texts copied into each newly seeded row; changing them affects only tags that
     * have no row yet.
     */
    private static final String companyInitData = "某某公司";
    private static final String secondTitleInitData = "工作拍照汇总";
    private static final String progressInitData = "各项施工已完成";
    private static final String reporterInitData = "汇报人：小明";

    /**
     * 初始化拼图的数据
     */
    public static void initData() {
        // Same eleven tags as PTBeanFactory, but the main title can differ from the bean's title,
        // e.g. Security_staff gets "安全巡逻日报" here and "安全巡逻" there.
        saveInitData("Red_head", "红头文件模板");
        saveInitData("Security_staff", "安全巡逻日报");
        saveInitData("Briefing", "今日简报");
        saveInitData("Cleaning", "日常保洁日报");
        saveInitData("Currency01", "工作日报");
        saveInitData("Currency02", "工作日报");
        saveInitData("Disease", "疫情防控日报");
        saveInitData("Cartoon", "工作日报");
        saveInitData("Hygiene", "环境卫生简报");
        saveInitData("Supervisor", "监理日志");
        saveInitData("Construction", "施工问题日报");
    }

    private static void saveInitData(String ptTag, String mainTitle) {
        PTModelBean ptModelBean = DBPTDataUtil.findAlbumData(ptTag);
        // A row that findAlbumData finds is left as it is, so defaults are written at most once
        // per tag, with every show flag set to true.
        if (ptModelBean == null) {
            ptModelBean = new PTModelBean();
            ptModelBean.ptTag = ptTag;
            ptModelBean.mainTitle = mainTitle;
            ptModelBean.company = companyInitData;
            ptModelBean.secondTitle = secondTitleInitData;
            ptModelBean.isSecondTitle = true;
            ptModelBean.progress = progressInitData;
            ptModelBean.isProgress = true;
            ptModelBean.reporter = reporterInitData;
            ptModelBean.isReporter = true;
            ptModelBean.isTime = true;
            ptModelBean.isWeather = true;
            ptModelBean.isDaKaLogo = true;

            DBPTDataUtil.saveData(ptModelBean);
        }
    }


    /**
     * 获取与日报有关的pt的数据
     */
    public static List<PTBean> getCurrencyPT() {
        // Lazy cache: the first call fixes the contents, and every later caller shares the same
        // mutable list, so adding or removing entries changes it for all of them.
        if (currencyList != null) return currencyList;

        currencyList = new ArrayList<>();
        currencyList.add(PTBeanFactory.getPTBean("Red_head"));
        currencyList.add(PTBeanFactory.getPTBean("Briefing"));
        currencyList.add(PTBeanFactory.getPTBean("Currency01"));
        currencyList.add(PTBeanFactory.getPTBean("Currency02"));
        currencyList.add(PTBeanFactory.getPTBean("Disease"));

        return currencyList;
    }

    /**
     * 获取与物业有关的pt的数据
     */
    public static List<PTBean> getPropertyPT() {
        if (propertyList != null) return propertyList;

        propertyList = new ArrayList<>();
        propertyList.add(PTBeanFactory.getPTBean("Security_staff"));
        propertyList.add(PTBeanFactory.getPTBean("Cleaning"));
        propertyList.add(PTBeanFactory.getPTBean("Cartoon"));
        propertyList.add(PTBeanFactory.getPTBean("Hygiene"));

        return propertyList;
    }

    /**
     * 获取与工程有关的pt的数据
     */
    public static List<PTBean> getEngineerPT() {
        if (engineerList != null) return engineerList;

        engineerList = new ArrayList<>();
        engineerList.add(PTBeanFactory.getPTBean("Supervisor"));
        engineerList.add(PTBeanFactory.getPTBean("Construction"));

        return engineerList;
    }

    /**
     * 设置主题时能看到的主题列表
     */
    public static List<PTBean> getThemePT() {
        if (themeList != null) return themeList;

        themeList = new ArrayList<>();
        // A null tag yields the empty theme at index 0, ahead of the eleven named themes, twelve
        // entries in all.
        themeList.add(PTBeanFactory.getPTBean(null));
        themeList.add(PTBeanFactory.getPTBean("Red_head"));
        themeList.add(PTBeanFactory.getPTBean("Security_staff"));
        themeList.add(PTBeanFactory.getPTBean("Briefing"));
        themeList.add(PTBeanFactory.getPTBean("Cleaning"));
        themeList.add(PTBeanFactory.getPTBean("Currency01"));
        themeList.add(PTBeanFactory.getPTBean("Currency02"));
        themeList.add(PTBeanFactory.getPTBean("Disease"));
        themeList.add(PTBeanFactory.getPTBean("Cartoon"));
        themeList.add(PTBeanFactory.getPTBean("Hygiene"));
        themeList.add(PTBeanFactory.getPTBean("Supervisor"));
        themeList.add(PTBeanFactory.getPTBean("Construction"));
        return themeList;
    }
}
