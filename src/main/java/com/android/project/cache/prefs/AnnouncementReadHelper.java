package com.android.project.cache.prefs;

import com.android.project.util.SharedPreferencesUtil;

/** Remembers, per team, the newest announcement seen and whether it is still unread. */
public class AnnouncementReadHelper {

    public static void saveNoticeState(String teamId, String noticeId, boolean unread) {
        SharedPreferencesUtil.getInstance().setValue("key_notice_id_" + teamId, noticeId);
        SharedPreferencesUtil.getInstance().setIntValue("key_notice_unread_" + teamId, unread ? 1 : 0);
    }
}
