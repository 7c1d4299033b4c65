package com.android.project.pro.bean.teamwm;

import java.io.Serializable;

/**
 * The texts of a local brand watermark, read from its stored JSON: title, custom line and remark.
 */
public class BrandBean implements Serializable {
    public String titleContent;
    public String customContent;
    public String remarkContent;
}
