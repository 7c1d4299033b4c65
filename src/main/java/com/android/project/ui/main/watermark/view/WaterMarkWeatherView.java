/*
 * Builds the weather watermark: a large time on the left, two more time strings, a combined
 * time-and-weather line, an address, and an optional check-in row. After initViewsAndEvents binds
 * the child views, setTheme applies text colour and scaled sizes from mWaterMarkTag. setData then
 * fills in content from SelectTimeUtil, WeatherUtil, CONSTANT.address and getCheckInContent. The
 * block image colour is chosen in setData from the theme colour position, separately from the text
 * colour.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;

import java.util.List;

/**
 * 天气
 */
public class WaterMarkWeatherView extends BaseWaterMarkView {
    ImageView customYingHaoImg;

    ImageView blockImg;
    TextView leftTimeText;
    TextView topTimeText;
    TextView bottomText;
    TextView locationText;
    //打卡
    private View checkInLinear;
    TextView tipsText;
    ImageView tipsImg;

    public WaterMarkWeatherView(Context context) {
        super(context);
    }

    public WaterMarkWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        blockImg= (ImageView) findViewById(R.id.item_watermark_weather_blockImg);
        leftTimeText= (TextView) findViewById(R.id.item_watermark_weather_leftTimeText);
        locationText= (TextView) findViewById(R.id.item_watermark_weather_locationText);
        topTimeText= (TextView) findViewById(R.id.item_watermark_weather_topTimeText);
        bottomText= (TextView) findViewById(R.id.item_watermark_weather_bottomText);
        checkInLinear=findViewById(R.id.item_watermark_weather_checkInLinear);
        tipsText=findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg=findViewById(R.id.item_watermark_checkin_tipsImg);
    }

    @Override
    public void setTheme() {
        int textPosition = TextColorUtil.getTextColorPosition(mWaterMarkTag);
        leftTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[textPosition]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[textPosition]));
        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[textPosition]));
        bottomText.setTextColor(getResources().getColor(TextColorUtil.backColors[textPosition]));

        // Every size below is a base value that is passed together with this scale, so the whole
        // layout grows or shrinks as one.
        float scale= ViewSizeUtil.getViewSize(mWaterMarkTag);
        setLinearViewSize(blockImg,3,32,new int[]{7,0,0,0},scale);

        setTextSize(leftTimeText,35f,scale);
        setTextSize(topTimeText,16f,scale);
        setTextSize(bottomText,16f,scale);
        setTextSize(locationText,16f,scale);
        // Limits the address width using a base of 300 passed with the same scale as the text
        // sizes.
        setTextViewMaxSize(locationText,300,scale);
    }

    @Override
    public void setData() {
        // The block uses the theme colour position while the texts use the text colour position,
        // even though both index into backColors.
        int blockPosition= TextColorUtil.getThemeColorPosition(mWaterMarkTag);
        blockImg.setBackgroundResource(TextColorUtil.backColors[blockPosition]);
        //设置时间
        List<String> timeList= SelectTimeUtil.getTimeList(0);
        String leftTime=timeList.get(6);
        String topTime=timeList.get(3);
        String bottomTime=timeList.get(5);
        leftTimeText.setText(leftTime);
        topTimeText.setText(topTime);
        //设置天气
        String weather= WeatherUtil.getWeather();
        //设置时间+天气
        String timeWeather=bottomTime+" "+weather;
        bottomText.setText(timeWeather);
        //设置地址
        if (TextUtils.isEmpty(CONSTANT.address)){
            locationText.setText(getCityStreet());
        }else{
            locationText.setText(CONSTANT.address);
        }
        //设置打卡
        String checkInContent=getCheckInContent();
        // Only null hides the check-in row; an empty string still shows the row with blank tips
        // text.
        if(checkInContent!=null) {
            checkInLinear.setVisibility(View.VISIBLE);
            tipsText.setText(checkInContent);
        }else{
            checkInLinear.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_weather;
    }
}
