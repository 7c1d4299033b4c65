package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

/** Search-by-team-number answer: the team (null when none) and the searches left today. */
public class SearchTeamBean extends BaseBean {

    public Content content;

    public static class Content {
        public TeamBean.Content CameraTeamInfo;
        public int remainingTimes;
    }

    public static class CameraUser {
        public String nickname;
        public String portrait;
    }
}
