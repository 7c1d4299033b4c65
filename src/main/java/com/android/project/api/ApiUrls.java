/*
 * Holds the request paths of the team, sign-in, notice, watermark, lucky draw and related screens
 * as compile-time string constants. The Java compiler copies such constants into every class that
 * reads them, so changing a value means rebuilding those classes too. Each value is relative, with
 * no leading slash, because NetRequest.resolve appends it directly to the base URL, which ends in
 * a slash by default.
 */
package com.android.project.api;

/**
 * The team screens' endpoints: paths that HttpClient resolves against BaseAPI's base URL, like
 * BaseAPI's own. userInfoUrl serves both the logged-in user's answer (no parameters) and a member's
 * records (with teamId/userId).
 */
public class ApiUrls {

    public static final String ADDRESS_SET_UPLOAD = "api/app/addressLabel";
    public static final String APPLY_LIST = "api/team/apply/list";
    public static final String AUDIT_APPLY = "api/team/apply/audit";
    /**
     * AWARD_DETAIL_URL, HISTORY_AWARD_URL, JOIN_LUCK_DRAW_URL and LUCK_DRAW_JOIN_INFO_URL are the
     * four paths here under api/luck.
     */
    public static final String AWARD_DETAIL_URL = "api/luck/award";
    public static final String BIND_PHONE = "api/user/bindPhone";
    public static final String BRAND_PICTURE_LIST = "api/wm/brands";
    public static final String CANCEL_MANAGER = "api/team/manager/cancel";
    public static final String CHANGE_MOBILE = "api/user/changeMobile";
    public static final String CODE_LOGIN = "api/user/login/code";
    public static final String CREATE_TEAM = "api/team/create";
    public static final String CREATE_WATERMARK_URL = "api/team/wm/create";
    public static final String DAKA_DETAIL = "api/team/sign/detail";
    public static final String DAY_WORK = "api/team/attendance/day";
    public static final String DELETE_IMAGE = "api/team/image/delete";
    public static final String DELETE_LABEL = "api/team/label/delete";
    public static final String DELETE_MEMBER = "api/team/member/delete";
    public static final String DELETE_WATERMARK_URL = "api/team/wm/delete";
    /**
     * The five FORWARD_ paths differ only in their last segment under api/team/forward: add,
     * close, delete, list and open.
     */
    public static final String FORWARD_ADD = "api/team/forward/add";
    public static final String FORWARD_CLOSE = "api/team/forward/close";
    public static final String FORWARD_DELETE = "api/team/forward/delete";
    public static final String FORWARD_LIST = "api/team/forward/list";
    public static final String FORWARD_OPEN = "api/team/forward/open";
    public static final String HISTORY_AWARD_URL = "api/luck/history";
    public static final String INDUSTRY_LIST = "api/team/industries";
    public static final String JOIN_LUCK_DRAW_URL = "api/luck/join";
    public static final String JOIN_TEAM = "api/team/join";
    public static final String LABEL_IMAGE_LIST = "api/team/label/images";
    public static final String LABEL_IMAGE_PAGE = "api/team/label/dayImages";
    /**
     * LABEL_LIST and PICTURE_SORT_LIST hold the same path, api/team/label/list, so editing one of
     * them leaves the other on the old value.
     */
    public static final String LABEL_LIST = "api/team/label/list";
    public static final String LUCK_DRAW_JOIN_INFO_URL = "api/luck/info";
    public static final String MEMBER_LIST = "api/team/members";
    public static final String MY_WORK_STATISTIC = "api/team/attendance/mine";
    public static final String NOTICE_LIST = "api/notice/list";
    public static final String NOTIFY_NUM = "api/notice/unreadCount";
    public static final String ONE_KEY_LOGIN = "api/user/login/onekey";
    public static final String PICTURE_SORT_LIST = "api/team/label/list";
    public static final String PRODUCT_LIST_URL = "api/super/products";
    public static final String QUIT_TEAM = "api/team/quit";
    public static final String SEARCH_TEAM = "api/team/search";
    public static final String SEND_CODE = "api/sms/send";
    public static final String SET_TEAM_EXAMINE = "api/team/setExamine";
    public static final String SET_TEAM_MANAGER = "api/team/manager/set";
    public static final String SUPER_TASK_PRAISE = "api/super/task/praise";
    public static final String SIGN_COMMENT = "api/team/sign/comment";
    public static final String SIGN_COMMENT_DELETE = "api/team/sign/commentDelete";
    public static final String SYNC_LABEL = "api/team/sync/label";
    public static final String SYNC_SETTING = "api/team/sync/setting";
    public static final String SYNC_TEAM = "api/team/sync/team";
    public static final String TEAM_ANNOUNCEMENT = "api/team/notice/publish";
    public static final String TEAM_LIST = "api/team/list";
    public static final String TEAM_NOTICE_DELETE = "api/team/notice/delete";
    public static final String TEAM_NOTICE_LIST = "api/team/notice/list";
    public static final String TEAM_STATISTIC = "api/team/attendance/team";
    public static final String TEAM_SYNC_INFO = "api/team/syncInfo";
    public static final String TEAM_SYNC = "api/team/receive";
    public static final String TEAM_WATERMARK_LIST = "api/team/wm/list";
    public static final String TRANSFER_TEAM = "api/team/transfer";
    public static final String UPDATE_PICTURE_PERMISSION = "api/team/setPublic";
    public static final String UPDATE_PUBLIC_APPLETS = "api/team/applets";
    public static final String UPDATE_TEAM_NAME = "api/team/update";
    public static final String UPDATE_WATERMARK_URL = "api/team/wm/update";
    /**
     * USER_INFO, userInfoUrl and BaseAPI.userInfo all hold api/user/info, so the same endpoint is
     * reached under three separate names.
     */
    public static final String USER_INFO = "api/user/info";
    public static final String VERIFY_OLD_MOBILE = "api/user/verifyOldMobile";
    public static final String WM_TEMPLATE_LIST = "api/wm/templates";
    /**
     * The camelCase names from here on are constants just like the upper-case ones above.
     * appVersionUrl holds the same path as BaseAPI.version.
     */
    public static final String appVersionUrl = "api/app/version";
    public static final String clearTeamNews = "api/team/news/clear";
    public static final String invitationUrl = "api/team/invitation";
    public static final String receiveSuperUrl = "api/super/receive";
    /**
     * selfInfoUrl points at the team member records path, api/team/member/myRecords, not at
     * api/user/info.
     */
    public static final String selfInfoUrl = "api/team/member/myRecords";
    public static final String signDateUrl = "api/team/sign/dates";
    public static final String signRecordUrl = "api/team/sign/records";
    public static final String superStatusUrl = "api/super/status";
    public static final String teamLike = "api/team/sign/like";
    public static final String teamNewsAll = "api/team/news/all";
    public static final String teamNewsUnread = "api/team/news/unread";
    public static final String userInfoUrl = "api/user/info";
}
