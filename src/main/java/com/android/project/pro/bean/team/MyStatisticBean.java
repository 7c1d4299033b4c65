/*
 * Holds one member's name, portrait and averages. Each day is a TeamStatisticInfor in a list named
 * cameraTeamImageInfos.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.ArrayList;

/** One member's attendance over a week or month. */
public class MyStatisticBean extends BaseBean {
    public Content content;

    public static class Content {
        public String nickname;
        public String portrait;
        public long averageWorkingTimes;
        /**
         * These two are doubles, so an average or a day count can be fractional, such as 2.5.
         */
        public double averagePunchNumber;
        public double attendanceDays;
        public ArrayList<TeamStatisticInfor> cameraTeamImageInfos;
    }
}
