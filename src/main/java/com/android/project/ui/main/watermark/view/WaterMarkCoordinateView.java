/*
 * Renders a coordinate-style watermark: a fixed set of rows (coordinates, address, time, altitude,
 * weather, remark, phone, IMEI and a check-in tip) whose visibility and some of whose text come
 * from the list held by YuanDaoDataUtil. initViewsAndEvents binds the rows and makes sure that
 * stored list has one entry per row. setTheme applies the tag's color and size scale. setData
 * reads the list again, toggles rows and fills them from CONSTANT, the LocationUtil location bean,
 * WeatherUtil and the device IMEI. The list is read by position, so its order must match the views
 * array.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.pro.bean.teamwm.CoordinatesBean;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.ui.main.watermark.util.YuanDaoDataUtil;
import com.android.project.util.PhoneUtil;

import java.util.List;

public class WaterMarkCoordinateView extends BaseWaterMarkView {

    LinearLayout latlngLinear;

    TextView latText;
    TextView lngText;

    TextView weatherText;
    TextView remarkText;
    TextView locationText;
    TextView altitudeText;
    TextView timeText;
    TextView imeiText;
    TextView phoneText;

    /**
     * Every text view restyled by setTheme; its order carries no meaning, unlike views.
     */
    private TextView[] texts;
    /**
     * Row containers in the same order as the stored entries: entry i decides whether views[i] is
     * shown, so index 5 is the remark row, 6 the phone row and 8 the check-in block.
     */
    private View[] views;

    private View checkInRel;
    private TextView tipsText;
    private ImageView tipsImg;

    private CoordinatesBean coordinatesBean;


    public WaterMarkCoordinateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterMarkCoordinateView(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_coordinate;
    }


    @Override
    protected void initViewsAndEvents() {
        latlngLinear = (LinearLayout) findViewById(R.id.item_watermark_coordinate_latlngLinear);

        latText = (TextView) findViewById(R.id.item_watermark_coordinate_latVaue);
        lngText = (TextView) findViewById(R.id.item_watermark_coordinate_lngValue);

        locationText = (TextView) findViewById(R.id.item_watermark_coordinate_locationValue);
        timeText = (TextView) findViewById(R.id.item_watermark_coordinate_timeValue);
        altitudeText = (TextView) findViewById(R.id.item_watermark_coordinate_altitudeValue);
        weatherText = (TextView) findViewById(R.id.item_watermark_coordinate_weatherValue);
        remarkText = (TextView) findViewById(R.id.item_watermark_coordinate_remarkValue);
        phoneText = (TextView) findViewById(R.id.item_watermark_coordinate_telVaue);
        imeiText = (TextView) findViewById(R.id.item_watermark_coordinate_imeiValue);

        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = (TextView) findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = (ImageView) findViewById(R.id.item_watermark_checkin_tipsImg);


        views = new View[]{latlngLinear, locationText,
                timeText, altitudeText, weatherText, remarkText, phoneText, imeiText, checkInRel};

        texts = new TextView[]{
                phoneText, timeText, locationText, latText, lngText,
                altitudeText, weatherText, imeiText, remarkText
        };
        // 初始化数据
        List<BuildEditBean> listData = YuanDaoDataUtil.getAllData();
        // Rebuilds the stored entries when there are none or their count differs from the nine
        // rows, so each entry maps to one row and the positional reads in setData (indices 5, 6
        // and 8) find an entry.
        if(listData == null || listData.size() != views.length){
            YuanDaoDataUtil.clearOldData();
            YuanDaoDataUtil.initApplicationData();
        }
    }

    @Override
    public void setTheme() {
        int textColorPosition = TextColorUtil.getTextColorPosition(mWaterMarkTag);
        float size = ViewSizeUtil.getViewSize(mWaterMarkTag);
        // Colors every field with the tag's palette entry and scales it from a base size of 15;
        // the check-in tip text and icon below use smaller bases (12, and 10 by 11.7).
        for(int index = 0; index < texts.length; index++){
            texts[index].setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));
            setTextSize(texts[index], 15, size);
        }
        setTextSize(tipsText, 12, size);
        setViewGroupViewSize(tipsImg,  10, 11.7f, size);
    }

    @Override
    public void setData() {
        List<BuildEditBean> listData = YuanDaoDataUtil.getAllData();
        for(int index = 0; index < listData.size(); index++){
            BuildEditBean buildEditBean = listData.get(index);
            // Entries beyond the nine rows are skipped; a row whose entry is not selected becomes
            // GONE but keeps its old text.
            if(index < views.length){
                if(buildEditBean.isSelect){
                    views[index].setVisibility(VISIBLE);
                }else{
                    views[index].setVisibility(GONE);
                }
            }
        }
        // Coordinates from CONSTANT are used only when both are set; otherwise the location bean
        // is used, and if that is null too the two texts are left as they were.
        if((CONSTANT.latitude != null) && (CONSTANT.longitude != null)){
            latText.setText("经度：" + CONSTANT.longitude);
            lngText.setText("纬度：" + CONSTANT.latitude);
        }else{
            BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
            if(baiDuLBSBean != null) {
                latText.setText("经度：" + baiDuLBSBean.lontitude);
                lngText.setText("纬度：" + baiDuLBSBean.latitude);
            }
        }
        // An empty or null stored address falls back to the base view's full city and street.
        if(TextUtils.isEmpty(CONSTANT.address)){
            locationText.setText("地址：" + getFullCityStreet());
        } else {
            locationText.setText("地址：" + CONSTANT.address);
        }

        setTime();

        BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
        // Without a location bean the altitude text keeps its previous value.
        if(baiDuLBSBean != null)
            altitudeText.setText("海拔：" + baiDuLBSBean.altitude);
        weatherText.setText("天气：" + WeatherUtil.getWeather());
        // 备注
        String remarkContent = listData.get(5).content;
        remarkText.setText("备注：" + remarkContent);
        // 手机号
        String phone = listData.get(6).content;
        phoneText.setText("手机：" + phone);
        // imei
        String imei = PhoneUtil.getDeviceIMEI();
        // An empty or null IMEI is shown as the localized no-permission string.
        if(TextUtils.isEmpty(imei) || (imei == null))
            imei = BaseApplication.getStringByResId(R.string.no_permission);
        imeiText.setText("IMEI：" + imei);

        // 打卡
        String tipsContent = listData.get(8).content;
        tipsText.setText(tipsContent);
    }

    private void setTime() {
        // Shows only the first element of the list built for TimeView.yuandaoTime, cast to String.
        List<?> timeList = SelectTimeUtil.getYuanDaoTimeList(TimeView.yuandaoTime);
        String timeString = (String) timeList.get(0);
        timeText.setText("时间：" + timeString);
    }

    public void setLocation(String location) {
        // Empty input is ignored; otherwise the value is kept in the shared sLocation field and
        // shown after getPoint's separator and the city, without the address label that setData
        // uses.
        if(TextUtils.isEmpty(location)) return;
        sLocation = location;
        this.locationText.setText(getPoint() + getFullCity() + sLocation);
    }

    private String getPoint() {
        return ": ";
    }
}
