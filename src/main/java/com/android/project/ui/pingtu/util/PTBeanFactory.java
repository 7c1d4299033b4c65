/*
 * Turns a theme tag string into a freshly built PTBean for that collage theme: its title, preview
 * and icon drawables, three colors and the isMustDaKaWang flag. getPTBean matches the tag,
 * case-sensitively, against eleven fixed strings and calls one private builder per tag. Anything
 * else, including null, falls to the empty theme. Every builder allocates a new bean, so changing
 * one returned bean does not change the result of a later call. These tag strings must match those
 * in PTDataUtil and PTViewFactory for a theme to get both its stored data and its header view.
 */
package com.android.project.ui.pingtu.util;

import android.graphics.Color;

import com.android.project.R;
import com.android.project.pro.bean.pt.PTBean;

public class PTBeanFactory {
    public static PTBean getPTBean(String ptTag) {
        // Putting the literal first keeps a null tag from throwing; null and unrecognised tags
        // both end in getEmpty().
        if ("Red_head".equals(ptTag)) {
            return getRedHead();
        }else if ("Security_staff".equals(ptTag)) {
            return getSecurityStaff();
        }else if ("Briefing".equals(ptTag)) {
            return getBriefing();
        } else if ("Cleaning".equals(ptTag)) {
            return getCleaning();
        } else if ("Currency01".equals(ptTag)) {
            return getCurrency01();
        } else if ("Currency02".equals(ptTag)) {
            return getCurrency02();
        } else if ("Disease".equals(ptTag)) {
            return getDisease();
        } else if ("Cartoon".equals(ptTag)) {
            return getCartoon();
        } else if ("Hygiene".equals(ptTag)) {
            return getHygiene();
        } else if ("Supervisor".equals(ptTag)) {
            return getSupervisor();
        } else if ("Construction".equals(ptTag)) {
            return getConstruction();
        } else {
            return getEmpty();
        }
    }

    /**
     * Fallback theme: ptTag is the empty string rather than null, and all three colors are white.
     * PTDataUtil puts this bean first in its theme list.
     */
    private static PTBean getEmpty(){
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = "";
        ptBean.title = "无主题";
        ptBean.preview = R.drawable.back_pingtu_nothing;
        ptBean.themeIcon = R.drawable.back_pingtu_nothing;
        ptBean.backColor = Color.WHITE;
        ptBean.emptyColor = Color.WHITE;
        ptBean.bottomColor = Color.WHITE;

        return ptBean;
    }

    /**
     * Every builder sets the same eight fields, uses one drawable for both preview and themeIcon,
     * and writes back the tag that selected it. So getPTBean(bean.ptTag) rebuilds an equal bean,
     * and for the empty theme "" leads back to getEmpty().
     */
    private static PTBean getRedHead() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = "Red_head";
        ptBean.title = "红头文件";
        ptBean.preview = R.drawable.collage_00;
        ptBean.themeIcon = R.drawable.collage_00;
        ptBean.backColor = Color.WHITE;
        ptBean.emptyColor = Color.WHITE;
        ptBean.bottomColor = Color.WHITE;

