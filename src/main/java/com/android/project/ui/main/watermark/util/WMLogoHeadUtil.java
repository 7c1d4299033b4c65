/*
 * Persists per-watermark logo header settings: whether the logo is selected, the image path, the
 * display type and the wangwen display flag. Each setting lives in shared preferences under a
 * prefix plus the tag, so watermarks do not share values.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.util.SharedPreferencesUtil;

public class WMLogoHeadUtil {

    public static final String KEY_WMLOGOHEAD_POSITION = "key_wmlogohead_position";
    public static final String KEY_WMLOGOHEAD_WANGWENTYPE = "key_wmlogohead_wangwentYPE";
    public static final String KEY_WMLOGOHEAD_SHOWTYPE = "key_wmlogohead_showType";
    public static final String KEY_WMLOGOHEAD_IMAGEPATH = "key_wmlogohead_imagepath";

    /**
     * 是否选中图标
     */
    public static boolean isLogoHeadSelecct(String tag){
        // Selection is inferred from the stored string being non-empty, not from a boolean entry.
        boolean isShow = false;
        String key = KEY_WMLOGOHEAD_POSITION + tag;
        String value = SharedPreferencesUtil.getInstance().getValue(key);
        if(!TextUtils.isEmpty(value)){
            isShow = true;
        }
        return isShow;
    }

    public static void setLogoHeadSelecct(String tag, boolean isSelect){
        String key = KEY_WMLOGOHEAD_POSITION + tag;
        // Selecting writes the tag itself as a marker value. Deselecting writes an empty string,
        // which isLogoHeadSelecct reads as not selected.
        if(isSelect){
            SharedPreferencesUtil.getInstance().setValue(key, tag);
        }else{
            SharedPreferencesUtil.getInstance().setValue(key, "");
        }
    }

    /**
     * 设置logo图片路径地址
     */
    public static void saveLogoHeaderLogoPath(String tag,String path){
        String key = KEY_WMLOGOHEAD_IMAGEPATH + tag;
        SharedPreferencesUtil.getInstance().setValue(key, path);
    }
    /**
     * 获取logo图片路径地址
     */
    public static String getLogoHeaderLogoPath(String tag){
        // When no path was saved, this returns whatever SharedPreferencesUtil.getValue yields for
        // a missing key.
        String key = KEY_WMLOGOHEAD_IMAGEPATH + tag;
        return SharedPreferencesUtil.getInstance().getValue(key);
    }

    /**
     * 保存显示类型
     */
    public static void saveLogoHeaderShowType(String tag,int type){
        String key = KEY_WMLOGOHEAD_SHOWTYPE + tag;
        SharedPreferencesUtil.getInstance().setIntValue(key, type);
    }
    /**
     * 显示类型
     * @return  居左居中和居右
     */
    public static int getLogoHeaderShowType(String tag){
        // Returns 0 when nothing has been saved for the tag.
        String key = KEY_WMLOGOHEAD_SHOWTYPE + tag;
        return SharedPreferencesUtil.getInstance().getIntValue(key, 0);
    }

    /**
     * 保存旺旺图标显示和隐藏
     */
    public static void saveLogoHeaderWangwenType(String tag,int type){
        String key = KEY_WMLOGOHEAD_WANGWENTYPE + tag;
        SharedPreferencesUtil.getInstance().setIntValue(key, type);
    }
    /**
     * 是否显示旺旺图
     */
    public static int getLogoHeaderWangwenType(String tag){
        String key = KEY_WMLOGOHEAD_WANGWENTYPE + tag;
        // Stored as an int code rather than a boolean; an unset value reads as 0.
        return SharedPreferencesUtil.getInstance().getIntValue(key,0);
    }
}
