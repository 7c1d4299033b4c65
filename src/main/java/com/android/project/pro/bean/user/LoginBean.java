/*
 * Login or user-info response: the success flag inherited from BaseBean plus a Content payload of
 * account fields, which ActionActivity passes to UserInfo.setUserInfo on success.
 */
package com.android.project.pro.bean.user;

import com.android.project.pro.bean.BaseBean;

public class LoginBean extends BaseBean {

    public Content content;

    public static class Content{
        public boolean isNew;
        public String invitationCode;//邀请码
        public String id;//用户ID
        public String nickname;//用户昵称
        public String portrait;//用户头像路径
        public String token;
        public long validityTime;//到期时间
        public String theWay;
        public int isSuperPunch;//超级打卡
    }

}
