/*
 * Saves and reads per-logo display settings for the bottom-right logo in SharedPreferences:
 * overall, mark and security alpha and size, their up-down and left-right offsets, a position-lock
 * flag and the selected mark icon. Each key is a fixed prefix with the logo tag appended, so each
 * tag keeps its own values and switching tags never overwrites another tag's settings. Getters
 * pass a fallback for keys never written: 1 for alpha and size, and pixel offsets from dimension
 * resources for positions, some of which differ when the tag is "RLG_TagTX". No method validates
 * ranges, so values come back exactly as they were stored.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.util.SharedPreferencesUtil;

/**
 * 右下角Logo编辑
 */
public class RightLogoThemeUtil {

    /**
     * Key prefixes that each getter and setter joins with the logo tag; for example
     * KEY_RLTHEME_SIZE_ALL + "RLG_Tag1" yields "key_rltheme_size_all_RightLogoThemeUtilRLG_Tag1",
     * and a null tag appends the text "null" through string concatenation.
     */
    private static final String KEY_RLTHEME_ALPHA_ALL = "key_rltheme_alpha_all_RightLogoThemeUtil";
    private static final String KEY_RLTHEME_ALPHA_MARK = "key_rltheme_alpha_mark_RightLogoThemeUtil";
    private static final String KEY_RLTHEME_ALPHA_SECURITY = "key_rltheme_alpha_security_RightLogoThemeUtil";
    private static final String KEY_RLTHEME_SIZE_ALL = "key_rltheme_size_all_RightLogoThemeUtil";
    private static final String KEY_RLTHEME_SIZE_MARK = "key_rltheme_size_mark_RightLogoThemeUtil";
    private static final String KEY_RLTHEME_SIZE_SECURITY = "key_rltheme_size_security_RightLogoThemeUtil";
    private static final String KEY_RLTHEME_POSITION_LOCK = "key_rltheme_position_lock_RightLogoThemeUtil";
    private static final String KEY_RLTHEME_POSITION_ALL_UD = "key_rltheme_POSITION_all_ud_RightLogoThemeUtil";
    private static final String KEY_RLTHEME_POSITION_ALL_LR = "key_rltheme_POSITION_all_lr_RightLogoThemeUtil";
    private static final String KEY_RLTHEME_POSITION_MARK_UD = "key_rltheme_POSITION_mark_ud_RightLogoThemeUtil";
    private static final String KEY_RLTHEME_POSITION_MARK_LR = "key_rltheme_POSITION_mark_lr_RightLogoThemeUtil";
    private static final String KEY_RLTHEME_POSITION_SECURITY_UD = "key_rltheme_POSITION_security_ud_RightLogoThemeUtil";
    private static final String KEY_RLTHEME_POSITION_SECURITY_LR = "key_rltheme_POSITION_security_lr_RightLogoThemeUtil";
    private static final String KEY_RLTHEME_MARKICON_SELECTPOSITION = "key_rltheme_markicon_selectposition_RightLogoThemeUtil";


    /**
     * Fallback for the three alpha getters; as an int it is widened to 1.0f when passed to
     * getFloatValue.
     */
    private static int defaultAlphaValue = 1;
    /**
     * Fallback for the three size getters, widened to 1.0f in the same way as the alpha fallback.
     */
    private static int defaultSizeValue = 1;


    /**
     * 获取 Mark Icon当前选择
     */
    public static int getMarkIconPosition(String logoTag, int defaultValue){
        // The caller supplies the fallback here, unlike the other getters, which use this class's
        // defaults.
        return SharedPreferencesUtil.getInstance().getIntValue(KEY_RLTHEME_MARKICON_SELECTPOSITION + logoTag, defaultValue);
    }

    /**
     * 设置 Mark Icon当前选择
     */
    public static void setMarkIconPosition(String logoTag, int position){
        SharedPreferencesUtil.getInstance().setIntValue(KEY_RLTHEME_MARKICON_SELECTPOSITION + logoTag, position);
    }

    /**
     * 获取整体Size
     */
    public static float getSizeAll(String logoTag){
        return SharedPreferencesUtil.getInstance().getFloatValue(KEY_RLTHEME_SIZE_ALL + logoTag, defaultSizeValue);
    }

    /**
     * 设置整体Size
     */
    public static void setSizeAll(String logoTag, float size){
        SharedPreferencesUtil.getInstance().setFloatValue(KEY_RLTHEME_SIZE_ALL + logoTag, size);
    }

