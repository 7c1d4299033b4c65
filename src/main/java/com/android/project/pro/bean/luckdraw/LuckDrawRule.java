package com.android.project.pro.bean.luckdraw;

/**
 * One prize grade of a draw, as listed in the draw's rule text.
 */
public class LuckDrawRule {

    public String prizeDes;
    public String des;
    public int numbers;
}
