package com.android.project.pro.bean;

/**
 * One filter of the filter bar: its name, its sample image, whether it is chosen, and the asset
 * file of its curve.
 */
public class FilterBean {
    public String name;
    public int imgResId;
    public boolean isSelected;
    public String path;
}
