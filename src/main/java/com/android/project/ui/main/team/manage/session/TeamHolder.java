package com.android.project.ui.main.team.manage.session;

import com.android.project.pro.bean.team.TeamBean;
import com.haibin.calendarview.Calendar;

import java.util.Map;

/**
 * The team that is open in the team screens (set by TeamManagerActivity) and the check-in dates
 * marked on its calendar.
 */
public class TeamHolder {

    private static final TeamHolder instance = new TeamHolder();

    public TeamBean.Content currentTeam;
    public Map<String, Calendar> schemeDates;

    public static TeamHolder getInstance() {
        return instance;
    }
}
