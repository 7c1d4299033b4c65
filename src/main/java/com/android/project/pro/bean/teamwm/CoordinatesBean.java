package com.android.project.pro.bean.teamwm;

/**
 * 坐标水印的团队设置（坐标水印视图声明了它，尚无字段被读取）
 */
public class CoordinatesBean {
}
