/*
 * Renders a user-customizable watermark whose nine stored entries, read from CustomDataUtil, each
 * control one row: the entry's isSelect flag shows or hides the row, and for several rows its
 * content text is displayed directly. initViewsAndEvents binds the views and rebuilds the stored
 * list when its size does not match the rows. setTheme recolors and rescales every title. setData
 * walks the list and dispatches on each entry's index to fill the matching row. Empty altitude,
 * weather and IMEI content is filled from live sources, while coordinates, address and time come
 * only from live sources.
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
import com.android.project.constant.CONSTANT;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.util.CustomDataUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.util.PhoneUtil;

import java.util.List;

public class WaterMarkCustomView extends BaseWaterMarkView {

    private LinearLayout longitudeLatitudeLinear;

    ImageView titleImg;


    private TextView longitudeTitle;
    private TextView latitudeTitle;
    private TextView locationTitle;
    private TextView clockTitle;
    private TextView altitudeTitle;
    private TextView weatherTitle;
    private TextView remarkTitle;
    private TextView telTitle;
    private TextView imeiTitle;
    private TextView customizeTitle;
    /**
     * All ten text views, including both halves of the coordinate row, so setTheme styles each
     * one; titleImg is not styled.
     */
    private TextView titleViews[];
    /**
     * One row per stored entry in list order; index 0 is the container holding both coordinate
     * texts, so there are nine rows for ten texts.
     */
    private View Views[];



    public WaterMarkCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterMarkCustomView(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_custom;
    }


    @Override
    protected void initViewsAndEvents() {
        titleImg = (ImageView) findViewById(R.id.item_watermark_custom_titleImg);
        longitudeLatitudeLinear = (LinearLayout) findViewById(R.id.item_watermark_custom_longitudeLatitudeLinear);
        longitudeTitle = (TextView) findViewById(R.id.item_watermark_custom_longitudeTitle);
        latitudeTitle = (TextView) findViewById(R.id.item_watermark_custom_latitudeTitle);
        locationTitle = (TextView) findViewById(R.id.item_watermark_custom_locationTitle);
        clockTitle = (TextView) findViewById(R.id.item_watermark_custom_clockTitle);
        altitudeTitle = (TextView) findViewById(R.id.item_watermark_custom_altitudeTitle);
        weatherTitle = (TextView) findViewById(R.id.item_watermark_custom_weatherTitle);
        remarkTitle = (TextView) findViewById(R.id.item_watermark_custom_remarkTitle);
        telTitle = (TextView) findViewById(R.id.item_watermark_custom_telTitle);
        imeiTitle = (TextView) findViewById(R.id.item_watermark_custom_imeiTitle);
        customizeTitle = (TextView) findViewById(R.id.item_watermark_custom_customizeTitle);

        titleViews = new TextView[]{longitudeTitle, latitudeTitle, locationTitle, clockTitle, altitudeTitle,
                                    weatherTitle, remarkTitle, telTitle, imeiTitle, customizeTitle};

        Views = new View[] {longitudeLatitudeLinear, locationTitle, clockTitle, altitudeTitle,
                weatherTitle, remarkTitle, telTitle, imeiTitle, customizeTitle};

        List<BuildEditBean> listData = CustomDataUtil.getAllData();
        // Regenerates the defaults when the stored list is absent or its length differs from the
        // nine rows; setData indexes Views by list position and so needs at most nine entries.
        if(listData == null || listData.size() != Views.length){
            CustomDataUtil.clearOldData();
            CustomDataUtil.initApplicationData();
        }
    }

    @Override
    public void setTheme() {
        int textColorPosition = TextColorUtil.getTextColorPosition(mWaterMarkTag);
        float size = ViewSizeUtil.getViewSize(mWaterMarkTag);
        // Color comes from the palette slot chosen for this watermark tag, and size scales from a
        // base of 15.
        for(int index = 0; index < titleViews.length; index++) {
            titleViews[index].setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));
            setTextSize(titleViews[index], 15, size);
        }
    }

    @Override
    public void setData() {
        List<BuildEditBean> listData = CustomDataUtil.getAllData();
        for(int index = 0; index < listData.size(); index++){
            BuildEditBean buildEditBean = listData.get(index);
            String titleContent = buildEditBean.title;
            String content = buildEditBean.content;
            // Unselected rows are only hidden, so their text keeps whatever was set last.
            if(buildEditBean.isSelect){
                Views[index].setVisibility(VISIBLE);
                // The index, not the stored title, picks the row; only case 8 shows the user's own
                // title.
                switch (index){
                    case 0:
                        // Stored content is ignored here: CONSTANT coordinates are used when both
                        // are set, else the location bean, else the texts stay unchanged.
                        if((CONSTANT.latitude != null) && (CONSTANT.longitude != null)){
                            longitudeTitle.setText("经度：" + CONSTANT.longitude);
                            latitudeTitle.setText("纬度：" + CONSTANT.latitude);
                        }else{
                            BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
                            if(baiDuLBSBean != null) {
                                longitudeTitle.setText("经度：" + baiDuLBSBean.lontitude);
                                latitudeTitle.setText("纬度：" + baiDuLBSBean.latitude);
                            }
                        }
                        break;
                    case 1:
                        // Falls back to getCityStreet from the base view rather than the
                        // getFullCityStreet used by the coordinate watermark.
                        if(TextUtils.isEmpty(CONSTANT.address)){
                            locationTitle.setText("地址：" + getCityStreet());
                        } else {
                            locationTitle.setText("地址：" + CONSTANT.address);
                        }

                        break;
                    case 2:
                        // Same source as the coordinate watermark: the first element of the list
                        // built for TimeView.yuandaoTime.
                        List<?> timeList = SelectTimeUtil.getYuanDaoTimeList(TimeView.yuandaoTime);
                        String timeString = (String) timeList.get(0);
                        clockTitle.setText("时间：" + timeString);
                        break;
                    case 3:
                        // Typed altitude takes priority; the location bean's altitude is used only
                        // when the entry is empty and a bean exists.
                        if(TextUtils.isEmpty(content)  && LocationUtil.getInstance().baiDuLBSBean != null)
                            content = LocationUtil.getInstance().baiDuLBSBean.altitude;
                        altitudeTitle.setText("海拔：" + content);
                        break;
                    case 4:
                        // Empty weather content is replaced by WeatherUtil's current value.
                        if(TextUtils.isEmpty(content))
                            content = WeatherUtil.getWeather();
                        weatherTitle.setText("天气：" + content);
                        break;
                    case 5:
                        remarkTitle.setText("备注：" + content);
                        break;
                    case 6:
                        telTitle.setText("手机号：" + content);
                        break;
                    case 7:
                        // Empty IMEI content falls back to the device IMEI, with no placeholder if
                        // that is empty too.
                        if(TextUtils.isEmpty(content))
                            content = PhoneUtil.getDeviceIMEI();
                        imeiTitle.setText("IMEI：" + content);
                        break;
                    case 8:
                        // Shows the entry's own title and content, e.g. title "Project" and
                        // content "A1" give "Project：A1" with a full-width colon.
                        customizeTitle.setText(titleContent + "：" + content);
                        break;
                    default:break;
                }
            }else{
                Views[index].setVisibility(GONE);
            }
        }
    }
}
