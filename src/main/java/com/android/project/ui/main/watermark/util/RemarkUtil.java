/*
 * Stores the watermark remark text and a "remark selected" flag per caller key through
 * SharedPreferencesUtil. Each value has its own key prefix, so both can share one caller key. The
 * flag is an int, where 1 means selected and 0 means not selected, and it can be toggled or set
 * explicitly.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.util.SharedPreferencesUtil;

/**
 * 备注相关工具类
 */
public class RemarkUtil {

    public static final String KEY_REMARK_Content = "key_RemarkUtil_remarkContent";
    public static final String KEY_REMARK_ISSelect = "key_RemarkUtil_remarkISSelect";
    public static final String valueDefault_content = "";
    public static final int valueDefault = 0;

    /****************************************************************
     *
     * 备注 相关Start
     *
     ****************************************************************/
    /**
     * 获取当前设定的水印备注的值
     *
     * @return
     */
    public static String getRemarkValue(String key) {
        key = KEY_REMARK_Content + key;
        // Returns "" when nothing has been stored for this key.
        return SharedPreferencesUtil.getInstance().getValue(key, valueDefault_content);
    }

    /**
     * 设置当前设定的水印备注的值
     */
    public static void setRemarkValue(String key, String value) {
        key = KEY_REMARK_Content + key;
        SharedPreferencesUtil.getInstance().setValue(key, value);
    }

    /**
     * 用指定的key获取选中的
     * @param key
     * @return
     */
    private static boolean getRemark(String key){
        key = KEY_REMARK_ISSelect + key;
        int value = SharedPreferencesUtil.getInstance().getIntValue(key,valueDefault);
        // Only a stored 1 counts as selected; a missing entry reads as 0, and any other number
        // reads as not selected.
        if(value == 1){
            return true;
        }
        return false;
    }

    /**
     * 当前设定的水印备注 设置是否选中
     * @param key
     */
    public static void setRemarkSelect(String key){
        key = KEY_REMARK_ISSelect + key;
        int v = SharedPreferencesUtil.getInstance().getIntValue(key,valueDefault);
        // Toggles the flag: a stored 0 or a missing entry becomes 1, and any other value,
        // including 1, becomes 0.
        if(v == valueDefault){
            SharedPreferencesUtil.getInstance().setIntValue(key,1);
        }else{
            SharedPreferencesUtil.getInstance().setIntValue(key,valueDefault);
        }
    }

    public static void setRemarkSelect(String key,boolean is){
        key = KEY_REMARK_ISSelect + key;
        if(is){
            SharedPreferencesUtil.getInstance().setIntValue(key,1);
        }else{
            SharedPreferencesUtil.getInstance().setIntValue(key,valueDefault);
        }
    }

    /**
     * 是否选中了备注
     * @param key
     * @return
     */
    public static boolean isRemark(String key){
        // A null or empty key returns false without reading preferences.
        if(TextUtils.isEmpty(key)){
            return false;
        }
        return getRemark(key);
    }
    /****************************************************************
     *
     * 备注 相关End
     *
     ****************************************************************/
}
