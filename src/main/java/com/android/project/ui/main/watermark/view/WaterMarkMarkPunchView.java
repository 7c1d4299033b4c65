/*
 * Renders a punch-style watermark. initViewsAndEvents binds the views from
 * R.layout.item_watermark_markpunch, setTheme colors and sizes them from the settings stored under
 * mWaterMarkTag, and setData fills in the time, address, optional coordinates, optional remark and
 * optional check-in text. The view fields stay null until initViewsAndEvents has run, so setTheme
 * and setData both depend on it being called first. Text and dot colors come from the text color
 * position, while the top time and the rounded background both take the theme color position. Each
 * setData call recomputes whether the coordinate, remark and check-in rows are visible.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.RemarkUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.util.TypefaceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WaterMarkMarkPunchView extends BaseWaterMarkView {
    /**
     * Corner radius handed unchanged to GradientDrawable.setCornerRadii, which reads it as pixels.
     */
    private final static int sCornerRadius = 5;


    CircleImageView latLngImg;
    LinearLayout latLngLinear;
    TextView latLngText;


    CircleImageView locationImg;
    TextView locationText;

    TextView timeText;

    TextView topTimeText;

    CircleImageView remarkImg;
    LinearLayout remarkLinear;
    TextView remarkText;

    private ImageView checkInIcon;
    private TextView tipsText;
    private ImageView tipsImg;

    private View checkInRel;

    RelativeLayout markpunchRel;


    public WaterMarkMarkPunchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterMarkMarkPunchView(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_markpunch;
    }

    @Override
    protected void initViewsAndEvents() {
        markpunchRel = (RelativeLayout) findViewById(R.id.item_watermark_markpunch_markpunchRel);
        checkInIcon = (ImageView) findViewById(R.id.item_watermark_markpunch_checkInIcon);
        topTimeText = (TextView) findViewById(R.id.item_watermark_markpunch_topTimeText);
        timeText = (TextView) findViewById(R.id.item_watermark_markpunch_timeText);
        locationImg = (CircleImageView) findViewById(R.id.item_watermark_markpunch_locationCircleImage);
        locationText = (TextView) findViewById(R.id.item_watermark_markpunch_locationText);

        latLngLinear = (LinearLayout) findViewById(R.id.item_watermark_markpunch_latLngLinear);
        latLngImg = (CircleImageView) findViewById(R.id.item_watermark_markpunch_latLngCircleImage);
        latLngText = (TextView) findViewById(R.id.item_watermark_markpunch_latLngText);

        remarkLinear = (LinearLayout) findViewById(R.id.item_watermark_markpunch_remarkLinear);
        remarkImg = (CircleImageView) findViewById(R.id.item_watermark_markpunch_remarkCircleImage);
        remarkText = (TextView) findViewById(R.id.item_watermark_markpunch_remarkText);

        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = (TextView) findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = (ImageView) findViewById(R.id.item_watermark_checkin_tipsImg);


    }

    @Override
    public void setTheme() {
        int textColorPosition = TextColorUtil.getTextColorPosition(mWaterMarkTag);
        float viewSize = ViewSizeUtil.getViewSize(mWaterMarkTag);

        // Every body text line and each circular dot uses backColors[textColorPosition]; filling a
        // CircleImageView with a ColorDrawable of that color makes each dot match its text.
        timeText.setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));

        locationImg.setImageDrawable(new ColorDrawable(getResources().getColor((TextColorUtil.backColors[textColorPosition]))));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));

        latLngImg.setImageDrawable(new ColorDrawable(getResources().getColor((TextColorUtil.backColors[textColorPosition]))));
        latLngText.setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));

        remarkImg.setImageDrawable(new ColorDrawable(getResources().getColor((TextColorUtil.backColors[textColorPosition]))));
        remarkText.setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));

        int themePosition = TextColorUtil.getThemeColorPosition(mWaterMarkTag);
        // The top time takes the theme color rather than the text color, the same color that
        // markpunchRel's background receives below.
        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[themePosition]));

        // A new drawable is built on each call, so re-theming replaces the background rather than
        // altering the previous one.
        GradientDrawable tagDrawable = new GradientDrawable();
        //设置矩形
        tagDrawable.setShape(GradientDrawable.RECTANGLE);
        tagDrawable.setColor(getResources().getColor(TextColorUtil.backColors[themePosition]));
        // Eight entries because each of the four corners takes an x and a y radius.
        tagDrawable.setCornerRadii(new float[]{sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius,
                sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius});// 设置四个角的弧度

        markpunchRel.setBackground(tagDrawable);

        // Each size below is a base value passed together with this tag's viewSize factor, so the
        // whole watermark follows that one setting.
        setRelViewSize(checkInIcon, 40, -1, null, viewSize);
        setTextSize(topTimeText, 18, viewSize);

        setTextSize(timeText, 15, viewSize);

        setLinearViewSize(locationImg, 3, -1, new int[]{9, 7, 3, 0}, viewSize);
        setTextSize(locationText, 13, viewSize);

        setLinearViewSize(latLngImg, 3, -1, new int[]{9, 7, 3, 0}, viewSize);
        setTextSize(latLngText, 13, viewSize);


        setLinearViewSize(remarkImg, 3, -1, new int[]{9, 7, 3, 0}, viewSize);
        setTextSize(remarkText, 13, viewSize);

        setTextSize(tipsText, 12, viewSize);
        setViewGroupViewSize(tipsImg, 10, 11.7f, viewSize);

        TypefaceUtil.setAlternate(topTimeText);
    }

    @Override
    public void setData() {
        // Time format 2 is used regardless of tag; index 6 feeds the large top time and index 1
        // the line below, so the list must hold at least seven entries.
        List<String> timeList = SelectTimeUtil.getTimeList(2);
        String topTime = timeList.get(6);
        String middleTime = timeList.get(1);
        topTimeText.setText(topTime);
        timeText.setText(middleTime);

        // A non-empty CONSTANT.address is shown as is; otherwise getCityStreet() supplies the
        // text.
        if (TextUtils.isEmpty(CONSTANT.address)) {
            locationText.setText(getCityStreet());
        } else {
            locationText.setText(CONSTANT.address);
        }

        if (LatLngUtil.isLatLng(mWaterMarkTag)) {
            latLngLinear.setVisibility(VISIBLE);
            String lat;
            String lng;
            // Coordinates come from CONSTANT when both values are non-null (even if empty),
            // otherwise from the LocationUtil bean, otherwise from empty strings.
            if (CONSTANT.latitude != null && CONSTANT.longitude != null) {
                lat = CONSTANT.latitude;
                lng = CONSTANT.longitude;
            } else {
                BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
                if (baiDuLBSBean != null) {
                    lat = baiDuLBSBean.latitude;
                    lng = baiDuLBSBean.lontitude;
                } else {
                    lat = "";
                    lng = "";
                }
            }
            // Longitude is passed first, so s[0] below holds the longitude part and s[1] the
            // latitude part.
            String latLng = LatLngUtil.getLatLngWithUnit(new String[]{lng, lat}, true);

            String allLatLng;
            // The length check turns a blank or very short result into an empty row instead of
            // parsing it.
            if (!TextUtils.isEmpty(latLng) && latLng.length() > 5) {
                String[] s = latLng.split(",");
                String lat1 = s[1];
                // Keeps two digits after the point and then re-attaches everything from the '°'
                // onward, so each part is expected to contain both a '.' and a '°'; e.g. a part
                // 39.90421°N becomes 39.90 plus °N.
                lat = lat1.substring(0, lat1.indexOf(".") + 3);//取小数点后两位数字
                String latStr = lat1.substring(lat1.indexOf("°"), lat1.length());
                String lng1 = s[0];
                lng = lng1.substring(0, lng1.indexOf(".") + 3);//取小数点后两位数字
                String lngStr = lng1.substring(lng1.indexOf("°"), lng1.length());
                // Latitude is placed first, reversing the order passed in; e.g. parts 116.40739°E
                // and 39.90421°N yield 39.90°N,116.40°E.
                allLatLng = lat + latStr + "," + lng + lngStr;
            } else {
                allLatLng = "";
            }
            latLngText.setText(allLatLng);
        } else {
            latLngLinear.setVisibility(GONE);
        }

        // The remark row is shown, with this tag's stored value, only when remarks are enabled for
        // the tag.
        if (RemarkUtil.isRemark(mWaterMarkTag)) {
            remarkLinear.setVisibility(VISIBLE);
            remarkText.setText(RemarkUtil.getRemarkValue(mWaterMarkTag));
        } else {
            remarkLinear.setVisibility(GONE);
        }

        // A null result hides the check-in block; any non-null string, including an empty one,
        // shows it with that text.
        String checkInContent = getCheckInContent();
        if (checkInContent != null) {
            checkInRel.setVisibility(VISIBLE);
            tipsText.setText(checkInContent);
        } else {
            checkInRel.setVisibility(GONE);
        }

    }
}
