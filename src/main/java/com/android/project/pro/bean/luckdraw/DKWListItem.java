package com.android.project.pro.bean.luckdraw;

/**
 * An invited user; isActive "1" once the invitation counted.
 */
public class DKWListItem {

    public String nickname;
    public String portrait;
    public String isActive;
}
