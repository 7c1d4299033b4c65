/*
 * Renders a punch-record watermark: a rounded header with a title and a large time, then a
 * date-time line, the address, and optional coordinates, weather, custom text and a check-in
 * badge. initViewsAndEvents loads the outer-ring and inner-ring texture lists and binds the views,
 * setTheme applies colors, sizes, corner radius and fonts, and setData fills in the content and
 * picks badge drawables by texture name. The texture lists and view fields are set only in
 * initViewsAndEvents, so setTheme, setData and the two lookup helpers rely on it running first.
 * The header background and title-bar colors come from PushRecordUtil calls that take no tag,
 * while the other settings follow mWaterMarkTag.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.pro.bean.view.TextureBean;
import com.android.project.ui.main.watermark.theme.util.PushRecordUtil;
import com.android.project.ui.main.watermark.util.CustomUtil;
import com.android.project.ui.main.watermark.util.FontUtil;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TextureUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.view.RoundLinearLayout;

import java.util.List;

/****
 *    打卡水印
 *   打卡记录
 */
public class WaterMarkPunchRecordView extends BaseWaterMarkView {

    private View checkInLinear;
    ImageView outerringImg;
    ImageView innerringImg;
    TextView innerringText;
    TextView tipsText;


    LinearLayout rootLinear;
    RoundLinearLayout topTimeLinear;
    RelativeLayout topTitleRel;
    TextView topTitleText;
    ImageView topTimeLine;
    TextView topTimeText;
    TextView timeText;
    TextView locationText;
    TextView latLngText;
    TextView weatherText;
    LinearLayout customLinear;
    ImageView customYingHaoImg;
    TextView customText;

    /**
     * Texture catalogs searched by name in getOuterringDrableId and getInnerringDrableId.
     */
    private List<TextureBean> outerringData;
    private List<TextureBean> innerringData;

    public WaterMarkPunchRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterMarkPunchRecordView(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_punchrecord;
    }

    @Override
    protected void initViewsAndEvents() {
        // Catalog 0 supplies the outer rings and catalog 1 the inner rings; both are loaded here,
        // before any lookup can use them.
        outerringData = TextureUtil.getTextures(0);
        innerringData = TextureUtil.getTextures(1);


        rootLinear = (LinearLayout) findViewById(R.id.item_watermark_punchrecord_rootLinear);
        topTimeLinear = (RoundLinearLayout) findViewById(R.id.item_watermark_punchrecord_topTimeLinear);
        topTitleRel = (RelativeLayout) findViewById(R.id.item_watermark_punchrecord_topTitleRel);
        topTitleText = (TextView) findViewById(R.id.item_watermark_punchrecord_topTitleText);
        topTimeLine = (ImageView) findViewById(R.id.item_watermark_punchrecord_topTimeLine);
        topTimeText = (TextView) findViewById(R.id.item_watermark_punchrecord_topTimeText);
        timeText = (TextView) findViewById(R.id.item_watermark_punchrecord_timeText);
        locationText = (TextView) findViewById(R.id.item_watermark_punchrecord_adressText);
        latLngText = (TextView) findViewById(R.id.item_watermark_punchrecord_latLngText);
        weatherText = (TextView) findViewById(R.id.item_watermark_punchrecord_weatherText);
        customLinear = (LinearLayout) findViewById(R.id.item_watermark_punchrecord_customLinear);
        customYingHaoImg = (ImageView) findViewById(R.id.item_watermark_punchrecord_customYingHaoImg);
        customText = (TextView) findViewById(R.id.item_watermark_punchrecord_customText);


        checkInLinear = findViewById(R.id.item_watermark_punchrecord_checkInLinear);
        outerringImg = (ImageView) findViewById(R.id.item_watermark_punchrecord_outerringImg);
        innerringImg = (ImageView) findViewById(R.id.item_watermark_punchrecord_innerringImg);
        innerringText = (TextView) findViewById(R.id.item_watermark_punchrecord_innerringText);
        tipsText = (TextView) findViewById(R.id.item_watermark_punchrecord_tipsText);


    }

