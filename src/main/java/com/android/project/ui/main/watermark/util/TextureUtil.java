/*
 * Supplies the selectable texture options for a watermark and persists three per-watermark
 * strings: outer ring, inner ring and the inner ring's edit text. Each preference key is a fixed
 * prefix joined with the tag, so every watermark keeps its own values.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.pro.bean.view.TextureBean;
import com.android.project.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class TextureUtil {

    private static final String KEY_TEXTURE_OUTERRING = "key_texture_outerring_TextureUtil";
    private static final String KEY_TEXTURE_INNERERRING = "key_texture_innerring_TextureUtil";
    private static final String KEY_TEXTURE_INNERERRING_EDITTEXT = "key_texture_innerring_edittext_TextureUtil";

    private static final String defValue = "证";
    /**
     * Type 0 yields the four shape textures, and type 1 yields the hook and text options. Any
     * other type returns an empty list, not null.
     */
    public static List<TextureBean> getTextures(int textureType){
        List<TextureBean> list = new ArrayList<TextureBean>();
        if(textureType == 0){
            list.add(getTextureBean("badge", R.drawable.icon_badge, R.drawable.icon_badge_white));
            list.add(getTextureBean("circle", R.drawable.icon_circle, R.drawable.icon_circle_white));
            list.add(getTextureBean("square", R.drawable.icon_square, R.drawable.icon_square_white));
            list.add(getTextureBean("ring", R.drawable.icon_ring, R.drawable.icon_ring_white));
        }else if(textureType == 1){
            list.add(getTextureBean("hook", R.drawable.icon_hook, R.drawable.icon_hook_white));
            // The text entry passes -1 for both icons, so it carries no drawable resource.
            list.add(getTextureBean("text", -1, -1));
        }
        return list;
    }

    private static TextureBean getTextureBean(String name, int iconDrawable, int iconDrawable_white){
        TextureBean textureBean = new TextureBean();
        textureBean.name = name;
        textureBean.iconDrawable = iconDrawable;
        textureBean.iconDrawable_white = iconDrawable_white;
        return textureBean;
    }

    /**
     * Writing and reading must use the same tag, since the tag is part of the key.
     */
    public static void setOuterRing(String tag, String value){
        String key = KEY_TEXTURE_OUTERRING + tag;
        SharedPreferencesUtil.getInstance().setValue(key, value);
    }

    public static String getOuterRing(String tag){
        String key = KEY_TEXTURE_OUTERRING + tag;
        return SharedPreferencesUtil.getInstance().getValue(key);
    }

    public static void setInnerring(String tag, String value){
        String key = KEY_TEXTURE_INNERERRING + tag;
        SharedPreferencesUtil.getInstance().setValue(key, value);
    }

    public static String getInnerring(String tag){
        String key = KEY_TEXTURE_INNERERRING + tag;
        return SharedPreferencesUtil.getInstance().getValue(key);
    }

    public static void setInnerringEdittext(String tag, String value){
        String key = KEY_TEXTURE_INNERERRING_EDITTEXT + tag;
        SharedPreferencesUtil.getInstance().setValue(key, value);
    }

    /**
     * Unlike the other getters, this passes defValue, so an unset edit text reads back as 证.
     */
    public static String getInnerringEdittext(String tag){
        String key = KEY_TEXTURE_INNERERRING_EDITTEXT + tag;
        return SharedPreferencesUtil.getInstance().getValue(key,defValue);
    }
}
