package com.android.project.pro.bean.pt;

/**
 * A collage theme as PTBeanFactory builds it: tag, title, preview and icon drawables, colours,
 * and whether the theme is for members only.
 */
public class PTBean {

    public String ptTag;
    public String title;
    /** Drawable id of the theme's preview. */
    public int preview;
    /** Drawable id of the theme's icon. */
    public int themeIcon;
    /** ARGB colours. */
    public int backColor;
    public int emptyColor;
    public int bottomColor;
    /** True for a theme only members may use. */
    public boolean isMustDaKaWang;
}
