/*
 * Check-in box style settings with ready defaults, so a new instance already describes a complete
 * style. Colors are hex strings and the badge fields reuse WMPunshRecordBean's string constants.
 */
package com.android.project.pro.bean.watermark;

public class SharePushRecordBean {

    public float size = 1;//打卡框的大小
    public float width = 1;//打卡框的宽度
    public float rectAdius = 1;//圆角
    public int colorModel = 1;//色彩模式
    /**
     * Colors are kept as hex strings here, while WMPunshRecordBean keeps them as ints.
     */
    public String backColor = "#FFFFFF";//背景颜色
    public String topColor = "#1384FF";//顶部颜色

    public String timeFont = "default";
    public String contentFont = "default";
    public String markFont = "default";


    /**
     * Badge shape and inner pattern use WMPunshRecordBean's constants, so both beans share one set
     * of values.
     */
    public String markName = WMPunshRecordBean.BADGE;//勋章样式
    public String markInsideName = WMPunshRecordBean.HOOK;//勋章里面图案
    public String markInsideText = "证";//勋章里面的文字内容

    public int weatherSelect;//天气
    public int LatlongSelect;//经纬度

    public int customSelect = 1;//自定义显示
    public String customContent = "自定义内容";//自定义内容

    public int checkInSelect = 1;//打卡时间水印相机拍摄
    public String checkInContent = "打卡水印相机拍摄";//打卡时间水印相机拍摄位置内容

}
