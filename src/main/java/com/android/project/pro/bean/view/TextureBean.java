/*
 * Plain holder pairing a type and name with two int icon references, one for a white variant.
 */
package com.android.project.pro.bean.view;

public class TextureBean {

    public int type;
    public String name;
    public int iconDrawable;//icon
    public int iconDrawable_white;//icon
}
