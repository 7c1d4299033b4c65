/*
 * Builds the font choices shown in the watermark settings and stores this theme's choices in
 * SharedPreferences. getData returns the time, content and mark font groups in that order. The
 * security-code group comes only from getSecurityRLGFontBean. Each group starts with a "default"
 * font that has a null download URL. The stored values are the theme index (default 1), the
 * top/bottom order (default 0), the back color position (default 0) and the top color position
 * (default from TextColorUtil for "PunchRecord"). The two color getters write a fallback back to
 * the store when the saved position is out of range.
 */
package com.android.project.ui.main.watermark.theme.util;

import com.android.project.pro.bean.view.ThemeFontBean;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：设置里面的配置
 */


public class PushRecordUtil {

    /**
     * Each TYPE_ constant is copied into ThemeFontBean.type by one builder below, so callers can
     * tell the groups apart by type and not by list position.
     */
    public static final String TYPE_TIME = "type_time";//时间字体
    public static final String TYPE_CONTNET = "type_contnet";//内容字体
    public static final String TYPE_TEXTURE = "type_texture";//标识字体
    public static final String TYPE_SECURITY_RLG = "type_security_rlg";//防伪码

    /**
     * Builds a new list on every call, so callers may change it freely; the security-code group is
     * left out.
     */
    public static List<ThemeFontBean> getData() {
        List<ThemeFontBean> pushRecordFontBeans = new ArrayList<>();
        pushRecordFontBeans.add(getTimeFontBean());
        pushRecordFontBeans.add(getContentFontBean());
        pushRecordFontBeans.add(getMarkFontBean());
        return pushRecordFontBeans;
    }

    /**
     * Public and built apart from getData, with two entries: the default font without a URL, and
     * one font with a download URL.
     */
    public static ThemeFontBean getSecurityRLGFontBean() {
        ThemeFontBean hTMLFontBean = new ThemeFontBean();
        hTMLFontBean.title = "防伪码";
        hTMLFontBean.type = TYPE_SECURITY_RLG;
        hTMLFontBean.fonts = new ArrayList<>();
        hTMLFontBean.fonts.add(getFont("默认", "default", null));
        hTMLFontBean.fonts.add(getFont("苹方", "regular", "https://cdn.example/projectconfig/Asimov.otf"));
        return hTMLFontBean;
    }

    /**
     * Every private builder follows the same pattern: set title and type, make a fresh font list,
     * and put the null-URL "default" entry first.
     */
    private static ThemeFontBean getTimeFontBean() {
        ThemeFontBean hTMLFontBean = new ThemeFontBean();
        hTMLFontBean.title = "时间";
        hTMLFontBean.type = TYPE_TIME;
        hTMLFontBean.fonts = new ArrayList<>();
        hTMLFontBean.fonts.add(getFont("默认", "default", null));
        hTMLFontBean.fonts.add(getFont("苹方", "regular", "https://cdn.example/projectconfig/Asimov.otf"));
        return hTMLFontBean;
    }

    /**
     * The content group has four entries; italic, like default, passes a null URL, so only bold
     * and light carry a download address.
     */
    private static ThemeFontBean getContentFontBean() {
        ThemeFontBean hTMLFontBean = new ThemeFontBean();
        hTMLFontBean.title = "内容";
        hTMLFontBean.type = TYPE_CONTNET;
        hTMLFontBean.fonts = new ArrayList<>();
        hTMLFontBean.fonts.add(getFont("默认", "default", null));
        hTMLFontBean.fonts.add(getFont("粗体", "bold", "https://cdn.example/projectconfig/PingFang%20Bold.ttf"));
        hTMLFontBean.fonts.add(getFont("细体", "light", "https://cdn.example/projectconfig/PingFang%20Light.ttf"));
        hTMLFontBean.fonts.add(getFont("斜体", "italic", null));
        return hTMLFontBean;
    }

