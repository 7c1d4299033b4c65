/*
 * Shows a watermark with a large time, the date, a location line and an optional check-in row.
 * setTheme colors the three text views by the tag's theme index and scales all texts and the
 * check-in icon. setData fills time and date from SelectTimeUtil's list for the tag's time format,
 * picks the location text and toggles the check-in row. Both methods depend on mWaterMarkTag being
 * set first.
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

public class WaterMarkCenterView extends BaseWaterMarkView {
    TextView topTimeText;
    TextView dateTextView;
    TextView locationTextView;
    private View checkInRel;
    private TextView tipsText;
    private ImageView tipsImg;
    private ImageView titleImg;

    public WaterMarkCenterView(Context context) {
        super(context);
    }

    public WaterMarkCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_center;
    }

    @Override
    protected void initViewsAndEvents() {
        topTimeText = (TextView) findViewById(R.id.item_watermark_center_topTimeText);
         dateTextView = (TextView) findViewById(R.id.item_watermark_center_dateTextView);
        locationTextView = (TextView) findViewById(R.id.item_watermark_center_locationTextView);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = (TextView) findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = (ImageView) findViewById(R.id.item_watermark_checkin_tipsImg);
        titleImg = (ImageView) findViewById(R.id.item_watermark_center_titleImg);
    }
    @Override
    public void setTheme() {


        // The theme index selects one entry of backColors, used for all three text colors.
        int themePosition = TextColorUtil.getTextColorPosition(mWaterMarkTag);
        float scale = ViewSizeUtil.getViewSize(mWaterMarkTag);

        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[themePosition]));
        dateTextView.setTextColor(getResources().getColor(TextColorUtil.backColors[themePosition]));
        locationTextView.setTextColor(getResources().getColor(TextColorUtil.backColors[themePosition]));

        // Base sizes in dp before scaling are 48 for the time, 16 for date and location, and 12
        // for the check-in tip; at scale 0.5 the time becomes 24dp.
        setTextSize(topTimeText, 48, scale);
        setTextSize(dateTextView, 16, scale);
        setTextSize(locationTextView, 16, scale);
        setTextSize(tipsText, tipsTextSize, scale);

        setViewGroupViewSize(tipsImg, tipsImgWide, tipsImgHigh, scale);
    }
    @Override
    public void setData() {
        // The list must have at least seven entries: index 6 gives the main time and index 5 is
        // appended to the year text for the date.
        List<String> times = SelectTimeUtil.getTimeList(TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag));

        String timeStr = times.get(6);
        String dateStr = SelectTimeUtil.getYearTimeText() + " " + times.get(5);
        topTimeText.setText(timeStr);
        dateTextView.setText(dateStr);

        // A non-empty CONSTANT.address overrides the derived city·place text.
        if (TextUtils.isEmpty(CONSTANT.address)) {
            locationTextView.setText(getCityStreet());
        } else {
            locationTextView.setText(CONSTANT.address);
        }

        String checkInValue = getCheckInContent();

        if (checkInValue != null) {
            checkInRel.setVisibility(VISIBLE);
            tipsText.setText(checkInValue);
        } else {
            checkInRel.setVisibility(GONE);
        }


    }


    /**
     * Shows the given place at once after the city prefix, without the full setData refresh of the
     * base method; e.g. city 'A' and location 'B' give 'A·B'. A later setData call replaces it
     * with CONSTANT.address or getCityStreet.
     */
    public void setLocation(String location) {
        sLocation = location;
        locationTextView.setText(getCity() + location);
    }
}
