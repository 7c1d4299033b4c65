package com.android.project.pro.bean.teamwm;

import java.io.Serializable;

/**
 * Style settings of a team watermark: brand logo on/off and its JSON, theme colour, text colour
 * (hex strings) and size scale.
 */
public class BaseTeamBean implements Serializable {
    public int isBrandLogo;
    public String brandLogoContent;
    public int isThemeColor;
    public String themeColor;
    public String textColor;
    public float scale;
}
