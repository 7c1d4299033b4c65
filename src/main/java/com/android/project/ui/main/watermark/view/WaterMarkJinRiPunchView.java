/*
 * Draws a punch-style watermark: a header with a large gradient time and an optional logo, and
 * below it rows for time, location, coordinates, weather, custom text, remark, custom items and a
 * check-in tip. initViewsAndEvents binds every view from the layout given by
 * getContentViewLayoutID, so it must run before setTheme or setData touch any field. setTheme
 * reads per-tag settings for text color, theme color, size factors and header type, picks one of
 * two header variants and scales every view. setData fills the texts from the time list, the
 * global location fields and the per-tag toggles. Both methods test content3 of the stored content
 * bean, so the smaller header font and the alternate time strings always go together.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBWMContentUtil;
import com.android.project.db.Util.DBWMCustomItemEditUtil;
import com.android.project.db.bean.CustomItemEditBean;
import com.android.project.db.bean.WMContentBean;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.adapter.WMCustomItemAdapter;
import com.android.project.ui.main.watermark.util.CustomUtil;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.RemarkUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMLogoHeadUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.util.BitmapUtil;
import com.android.project.util.GlidUtil;
import com.android.project.util.TypefaceUtil;

import java.util.List;

public class WaterMarkJinRiPunchView extends BaseWaterMarkView {
    /**
     * Used for all eight entries of the header background's corner array; GradientDrawable reads
     * these as pixels, so the radius is not scaled by viewSize.
     */
    private static final int sCornerRadius = 10;
    LinearLayout        rootLinear;
    private View checkInRel;
    ImageView                    checkInIcon_1;

    RecyclerView                 customRecycler;
    TextView                     customText;
    RelativeLayout               dakaRel;



    RelativeLayout               jinripunchRel;


    ImageView                    logoImg, logoImg_1;
    ImageView insideLogoBackImg_1;
    RelativeLayout               dakaRel_1;
    RelativeLayout               jinripunchRel_1;
    TextView                     topTimeText;

    TextView                     topTimeText_1;
    ImageView                    checkInIcon, wangwenImg, wangwenImg_1, blockImg, tipsImg;


    TextView                     lonlatText, tipsText, weatherText,
            bottomTimeText, locationText, remarkText;
    WMCustomItemAdapter wmCustomItemAdapter;

    public WaterMarkJinRiPunchView(Context context) {
        super(context);
    }

    public WaterMarkJinRiPunchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        rootLinear = findViewById(R.id.wm_view_pushjr_rootLinear);
        dakaRel = findViewById(R.id.wm_view_pushjr_dakaRel);
        logoImg = findViewById(R.id.wm_view_pushjr_logoImg);
        topTimeText = findViewById(R.id.wm_view_pushjr_topTimeText);
        jinripunchRel = findViewById(R.id.wm_view_pushjr_jinripunchRel);
        checkInIcon = findViewById(R.id.wm_view_pushjr_checkInIcon);
        wangwenImg = findViewById(R.id.wm_view_pushjr_wangwenImg);
        dakaRel_1 = findViewById(R.id.wm_view_pushjr_dakaRel_1);
        jinripunchRel_1 = findViewById(R.id.wm_view_pushjr_jinripunchRel_1);
        logoImg_1 = findViewById(R.id.wm_view_pushjr_logoImg_1);
        insideLogoBackImg_1 = findViewById(R.id.wm_view_pushjr_insideLogoBackImg_1);
        topTimeText_1 = findViewById(R.id.wm_view_pushjr_topTimeText_1);
        checkInIcon_1 = findViewById(R.id.wm_view_pushjr_checkInIcon_1);
        wangwenImg_1 = findViewById(R.id.wm_view_pushjr_leftEmpty_1_wanggwenImg);
        blockImg = findViewById(R.id.wm_view_pushjr_blockImg);
        bottomTimeText = findViewById(R.id.wm_view_pushjr_bottomTimeText);
        customText = findViewById(R.id.wm_view_pushjr_customText);
        weatherText = findViewById(R.id.wm_view_pushjr_weatherText);
        lonlatText = findViewById(R.id.wm_view_pushjr_longitudelatitudeText);
        locationText = findViewById(R.id.wm_view_pushjr_locationText);
        remarkText = findViewById(R.id.wm_view_pushjr_remarkText);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        TypefaceUtil.setSNBold(topTimeText);
        // The gradient runs vertically from y=0 to the text size at bind time, so one sweep spans
        // one line height, and CLAMP holds the end color beyond it; each paint gets its own shader
        // instance.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, topTimeText.getPaint().getTextSize(), Color.parseColor("#0F64D9"), Color.parseColor("#011127"), Shader.TileMode.CLAMP);
        topTimeText.getPaint().setShader(linearGradient);
        // Redraws the text so the shader just set on its paint takes effect.
        topTimeText.invalidate();
        TypefaceUtil.setSNBold(topTimeText_1);
        LinearGradient linearGradient1 = new LinearGradient(0, 0, 0, topTimeText_1.getPaint().getTextSize(), Color.parseColor("#0F64D9"), Color.parseColor("#011127"), Shader.TileMode.CLAMP);
        topTimeText_1.getPaint().setShader(linearGradient1);
        topTimeText_1.invalidate();
        customRecycler = findViewById(R.id.wm_view_pushjr_customRecycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        customRecycler.setLayoutManager(linearLayoutManager);
        wmCustomItemAdapter = new WMCustomItemAdapter(getContext());

        customRecycler.setAdapter(wmCustomItemAdapter);
        // A tap on any row is reported to wmClickListener as a click on the whole recycler; the
        // row position is not passed on.
        wmCustomItemAdapter.setClickListener(new WMCustomItemAdapter.ClickListener() {
            @Override
            public void clickItem(int pos) {
                if (wmClickListener != null) {
                    wmClickListener.clickWM(customRecycler);
                }

            }
        });
    }

    @Override
    public void setTheme() {
        // tPos picks the text color out of backColors, while themeColorPos picks the fill color
        // for the header box and for blockImg from the same array.
        int tPos = TextColorUtil.getTextColorPosition(mWaterMarkTag);
        float viewSize = ViewSizeUtil.getViewSize(mWaterMarkTag);
        int themeColorPos = TextColorUtil.getThemeColorPosition(mWaterMarkTag);

        bottomTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[tPos]));
        lonlatText.setTextColor(getResources().getColor(TextColorUtil.backColors[tPos]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[tPos]));
        customText.setTextColor(getResources().getColor(TextColorUtil.backColors[tPos]));
        weatherText.setTextColor(getResources().getColor(TextColorUtil.backColors[tPos]));
        remarkText.setTextColor(getResources().getColor(TextColorUtil.backColors[tPos]));
        // Both header variants get the same arrow drawable, so switching the show type keeps that
        // choice.
        if (WMLogoHeadUtil.getLogoHeaderWangwenType(mWaterMarkTag) == 0) {
            wangwenImg.setImageResource(R.drawable.back_btn_white1);
            wangwenImg_1.setImageResource(R.drawable.back_btn_white1);
        } else {
            wangwenImg.setImageResource(R.drawable.back_jrtop);
            wangwenImg_1.setImageResource(R.drawable.back_jrtop);
        }
        // Show type 1 uses the second header, with the logo inside the theme-colored box, and
        // hides the first header and its logo; any other value uses the first header.
        if (WMLogoHeadUtil.getLogoHeaderShowType(mWaterMarkTag) == 1) {
            logoImg.setVisibility(View.GONE);
            dakaRel.setVisibility(View.GONE);
            dakaRel_1.setVisibility(View.VISIBLE);

            WMContentBean wmContentBean = DBWMContentUtil.findWMContentBean(mWaterMarkTag);
            // A non-empty content3 gives the smaller font (24 instead of 30), because setData then
            // shows time-list entry 5 instead of entry 6.
            if (wmContentBean != null && !TextUtils.isEmpty(wmContentBean.content3)) {
                setTextSize(topTimeText_1, 24, viewSize);
            } else {
                setTextSize(topTimeText_1, 30, viewSize);

            }
            GradientDrawable rowShape = new GradientDrawable();
            rowShape.setShape(GradientDrawable.RECTANGLE);
            rowShape.setColor(getResources().getColor(TextColorUtil.backColors[themeColorPos]));
            // Eight values give the x and y radius of each of the four corners, so every corner is
            // rounded by 10.
            rowShape.setCornerRadii(new float[]{sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius});
            jinripunchRel_1.setBackground(rowShape);

            setRelViewSize(jinripunchRel_1, -1.0f, -1.0f, new int[]{3, 3, 0, 3}, viewSize);
            setRelViewSize(checkInIcon_1, 36.0f, -1.0f, null, viewSize);
            // The inside back image is loaded under logoImg_1, and the two are sized separately
            // below so the logo sits within it.
            GlidUtil.showYuanJiaoImg(BitmapUtil.getJRInsideLogo(), insideLogoBackImg_1);
            GlidUtil.showYuanJiaoImg(WMLogoHeadUtil.getLogoHeaderLogoPath(mWaterMarkTag), logoImg_1);
            setRelViewSize(insideLogoBackImg_1, 75f, 46f, new int[]{-5, 0, 0, 0}, viewSize);
            setRelViewSize(logoImg_1, 65f, 44f, new int[]{3, 1, 0, 0}, viewSize);
        } else {
            dakaRel.setVisibility(View.VISIBLE);
            dakaRel_1.setVisibility(View.GONE);

            WMContentBean wmContentBean = DBWMContentUtil.findWMContentBean(mWaterMarkTag);
            // Same content3 rule as the other branch, at one step smaller: 18 with content3
            // present, 24 without.
            if (wmContentBean != null && !TextUtils.isEmpty(wmContentBean.content3)) {
                setTextSize(topTimeText, 18, viewSize);
            } else {
                setTextSize(topTimeText, 24, viewSize);
            }
            GradientDrawable rowShape = new GradientDrawable();
            rowShape.setShape(GradientDrawable.RECTANGLE);
            rowShape.setColor(getResources().getColor(TextColorUtil.backColors[themeColorPos]));
            rowShape.setCornerRadii(new float[]{sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius});
            jinripunchRel.setBackground(rowShape);

            setRelViewSize(jinripunchRel, -1.0f, -1.0f, new int[]{3, 3, 0, 3}, viewSize);
            setRelViewSize(checkInIcon, 36.0f, -1.0f, null, viewSize);

            // In the first header the logo shows only when a logo header is selected for this tag;
            // otherwise it is GONE, so it takes no space.
            if (WMLogoHeadUtil.isLogoHeadSelecct(mWaterMarkTag)) {
                logoImg.setVisibility(View.VISIBLE);
                setRelViewSize(logoImg, 78.0f, -1.0f, new int[]{0, 0, 0, 8}, viewSize);
                GlidUtil.showYuanJiaoImg(WMLogoHeadUtil.getLogoHeaderLogoPath(mWaterMarkTag), logoImg);
            } else {
                logoImg.setVisibility(View.GONE);
            }
        }

        // maximum text widths, scaled by the watermark width factor
        float vWidth = ViewSizeUtil.getViewWidthSize(mWaterMarkTag);

        // The base width is 260 times vWidth (270 for the remark); for example, vWidth 1.0 gives
        // 260 before setTextViewMaxSize applies viewSize.
        setTextViewMaxSize(locationText, 20.0f * 13.f * vWidth, viewSize);
        setTextViewMaxSize(customText, 20.0f * 13.f * vWidth, viewSize);
        setTextViewMaxSize(lonlatText, 20.0f * 13.f * vWidth, viewSize);
        setTextViewMaxSize(bottomTimeText, 20.0f * 13.f * vWidth, viewSize);
        setTextViewMaxSize(weatherText, 20.0f * 13.f * vWidth, viewSize);
        setTextViewMaxSize(remarkText, 20.0f * 13.5f * vWidth, viewSize);

        // The vertical strip takes the same theme color as the header box.
        blockImg.setBackgroundResource(TextColorUtil.backColors[themeColorPos]);
        setRelViewSize(blockImg, 3.0f, -1.0f, new int[]{0, 2, 7, 2}, viewSize);
        setTextSize(locationText, 15.0f, viewSize);
        setTextSize(customText, 15.0f, viewSize);
        setTextSize(lonlatText, 15.0f, viewSize);
        setTextSize(bottomTimeText, 15.0f, viewSize);
        setTextSize(weatherText, 15.0f, viewSize);
        setTextSize(remarkText, 15.0f, viewSize);
        setTextSize(tipsText, 12.0f, viewSize);
        setViewGroupViewSize(tipsImg, 10.0f, -1.0f, viewSize);

        // A null or empty list hides the recycler; otherwise the adapter gets the same 260 base
        // width as the text rows, together with the size factors and the text color position.
        List<CustomItemEditBean> list = DBWMCustomItemEditUtil.getAllData(mWaterMarkTag, true);
        if (list == null || list.size() == 0) {
            customRecycler.setVisibility(View.GONE);
        } else {
            customRecycler.setVisibility(View.VISIBLE);
            wmCustomItemAdapter.setData(list, 13.0f * 20, viewSize, vWidth, tPos);
        }
    }

    @Override
    public void setData() {
        // Indices 1, 3, 5 and 6 are read below, so the list from getTimeList(0) must hold at least
        // seven entries.
        List<String> list = SelectTimeUtil.getTimeList(0);

        String topTime = list.get(6);
        String bottomTime = list.get(1);
        String bottomTime_1 = list.get(3);
        String topTime_1 = list.get(5);
        WMContentBean wmContentBean = DBWMContentUtil.findWMContentBean(mWaterMarkTag);
        // With content3 present, entries 5 and 3 are shown, otherwise entries 6 and 1; both
        // headers get the same top string, so a change of show type needs no new text.
        if (wmContentBean != null && !TextUtils.isEmpty(wmContentBean.content3)) {
            topTimeText.setText(topTime_1);
            topTimeText_1.setText(topTime_1);
            bottomTimeText.setText(bottomTime_1);
        } else {
            topTimeText.setText(topTime);
            topTimeText_1.setText(topTime);
            bottomTimeText.setText(bottomTime);
        }

        if (LatLngUtil.isLatLng(mWaterMarkTag)) {
            lonlatText.setVisibility(View.VISIBLE);
            String latitudeStr = "";
            String longitudeStr = "";
            // The CONSTANT pair is used only when both values are non-null; otherwise the location
            // bean is used, and if that is null both strings stay empty.
            if (CONSTANT.latitude != null && CONSTANT.longitude != null) {
                latitudeStr = CONSTANT.latitude;
                longitudeStr = CONSTANT.longitude;
            } else {
                BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
                if (baiDuLBSBean != null) {
                    latitudeStr = baiDuLBSBean.latitude;
                    longitudeStr = baiDuLBSBean.lontitude;
                }
            }
            // Longitude is passed first, and the comma-separated result is printed with its two
            // halves swapped, so a result "A,B" shows as "B,A"; an empty result or one of five
            // characters or fewer clears the text.
            String latlngStr = LatLngUtil.getLatLngWithUnit(new String[]{longitudeStr, latitudeStr}, true);
            if (!TextUtils.isEmpty(latlngStr) && latlngStr.length() > 5) {
                String[] latnSplit = latlngStr.split(",");
                lonlatText.setText(latnSplit[1] + "," + latnSplit[0]);
            } else {
                lonlatText.setText("");
            }
        } else {
            lonlatText.setVisibility(View.GONE);
        }


        if (WeatherUtil.isWeather(mWaterMarkTag)) {
            weatherText.setVisibility(View.VISIBLE);
            weatherText.setText(WeatherUtil.getWeather());
        } else {
            weatherText.setVisibility(View.GONE);
        }

        if (CustomUtil.isCustom(mWaterMarkTag)) {
            customText.setVisibility(View.VISIBLE);
            customText.setText(CustomUtil.getCustomValue(mWaterMarkTag));
        } else {
            customText.setVisibility(View.GONE);
        }
        if (RemarkUtil.isRemark(mWaterMarkTag)) {
            remarkText.setVisibility(View.VISIBLE);
            remarkText.setText(RemarkUtil.getRemarkValue(mWaterMarkTag));
        } else {
            remarkText.setVisibility(View.GONE);
        }
        // A stored address wins; only when it is empty does the row fall back to getCityStreet.
        if (TextUtils.isEmpty(CONSTANT.address)) {
            locationText.setText(getCityStreet());
        } else {
            locationText.setText(CONSTANT.address);
        }
        // The check-in row is shown only when getCheckInContent returns non-null; an empty string
        // still shows it.
        String checkInTime = getCheckInContent();
        if (checkInTime != null) {
            checkInRel.setVisibility(View.VISIBLE);
            tipsText.setText(checkInTime);
        } else {
            checkInRel.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_jinripunch;
    }
}
