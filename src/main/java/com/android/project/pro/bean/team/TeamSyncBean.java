package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;
import java.util.List;

/** The user's teams with their photo-sync switches and folders. */
public class TeamSyncBean extends BaseBean {

    public List<Content> content;

    public static class Content {
        public String id; // team id
        public String name;
        public int isSync;
        public String labelId;
        public List<TeamTitle> cameraTeamLabelInfos;
    }

    public static class TeamTitle {
        public String id; // folder id
        public String teamId;
        public String title;
        public String subtitle;
        public boolean isSelect;
    }
}
