package com.android.project.pro.bean.user;

import com.android.project.pro.bean.BaseBean;

/**
 * The super status and its three free tasks; each flag is 1 when done.
 */
public class SuperStatusBean extends BaseBean {

    public Content content;

    public static class Content {
        public int isSuperPunch;
        public long validityTime;
        public int superTaskInvite;
        public int superTaskJoin;
        public int superTaskPraise;
    }
}
