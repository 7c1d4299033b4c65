/*
 * Stores per-watermark float settings for overall size, width and corner rounding in shared
 * preferences, each keyed by a prefix plus the tag. Size and width default to 1.0. Round size is
 * kept as an absolute value derived from a tag-specific base.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.util.SharedPreferencesUtil;

public class ViewSizeUtil {
    public static final float valueDefault = 1.0f;

    public static final String KEY_VIEWSIZEVALUE = "key_ViewSizeValue";
    public static final String KEY_VIEWSIZEVALUE_WIDTH = "key_viewsizevalue_width";
    public static final String KEY_VIEWSIZEVALUE_ROUNDSIZE = "key_viewsizevalue_RoundSize";

    /**
     * Returns 1.0 when nothing has been saved for the tag.
     */
    public static float getViewSize(String tag){
        float size;
        String key = KEY_VIEWSIZEVALUE + tag;
        size = SharedPreferencesUtil.getInstance().getFloatValue(key, valueDefault);
        return size;
    }

    public static void setViewSize(String tag, float size){
        String key = KEY_VIEWSIZEVALUE + tag;
        SharedPreferencesUtil.getInstance().setFloatValue(key, size);
    }

    public static float getViewWidthSize(String tag){
        float size;
        String key = KEY_VIEWSIZEVALUE_WIDTH + tag;
        size = SharedPreferencesUtil.getInstance().getFloatValue(key, valueDefault);
        return size;
    }

    public static void setViewWidthSize(String tag, float size){
        String key = KEY_VIEWSIZEVALUE_WIDTH + tag;
        SharedPreferencesUtil.getInstance().setFloatValue(key, size);
    }

    public static float getViewRoundSize(String tag){
        float size;
        String key = KEY_VIEWSIZEVALUE_ROUNDSIZE + tag;
        size = SharedPreferencesUtil.getInstance().getFloatValue(key, getRoundSizeDefault(tag));
        return size;
    }

    /**
     * size is a multiplier applied to the tag's base before storing, so getViewRoundSize returns
     * the product. For example, PunchRecord with 1.5 stores 12 × 1.5 = 18, and any other tag with
     * 2.0 stores 30.
     */
    public static void setViewRoundSize(String tag, float size){
        String key = KEY_VIEWSIZEVALUE_ROUNDSIZE + tag;
        SharedPreferencesUtil.getInstance().setFloatValue(key, getRoundSizeDefault(tag) * size);
    }

    /**
     * The base corner size is 12 for PunchRecord and 15 otherwise. It is also the value
     * getViewRoundSize returns when nothing is stored.
     */
    public static float getRoundSizeDefault(String tag){
        float size = 15;
        if(WaterMarkDataUtil.PunchRecord.equals(tag)){
            size = 12;
        }
        return  size;
    }
}
