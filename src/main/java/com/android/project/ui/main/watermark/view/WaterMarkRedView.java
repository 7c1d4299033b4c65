/*
 * Shows a watermark with a large time, a date line, a location line and an optional check-in tip.
 * initViewsAndEvents binds the views that setTheme and setData later dereference, so it must run
 * before either of them. Both colour and size come from mWaterMarkTag, while the text comes from
 * the time list, the shared address constant and the check-in content.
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

import java.util.List;

public class WaterMarkRedView extends BaseWaterMarkView {

    TextView topTimeText;
    TextView dateTextView;
    TextView locationTextView;

    ImageView imageView;


    private View checkInRel;
    private TextView tipsText;
    private ImageView tipsImg;

    public WaterMarkRedView(Context context) {
        super(context);
    }

    public WaterMarkRedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        topTimeText = (TextView) findViewById(R.id.item_watermark_red_topTimeText);
        dateTextView = (TextView) findViewById(R.id.item_watermark_red_dateTextView);
        locationTextView = (TextView) findViewById(R.id.item_watermark_red_locationTextView);
        imageView = (ImageView) findViewById(R.id.item_watermark_red_img);

        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = (TextView) findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = (ImageView) findViewById(R.id.item_watermark_checkin_tipsImg);
    }


    @Override
    public void setTheme() {
        //根据Tag获取到原view设置的颜色，从而设计textView的颜色文字
        int position = TextColorUtil.getTextColorPosition(mWaterMarkTag);
        float multiple = ViewSizeUtil.getViewSize(mWaterMarkTag);

        // All three text views share one colour, looked up by index in TextColorUtil.backColors,
        // so the position derived from the tag must fall inside that array.
        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        dateTextView.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        locationTextView.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));

        //字体大小按倍数缩放
        setTextSize(topTimeText, 48, multiple);
        setTextSize(dateTextView, 16, multiple);
        setTextSize(locationTextView, 16, multiple);

        setViewGroupViewSize(imageView, 14, 18, multiple);

        setTextSize(tipsText, 12, multiple);
        setViewGroupViewSize(tipsImg, 10, 11.7f, multiple);
    }

    @Override
    public void setData() {
        // Only entries 6 and 1 of the mode-1 time list are used, for the top time and the date, so
        // that list needs at least seven entries.
        List<String> timeList = SelectTimeUtil.getTimeList(1);
        topTimeText.setText(timeList.get(6));
        dateTextView.setText(timeList.get(1));

        // TextUtils.isEmpty treats null and "" alike, so either one falls back to getCityStreet().
        if (TextUtils.isEmpty(CONSTANT.address)) {
            locationTextView.setText(getCityStreet());
        } else {
            locationTextView.setText(CONSTANT.address);
        }

        //打卡设置
        String tipsTextStr = getCheckInContent();
        // Only null hides the check-in row; an empty string keeps it visible with blank tip text.
        if (tipsTextStr != null) {
            checkInRel.setVisibility(VISIBLE);
            tipsText.setText(tipsTextStr);
        } else {
            checkInRel.setVisibility(GONE);
        }
    }

    public void setLocation(String sLocation) {
        // sLocation is static, so this value is shared by every instance; a later setData call
        // replaces the shown text with the address or city street.
        WaterMarkRedView.sLocation = sLocation;
        locationTextView.setText(sLocation);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_red;
    }
}
