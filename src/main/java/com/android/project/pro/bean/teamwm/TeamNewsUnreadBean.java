package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/** My team news not read yet. */
public class TeamNewsUnreadBean extends BaseBean {

    public List<TeamNewsBean> content;
}
