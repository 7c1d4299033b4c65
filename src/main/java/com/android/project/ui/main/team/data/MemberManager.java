package com.android.project.ui.main.team.data;

import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.main.team.manage.session.TeamHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The members of the team in TeamHolder. getMembers hands over the cached list, loading it first
 * when there is none (or it belongs to another team, or refresh() has run since); addListener also
 * keeps the listener for every later refresh(), until removeListener (its screen closes).
 */
public class MemberManager {

    public static abstract class MemberListListener {
        public void onLoaded(List<MemberBean.Member> members) {
        }
    }

    private static final MemberManager instance = new MemberManager();
    private final List<MemberListListener> listeners = new ArrayList<>();
    private List<MemberBean.Member> members;
    private String teamId;

    public static MemberManager getInstance() {
        return instance;
    }

    /** Forgets the cached list and the kept listeners (a team screen opens). */
    public void init() {
        members = null;
        teamId = null;
        listeners.clear();
    }

    public void addListener(MemberListListener listener) {
        listeners.add(listener);
        getMembers(listener);
    }

    public void removeListener(MemberListListener listener) {
        listeners.remove(listener);
    }

    public void getMembers(final MemberListListener listener) {
        TeamBean.Content team = TeamHolder.getInstance().currentTeam;
        if (members != null && team != null && team.id.equals(teamId)) {
            listener.onLoaded(members);
            return;
        }
        load(listeners.contains(listener) ? null : listener);
    }

    /** Reloads the list and hands it to every kept listener; the next getMembers gets the new one. */
    public void refresh() {
        members = null;
        load(null);
    }

    private void load(final MemberListListener listener) {
        final TeamBean.Content team = TeamHolder.getInstance().currentTeam;
        if (team == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", team.id);
        HttpClient.get(ApiUrls.MEMBER_LIST, params, MemberBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int code, String message) {
                MemberBean bean = (MemberBean) data;
                if (bean.content == null) {
                    return;
                }
                members = bean.content;
                teamId = team.id;
                if (listener != null && !listeners.contains(listener)) {
                    listener.onLoaded(members);
                }
                for (MemberListListener kept : new ArrayList<>(listeners)) {
                    kept.onLoaded(members);
                }
            }
        });
    }
}
