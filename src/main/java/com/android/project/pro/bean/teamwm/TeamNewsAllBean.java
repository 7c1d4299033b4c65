package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/** A page of all my team news. */
public class TeamNewsAllBean extends BaseBean {

    public Content content;

    public static class Content {
        public List<TeamNewsBean> list;
    }
}
