/*
 * Maps watermark colours to positions and stores each watermark's chosen text and theme colour
 * position in shared preferences. The key is a fixed prefix plus the watermark tag. Reads check
 * the stored position against the ten-entry palette; a value of 10 or more is reset and rewritten.
 * The text colour falls back to 0, and the theme colour falls back to a per-tag default from
 * getDefaultPosition.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.util.SharedPreferencesUtil;

public class TextColorUtil {

    public static String[] backColorStr = {"#FFFFFF","#1384FF","#1CB0EE","#FFC90F","#3CCAA4",
                                            "#DD4949","#3B76D6","#000000","#9138D1","#A8D03B"};
    public static String[] backColorStrs = {"#FFFFFF","#1CB0EE","#FFC90F","#3CCAA4",
                                            "#DD4949","#3B76D6","#000000","#1384FF","#9138D1","#A8D03B"};
    public static final int backColorPosition = 0;
    public static final String KEY_TEXTCOLORPOSITION = "key_textcolorPosition_TextColorUtil";
    public static final String KEY_THEMECOLORPOSITION = "key_themecolorPosition_TextColorUtil";
    public static int[] backColors = {R.color.color_text0,R.color.color_text1,R.color.color_text2,
                                    R.color.color_text3,R.color.color_text4,R.color.color_text5,
                                    R.color.color_text6,R.color.color_text7,R.color.color_text8,
                                    R.color.color_text9};

    /**
     * Linear search of backColorStr with exact, case-sensitive matching. Empty, null or unmatched
     * input all yield 0, so "#1cb0ee" in lower case maps to 0 rather than 2.
     */
    public static int getColorPosition(String color){
        if(TextUtils.isEmpty(color)){
            return 0;
        }
        for (int i = 0; i < backColorStr.length; i++) {
            if(color.equals(backColorStr[i])){
                return i;
            }
        }
        return 0;
    }

    /**
     * There is no bounds check, so colorPosition must be 0..9. Both arrays hold ten entries, so a
     * position from getColorPosition is in range here.
     */
    public static int getColor(int colorPosition){
        return backColors[colorPosition];
    }

    /**
     * 获取字体颜色
     */
    public static int getTextColorPosition(String tag){
        int colorPosition = 0;
        String key = KEY_TEXTCOLORPOSITION+tag;
        colorPosition = SharedPreferencesUtil.getInstance().getIntValue(key, 0);
        // A stored value of 10 or more is replaced by 0 and persisted, so it is corrected once
        // rather than on every read.
        if(colorPosition >= backColors.length){
            setTextColorPosition(tag, 0);
            colorPosition = 0;
        }
        return colorPosition;
    }

    public static void setTextColorPosition(String tag, int position){
        String key = KEY_TEXTCOLORPOSITION+tag;
        SharedPreferencesUtil.getInstance().setIntValue(key, position);
    }

    /**
     * 获取主题颜色
     */
    public static int getThemeColorPosition(String tag){
        int colorPosition = 0;
        String key = KEY_THEMECOLORPOSITION+tag;
        colorPosition = SharedPreferencesUtil.getInstance().getIntValue(key, getDefaultPosition(tag));
        // An out-of-range stored value is replaced by the tag's default rather than 0, and that
        // default is written back.
        if(colorPosition >= backColors.length){
            colorPosition = getDefaultPosition(tag);
            setThemeColorPosition(tag, colorPosition);
        }
        return colorPosition;
    }

    public static void setThemeColorPosition(String tag, int position){
        String key = KEY_THEMECOLORPOSITION+tag;
        SharedPreferencesUtil.getInstance().setIntValue(key, position);
    }

    /**
     * Tags not listed, including null, get 0. For example, Weather and JinRiPunch both default to
     * 3, and Engineering to 7.
     */
    public static int getDefaultPosition(String tag){
        int position = 0;
        if(WaterMarkDataUtil.PunchRecord.equals(tag)){
            position = 1;
        }else if(WaterMarkDataUtil.JinRiPunch.equals(tag)){
            position = 3;
        }else if(WaterMarkDataUtil.Weather.equals(tag)){
            position = 3;
        }else if(WaterMarkDataUtil.MarkPunch.equals(tag)){
            position = 5;
        }else if(WaterMarkDataUtil.Engineering.equals(tag)){
            position = 7;
        }
        return position;
    }

}
