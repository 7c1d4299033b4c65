/*
 * Process-wide singleton that caches the logged-in user as a UserBean built from SharedPreferences
 * keys. A non-empty stored token defines login: getUserBean rebuilds the cache from storage, or
 * clears it when no token is stored. setUserInfo, updateLoginUser and logoOut write preferences
 * first and then refresh the cache. setUserToken and setUserTokenEmpty write only the token, so
 * the cached bean keeps its old contents until the next refresh.
 */
package com.android.project.ui.main.team.login;

import android.text.TextUtils;

import com.android.project.pro.bean.user.LoginBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.util.SharedPreferencesUtil;

/**
 * 管理用户的信息(登录信息什么)
 */

public class UserInfo {

    public static String KEY_TOKEN = "key_token_freeCamera";

    //昵称
    private static String KEY_NICKNAME = "key_nickName";
    private static String KEY_THEWAY = "key_theWay";
    //个人id
    private static String KEY_ID = "key_id";
    //头像
    private static String KEY_PORTRAIT = "key_portrait";
    //邀请码
    private static String KEY_INVITATIONCODE = "key_invitationCode";
    //是否为超级用户
    public static String KEY_ISSUPERPUNCH = "key_isSuperPunch";
    //时间
    public static String KEY_VALIDITYTIME = "key_validityTime";
    //手机号, 保存本地图片 (set by LoginManager)
    public static String KEY_MOBILE = "key_mobile";
    /**
     * These two keys are read into the bean and reset in logoOut, but setUserInfo here writes
     * neither.
     */
    public static String KEY_SAVELOCALIMAGE = "key_saveLocalImage";

    /**
     * Created eagerly; no locking guards userBean.
     */
    private static final UserInfo userManager = new UserInfo();
    /**
     * Null while logged out or not yet loaded; other classes may read and change it directly.
     */
    public UserBean userBean;

    private UserInfo() {
    }

    public static UserInfo getInstance() {
        return userManager;
    }

    /**
     * Storage is read only while the cache is null; once loaded, later preference changes are not
     * seen until something refreshes it.
     */
    public boolean isLogin() {
        if (userBean == null) {
            userBean =  getUserBean();
        }
        return (userBean != null);
    }

