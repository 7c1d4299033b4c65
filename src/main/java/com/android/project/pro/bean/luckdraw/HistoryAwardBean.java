package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * The draws already run; isReward "1" when the user won in that phase.
 */
public class HistoryAwardBean extends BaseBean {

    public List<Content> content;

    public static class Content {
        public String name;
        public long drawTime;
        public String isReward;
        public int phase;
    }
}
