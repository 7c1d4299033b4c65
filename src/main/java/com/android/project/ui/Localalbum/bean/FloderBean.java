package com.android.project.ui.Localalbum.bean;

/**
 * A folder of pictures: its name, absolute dir ("ALL_PICTURES" for all of them), cover picture and
 * number of pictures.
 */
public class FloderBean {
    public String name;
    public String dir;
    public String firstImagePath;
    public int count;
}
