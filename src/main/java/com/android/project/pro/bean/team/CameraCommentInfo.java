package com.android.project.pro.bean.team;

import java.io.Serializable;

/** One comment ("comment") or reply ("reply") on a check-in post. */
public class CameraCommentInfo implements Serializable {

    public String id;
    public String userId;
    public String nickname;
    public String type;
    public String content;
    public String replyNickname;
}
