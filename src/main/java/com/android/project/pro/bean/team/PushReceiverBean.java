package com.android.project.pro.bean.team;

import java.io.Serializable;

/** Custom content of a tapped push: action "TeamMsg", "SysMsg", "TeamNotice" or "SysNotice". */
public class PushReceiverBean implements Serializable {

    public String action;
    public String teamId;
    public String title;
    public String content;
}