    private static ThemeFontBean getMarkFontBean() {
        ThemeFontBean hTMLFontBean = new ThemeFontBean();
        hTMLFontBean.title = "标识";
        hTMLFontBean.type = TYPE_TEXTURE;
        hTMLFontBean.fonts = new ArrayList<>();
        hTMLFontBean.fonts.add(getFont("默认", "default", null));
        hTMLFontBean.fonts.add(getFont("宋体", "songti", "https://cdn.example/projectconfig/jiansongshu.ttf"));
        return hTMLFontBean;
    }

    /**
     * Makes a new Font on each call, so no two groups share Font instances.
     */
    private static ThemeFontBean.Font getFont(String name, String fontname, String dowmloadUrl) {
        ThemeFontBean.Font font = new ThemeFontBean.Font();
        font.name = name;
        font.fontName = fontname;
        font.dowmloadUrl = dowmloadUrl;
        return font;
    }

    private static final String KEY_THEME_INDEX = "key_theme_index_PushRecordUtil";//水印主题的选择

    /**
     * Returns 1 when nothing is stored; WMThemePushRecordView treats 0 as the full-background
     * theme and 1 as the half-background theme.
     */
    public static int getThemeIndex() {
        return SharedPreferencesUtil.getInstance().getIntValue(KEY_THEME_INDEX, 1);
    }

    public static void setThemeIndex(int themeIndex) {
        SharedPreferencesUtil.getInstance().setIntValue(KEY_THEME_INDEX, themeIndex);
    }

    //////////////////////////////////////////////////////////
    private static final String KEY_THEME_TOPBOTOM_SELECT = "key_theme_topbotom_select_PushRecordUtil";//上下（0）还是下上（1）

    /**
     * The value is used as a TabLayout tab position, so the default 0 selects the first tab.
     */
    public static int getThemeTopbotomSelect() {
        return SharedPreferencesUtil.getInstance().getIntValue(KEY_THEME_TOPBOTOM_SELECT, 0);
    }

    public static void setThemeTopbotomSelect(int themeTopbotomIndex) {
        SharedPreferencesUtil.getInstance().setIntValue(KEY_THEME_TOPBOTOM_SELECT, themeTopbotomIndex);
    }

    //////////////////////////////////////////////////////////
    private static final String KEY_THEME_BACKCOLOR = "key_theme_backcolor_PushRecordUtil";//背景色素的选择BackColor

    /**
     * 获取选中的颜色数组下标
     *
     * @return
     */
    public static int getBackColorPosition() {
        int index = SharedPreferencesUtil.getInstance().getIntValue(KEY_THEME_BACKCOLOR, 0);//默认第1个
        // Only stored values at or above the array length are corrected; for example, a stored 12
        // with 10 back colors becomes 0.
        if (index >= TextColorUtil.backColors.length) {
            index = 0;
            // Writes the corrected 0 back so later reads get it without correcting again.
            setBackColorPosition(index);
        }
        return index;
    }

    /**
     * Stores the position without a range check; getBackColorPosition corrects it on read.
     */
    public static void setBackColorPosition(int backColorPosition) {
        SharedPreferencesUtil.getInstance().setIntValue(KEY_THEME_BACKCOLOR, backColorPosition);
    }

    //////////////////////////////////////////////////////////
    private static final String KEY_THEME_TOPCOLOR = "key_theme_topcolor_PushRecordUtil";//顶部色素的选择TopColor

    /**
     * 获取选中的颜色数组下标
     *
     * @return
     */
    public static int getTopColorPosition() {
        // The same "PunchRecord" default position is used when nothing is stored and as the reset
        // value below. The bound checked is the length of TextColorUtil.backColors.
        int index = SharedPreferencesUtil.getInstance().getIntValue(KEY_THEME_TOPCOLOR, TextColorUtil.getDefaultPosition("PunchRecord"));//默认
        if (index >= TextColorUtil.backColors.length) {
            index = TextColorUtil.getDefaultPosition("PunchRecord");
            // Persists the reset so the out-of-range value is replaced in storage.
            setTopColorPosition(index);
        }
        return index;
    }

    /**
     * Stored unchecked; getTopColorPosition does the range correction.
     */
    public static void setTopColorPosition(int topColorPosition) {
        SharedPreferencesUtil.getInstance().setIntValue(KEY_THEME_TOPCOLOR, topColorPosition);
    }
}