    //数据都在SharedPreferencesUtil里面,这个类的作用只是为获取方便关联起来
    private UserBean getUserBean() {
        // A null or empty token clears the cache, whatever the other keys hold.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue(KEY_TOKEN))) {
            userBean = null;
        } else {
            // The existing object is reused, so code holding a reference to it sees the reloaded
            // fields.
            if (userBean == null) {
                userBean = new UserBean();
            }
            userBean.token = SharedPreferencesUtil.getInstance().getValue(KEY_TOKEN);
            userBean.nickname = SharedPreferencesUtil.getInstance().getValue(KEY_NICKNAME);
            userBean.theWay = SharedPreferencesUtil.getInstance().getValue(KEY_THEWAY);
            userBean.id = SharedPreferencesUtil.getInstance().getValue(KEY_ID);
            userBean.portrait = SharedPreferencesUtil.getInstance().getValue(KEY_PORTRAIT);
            userBean.invitationCode = SharedPreferencesUtil.getInstance().getValue(KEY_INVITATIONCODE);
            // Missing numeric keys read as 0, meaning a normal user and no expiry time.
            userBean.isSuperPunch = SharedPreferencesUtil.getInstance().getIntValue(KEY_ISSUPERPUNCH,0);
            userBean.validityTime = SharedPreferencesUtil.getInstance().getLongValue(KEY_VALIDITYTIME,0);
            userBean.mobile = SharedPreferencesUtil.getInstance().getValue(KEY_MOBILE);
            userBean.saveLocalImage = SharedPreferencesUtil.getInstance().getIntValue(KEY_SAVELOCALIMAGE, 0);
        }
        return userBean;
    }

    /**
     * 设置用户的Token
     */
    public void setUserToken(LoginBean.Content logoBean) {
        // A null bean is ignored, and the cache is never refreshed here.
        if (logoBean == null) {
            return;
        }
        SharedPreferencesUtil.getInstance().setValue(KEY_TOKEN, logoBean.token);
    }

    public void setUserTokenEmpty() {
        // The cache is left as it was, so isLogin can still return true until it is refreshed.
        SharedPreferencesUtil.getInstance().setValue(KEY_TOKEN, "");
    }

    /**
     * Delegates to setUserInfo, which performs the same null check.
     */
    public void setLoginUser(LoginBean.Content logoBean) {
        if (logoBean == null) {
            return;
        }
        setUserInfo(logoBean);
    }

    /**
     * 保存用户登录信息
     */
    public void setUserInfo(LoginBean.Content bean) {
        if (bean == null) {
            return;
        }
        SharedPreferencesUtil.getInstance().setValue(KEY_TOKEN, bean.token);
        //昵称
        SharedPreferencesUtil.getInstance().setValue(KEY_NICKNAME, bean.nickname);
        SharedPreferencesUtil.getInstance().setValue(KEY_THEWAY, bean.theWay);
        //id
        SharedPreferencesUtil.getInstance().setValue(KEY_ID, bean.id);
        //头像
        SharedPreferencesUtil.getInstance().setValue(KEY_PORTRAIT, bean.portrait);
        //邀请码
        SharedPreferencesUtil.getInstance().setValue(KEY_INVITATIONCODE, bean.invitationCode);
        //0普通用户，1超级用户
        SharedPreferencesUtil.getInstance().setIntValue(KEY_ISSUPERPUNCH, bean.isSuperPunch);
        //过期时间
        SharedPreferencesUtil.getInstance().setLongValue(KEY_VALIDITYTIME, bean.validityTime);
        // Reloads the cache from what was just written, mutating the cached object in place.
        getUserBean();
    }

    /**
     * 刷新当前用户的头像和昵称
     */
    public void updateLoginUser(LoginBean.Content bean) {
        // Does nothing when no user is cached, even if a token is stored; bean itself must be
        // non-null.
        if (userBean == null) {
            return;
        }
        //头像
        if (!TextUtils.isEmpty(bean.portrait)) {
            // Empty values keep the stored ones, so a response with only a nickname leaves the
            // portrait unchanged.
            SharedPreferencesUtil.getInstance().setValue(KEY_PORTRAIT, bean.portrait);
        }
        //昵称
        if (!TextUtils.isEmpty(bean.nickname)) {
            SharedPreferencesUtil.getInstance().setValue(KEY_NICKNAME, bean.nickname);
        }
        // Dropping the cache makes getUserBean build a new object, so older references keep the
        // previous values.
        userBean = null;
        getUserBean();
    }

    //退出登录
    public void logoOut() {
        // The empty token alone makes getUserBean return null; the other keys are reset so no old
        // data reappears at the next login.
        SharedPreferencesUtil.getInstance().setValue(KEY_TOKEN, "");
        //昵称
        SharedPreferencesUtil.getInstance().setValue(KEY_NICKNAME, "");
        SharedPreferencesUtil.getInstance().setValue(KEY_THEWAY, "");
        //id
        SharedPreferencesUtil.getInstance().setValue(KEY_ID, "");
        //头像
        SharedPreferencesUtil.getInstance().setValue(KEY_PORTRAIT, "");
        //邀请码
        SharedPreferencesUtil.getInstance().setValue(KEY_INVITATIONCODE, "");
        //0普通用户，1超级用户
        SharedPreferencesUtil.getInstance().setIntValue(KEY_ISSUPERPUNCH, 0);
        //过期时间
        SharedPreferencesUtil.getInstance().setLongValue(KEY_VALIDITYTIME, 0);
        SharedPreferencesUtil.getInstance().setValue(KEY_MOBILE, "");
        SharedPreferencesUtil.getInstance().setIntValue(KEY_SAVELOCALIMAGE, 0);
        userBean = null;
        getUserBean();
    }

    //是否是vip
    public boolean isVip(){
        if (!isLogin()){
            return  false;
        }
        if (userBean==null){
            return false;
        }
        // Any non-zero value counts as VIP, so 1 returns true and 0 returns false.
        return userBean.isSuperPunch!=0;
    }
}
