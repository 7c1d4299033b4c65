/*
 * Keeps the selected bottom-right logo as a tag string in SharedPreferences and maps that tag to
 * its view class. For each tag it stores title, content, bottom and security text, an
 * auto-security flag and one shared picture path. The title, content and bottom getters return the
 * stored text when it is non-empty and otherwise a built-in default for that tag, so saving ""
 * brings the default back rather than clearing the text. The tag "RLG_TagEmpty" means no logo is
 * shown, and the isShow/isGone predicates tell the editing screen which controls each tag
 * supports.
 */
package com.android.project.ui.main.watermark.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.project.ui.main.watermark.rightlogo.BaseRLGView;
import com.android.project.ui.main.watermark.rightlogo.RLGTag1View;
import com.android.project.ui.main.watermark.rightlogo.RLGTag2View;
import com.android.project.ui.main.watermark.rightlogo.RLGTag3View;
import com.android.project.ui.main.watermark.rightlogo.RLGTag4View;
import com.android.project.ui.main.watermark.rightlogo.RLGTag5View;
import com.android.project.ui.main.watermark.rightlogo.RLGTag6View;
import com.android.project.ui.main.watermark.rightlogo.RLGTag7View;
import com.android.project.ui.main.watermark.rightlogo.RLGTagPictureView;
import com.android.project.ui.main.watermark.rightlogo.RLGTagTXView;
import com.android.project.util.SharedPreferencesUtil;

/**
 * 右下角Logo编辑
 */
public class RightLogoUtil {


    /**
     * Key for the selected tag; the text-field keys below are prefixes that get the tag appended,
     * while the picture key is one value for all tags.
     */
    private static final String KEY_RightLogoUtil_RLGTag = "KEY_RightLogoUtil_RLGTag";
    private static final String KEY_RightLogoUtil_Picture = "KEY_RightLogoUtil_Picture";
    private static final String KEY_RightLogoUtil_title = "KEY_RightLogoUtil_title";
    private static final String KEY_RightLogoUtil_content = "KEY_RightLogoUtil_content";
    private static final String KEY_RightLogoUtil_Bottom = "KEY_RightLogoUtil_Bottom";
    private static final String KEY_RightLogoUtil_Security = "KEY_RightLogoUtil_Security";
    private static final String KEY_RightLogoUtil_AutoSecurity = "KEY_RightLogoUtil_AutoSecurity";

    /**
     * 判断是否显示RLG
     */
    public static boolean isShowRLG(){
        // getRLGTag never returns null, so an unset tag counts as shown (it becomes "RLG_Tag1"),
        // and a stored "" also counts as shown.
        return !"RLG_TagEmpty".equals(getRLGTag());
    }


    /**
     * 获取 Tag （也指定了当前RLG的 名字）
     */
    public static String getRLGTag() {
        String tag = SharedPreferencesUtil.getInstance().getValue(KEY_RightLogoUtil_RLGTag);
        // Only null triggers the fallback; a stored empty string is returned as is.
        if(tag != null){
            return tag;
        }

        return "RLG_Tag1";
    }

    /**
     * 设置 Tag （也指定了当前RLG的 名字）
     */
    public static void setRLGTag(String tag) {
        SharedPreferencesUtil.getInstance().setValue(KEY_RightLogoUtil_RLGTag, tag);
    }

    /**
     * 设置选择的图片地址
     * @param path
     */
    public static void setRLGPicturePath(String path) {
        SharedPreferencesUtil.getInstance().setValue(KEY_RightLogoUtil_Picture, path);
    }

    /**
     * 获取选择的图片地址
     */
    public static String getRLGPicturePath() {
        return SharedPreferencesUtil.getInstance().getValue(KEY_RightLogoUtil_Picture);
    }


    //指定RLG的 class
    public static BaseRLGView getRLGView(Context context, String tag){
        // This null result is the only case with no view; every non-null tag gets a view.
        if(context == null || tag == null){
            return null;
        }
        if(tag.equals("RLG_Tag1")){
            return new RLGTag1View(context);
        }else if(tag.equals("RLG_Tag2")){
            return new RLGTag2View(context);
        }else if(tag.equals("RLG_Tag3")){
            return new RLGTag3View(context);
        }else if(tag.equals("RLG_Tag4")){
            return new RLGTag4View(context);
        }else if(tag.equals("RLG_Tag5")){
            return new RLGTag5View(context);
        }else if(tag.equals("RLG_Tag6")){
            return new RLGTag6View(context);
        }else if(tag.equals("RLG_Tag7")){
            return new RLGTag7View(context);
        }else if(tag.equals("RLG_TagTX")){
            return new RLGTagTXView(context);
        }else if(tag.equals("RLG_TagPicture")){
            return new RLGTagPictureView(context);
        }
        // Unknown tags, "RLG_TagEmpty" included, produce an RLGTag1View, so callers should check
        // isShowRLG first if no logo is wanted.
        return new RLGTag1View(context);
    }

