package com.android.project.pro.bean.team;

import java.io.Serializable;

/** One like on a check-in post. */
public class CameraLikeInfo implements Serializable {

    public String userId;
    public String nickname;
}
