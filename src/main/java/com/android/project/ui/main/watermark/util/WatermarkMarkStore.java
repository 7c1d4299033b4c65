package com.android.project.ui.main.watermark.util;

import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.WaterMarkBean;
import com.android.project.ui.main.team.manage.session.TeamHolder;

import java.util.List;

/**
 * The team watermark chosen last: its team and id, and the mark itself when the user may edit it
 * (a manager or the owner of the current team).
 */
public class WatermarkMarkStore {

    private static String teamId;
    private static String markId;

    public static void setCurrent(String team, String mark) {
        teamId = team;
        markId = mark;
    }

    public static void saveMark(String team, String mark) {
        setCurrent(team, mark);
    }

    public static WaterMarkBean loadMark() {
        return getCurrent();
    }

    public static WaterMarkBean getCurrent() {
        WaterMarkBean bean = new WaterMarkBean();
        bean.teamID = teamId;
        bean.teamWMID = markId;
        bean.waterMarkTag = "Engineering";
        List<TeamMarkBean.Content> marks = WatermarkCacheManager.getInstance().getTeamMarks(teamId);
        boolean editor = TeamHolder.getInstance().currentTeam != null && TeamHolder.getInstance().currentTeam.userRole >= 1;
        if (marks != null) {
            for (TeamMarkBean.Content mark : marks) {
                if (mark.id.equals(markId)) {
                    bean.waterMarkTag = mark.watermarkCode;
                    bean.teamMark = editor ? mark : null;
                }
            }
        }
        return bean;
    }
}
