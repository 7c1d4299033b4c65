package com.android.project.pro.bean.teamwm;

/** A like ("like") or a comment on one of my check-in posts. */
public class TeamNewsBean {
    public String type;
    public String content;
    public long createTime;
    public String imageUrl;
    public String portrait;
    public String nickname;
    public String mergeId;
}
