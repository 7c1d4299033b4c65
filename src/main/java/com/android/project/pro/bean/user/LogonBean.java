/*
 * Login response bean that extends BaseBean with one Content record of user profile data.
 * HomeActivity fetches it from the user info endpoint and, when the request succeeds, passes
 * content to LoginManager.saveUserInfo.
 */
package com.android.project.pro.bean.user;

import com.android.project.pro.bean.BaseBean;

/**
 * @Description: 登录
 */
public class LogonBean extends BaseBean {

    public Content content;

    public static class Content {
        public String id;//主键
        public String portrait;//头像
        public String nickname;//用户昵称
        public String token;//token
        public boolean isbindWechat;
        public String unionid;
        public boolean isNew;
        public int saveLocalImage;
        public String invitationCode; // 邀请码
        public String mobile;
        public int uploadNum;
        public int warningNum;
        public long validityTime;
        public int limitNum;
        public int isSuperPunch;
    }
}
