/*
 * Counts watermark edits in one database record and derives the remaining edits from a maximum of
 * 4. setEditWMTime creates the record with a count of 1 on first use and otherwise adds 1.
 * getEditWMTime returns 4 minus that count, floored at 0, and the message and the two boolean
 * checks are built on it. The record's date is written at creation but not read here, and a
 * separate preference counter tracks edits for the five-edit check.
 */
package com.android.project.ui.main.watermark.util;

import android.util.Log;

import com.android.project.db.Util.DBUpdateTimeUtil;
import com.android.project.db.bean.UpdateTimeBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TimeUtil;

/**
 * @function: 剩余编辑次数
 */

public class EditWMTimeUtil {

    public static void init() {
        DBUpdateTimeUtil.initUpdateTimeData();
    }

    public static void setEditWMTime() {
        UpdateTimeBean timeBean = DBUpdateTimeUtil.getUpdateTimeBean();
        if (timeBean == null) {
            String today = TimeUtil.normalTimeFormat(System.currentTimeMillis());
            timeBean = new UpdateTimeBean();
            timeBean.id = System.currentTimeMillis();
            timeBean.date = today;
            timeBean.times = 1;
        } else {
            timeBean.times = timeBean.times + 1;
        }
        DBUpdateTimeUtil.saveUpdateTimeBean(timeBean);
    }

    public static String getEditWMTimeStr() {
        if (UserInfo.getInstance().isLogin()) {
            return "当前水印编辑次数剩" + getEditWMTime() + "次";
        }
        // The hint shows 4 - 2, which prints as 2.
        return "当前水印编辑次数剩" + getEditWMTime() + "次(登录后每天可免费使用" + (4 - 2) + "次)";
    }

    public static final int valueMax = 4;
    public static final int valueDefault = 0;

    public static int getEditWMTime() {
        UpdateTimeBean timeBean = DBUpdateTimeUtil.getUpdateTimeBean();
        if (timeBean == null) {
            // A missing record re-runs initialization and reports the full 4 remaining.
            DBUpdateTimeUtil.initUpdateTimeData();
            return valueMax;
        }
        int num = valueMax - timeBean.times;
        // Example: 6 recorded edits give 4 - 6 = -2, which is returned as 0.
        return num < 0 ? 0 : num;
    }

    /**
     * True only when the full 4 edits remain, meaning no edit has been counted yet.
     */
    public static boolean isOneDayOneTimeDone() {
        int num = EditWMTimeUtil.getEditWMTime();
        if (num == 4) {
            return num == 4;
        }
        return false;
    }

    public static boolean isWatchVideoTimeDone() {
        int num = EditWMTimeUtil.getEditWMTime();
        // True once no edits remain.
        return num > 0 ? false : true;
    }

    private static final String KEY_EDITALLTIME = "key_editalltime_EditWMTimeUtil";

    /**
     * True only after more than five calls to editFiveShowTime, so from the sixth call onward;
     * each check also writes a log line.
     */
    public static boolean isEnableEditFiveShowTime() {
        int time = SharedPreferencesUtil.getInstance().getIntValue(KEY_EDITALLTIME, 0);
        Log.e("ceshi", "isEnableEditFiveShowTime: time = " + time);
        return time > 5;
    }

    public static void editFiveShowTime() {
        int time = SharedPreferencesUtil.getInstance().getIntValue(KEY_EDITALLTIME, 0);
        SharedPreferencesUtil.getInstance().setIntValue(KEY_EDITALLTIME, time + 1);
    }

}
