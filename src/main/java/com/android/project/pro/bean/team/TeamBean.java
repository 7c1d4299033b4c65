package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/** Team list answer; Content is the team object the team screens pass around. */
public class TeamBean extends BaseBean {

    public List<Content> content;

    public static class Content implements Serializable {
        public String id;
        public String name;
        public String teamCode;
        public String type; // "0" team, "1" folder-type team
        public String logoUrl;
        public String logoColour;
        public String appletsUrl;
        public int userRole; // 0 member, 1 manager, 2 owner
        public int isExamine;
        public int isPublic;
        public int isPublicApplets;
        public int isReceive;
        public int haveNew;
        public int unreadNum;
        public int peopleNum;
        public int photoNum;
        public int peopleNumber;
    }
}