    /**
     * 获取Mark Size
     */
    public static float getSizeMark(String logoTag){
        return SharedPreferencesUtil.getInstance().getFloatValue(KEY_RLTHEME_SIZE_MARK + logoTag, defaultSizeValue);
    }

    /**
     * 设置Mark Size
     */
    public static void setSizeMark(String logoTag, float size){
        SharedPreferencesUtil.getInstance().setFloatValue(KEY_RLTHEME_SIZE_MARK + logoTag, size);
    }

    /**
     * 获取Security Size
     */
    public static float getSizeSecurity(String logoTag){
        return SharedPreferencesUtil.getInstance().getFloatValue(KEY_RLTHEME_SIZE_SECURITY + logoTag, defaultSizeValue);
    }

    /**
     * 设置Security Size
     */
    public static void setSizeSecurity(String logoTag, float size){
        SharedPreferencesUtil.getInstance().setFloatValue(KEY_RLTHEME_SIZE_SECURITY + logoTag, size);
    }

    /**
     * string值 是否为空，若不为空为锁定位置，否则为未锁定
     */
    public static boolean isPositonLock(String logoTag){
        // The lock is stored as a string rather than a boolean, so any non-empty stored value
        // counts as locked.
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_RLTHEME_POSITION_LOCK + logoTag);
        // TextUtils.isEmpty is true for both null and "", so a tag whose lock key was never
        // written reads as unlocked.
        return !TextUtils.isEmpty(value);
    }

    /**
     * string值 按值不为空为锁定位置，否则为未锁定
     */
    public static void setPositonLock(String logoTag, boolean lock){
        if(lock){
            // Only non-emptiness matters to isPositonLock; the literal text is never compared.
            SharedPreferencesUtil.getInstance().setValue(KEY_RLTHEME_POSITION_LOCK + logoTag, "lock");
        }else{
            // Unlocking writes "" instead of removing the key, which isPositonLock reads as
            // unlocked.
            SharedPreferencesUtil.getInstance().setValue(KEY_RLTHEME_POSITION_LOCK + logoTag, "");
        }
    }

    //region 整个Logo的上下左右位置所有的位置

    /**
     * 获取整体上下位置
     */
    public static int getPositonAllUD(String logoTag){
        // The default comes from getDefaultPositionALLValue, so up-down and left-right share the
        // same offset until either is written.
        return SharedPreferencesUtil.getInstance().getIntValue(KEY_RLTHEME_POSITION_ALL_UD + logoTag, getDefaultPositionALLValue());
    }

    /**
     * 设置整体上下位置
     */
    public static void setPositonAllUD(String logoTag, int positionUD){
        SharedPreferencesUtil.getInstance().setIntValue(KEY_RLTHEME_POSITION_ALL_UD + logoTag, positionUD);
    }

    /**
     * 获取整体左右位置
     */
    public static int getPositonAllLR(String logoTag){
        return SharedPreferencesUtil.getInstance().getIntValue(KEY_RLTHEME_POSITION_ALL_LR + logoTag, getDefaultPositionALLValue());
    }

    /**
     * 设置整体左右位置
     */
    public static void setPositonAllLR(String logoTag, int positionLR){
        SharedPreferencesUtil.getInstance().setIntValue(KEY_RLTHEME_POSITION_ALL_LR + logoTag, positionLR);
    }


    //endregion

    //region Mark的上下左右位置

    /**
     * 获取Mark上下位置
     */
    public static int getPositonMarkUD(String logoTag){
        // The fallback depends on the tag: a pixel offset for "RLG_TagTX" and 0 for every other
        // tag.
        return SharedPreferencesUtil.getInstance().getIntValue(KEY_RLTHEME_POSITION_MARK_UD + logoTag, getDefaultPositionMarkUDValue(logoTag));
    }

    /**
     * 设置Mark上下位置
     */
    public static void setPositonMarkUD(String logoTag, int positionUD){
        SharedPreferencesUtil.getInstance().setIntValue(KEY_RLTHEME_POSITION_MARK_UD + logoTag, positionUD);
    }

    /**
     * 获取Mark左右位置
     */
    public static int getPositonMarkLR(String logoTag){
        // The fallback is the dp_4 dimension for "RLG_TagTX" and dp_5 for any other tag.
        return SharedPreferencesUtil.getInstance().getIntValue(KEY_RLTHEME_POSITION_MARK_LR + logoTag, getDefaultPositionMarkLRValue(logoTag));
    }

    /**
     * 设置Mark左右位置
     */
    public static void setPositonMarkLR(String logoTag, int positionLR){
        SharedPreferencesUtil.getInstance().setIntValue(KEY_RLTHEME_POSITION_MARK_LR + logoTag, positionLR);
    }

    //endregion

    //region Security的上下左右位置

    /**
     * 获取Security上下位置
     */
    public static int getPositonSecurityUD(String logoTag){
        // The fallback resolves to dp_3 whichever tag is passed.
        return SharedPreferencesUtil.getInstance().getIntValue(KEY_RLTHEME_POSITION_SECURITY_UD + logoTag, getDefaultPositionSecurityUDValue(logoTag));
    }

    /**
     * 设置Security上下位置
     */
    public static void setPositonSecurityUD(String logoTag, int positionUD){
        SharedPreferencesUtil.getInstance().setIntValue(KEY_RLTHEME_POSITION_SECURITY_UD + logoTag, positionUD);
    }

    /**
     * 获取Security左右位置
     */
    public static int getPositonSecurityLR(String logoTag){
        // The fallback is always 0 because getDefaultPositionSecurityLRValue ignores its tag.
        return SharedPreferencesUtil.getInstance().getIntValue(KEY_RLTHEME_POSITION_SECURITY_LR + logoTag, getDefaultPositionSecurityLRValue(logoTag));
    }

    /**
     * 设置Security左右位置
     */
    public static void setPositonSecurityLR(String logoTag, int positionLR){
        SharedPreferencesUtil.getInstance().setIntValue(KEY_RLTHEME_POSITION_SECURITY_LR + logoTag, positionLR);
    }
    //endregion


    //region 不同Logo的位置偏移

    public static int getDefaultPositionALLValue(){
        // getDimension returns pixels as a float and the cast truncates toward zero; for example,
        // 12.5 px becomes 12.
        return (int) BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_5);
    }

    /**
     * Truncation applies to whichever branch wins, so a fractional pixel value is rounded down.
     */
    public static int getDefaultPositionMarkLRValue(String logoTag){
        return (int) ( "RLG_TagTX".equals(logoTag) ? BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_4) : BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_5));
    }

    public static int getDefaultPositionMarkUDValue(String logoTag){
        // Any tag other than "RLG_TagTX" gets 0 with no resource lookup.
        return (int) ( "RLG_TagTX".equals(logoTag) ? BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_1) : 0 );
    }

    public static int getDefaultPositionSecurityUDValue(String logoTag){
        // Both branches read R.dimen.dp_3, so the result does not vary with the tag.
        return (int) ( "RLG_TagTX".equals(logoTag) ? BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_3) : BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_3));
    }

    public static int getDefaultPositionSecurityLRValue(String logoTag){
        // The tag is unused; every logo's security left-right offset starts at 0.
        return 0;
    }
    //endregion

    /**
     * 获取整体 透明度
     */
    public static float getAlphaAll(String logoTag){
        // Returns the stored float, or 1.0f when nothing was saved for this tag.
        return SharedPreferencesUtil.getInstance().getFloatValue(KEY_RLTHEME_ALPHA_ALL + logoTag, defaultAlphaValue);
    }

    /**
     * 设置整体 透明度
     */
    public static void setAlphaAll(String logoTag, float alpha){
        // The value is written unchecked; clamping must happen in the caller.
        SharedPreferencesUtil.getInstance().setFloatValue(KEY_RLTHEME_ALPHA_ALL + logoTag, alpha);
    }

    /**
     * 获取 Mark 透明度
     */
    public static float getAlphaMark(String logoTag){
        // Same fallback and per-tag keying as getAlphaAll, but under the mark prefix.
        return SharedPreferencesUtil.getInstance().getFloatValue(KEY_RLTHEME_ALPHA_MARK + logoTag, defaultAlphaValue);
    }

    /**
     * 设置 Mark 透明度
     */
    public static void setAlphaMark(String logoTag, float alpha){
        SharedPreferencesUtil.getInstance().setFloatValue(KEY_RLTHEME_ALPHA_MARK + logoTag, alpha);
    }

    /**
     * 获取 Security 透明度
     */
    public static float getAlphaSecurity(String logoTag){
        // Same pattern for the security part, with a fallback of 1.0f.
        return SharedPreferencesUtil.getInstance().getFloatValue(KEY_RLTHEME_ALPHA_SECURITY + logoTag, defaultAlphaValue);
    }

    /**
     * 设置 Security 透明度
     */
    public static void setAlphaSecurity(String logoTag, float alpha){
        // Writes only the security alpha; overall and mark alpha keep their own keys.
        SharedPreferencesUtil.getInstance().setFloatValue(KEY_RLTHEME_ALPHA_SECURITY + logoTag, alpha);
    }


}
