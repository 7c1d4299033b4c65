package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/** A team's announcements, newest first (also the answer of publishing one). */
public class TeamAnnouncementBean extends BaseBean {
    public List<Content> content;

    public static class Content {
        public String id;
        public String content;
        public String nickname;
        public long createTime;
    }
}
