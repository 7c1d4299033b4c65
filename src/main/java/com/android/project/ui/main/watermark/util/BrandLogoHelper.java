package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * The brand picture of a preset watermark (on or off, and the chosen brand as JSON), kept in the
 * preferences under the watermark's key.
 */
public class BrandLogoHelper {

    private static final String KEY_SELECTED = "KEY_BRAND_LOGO_SELECTED_";
    private static final String KEY_CONTENT = "KEY_BRAND_LOGO_CONTENT_";

    public static boolean isBrandLogoSelected(String wmKey) {
        return "1".equals(SharedPreferencesUtil.getInstance().getValue(KEY_SELECTED + wmKey));
    }

    public static void setBrandLogoSelected(String wmKey, boolean selected) {
        SharedPreferencesUtil.getInstance().setValue(KEY_SELECTED + wmKey, selected ? "1" : "0");
    }

    public static String getBrandLogoContent(String wmKey) {
        return SharedPreferencesUtil.getInstance().getValue(KEY_CONTENT + wmKey);
    }

    /** The brand in the JSON, or null when there is none. */
    public static BrandPreviewItemBean parseBrandPreview(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, BrandPreviewItemBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** The brand's logo, or its second logo when it has no first. */
    public static String getLogoUrl(BrandPreviewItemBean item) {
        return TextUtils.isEmpty(item.logoUrl) ? item.logoUrlSecond : item.logoUrl;
    }
}
