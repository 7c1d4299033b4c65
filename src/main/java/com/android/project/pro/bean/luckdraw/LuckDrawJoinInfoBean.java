package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * The current draw and the user's part in it. activity.rule is the JSON text of a LuckDrawRule
 * list; status 1 = running; isJoin 0 = not joined; each code came from one invited colleague.
 */
public class LuckDrawJoinInfoBean extends BaseBean {

    public Content content;

    public static class Content {
        public Activity activity;
        public int joinPeopleNum;
        public int allCodeNum;
        public int isJoin;
        public List<UserCodeInfo> userCodeInfos;
    }

    public static class Activity {
        public int phase;
        public String rule;
        public int status;
        public long drawTime;
    }

    public static class UserCodeInfo {
        public String code;
        public String nickname;
        public String portrait;
        public String teamName;
    }
}
