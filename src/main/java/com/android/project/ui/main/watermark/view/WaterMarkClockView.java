/*
 * Shows a compact watermark with a title icon and one time line: setTheme colors and scales them
 * for mWaterMarkTag, and setData writes the first entry of that tag's time list.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;

import java.util.List;

public class WaterMarkClockView extends BaseWaterMarkView {
   TextView timeText;
    ImageView titleImg;

    public WaterMarkClockView(Context context) {
        super(context);
    }

    public WaterMarkClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_clock;
    }

    @Override
    protected void initViewsAndEvents() {
        titleImg = (ImageView) findViewById(R.id.item_watermark_clock_titleImg);
         timeText = (TextView) findViewById(R.id.item_watermark_clock_timeText);
    }

    @Override
    public void setTheme() {
        int themePosition = TextColorUtil.getTextColorPosition(mWaterMarkTag);
        float scale = ViewSizeUtil.getViewSize(mWaterMarkTag);

        timeText.setTextColor(getResources().getColor(TextColorUtil.backColors[themePosition]));


        setTextSize(timeText, 16, scale);


        // The icon becomes 20×20 dp with a 4 dp top margin, all times scale; this cast requires
        // its parent to be a RelativeLayout.
        setRelViewSize(titleImg, 20, 20, new int[]{0, 4, 0, 0}, scale);
    }

    @Override
    public void setData() {

        // Only index 0 of the format's list is read, so a non-empty list is enough here.
        List<String> times = SelectTimeUtil.getTimeList(TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag));
        timeText.setText(times.get(0));
    }
}
