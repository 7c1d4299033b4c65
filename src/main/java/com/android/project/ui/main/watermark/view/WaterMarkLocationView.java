/*
 * Shows a single location line next to an icon, colored and scaled from this watermark's per-tag
 * text color and size factor. The text comes from the stored address or the city and street, or
 * from setLocation.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;

public class WaterMarkLocationView extends BaseWaterMarkView {

    TextView  locationText;
    ImageView imageView;
    ImageView titleImg;

    public WaterMarkLocationView(Context context) {
        super(context);
    }

    public WaterMarkLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        imageView = findViewById(R.id.item_watermark_location_image);
        titleImg = findViewById(R.id.item_watermark_location_titleImg);
        locationText = findViewById(R.id.item_watermark_location_locationText);

    }


    @Override
    public void setTheme() {
        int position = TextColorUtil.getTextColorPosition(mWaterMarkTag);
        float viewSize = ViewSizeUtil.getViewSize(mWaterMarkTag);

        // The text color is taken from backColors at the tag's text color position.
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        setTextSize(locationText, 16.0f, viewSize);
        // The icon is scaled by the same viewSize factor as the text, so the two keep their
        // proportion.
        setRelViewSize(imageView, 20.0f, 20.0f, new int[]{0, 4, 0, 0}, viewSize);
    }

    @Override
    public void setData() {
        // An empty address falls back to getCityStreet.
        if (TextUtils.isEmpty(CONSTANT.address)) {
            locationText.setText(getCityStreet());
        } else {
            locationText.setText(CONSTANT.address);
        }
    }

    /**
     * Stores the value in the static sLocation, which all instances share, and shows the city
     * followed directly by the given string, with no separator between them.
     */
    public void setLocation(String sLocation) {
        WaterMarkLocationView.sLocation = sLocation;
        locationText.setText(getCity()+sLocation);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_location;
    }
}
