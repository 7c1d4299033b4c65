package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.db.bean.BuildEditBean;
import com.android.project.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The content of a team ("Engineering") watermark as JSON: its rows, title and text, as the
 * engineering rows stand after an edit; kept on the device per team and watermark.
 */
public class WaterMarkEngineUtil {

    private static final String KEY_JSON = "KEY_TEAM_WATERMARK_JSON_";

    /** The rows being edited, or the stored JSON when no row is there; "" when neither is. */
    public static String buildJson(String teamId, String wmId) {
        List<BuildEditBean> rows = BuildIngDataUtil.getAllData();
        if (rows == null || rows.isEmpty()) {
            return SharedPreferencesUtil.getInstance().getValue(key(teamId, wmId), "");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (BuildEditBean row : rows) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", row.title);
            item.put("content", row.content);
            item.put("isShow", row.isSelect);
            items.add(item);
        }
        return new Gson().toJson(items);
    }

    public static void saveJson(String json, String teamId, String wmId) {
        SharedPreferencesUtil.getInstance().setValue(key(teamId, wmId), json);
    }

    /** A template's content becomes the stored JSON of the watermark made from it. */
    public static void initTemplateData(String templateJson, String teamId, String templateId) {
        if (!TextUtils.isEmpty(templateJson)) {
            saveJson(templateJson, teamId, templateId);
        }
    }

    private static String key(String teamId, String wmId) {
        return KEY_JSON + teamId + "_" + wmId;
    }
}