    //指定RLG的 title
    public static String getRLGTitle(String tag){
        if(tag != null){
            String value = SharedPreferencesUtil.getInstance().getValue(KEY_RightLogoUtil_title + tag);
            // An empty stored title counts as unset, so the per-tag default below takes its place.
            if(!TextUtils.isEmpty(value)){
                return value;
            }

            if(tag.equals("RLG_Tag1")){
                return "- \u6253\u5361 -";
            }else if(tag.equals("RLG_Tag2")){
                return "- \u6253\u5361\u6c34\u5370\u76f8\u673a -";
            }else if(tag.equals("RLG_Tag3")){
                return "\u6253\u5361\u6c34\u5370";
            }else if(tag.equals("RLG_Tag4")){
                return "\u00b7\u00b7\u6253\u5361\u00b7\u00b7";
            }else if(tag.equals("RLG_Tag5")){
                return "\u6253\u5361\u6c34\u5370\u76f8\u673a";
            }else if(tag.equals("RLG_Tag6")){
                return "\u6253\u5361\u6c34\u5370\u76f8\u673a";
            }else if(tag.equals("RLG_Tag7")){
                return "\u6253\u5361\u6c34\u5370";
            }else if(tag.equals("RLG_TagTX")){
                return "\u6253\u5361\u6c34\u5370\u76f8\u673a";
            }else if(tag.equals("RLG_TagPicture")){
                // The picture logo has no default title, so it shows empty until the user saves
                // one.
                return "";
            }
        }

        // Reached for a null tag or one not listed above; this text equals the "RLG_Tag1" default.
        return "- \u6253\u5361 -";
    }

    //指定RLG的 title
    public static void setRLGTitle(String tag, String value){
        // A null tag is ignored rather than stored under a "null" key.
        if(tag != null){
            SharedPreferencesUtil.getInstance().setValue(KEY_RightLogoUtil_title + tag, value);
        }
    }

    //指定RLG的 content
    public static String getRLGContent(String tag){
        if(tag != null){
            String value = SharedPreferencesUtil.getInstance().getValue(KEY_RightLogoUtil_content + tag);
            // The empty-as-unset rule is the same one getRLGTitle uses.
            if(!TextUtils.isEmpty(value)){
                return value;
            }

            if(tag.equals("RLG_Tag1")){
                return "\u6c34\u5370\u76f8\u673a";
            }else if(tag.equals("RLG_Tag2")){
                return "";
            }else if(tag.equals("RLG_Tag3")){
                return "- \u76f8\u673a -";
            }else if(tag.equals("RLG_Tag4")){
                return "\u6c34\u5370\u76f8\u673a";
            }else if(tag.equals("RLG_Tag5")){
                return "\u81ea\u5b9a\u4e49\u6587\u5b57";
            }else if(tag.equals("RLG_Tag6")){
                return "";
            }else if(tag.equals("RLG_Tag7")){
                return "\u76f8\u673a";
            }else if(tag.equals("RLG_TagTX")){
                return "";
            }else if(tag.equals("RLG_TagPicture")){
                return "";
            }

        }

        // The fallback for null or unlisted tags matches the "RLG_Tag1" content default.
        return "\u6c34\u5370\u76f8\u673a";
    }

    //指定RLG的 content
    public static void setRLGContent(String tag, String value){
        if(tag != null){
            SharedPreferencesUtil.getInstance().setValue(KEY_RightLogoUtil_content + tag, value);
        }
    }

