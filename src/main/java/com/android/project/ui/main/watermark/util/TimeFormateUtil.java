package com.android.project.ui.main.watermark.util;

import com.android.project.util.SharedPreferencesUtil;

/**
 * Date format chosen for a watermark: an index into SelectTimeUtil.getTimeFormats(), kept per
 * watermark tag.
 */
public class TimeFormateUtil {

    public static final String KEY_TimeFormateUtil_Position = "key_TimeFormateUtil_Position";

    /**
     * 0 (yyyy.MM.dd) unless another valid position was stored for the tag.
     */
    public static int getTimeFormatePosition(String waterMarkTag) {
        int position = SharedPreferencesUtil.getInstance().getIntValue(KEY_TimeFormateUtil_Position + waterMarkTag, 0);
        if (position < 0 || position >= SelectTimeUtil.getTimeFormats().size()) {
            return 0;
        }
        return position;
    }
}
