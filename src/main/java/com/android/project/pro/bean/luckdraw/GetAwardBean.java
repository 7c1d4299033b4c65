package com.android.project.pro.bean.luckdraw;

import java.io.Serializable;
import java.util.List;

/**
 * What the award dialog shows: its page (0 invite, 1 prize), the phase and the user's wins.
 */
public class GetAwardBean implements Serializable {

    public int page;
    public int phase;
    public int isWin;
    public List<Winning> winning;
}
