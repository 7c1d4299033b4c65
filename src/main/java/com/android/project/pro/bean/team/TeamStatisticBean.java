/*
 * Holds team-wide averages for a week or month, and one UserStatistic per member. Each
 * UserStatistic has a nickname and a TeamStatisticInfor for each day.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Team attendance over a week or month: averages and each member's days. */
public class TeamStatisticBean extends BaseBean {
    public Content content;

    public static class Content implements Serializable {
        /**
         * A long, while the two other averages are doubles and can be fractional.
         */
        public long averageWorkingTimes;
        public double averagePunchNumber;
        public double averageAttendanceDays;
        public List<UserStatistic> userList;
    }

    /**
     * Both nested types are Serializable, so a member's entry can be stored or passed on its own.
     */
    public static class UserStatistic implements Serializable {
        public String nickname;
        public ArrayList<TeamStatisticInfor> cameraTeamImageInfos;
    }
}
