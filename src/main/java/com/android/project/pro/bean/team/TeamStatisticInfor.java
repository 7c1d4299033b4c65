package com.android.project.pro.bean.team;

import java.io.Serializable;

/** One member's attendance on one day: the day, photos taken, first and last photo time (ms). */
public class TeamStatisticInfor implements Serializable {
    public String date;
    public int imageNum;
    public long minTime;
    public long maxTime;
}
