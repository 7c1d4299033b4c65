package com.android.project.pro.bean.team;

import java.io.Serializable;

/**
 * @Description: 相机团队图片
 */
public class CameraTeamImage implements Serializable {
    public String id;// 团队图片主键
    public String teamId;// 团队ID
    public String userId;// 用户id
    /**
     * Width and height are kept as strings, so parse them before doing any size arithmetic.
     */
    public String width; // 照片宽
    public String high; // 照片高
    public String url; // 照片地址
    public long createTime; // 创建时间
    public String nickname; // 用户昵称
    public String portrait; // 头像
    public String position; // 用户位置
    public long imageTime;//水印时间戳
    public String imageData;//水印数据json文本
}
