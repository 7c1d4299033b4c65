package com.android.project.api;

import com.android.project.util.SharedPreferencesUtil;

/**
 * The server's addresses. Every endpoint is a path that NetRequest resolves against
 * {@link #getBaseUrl()} when the call is made, so switching the base takes effect at once.
 * Both bases point at this machine unless the system properties "baseUrl_release" /
 * "baseUrl_debug" say otherwise (a test or start sets them, or the fields, to the backend
 * replacement's address).
 */
public class BaseAPI {

    public static String baseUrl_release = System.getProperty("baseUrl_release", "http://127.0.0.1:8080/");
    public static String baseUrl_debug = System.getProperty("baseUrl_debug", baseUrl_release);

    /** The active base; null until first use, when SetHomeUrlView's stored choice picks it. */
    private static String baseUrl;

    public static String wxlogin = "api/user/wxlogin";
    public static String userInfo = "api/user/info";
    public static String nickname = "api/user/nickname";
    public static String portrait = "api/user/portrait";
    public static String signout = "api/user/signout";
    public static String cancel = "api/user/cancel";
    public static String product = "api/vip/products";
    public static String reward = "api/vip/reward";
    public static String inviteoneList = "api/vip/invitees";
    public static String adver = "api/app/advert";
    public static String version = "api/app/version";
    public static String feedback = "api/feedback";
    public static String payCreate = "api/pay/create";
    public static String payQuery = "api/pay/query";
    public static String albumList = "api/album/list";
    public static String albumCreate = "api/album/create";
    public static String albumUpdate = "api/album/update";
    public static String albumDelete = "api/album/delete";
    public static String albumSyncInfo = "api/album/syncInfo";
    public static String albumSetSync = "api/album/setSync";
    public static String albumSyncPhoto = "api/album/syncPhoto";
    public static String photoDelete = "api/album/photo/delete";
    public static String albumPhotos = "api/album/photos";

    public static String getBaseUrl() {
        if (baseUrl == null) {
            // SetHomeUrlView.KEY_SETHOMEURL_RELEASE: "" chose debug, "release" (or no choice yet) release.
            String choice = SharedPreferencesUtil.getInstance().getValue("key_sethomeurl_release");
            baseUrl = "".equals(choice) ? baseUrl_debug : baseUrl_release;
        }
        return baseUrl;
    }

    public static void setDebugUrl() {
        baseUrl = baseUrl_debug;
    }

    public static void setReleaseUrl() {
        baseUrl = baseUrl_release;
    }

    public static String getUserAgreementUrl() {
        return getBaseUrl() + "files/static/agreement.html";
    }

    public static String getPrivacyPolicyUrl() {
        return getBaseUrl() + "files/static/privacy.html";
    }
}
