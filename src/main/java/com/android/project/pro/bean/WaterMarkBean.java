/*
 * Serializable holder for a watermark template, pairing team watermark content and a base team
 * bean with the team watermark ID, team ID and tag.
 */
package com.android.project.pro.bean;

import com.android.project.pro.bean.teamwm.BaseTeamBean;

import java.io.Serializable;

/**
 * @Description: 水印模版bean
 */
public class WaterMarkBean implements Serializable {

    public TeamMarkBean.Content teamMark;//团队水印
    public BaseTeamBean baseTeamBean;
    public String teamWMID;//团队水印ID
    public String teamID;//团队ID
    public String waterMarkTag;
}
