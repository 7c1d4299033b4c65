/*
 * Builds one watermark overlay with a calendar header, a large clock, an optional custom caption,
 * a location line and an optional check-in row. initViewsAndEvents looks up every child view of
 * the inflated layout, and the fields it fills stay null until it has run, so setTheme and setData
 * depend on it being called first. setTheme applies the scale factor and text color stored for
 * mWaterMarkTag to the sizes and paddings. setData sets the fixed colors and fills the texts from
 * time utilities, preferences, the custom value, the address and the check-in content.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.ui.main.watermark.util.CustomUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TypefaceUtil;

public class WaterMarkElectronicsView extends BaseWaterMarkView {
    /**
     * Preferences key that setTime reads to get the caption text. An empty or missing value falls
     * back to the default caption string.
     */
    public final static String KEY_CONTENT = "key_watermarkelectronicsview_content";

    public WaterMarkElectronicsView(Context context) {
        super(context);
    }

    public WaterMarkElectronicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout must hold every id looked up in initViewsAndEvents, or those fields stay null
        // and later calls on them fail.
        return R.layout.item_watermark_electronics;
    }

    @Override
    protected void initViewsAndEvents() {
        topRootRel = findViewById(R.id.item_watermark_electronics_topRootRel);

        topTimeYearDefault = findViewById(R.id.item_watermark_electronics_topTimeYearDefault);
        topTimeMonthDefault = findViewById(R.id.item_watermark_electronics_topTimeMonthDefault);
        topTimeDayDefault = findViewById(R.id.item_watermark_electronics_topTimeDayDefault);

        topYearDefault = findViewById(R.id.item_watermark_electronics_topYearDefault);
        topMonthDefault = findViewById(R.id.item_watermark_electronics_topMonthDefault);
        topDayDefault = findViewById(R.id.item_watermark_electronics_topDayDefault);

        topTimeYearDefaultPoint0 = findViewById(R.id.item_watermark_electronics_topTimeYearDefaultPoint0);
        topTimeYearDefaultPoint1 = findViewById(R.id.item_watermark_electronics_topTimeYearDefaultPoint1);

        topYearDefaultPoint0 = findViewById(R.id.item_watermark_electronics_topYearDefaultPoint0);
        topYearDefaultPoint1 = findViewById(R.id.item_watermark_electronics_topYearDefaultPoint1);

        weekText = findViewById(R.id.item_watermark_electronics_topTimeWeek);

        bottomTimeDefaultText = findViewById(R.id.item_watermark_electronics_bottomTimeDefault);
        bottomTimeText = findViewById(R.id.item_watermark_electronics_bottomTime);

        contentText = findViewById(R.id.item_watermark_electronics_content);

        locationText = findViewById(R.id.item_watermark_electronics_location);

        customLinear = findViewById(R.id.item_watermark_electronics_customLinear);

        leftYHImage = findViewById(R.id.item_watermark_electronics_leftYHImage);
        rightYHImage = findViewById(R.id.item_watermark_electronics_rightYHImage);
        locationImage = findViewById(R.id.item_watermark_electronics_locationImage);

        // Only the date-number and clock views get this typeface. The separators, week label,
        // caption and location keep the layout's font.
        TypefaceUtil.setHalf(topTimeYearDefault);
        TypefaceUtil.setHalf(topTimeMonthDefault);
        TypefaceUtil.setHalf(topTimeDayDefault);
        TypefaceUtil.setHalf(topYearDefault);
        TypefaceUtil.setHalf(topMonthDefault);
        TypefaceUtil.setHalf(topDayDefault);
        TypefaceUtil.setHalf(bottomTimeText);
        TypefaceUtil.setHalf(bottomTimeDefaultText);

        //签到记录
        checkInLinear = findViewById(R.id.item_watermark_electronics_checkInLinear);
        // These two ids use the checkin prefix, not the electronics one, so the check-in row comes
        // from a shared layout that must be part of this one.
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);
    }

    private LinearLayout checkInLinear;
    private ImageView tipsImg;
    private TextView tipsText;

    TextView contentText;
    RelativeLayout topRootRel;
    TextView topTimeYearDefault;//日历顶部时间数字 年
    TextView topTimeMonthDefault;//日历顶部时间数字 月
    TextView topTimeDayDefault;//日历顶部时间数字 日
    TextView topYearDefault;//日历顶部星期 年
    TextView topMonthDefault;//日历顶部星期 月
    TextView topDayDefault;//日历顶部星期 日
    TextView topTimeYearDefaultPoint0;//日历顶部时间符号 斜线
    TextView topTimeYearDefaultPoint1;//日历顶部时间符号 斜线
    TextView topYearDefaultPoint0;//日历顶部星期符号 斜线
    TextView topYearDefaultPoint1;//日历顶部星期符号 斜线

    TextView weekText;//时间 周几
    TextView bottomTimeDefaultText;//默认时间显示
    TextView bottomTimeText;//最底部时间显示

    ImageView leftYHImage;//左边引号
    ImageView rightYHImage;//右边引号

    ImageView locationImage;//位置图标

    TextView locationText;//位置信息

    private LinearLayout customLinear;//大块自定义Linear

    @Override
    public void setTheme() {
        // Both the color index and the scale factor are stored per watermark, so each tag keeps
        // its own look.
        int textColorPosition = TextColorUtil.getTextColorPosition(mWaterMarkTag);
        float size = ViewSizeUtil.getViewSize(mWaterMarkTag);

        //字体颜色
        contentText.setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));

        // Padding is the base value times the scale, cut to an int. For example, size 1.5 gives 7
        // on top (7.5 truncated) and 15 at the bottom.
        topRootRel.setPadding(0, (int)(5 * size), 0, (int)(10 * size));
        // The header's base dimensions, 191.5 by 76.5, are scaled by the same factor as its text,
        // so the calendar keeps its proportions.
        setViewGroupViewSize(topRootRel, 191.5f, 76.5f, size);

        setTextSize(topTimeYearDefault, 18, size);
        setTextSize(topTimeMonthDefault, 18, size);
        setTextSize(topTimeDayDefault, 18, size);
        setTextSize(topYearDefault, 18, size);
        setTextSize(topMonthDefault, 18, size);
        setTextSize(topDayDefault, 18, size);
        setTextSize(topTimeYearDefaultPoint0, 18, size);
        setTextSize(topTimeYearDefaultPoint1, 18, size);
        setTextSize(topYearDefaultPoint0, 18, size);
        setTextSize(topYearDefaultPoint1, 18, size);
        setTextSize(weekText, 12, size);


        // The default and real clock texts share one size, 45, so the two views match when drawn
        // in the same place.
        setTextSize(bottomTimeDefaultText, 45, size);
        setTextSize(bottomTimeText, 45, size);

        setTextSize(contentText, 16, size);
        setTextSize(locationText, 16, size);

        // A width of -1 is passed as given. The four-value array is the same for all three icons,
        // so they line up with each other.
        setLinearViewSize(leftYHImage, 8, -1, new int[]{6, 4, 2, 0}, size);
        setLinearViewSize(rightYHImage, 8, -1, new int[]{6, 4, 2, 0}, size);
        setLinearViewSize(locationImage, 12, -1, new int[]{6, 4, 2, 0}, size);

        setTextSize(tipsText, 12, size);
        setViewGroupViewSize(tipsImg, 10, 11.7f, size);
    }

    @Override
    public void setData() {
        //日历顶部时间字体颜色
        topTimeYearDefault.setTextColor(getResources().getColor(R.color.B1));
        topTimeMonthDefault.setTextColor(getResources().getColor(R.color.B1));
        topTimeDayDefault.setTextColor(getResources().getColor(R.color.B1));
        topTimeYearDefaultPoint0.setTextColor(getResources().getColor(R.color.B1));
        topTimeYearDefaultPoint1.setTextColor(getResources().getColor(R.color.B1));
        //日历顶部星期字体颜色
        topYearDefault.setTextColor(getResources().getColor(R.color.black));
        topMonthDefault.setTextColor(getResources().getColor(R.color.black));
        topDayDefault.setTextColor(getResources().getColor(R.color.black));
        topYearDefaultPoint0.setTextColor(getResources().getColor(R.color.black));
        topYearDefaultPoint1.setTextColor(getResources().getColor(R.color.black));
        weekText.setTextColor(getResources().getColor(R.color.black));
        //默认时间字体颜色
        bottomTimeDefaultText.setTextColor(getResources().getColor(R.color.B1));
        //时间字体颜色
        bottomTimeText.setTextColor(getResources().getColor(R.color.black));
        //背景
        topRootRel.setBackgroundResource(R.drawable.back_bigtime_2_bg);

        //自动设置UI
        setTime();

        if (CustomUtil.isCustom(mWaterMarkTag)) {
            customLinear.setVisibility(VISIBLE);
            String value = CustomUtil.getCustomValue(mWaterMarkTag);


            // An empty custom value falls back to the same default string that setTime uses, so
            // the caption is never blank while it is shown.
            if (TextUtils.isEmpty(value)) {
                value = BaseApplication.getStringByResId(R.string.dianzishizhongtitle_default);
            }

            contentText.setText(value);
        } else {
            customLinear.setVisibility(GONE);
        }

        // A non-empty global address is used as it is. Only when it is null or empty does the view
        // fall back to getCityStreet.
        if (TextUtils.isEmpty(CONSTANT.address)) {
            locationText.setText(getCityStreet());
        } else {
            locationText.setText(CONSTANT.address);
        }

        String content = getCheckInContent();
        //显示签到记录
        if (content != null) {
            checkInLinear.setVisibility(VISIBLE);
            tipsText.setText(content);
        } else {
            checkInLinear.setVisibility(GONE);
        }
    }

    /**
     * 显示当前时间
     */
    private void setTime() {

        String week;
        String content;

        // Index 5 of the time list is taken as the weekday label. The list must have at least six
        // entries, or get throws.
        week = SelectTimeUtil.getTimeList().get(5);
        content = SharedPreferencesUtil.getInstance().getValue(KEY_CONTENT);

        if (TextUtils.isEmpty(content)) {
            content = BaseApplication.getStringByResId(R.string.dianzishizhongtitle_default);
        }

        contentText.setText(content);
        weekText.setText(week);
        // The array needs at least three items, which fill the year, month and day labels in that
        // order.
        String[] time = SelectTimeUtil.getYearTimeTexts();
        topYearDefault.setText(time[0]);
        topMonthDefault.setText(time[1]);
        topDayDefault.setText(time[2]);
        // Only element 1 of getTime is shown in the large clock. bottomTimeDefaultText gets no
        // text here.
        bottomTimeText.setText(SelectTimeUtil.getTime()[1]);
    }

}
