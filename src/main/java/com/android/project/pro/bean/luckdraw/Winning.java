package com.android.project.pro.bean.luckdraw;

import java.io.Serializable;

/**
 * One winning code: prize grade 1..3, the prize, and the holder.
 */
public class Winning implements Serializable {

    public int rewardGrade;
    public String rewardDes;
    public String nickname;
    public String portrait;
    public String code;
}