    @Override
    public void setTheme() {
        int textColorPosition = TextColorUtil.getTextColorPosition(mWaterMarkTag);
        // All body lines share backColors[textColorPosition]; the header colors are set separately
        // further down.
        timeText.setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));
        latLngText.setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));
        weatherText.setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));
        customText.setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));


        float viewSize = ViewSizeUtil.getViewSize(mWaterMarkTag);

        //时间区域
        setLinearViewSize(topTimeLinear, 85, 64, new int[]{0, 0, 0, 0}, viewSize);
        setTextSize(topTitleText, 16.1f, viewSize);
        setTextSize(topTimeText, 25.3f, viewSize);
        setTextSize(timeText, 13, viewSize);
        setTextSize(locationText, 13, viewSize);
        setTextSize(latLngText, 13, viewSize);
        setTextSize(weatherText, 13, viewSize);

        setLinearViewSize(customYingHaoImg, 8, -1, new int[]{0, 4, 2, 0}, viewSize);
        setTextSize(customText, 13, viewSize);
        //打卡信息
        setTextSize(tipsText, 11, viewSize);

        setViewGroupViewSize(outerringImg, 14, -1, viewSize);
        setViewGroupViewSize(innerringImg, 8, -1, viewSize);
        setTextSize(innerringText, 8, viewSize);

        //最外层
        float viewWidthSize = ViewSizeUtil.getViewWidthSize(mWaterMarkTag);
        // The root width is the tag's width factor times 200, passed along with viewSize; e.g. a
        // factor of 1.5 passes 300.
        setViewGroupViewSize(rootLinear, viewWidthSize * 200, -1, viewSize);


        float viewRoundSize = ViewSizeUtil.getViewRoundSize(mWaterMarkTag);
        // The header corner radius is set per tag.
        topTimeLinear.setRectAdius(viewRoundSize);
        //背景颜色
        int backColorPosition = PushRecordUtil.getBackColorPosition();
        // The header background position comes from PushRecordUtil and is not keyed by
        // mWaterMarkTag.
        topTimeLinear.setBackgroundColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        //顶部颜色
        if (PushRecordUtil.getThemeIndex() == 0) {
            // Theme index 0 gives the title bar the empty color; any other index uses the
            // configured top color position.
            topTitleRel.setBackgroundColor(BaseApplication.getColorByResId(R.color.empty));
        } else {
            int topColorPosition = PushRecordUtil.getTopColorPosition();
            topTitleRel.setBackgroundColor(getResources().getColor(TextColorUtil.backColors[topColorPosition]));
        }

        // Three font groups: "type_time" for the big header time, "type_contnet" for the body
        // lines, and "type_texture" for the check-in tips.
        String timeFontName = FontUtil.getFontName(mWaterMarkTag, "type_time");
        FontUtil.setTypeface(topTimeText, timeFontName);
        String styleFontName = FontUtil.getFontName(mWaterMarkTag, "type_contnet");
        FontUtil.setTypeface(timeText, styleFontName);
        FontUtil.setTypeface(locationText, styleFontName);
        FontUtil.setTypeface(latLngText, styleFontName);
        FontUtil.setTypeface(weatherText, styleFontName);
        FontUtil.setTypeface(customText, styleFontName);
        String tipsFontName = FontUtil.getFontName(mWaterMarkTag, "type_texture");
        FontUtil.setTypeface(tipsText, tipsFontName);
    }

    @Override
    public void setData() {
        // Format 0 is fixed here; index 6 is the header time, and indices 3 and 5 are joined with
        // a space to form the date-time line, so the list needs at least seven entries.
        List<String> timeList = SelectTimeUtil.getTimeList(0);
        String topTime = timeList.get(6);
        String date = timeList.get(3);
        String time = timeList.get(5);
        topTimeText.setText(topTime);
        timeText.setText(date + " " + time);

        if (LatLngUtil.isLatLng(mWaterMarkTag)) {
            latLngText.setVisibility(VISIBLE);
            String latLng;
            // Both CONSTANT values must be non-empty to be used; otherwise LatLngUtil.getLatLng(1)
            // supplies the coordinates on its own.
            if (!TextUtils.isEmpty(CONSTANT.latitude) && !TextUtils.isEmpty(CONSTANT.longitude)) {
                latLng = LatLngUtil.getLatLng(CONSTANT.latitude, CONSTANT.longitude, 1);
            } else {
                latLng = LatLngUtil.getLatLng(1);
            }
            // Swaps the first two comma-separated parts, e.g. "x,y" becomes "y,x"; any parts after
            // the second are dropped, and a value with no comma is shown unchanged.
            if (!TextUtils.isEmpty(latLng)) {
                String[] latLngs = latLng.split(",");
                if (latLngs != null && latLngs.length > 1) {
                    latLng = latLngs[1] + "," + latLngs[0];
                }
            }
            latLngText.setText(latLng);
        } else {
            latLngText.setVisibility(GONE);
        }
        // A non-empty CONSTANT.address takes precedence over getCityStreet().
        if (TextUtils.isEmpty(CONSTANT.address)) {
            locationText.setText(getCityStreet());
        } else {
            locationText.setText(CONSTANT.address);
        }

        if (WeatherUtil.isWeather(mWaterMarkTag)) {
            weatherText.setVisibility(VISIBLE);
            String weather = WeatherUtil.getWeather();
            weatherText.setText(weather);
        } else {
            weatherText.setVisibility(GONE);
        }


        if (CustomUtil.isCustom(mWaterMarkTag)) {
            customLinear.setVisibility(VISIBLE);
            String value = CustomUtil.getCustomValue(mWaterMarkTag);
            // When the custom row is enabled but empty, it shows a fixed prompt asking the user to
            // tap and edit the entry.
            if (TextUtils.isEmpty(value)) {
                value = "点击编辑本条内容";
            }
            customText.setText(value);

        } else {
            customLinear.setVisibility(GONE);
        }

        // Null hides the badge and tips; any non-null string shows them.
        String checkInContent = getCheckInContent();
        if (checkInContent != null) {
            checkInLinear.setVisibility(VISIBLE);
            int outerringDrableId = getOuterringDrableId(TextureUtil.getOuterRing(mWaterMarkTag));
            outerringImg.setImageResource(outerringDrableId);


            int innerringDrableId = getInnerringDrableId(TextureUtil.getInnerring(mWaterMarkTag));
            // The id is -1 only when the matched inner texture stores -1 as its
            // iconDrawable_white; the inner ring then shows the tag's edited text in place of an
            // image.
            if (innerringDrableId == -1) {
                innerringImg.setVisibility(GONE);
                innerringText.setVisibility(VISIBLE);
                innerringText.setText(TextureUtil.getInnerringEdittext(mWaterMarkTag));
            } else {
                innerringImg.setVisibility(VISIBLE);
                innerringText.setVisibility(GONE);
                innerringImg.setImageResource(innerringDrableId);

            }

            tipsText.setText(checkInContent);
        } else {
            checkInLinear.setVisibility(GONE);
        }

    }

    /**
     * Scans in list order and returns the white icon of the first outer texture whose name equals
     * name; an unmatched or null name falls back to icon_badge_white.
     */
    private int getOuterringDrableId(String name) {
        for (int i = 0; i < outerringData.size(); i++) {
            if (outerringData.get(i).name.equals(name)) {
                return outerringData.get(i).iconDrawable_white;
            }
        }
        return R.drawable.icon_badge_white;
    }

    /**
     * Same first-match scan over the inner catalog, with icon_hook_white as the fallback; a stored
     * -1 is returned as is, and setData treats it as text mode.
     */
    private int getInnerringDrableId(String name) {
        for (int i = 0; i < innerringData.size(); i++) {
            if (innerringData.get(i).name.equals(name)) {
                return innerringData.get(i).iconDrawable_white;
            }
        }
        return R.drawable.icon_hook_white;
    }


}
