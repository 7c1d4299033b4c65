/*
 * Renders a watermark with a large time, a smaller time line and the address, plus an optional
 * check-in block. initViewsAndEvents binds views from R.layout.item_watermark_moment, setTheme
 * colors and sizes them from mWaterMarkTag's settings, and setData fills them. The fields are null
 * until initViewsAndEvents runs, so it must come before the other two. setLocation and setData
 * both write locationText, so whichever runs last decides the address shown.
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
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;

import java.util.List;

public class WaterMarkMomentView extends BaseWaterMarkView {

    ImageView titleImg;
    ImageView blockImg;
    TextView leftTimeText;
    TextView topTimeText;
    TextView locationText;

    private View checkInRel;
    private TextView tipsText;
    private ImageView tipsImg;


    public WaterMarkMomentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterMarkMomentView(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_moment;
    }

    @Override
    protected void initViewsAndEvents() {
        titleImg = (ImageView) findViewById(R.id.item_watermark_moment_titleImg);
        blockImg = (ImageView) findViewById(R.id.item_watermark_moment_blockImg);
        leftTimeText = (TextView) findViewById(R.id.item_watermark_moment_leftTimeText);
        topTimeText = (TextView) findViewById(R.id.item_watermark_moment_topTimeText);
        locationText = (TextView) findViewById(R.id.view_watermark_location_locationText);

        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = (TextView) findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = (ImageView) findViewById(R.id.item_watermark_checkin_tipsImg);
    }

    @Override
    public void setTheme() {
        // One color position drives all three text lines.
        int position = TextColorUtil.getTextColorPosition(mWaterMarkTag);
        float viewSize = ViewSizeUtil.getViewSize(mWaterMarkTag);

        leftTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));

        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));

        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));

        // Sizes here are base values passed with this tag's viewSize factor; leftTimeText at 48 is
        // by far the largest element.
        setRelViewSize(blockImg, 2, 30, new int[]{0, 5, 0, 0}, viewSize);

        setTextSize(leftTimeText, 48, viewSize);
        setTextSize(topTimeText, 14, viewSize);
        setTextSize(locationText, 14, viewSize);

        setTextSize(tipsText, 12, viewSize);
        setViewGroupViewSize(tipsImg, 10, 11.7f, viewSize);
    }

    @Override
    public void setData() {
        // The time format comes from this tag's setting; index 6 goes to the large left time and
        // index 1 to the top line, so the list needs at least seven entries.
        int TIME_FORMAT_POSITION = TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag);
        List<String> timeList = SelectTimeUtil.getTimeList(TIME_FORMAT_POSITION);
        String leftTime = timeList.get(6);
        String topTime = timeList.get(1);
        leftTimeText.setText(leftTime);
        topTimeText.setText(topTime);

        // A non-empty CONSTANT.address is preferred over getCityStreet().
        if (TextUtils.isEmpty(CONSTANT.address)) {
            locationText.setText(getCityStreet());
        } else {
            locationText.setText(CONSTANT.address);
        }

        // Null hides the check-in block; any other string, even an empty one, shows it with that
        // text.
        String checkInContent = getCheckInContent();
        if (checkInContent != null) {
            checkInRel.setVisibility(VISIBLE);
            tipsText.setText(checkInContent);
        } else {
            checkInRel.setVisibility(GONE);
        }
    }

    /**
     * Stores the location in the inherited sLocation, then passes getCity() joined to it with no
     * separator to setLocationText, replacing whatever setData put there.
     */
    public void setLocation(String location) {
        sLocation = location;
        setLocationText(locationText, getCity() + location);

    }
}