        return ptBean;
    }

    private static PTBean getSecurityStaff() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = "Security_staff";
        ptBean.title = "安全巡逻";
        ptBean.preview = R.drawable.collage_01;
        ptBean.themeIcon = R.drawable.collage_01;
        // Colors are ARGB ints, and the 0xff prefix makes them opaque; emptyColor here is fully
        // transparent instead of white.
        ptBean.backColor = 0xff1a1f91;
        ptBean.emptyColor = Color.TRANSPARENT;
        ptBean.bottomColor = 0xff1a1f91;

        return ptBean;
    }

    private static PTBean getBriefing() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = "Briefing";
        ptBean.title = "今日简报";
        ptBean.preview = R.drawable.collage_02;
        ptBean.themeIcon = R.drawable.collage_02;
        ptBean.backColor = Color.WHITE;
        ptBean.emptyColor = Color.WHITE;
        ptBean.bottomColor = Color.WHITE;

        return ptBean;
    }

    private static PTBean getCleaning() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = "Cleaning";
        ptBean.title = "日常保洁";
        ptBean.preview = R.drawable.collage_03;
        ptBean.themeIcon = R.drawable.collage_03;
        ptBean.backColor = Color.WHITE;
        ptBean.emptyColor = Color.WHITE;
        ptBean.bottomColor = Color.WHITE;

        return ptBean;
    }

    private static PTBean getCurrency01() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = "Currency01";
        ptBean.title = "工作日报";
        ptBean.preview = R.drawable.collage_04;
        ptBean.themeIcon = R.drawable.collage_04;
        ptBean.backColor = Color.WHITE;
        ptBean.emptyColor = Color.WHITE;
        ptBean.bottomColor = Color.WHITE;

        return ptBean;
    }

    /**
     * Differs from Currency01 only by its drawable; the two share a title, so the title alone
     * cannot tell them apart.
     */
    private static PTBean getCurrency02() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = "Currency02";
        ptBean.title = "工作日报";
        ptBean.preview = R.drawable.collage_05;
        ptBean.themeIcon = R.drawable.collage_05;
        ptBean.backColor = Color.WHITE;
        ptBean.emptyColor = Color.WHITE;
        ptBean.bottomColor = Color.WHITE;

        return ptBean;
    }

    private static PTBean getDisease() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = "Disease";
        ptBean.title = "疫情防控";
        ptBean.preview = R.drawable.collage_06;
        ptBean.themeIcon = R.drawable.collage_06;
        ptBean.backColor = Color.WHITE;
        ptBean.emptyColor = Color.WHITE;
        ptBean.bottomColor = Color.WHITE;

        return ptBean;
    }

    private static PTBean getCartoon() {
        PTBean ptBean = new PTBean();
        // Cartoon, Hygiene, Supervisor and Construction are the only themes that set
        // isMustDaKaWang to true.
        ptBean.isMustDaKaWang = true;
        ptBean.ptTag = "Cartoon";
        ptBean.title = "卡通节日工作";
        ptBean.preview = R.drawable.collage_07;
        ptBean.themeIcon = R.drawable.collage_07;
        // Only this theme and Security_staff use non-white colors; here the back and bottom colors
        // also differ from each other.
        ptBean.backColor = 0xfffbf9f6;
        ptBean.emptyColor = Color.TRANSPARENT;
        ptBean.bottomColor = 0xffddefef;

        return ptBean;
    }

    private static PTBean getHygiene() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = true;
        ptBean.ptTag = "Hygiene";
        ptBean.title = "环境卫生";
        ptBean.preview = R.drawable.collage_08;
        ptBean.themeIcon = R.drawable.collage_08;
        ptBean.backColor = Color.WHITE;
        ptBean.emptyColor = Color.WHITE;
        ptBean.bottomColor = Color.WHITE;

        return ptBean;
    }

    private static PTBean getSupervisor() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = true;
        ptBean.ptTag = "Supervisor";
        ptBean.title = "监理日志";
        ptBean.preview = R.drawable.collage_09;
        ptBean.themeIcon = R.drawable.collage_09;
        ptBean.backColor = Color.WHITE;
        ptBean.emptyColor = Color.WHITE;
        ptBean.bottomColor = Color.WHITE;

        return ptBean;
    }

    private static PTBean getConstruction() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = true;
        ptBean.ptTag = "Construction";
        ptBean.title = "施工问题";
        ptBean.preview = R.drawable.collage_10;
        ptBean.themeIcon = R.drawable.collage_10;
        ptBean.backColor = Color.WHITE;
        ptBean.emptyColor = Color.WHITE;
        ptBean.bottomColor = Color.WHITE;

        return ptBean;
    }
}
