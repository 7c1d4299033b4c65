package com.android.project.ui.main.team.login;

import com.android.project.pro.bean.user.LoginBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.util.SharedPreferencesUtil;

/**
 * The team screens' view of the logged-in user. The user is the one UserInfo keeps (same stored
 * keys), so both halves of the app agree on who is logged in; user is refreshed from UserInfo on
 * every getInstance() and is null while nobody is logged in.
 */
public class LoginManager {

    private static final String KEY_TEAM_COUNT = "key_teamCount";
    private static final LoginManager instance = new LoginManager();

    public UserBean user;

    public static LoginManager getInstance() {
        instance.user = UserInfo.getInstance().isLogin() ? UserInfo.getInstance().userBean : null;
        return instance;
    }

    public boolean isLogin() {
        return UserInfo.getInstance().isLogin();
    }

    public boolean isVip() {
        return UserInfo.getInstance().isVip();
    }

    /** The login answer: only its token is kept, the user's details follow from USER_INFO. */
    public void saveLoginInfo(LogonBean.Content content) {
        if (content == null) {
            return;
        }
        UserInfo.getInstance().setUserToken(toLoginContent(content));
        user = UserInfo.getInstance().isLogin() ? UserInfo.getInstance().userBean : null;
    }

    public void saveUserInfo(LogonBean.Content content) {
        if (content == null) {
            return;
        }
        SharedPreferencesUtil.getInstance().setValue(UserInfo.KEY_MOBILE, content.mobile);
        SharedPreferencesUtil.getInstance().setIntValue(UserInfo.KEY_SAVELOCALIMAGE, content.saveLocalImage);
        UserInfo.getInstance().setUserInfo(toLoginContent(content));
        user = UserInfo.getInstance().userBean;
    }

    public void updateMobile(String mobile) {
        SharedPreferencesUtil.getInstance().setValue(UserInfo.KEY_MOBILE, mobile);
        if (user != null) {
            user.mobile = mobile;
        }
    }

    public void updateSuperPunch(int isSuperPunch, long validityTime) {
        SharedPreferencesUtil.getInstance().setIntValue(UserInfo.KEY_ISSUPERPUNCH, isSuperPunch);
        SharedPreferencesUtil.getInstance().setLongValue(UserInfo.KEY_VALIDITYTIME, validityTime);
        if (user != null) {
            user.isSuperPunch = isSuperPunch;
            user.validityTime = validityTime;
        }
    }

    public void setTeamCount(int count) {
        SharedPreferencesUtil.getInstance().setIntValue(KEY_TEAM_COUNT, count);
    }

    private static LoginBean.Content toLoginContent(LogonBean.Content content) {
        LoginBean.Content login = new LoginBean.Content();
        login.isNew = content.isNew;
        login.invitationCode = content.invitationCode;
        login.id = content.id;
        login.nickname = content.nickname;
        login.portrait = content.portrait;
        login.token = content.token;
        login.validityTime = content.validityTime;
        login.isSuperPunch = content.isSuperPunch;
        return login;
    }
}
