/*
 * Builds a watermark overlay that shows a time string, the current temperature with a weather
 * icon, and an address line. The base view calls initViewsAndEvents to look up the child views in
 * the layout named by getContentViewLayoutID. setTheme then colours and scales those views from
 * mWaterMarkTag, and setData fills them from SelectTimeUtil, the shared GaoDeLocation weather data
 * and the stored location. setLocation writes the inherited sLocation, so once a location is set
 * it replaces the city-and-street fallback on every later setData call.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.weather.LocalWeatherLive;
import com.android.project.R;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;

import java.util.List;

public class WaterMarkTimeAdressView extends BaseWaterMarkView {
    ImageView weaterIcon;
    ImageView titleImg;
    ImageView blockImg;
    TextView weatherText;
    TextView locationText;
    TextView topTimeText;

    public WaterMarkTimeAdressView(Context context) {
        super(context);
    }

    public WaterMarkTimeAdressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        weaterIcon=findViewById(R.id.item_watermark_timeaddress_weatherIcon);
        titleImg=findViewById(R.id.item_watermark_timeaddress_titleImg);
        blockImg=findViewById(R.id.item_watermark_timeaddress_blockImg);
        weatherText=findViewById(R.id.item_watermark_timeaddress_weatherText);
        locationText=findViewById(R.id.view_watermark_location_locationText);
        topTimeText=findViewById(R.id.item_watermark_timeaddress_topTimeText);
    }

    @Override
    public void setTheme() {
        // Text colour index and size scale both come from the same watermark tag, so switching
        // tags restyles colour and sizes together.
        int textPosition= TextColorUtil.getTextColorPosition(mWaterMarkTag);
        float scale= ViewSizeUtil.getViewSize(mWaterMarkTag);

        //修改字颜色
        weatherText.setTextColor(getResources().getColor(TextColorUtil.backColors[textPosition]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[textPosition]));
        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[textPosition]));

        // Sizes and margins are base values passed with scale to the base-class helpers. The icon
        // uses the linear helper and blockImg the relative one, and each view must use the helper
        // that matches its parent layout.
        setLinearViewSize(weaterIcon,34,34,new int[]{0,1,0,0},scale);
        setRelViewSize(blockImg,2,30,new int[]{6,10,2,0},scale);

        setTextSize(weatherText,35f,scale);
        setTextSize(locationText,14f,scale);
        setTextSize(topTimeText,14f,scale);
    }

    @Override
    public void setData() {
        //设置时间
        int mTimeTag= TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag);
        List<String> timeList= SelectTimeUtil.getTimeList(mTimeTag);
        // Uses the fifth entry of the list built for this watermark's time-format position.
        String topTime=timeList.get(4);
        String topAddr=getCityStreet();
        topTimeText.setText(topTime);
        String weather="";
        // The sunny icon is set first so the view still has an icon when the location bean, live
        // weather or weather type is missing. In those cases weather stays empty and the
        // temperature text is cleared.
        weaterIcon.setImageResource(R.drawable.icon_qingtian);
        if(GaoDeLocation.getInstance().gaoDeBean!=null){
            LocalWeatherLive localWeatherLive=GaoDeLocation.getInstance().gaoDeBean.weatherlive;
            if(localWeatherLive!=null){
                weather=localWeatherLive.getTemperature()+"°";
                String weatherType=localWeatherLive.getWeather();
                // Matching is by substring in this order, and the first hit wins: 多云 contains 云
                // and gets the cloudy icon, and a type containing both 雨 and 雪 gets the rain icon
                // because 雨 is tested first.
                if(!TextUtils.isEmpty(weatherType)) {
                    if(weatherType.contains("晴")){
                        weaterIcon.setImageResource(R.drawable.icon_qingtian);
                    }else if(weatherType.contains("云")){
                        weaterIcon.setImageResource(R.drawable.icon_duoyun);
                    }else if(weatherType.contains("阴")){
                        weaterIcon.setImageResource(R.drawable.icon_yintian);
                    }else if(weatherType.contains("雨")){
                        weaterIcon.setImageResource(R.drawable.icon_yu);
                    }else if(weatherType.contains("雪")){
                        weaterIcon.setImageResource(R.drawable.icon_xue);
                    }else{
                        weaterIcon.setImageResource(R.drawable.icon_qingtian);
                    }
                }
            }
        }
        weatherText.setText(weather);
        //设置地址
        if (TextUtils.isEmpty(sLocation)){
            locationText.setText(topAddr);
        }else{
            setLocation(sLocation);
        }
    }

    public void setLocation(String location){
        // The location is stored before it is displayed, so later setData calls keep showing it.
        sLocation=location;
        locationText.setText(getCity()+location);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_timeaddress;
    }
}
