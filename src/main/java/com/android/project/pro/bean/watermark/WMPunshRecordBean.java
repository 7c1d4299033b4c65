/*
 * Check-in box style in a runtime form: size, width and corner factors, int colors, and font and
 * badge names. The string constants below name the badge shapes, inner patterns and font styles
 * that the String fields hold.
 */
package com.android.project.pro.bean.watermark;

public class WMPunshRecordBean {

    public float size = 1;//打卡框的大小
    public float width = 1;//打卡框的宽度
    public float rectAdius = 1;//圆角

    public int backColor;//背景颜色
    public int topColor;//顶部颜色

    public String timeFont;
    public String contentFont;
    public String markFont;


    public String markName;//勋章样式
    public String markInsideName;//勋章里面图案
    public String markInsideText;//勋章里面的文字内容

    /**
     * Shape values for markName; SharePushRecordBean starts with BADGE.
     */
    public static final String BADGE = "badge";
    public static final String CIRCLE = "circle";
    public static final String SQUARE = "square";
    public static final String RING = "ring";

    /**
     * Inner pattern values for markInsideName; TEXT pairs with markInsideText.
     */
    public static final String HOOK = "hook";
    public static final String TEXT = "text";

    /**
     * Font style values for the three font fields; DEFAULT equals the literal SharePushRecordBean
     * starts them with.
     */
    public static final String LIGHT = "light";
    public static final String REGULAR = "regular";
    public static final String BOLD = "bold";
    public static final String ITALIC = "italic";
    public static final String SONGTI = "songti";
    public static final String DEFAULT = "default";

}
