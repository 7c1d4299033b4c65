/*
 * Plain holder pairing an int type with a display name string.
 */
package com.android.project.pro.bean.watermark;

public class RLWMThemeTitleBean {

    public int type;
    public String name;

}
