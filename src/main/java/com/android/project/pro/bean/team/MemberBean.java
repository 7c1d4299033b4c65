package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/** Member list answer (also the answer of quitting a team and removing a member). */
public class MemberBean extends BaseBean {

    public List<Member> content;

    public static class Member implements Serializable {
        public String id;
        public String nickname;
        public String portrait;
        public int userRole;
    }
}
