package com.android.project.pro.bean.view;

/**
 * @Description: 导航标题
 */
public class WMTtitleBean {

    /**
     * Not Serializable, unlike WaterMarkBean and CameraTeamImage.
     */
    public String id;//ID

    public String name;//标题名称
}
