package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

/** Count of unread notices. */
public class NotifyNumBean extends BaseBean {

    public int content;
}