    //指定RLG的 bottom
    public static String getRLGBottom(String tag){
        if(tag != null){
            String value = SharedPreferencesUtil.getInstance().getValue(KEY_RightLogoUtil_Bottom + tag);
            // The empty-as-unset rule is the same one getRLGTitle uses.
            if(!TextUtils.isEmpty(value)){
                return value;
            }

            if(tag.equals("RLG_Tag1")){
                return "\u81ea\u5b9a\u4e49\u65f6\u95f4";
            }else if(tag.equals("RLG_Tag2")){
                return "";
            }else if(tag.equals("RLG_Tag3")){
                return "\u81ea\u5b9a\u4e49\u65f6\u95f4";
            }else if(tag.equals("RLG_Tag4")){
                return "\u81ea\u5b9a\u4e49\u65f6\u95f4";
            }else if(tag.equals("RLG_Tag5")){
                return "";
            }else if(tag.equals("RLG_Tag6")){
                return "";
            }else if(tag.equals("RLG_Tag7")){
                return "\u771f\u5b9e\u65f6\u95f4";
            }else if(tag.equals("RLG_TagTX")){
                return "";
            }else if(tag.equals("RLG_TagPicture")){
                return "";
            }

        }

        // This fallback is the same text as the content fallback, not the "RLG_Tag1" bottom
        // default.
        return "\u6c34\u5370\u76f8\u673a";
    }

    //指定RLG的 bottom
    public static void setRLGBottom(String tag, String value){
        if(tag != null){
            SharedPreferencesUtil.getInstance().setValue(KEY_RightLogoUtil_Bottom + tag, value);
        }
    }

    //指定RLG的 security
    public static String getRLGSecurity(String tag){
        // With no null check, a null tag reads the key suffixed with "null".
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_RightLogoUtil_Security + tag);
        if(!TextUtils.isEmpty(value)){
            return value;
        }

        // Security has no per-tag default; unset or empty values return "".
        return "";
    }

    //指定RLG的 security
    public static void setRLGSecurity(String tag, String value){
        // Unlike the other setters, a null tag is stored under the "null"-suffixed key.
        SharedPreferencesUtil.getInstance().setValue(KEY_RightLogoUtil_Security + tag, value);
    }

    //RLG的 security 是否自动
    public static boolean isAutoSecurity(String tag){
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_RightLogoUtil_AutoSecurity + tag);
        // Auto mode is on when any non-empty string is stored; unset keys read as off.
        return !TextUtils.isEmpty(value);
    }

    //设置RLG的 security 是否自动
    public static void setAutoSecurity(String tag, boolean isAutoSecurity){
        if(isAutoSecurity){
            SharedPreferencesUtil.getInstance().setValue(KEY_RightLogoUtil_AutoSecurity + tag, "auto");
        }else {
            // Turning auto off writes "" instead of removing the key, which isAutoSecurity reads
            // as off.
            SharedPreferencesUtil.getInstance().setValue(KEY_RightLogoUtil_AutoSecurity + tag, "");
        }
    }

    //是否显示图片选择按钮
    public static boolean isShowRLGPictureIcon(String tagName){
        if("RLG_TagPicture".equals(tagName)){
            return true;
        }
        return false;
    }

    //是否显示Mark Icon选择按钮
    public static boolean isShowRLGMarkIcon(String tagName){
        if("RLG_TagTX".equals(tagName)){
            return true;
        }
        return false;
    }

    //Logo布局 选项是否隐藏
    public static boolean isGoneLogo(String tagName){
        // The logo option is hidden for every tag, null included, except "RLG_TagTX" and
        // "RLG_TagPicture".
        if(!"RLG_TagTX".equals(tagName) && !"RLG_TagPicture".equals(tagName)){
            return true;
        }
        return false;
    }

    //Content布局 选项是否隐藏
    public static boolean isGoneContentEdit(String tagName){
        // "RLG_TagEmpty" is not in this list, so the content editor stays visible for it.
        if("RLG_Tag6".equals(tagName)
                ||  "RLG_Tag2".equals(tagName)
                ||  "RLG_TagTX".equals(tagName)){
            return true;
        }

        return false;
    }

    //Bottom布局 选项是否隐藏
    public static boolean isGoneBottomEdit(String tagName){
        // The bottom editor is hidden for the no-logo tag and for the three tags whose bottom
        // default is empty.
        if("RLG_TagEmpty".equals(tagName)
                ||  "RLG_Tag6".equals(tagName)
                ||  "RLG_Tag5".equals(tagName)
                ||  "RLG_Tag2".equals(tagName)
                ||  "RLG_TagTX".equals(tagName)){
            return true;
        }
        return false;
    }

    //Security布局 选项是否隐藏
    public static boolean isGoneEditSecurity(String tagName){
        // Only the no-logo tag and "RLG_Tag6" hide the security editor; all other tags show it.
        if("RLG_TagEmpty".equals(tagName) || "RLG_Tag6".equals(tagName)){
            return true;
        }
        return false;
    }
}
