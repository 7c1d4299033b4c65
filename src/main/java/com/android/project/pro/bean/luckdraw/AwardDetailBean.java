package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * The winners of one phase; isWin 1 when the user won, userWins the user's own prizes.
 */
public class AwardDetailBean extends BaseBean {

    public Content content;

    public static class Content {
        public List<Winning> winning;
        public int isWin;
        public List<Winning> userWins;
    }
}
