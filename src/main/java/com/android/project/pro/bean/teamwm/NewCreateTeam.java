package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

/**
 * The answer to creating a team watermark: its new id.
 */
public class NewCreateTeam extends BaseBean {
    public String content;
}
