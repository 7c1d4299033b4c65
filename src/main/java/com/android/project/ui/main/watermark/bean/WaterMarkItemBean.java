/*
 * Serializable data holder for one watermark entry in a list: its tag, display data, either a
 * drawable resource or a picture path, and flags such as the selection state that adapters switch
 * on.
 */
package com.android.project.ui.main.watermark.bean;

import java.io.Serializable;

/**
 * Des: 水印 基础bean
 */


public class WaterMarkItemBean implements Serializable {


    public boolean isAdd;
    public int drawableID;//资源ID

    public String tag;//标志位
    public String teamId;//后台ID
    public String name;
    public String code;
    public String preview;//小图url
    public boolean isEnableEdit;
    public boolean isTop;
    public boolean isSelected;//选中状态

    public String picturePath;
    public long createTime;


    public String LocalBrandId;
    public String teamWMId;
}
