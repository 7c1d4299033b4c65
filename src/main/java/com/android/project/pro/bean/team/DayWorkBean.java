/*
 * Holds one day's attendance as two counts plus a list of ItemBean entries. Each entry is one
 * member with a photo count and two times.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;
import java.util.List;

/** Attendance of one day. */
public class DayWorkBean extends BaseBean {

    public Content content;

    public static class Content {
        public int signNum;
        public int unSignNum;
        public List<ItemBean> userPageBean;
    }

    public static class ItemBean {
        public String id;
        public String nickname;
        public String portrait;
        public int imageNum;
        /**
         * minTime and maxTime are longs giving the earliest and the latest time of the day.
         */
        public long minTime;
        public long maxTime;
        public int isOut;
    }
}
