/*
 * Maps watermark font names to Typefaces and stores the chosen font name per tag and content in
 * shared preferences. The names "default" and "italic" map to system typefaces. Any other name is
 * treated as a file under CONSTANT.font and is loaded only if that file exists.
 */
package com.android.project.ui.main.watermark.util;

import android.graphics.Typeface;
import android.widget.TextView;

import com.android.project.constant.CONSTANT;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.file.FileUtil;

public class FontUtil {

    public static final String RegularUrl = "https://cdn.example/projectconfig/Asimov.otf";
    public static final String RegularFileName = "regular";
    public static final String SongtiUrl = "https://cdn.example/projectconfig/jiansongshu.ttf";
    public static final String SongtiFileName = "songti";
    public static final String BoldUrl = "https://cdn.example/projectconfig/PingFang%20Bold.ttf";
    public static final String BoldFileName = "bold";
    public static final String LightUrl = "https://cdn.example/projectconfig/PingFang%20Light.ttf";
    public static final String LightFileName = "light";
    public static final String DefaultFileName = "default";
    public static final String ItalicFileName = "italic";

    public static boolean isSystemFont(String type) {
        if (ItalicFileName.equals(type) || DefaultFileName.equals(type)) {
            return true;
        }
        return false;
    }


    public static boolean isFontExists(String key) {
        return FileUtil.checkFile(getFontPath(key));
    }


    public static String getFontPath(String key) {
        return CONSTANT.font + "/" + key;
    }


    /**
     * A null view or type returns at once. A name whose file is missing leaves the view's typeface
     * unchanged.
     */
    public static void setTypeface(TextView v, String type) {
        if (v == null || type == null) {
            return;
        }
        Typeface typeface = null;
        if (isSystemFont(type)) {
            if (DefaultFileName.equals(type)) {
                typeface = Typeface.DEFAULT;
            } else if (ItalicFileName.equals(type)) {
                // Italic is derived from the default family in ITALIC style rather than loaded
                // from a file.
                typeface = Typeface.defaultFromStyle(Typeface.ITALIC);
            }
        } else if (isFontExists(type)) {
            typeface = Typeface.createFromFile(FontUtil.getFontPath(type));
        }
        if (typeface != null) {
            v.setTypeface(typeface);
        }
    }

    private static final String KEY_FONTNAME_SELECT = "key_fontname_select_FontUtil";

    public static String getFontName(String tag, String content) {
        // Prefix, tag and content are joined with no separator, so tag "ab" with content "c"
        // shares a key with tag "a" with content "bc".
        String key = KEY_FONTNAME_SELECT + tag + content;
        return SharedPreferencesUtil.getInstance().getValue(key);
    }

    public static void setFontName(String tag, String content, String fontname) {
        String key = KEY_FONTNAME_SELECT + tag + content;
        SharedPreferencesUtil.getInstance().setValue(key, fontname);
    }


    public static String getRLGFontName(String tag, String content) {
        // Same key as getFontName plus "_rlg", so this choice is stored apart from the plain font
        // choice.
        String key = KEY_FONTNAME_SELECT + tag + content + "_rlg";
        return SharedPreferencesUtil.getInstance().getValue(key);
    }

    public static void setRLGFontName(String tag, String content, String fontname) {
        String key = KEY_FONTNAME_SELECT + tag + content + "_rlg";
        SharedPreferencesUtil.getInstance().setValue(key, fontname);
    }

}
