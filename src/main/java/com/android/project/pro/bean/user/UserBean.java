/*
 * Serializable user record with the same account fields as LoginBean.Content, plus mobile and
 * saveLocalImage, so it can go through Java object serialization.
 */
package com.android.project.pro.bean.user;

import java.io.Serializable;

public class UserBean implements Serializable {

    public String id;//用户ID
    public String nickname;
    public String portrait;
    public String token;
    public String invitationCode;//邀请码
    public long validityTime;//到期时间
    public String theWay;
    public int isSuperPunch;//超级打卡
    public String mobile;
    public int saveLocalImage;

}
