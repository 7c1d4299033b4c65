/*
 * Keeps one list of team marks per team id in memory, filled first from the stored JSON and then
 * from the server. Each successful fetch is written back to the preferences under KEY_MARKS plus
 * the team id. Both load and refreshCache use the team that TeamHolder holds at the moment of the
 * call. getTeamMarks only reads the memory map, so it returns null for a team not yet loaded in
 * this process.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The team watermarks of the current team, from the server, kept on the device so the list shows
 * before it is fetched again; each team's list apart.
 */
public class WatermarkCacheManager {

    public interface CacheCallback {
        void onResult(boolean success);
    }

    private static final String KEY_MARKS = "KEY_TEAM_MARKS_";
    private static final WatermarkCacheManager instance = new WatermarkCacheManager();

    private final HashMap<String, List<TeamMarkBean.Content>> marks = new HashMap<>();

    public static WatermarkCacheManager getInstance() {
        return instance;
    }

    /** Reads the current team's stored list, then fetches it from the server (refreshCache). */
    public void load(CacheCallback callback) {
        String teamId = currentTeamId();
        String json = SharedPreferencesUtil.getInstance().getValue(KEY_MARKS + teamId, "");
        // The whole response bean was stored, so the JSON is parsed as TeamMarkBean and only its
        // content is kept. With no current team, nothing is read.
        if (teamId != null && !TextUtils.isEmpty(json)) {
            marks.put(teamId, new Gson().fromJson(json, TeamMarkBean.class).content);
        }
        refreshCache(callback);
    }

    /** Fetches the current team's list again; the callback runs on the main thread. */
    public void refreshCache(final CacheCallback callback) {
        final String teamId = currentTeamId();
        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", teamId == null ? "" : teamId);
        HttpClient.get(ApiUrls.TEAM_WATERMARK_LIST, params, TeamMarkBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int statusCode, String message) {
                TeamMarkBean bean = (TeamMarkBean) data;
                // Only a success field of "1" replaces the list. Any other answer, or an error,
                // keeps the earlier list and the stored JSON and reports false to the callback,
                // which must not be null.
                boolean success = "1".equals(bean.success);
                if (success) {
                    // A null content is kept as an empty list, so a team fetched successfully
                    // never maps to null.
                    marks.put(teamId, bean.content == null ? new ArrayList<TeamMarkBean.Content>() : bean.content);
                    SharedPreferencesUtil.getInstance().setValue(KEY_MARKS + teamId, new Gson().toJson(bean));
                }
                callback.onResult(success);
            }

            @Override
            public void onError(int code, String message) {
                callback.onResult(false);
            }
        });
    }

    public List<TeamMarkBean.Content> getTeamMarks(String teamId) {
        return marks.get(teamId);
    }

    private static String currentTeamId() {
        return TeamHolder.getInstance().currentTeam == null ? null : TeamHolder.getInstance().currentTeam.id;
    }
}
