package com.android.project.ui.main.team.data;

import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.TeamSyncBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's teams with their photo-sync settings (which team and folder the camera's photos go
 * to). teams is null until the first load; teamList holds the teams shown with one switch (at
 * most one folder), expandList the others and labelList their folders, in the same order.
 */
public class TeamRefresher {

    public interface TeamSyncListener {
        void onSynced(boolean ok);
    }

    private static final TeamRefresher instance = new TeamRefresher();

    public List<TeamSyncBean.Content> teams;
    public List<TeamSyncBean.Content> teamList = new ArrayList<>();
    public List<TeamSyncBean.Content> expandList = new ArrayList<>();
    public List<List<TeamSyncBean.TeamTitle>> labelList = new ArrayList<>();
    private TeamSyncListener syncListener;

    public static TeamRefresher getInstance() {
        return instance;
    }

    public void setSyncListener(TeamSyncListener listener) {
        syncListener = listener;
    }

    public void syncTeam(TeamSyncListener listener) {
        setSyncListener(listener);
        refresh();
    }

    /** Reloads the settings and tells the listener whether that worked. */
    public void refresh() {
        HttpClient.get(ApiUrls.TEAM_SYNC_INFO, null, TeamSyncBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int code, String message) {
                TeamSyncBean bean = (TeamSyncBean) data;
                boolean ok = bean.content != null;
                if (ok) {
                    setTeams(bean.content);
                }
                notifyListener(ok);
            }

            @Override
            public void onFailure(int code, String message) {
                notifyListener(false);
            }
        });
    }

    public TeamSyncBean.Content findSync(String teamId) {
        if (teams != null) {
            for (TeamSyncBean.Content team : teams) {
                if (team.id.equals(teamId)) {
                    return team;
                }
            }
        }
        return null;
    }

    /** Whether the camera's photos already go to this folder. */
    public boolean isCurrentLabel(String labelId) {
        if (teams != null && labelId != null) {
            for (TeamSyncBean.Content team : teams) {
                if (team.isSync == 1 && labelId.equals(team.labelId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setTeams(List<TeamSyncBean.Content> content) {
        teams = content;
        teamList = new ArrayList<>();
        expandList = new ArrayList<>();
        labelList = new ArrayList<>();
        for (TeamSyncBean.Content team : content) {
            if (team.cameraTeamLabelInfos == null || team.cameraTeamLabelInfos.size() <= 1) {
                teamList.add(team);
            } else {
                expandList.add(team);
                labelList.add(team.cameraTeamLabelInfos);
            }
        }
    }

    private void notifyListener(boolean ok) {
        if (syncListener != null) {
            syncListener.onSynced(ok);
        }
    }
}
