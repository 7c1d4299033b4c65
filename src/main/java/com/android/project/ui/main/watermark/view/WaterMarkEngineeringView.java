/*
 * Draws an engineering-style photo watermark: a title bar above label/value rows for project
 * details, time, weather, location, altitude, coordinates, remark and several companies.
 * initViewsAndEvents finds every child view and groups them into parallel arrays. setTheme then
 * loads the team's EngineBean and uses it to set text color, scaling, the brand logo and the
 * backgrounds. setData walks that bean's item list by index to show or hide rows and fill their
 * text, then writes live time, coordinate, location, altitude and weather values. setData reads
 * the engineBean that setTheme stores, so setTheme has to run before it.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.data.model.WaterMarkItem;
import com.android.project.pro.bean.teamwm.BrandBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.pro.bean.teamwm.EngineBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.util.BrandLogoHelper;
import com.android.project.ui.main.watermark.util.WaterMarkEngineUtil;
import com.android.project.ui.main.watermark.util.CoordinateUtil;
import com.android.project.ui.main.watermark.util.ThemeColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormatUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.view.AlignTextView;
import com.bumptech.glide.Glide;

import java.util.List;

public class WaterMarkEngineeringView extends BaseWaterMarkView {

    /**
     * Five theme color resources, indexed by colorIndex; the chosen one fills the title background
     * when the watermark is neither transparent nor using a brand color.
     */
    private int[] themeColors;
    /**
     * Index into themeColors taken from the bean's themeColor; it stays 0 when no EngineBean is
     * found.
     */
    private int colorIndex = 0;

    /**
     * Copied from engineBean.transparent; the value 1 clears the title and body backgrounds in
     * setTheme, and any other value paints them.
     */
    private int transparency = 0;

    private ImageView logoView;

    LinearLayout rootLayout;
    LinearLayout centerLayout;
    AlignTextView titleView;
    LinearLayout areaLayout;
    AlignTextView areaView;
    TextView areaValue;
    LinearLayout contentLayout;
    AlignTextView contentView;
    TextView contentValue;
    LinearLayout inChargeLayout;
    AlignTextView inChargeView;
    TextView inChargeValue;
    LinearLayout monitorLayout;
    AlignTextView monitorView;
    TextView monitorValue;
    LinearLayout shotTimeLayout;
    AlignTextView shotTimeView;
    TextView shotTimeValue;
    LinearLayout weatherLayout;
    AlignTextView weatherView;
    TextView weatherValue;
    LinearLayout locationLayout;
    AlignTextView locationView;
    TextView locationValue;
    LinearLayout altitudeLayout;
    AlignTextView altitudeView;
    TextView altitudeValue;
    LinearLayout latLngLayout;
    AlignTextView latView;
    TextView latValue;
    AlignTextView lngView;
    TextView lngValue;
    LinearLayout remarkLayout;
    AlignTextView remarkView;
    TextView remarkValue;

    LinearLayout companyLayout;
    AlignTextView companyView;
    TextView companyValue;

    LinearLayout monitorCompanyLayout;
    AlignTextView monitorCompanyView;
    TextView monitorCompanyValue;

    LinearLayout constructionCompanyLayout;
    AlignTextView constructionCompanyView;
    TextView constructionCompanyValue;

    LinearLayout designCompanyLayout;
    AlignTextView designCompanyView;
    TextView designCompanyValue;

    LinearLayout surveyCompanyLayout;
    AlignTextView surveyCompanyView;
    TextView surveyCompanyValue;

    LinearLayout purchaseLayout;
    AlignTextView purchaseCompanyView;
    TextView purchaseCompanyValue;

    /**
     * Labels for the title plus sixteen rows, in the same order as rowLayouts and valueViews, so
     * one index i addresses a whole row in setData.
     */
    AlignTextView[] labelViews;
    /**
     * Element 0 is titleView, the same view as labelViews[0], so on the title row both the label
     * and the value land on one view.
     */
    TextView[] valueViews;
    /**
     * Row containers that setData shows or hides by item index; index 0 is the title view itself
     * rather than a layout.
     */
    View[] rowLayouts;
    /**
     * Styled in setTheme only; it holds lngPoint, so its order does not match the other row arrays
     * and it must not be indexed with them.
     */
    TextView[] pointViews;
    /**
     * Label/value pairs of the upper rows, including lngView and lngValue, which are in no other
     * array; setTheme gives them the same color and 13-size text as the other rows.
     */
    TextView[] detailViews;

    TextView areaPoint;
    TextView contentPoint;
    TextView inChargePoint;
    TextView monitorPoint;
    TextView shotPoint;
    TextView weatherPoint;
    TextView locationPoint;
    TextView altitudePoint;
    TextView latPoint;
    TextView lngPoint;
    TextView remarkPoint;
    TextView companyPoint;
    TextView monitorCompanyPoint;
    TextView constructionPoint;
    TextView designCompanyPoint;
    TextView surveyCompanyPoint;
    TextView purchaseCompanyPoint;

    /**
     * Set by setTheme from the team and team-watermark IDs and reused by setData; it may be null,
     * in which case defaults are used.
     */
    private EngineBean engineBean;

    /**
     * Shown by setData only when the shot-time row is visible and isCheckIn() is true.
     */
    private View checkInLayout;

    public WaterMarkEngineeringView(@NonNull Context context) {
        super(context);
    }

    public WaterMarkEngineeringView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Left empty; scaling comes instead from the bean's scale factor, which setTheme passes to
     * every setTextSize and setViewGroupViewSize call.
     */
    @Override
    public void setWMScale(float scale) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_engineering;
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters: position k here is the color chosen when ThemeColorUtil returns index k.
        themeColors = new int[]{R.color.project_theme_color0_show, R.color.project_theme_color1_show, R.color.project_theme_color2_show,
                R.color.project_theme_color3_show, R.color.project_theme_color4_show};

        logoView = (ImageView) findViewById(R.id.item_watermark_engineering_logoImg);

        rootLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_rootLinear);
        centerLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_centerLinear);
        titleView = (AlignTextView) findViewById(R.id.item_watermark_engineering_title);

        areaLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_AreaLinear);
        areaView = (AlignTextView) findViewById(R.id.item_watermark_engineering_Area);
        areaValue = (TextView) findViewById(R.id.item_watermark_engineering_AreaValue);
        contentLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_ContentLinear);
        contentView = (AlignTextView) findViewById(R.id.item_watermark_engineering_Content);
        contentValue = (TextView) findViewById(R.id.item_watermark_engineering_ContentValue);
        inChargeLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_InChargeLinear);
        inChargeView = (AlignTextView) findViewById(R.id.item_watermark_engineering_InCharge);
        inChargeValue = (TextView) findViewById(R.id.item_watermark_engineering_InChargeValue);
        inChargeLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_InChargeLinear);
        inChargeView = (AlignTextView) findViewById(R.id.item_watermark_engineering_InCharge);
        inChargeValue = (TextView) findViewById(R.id.item_watermark_engineering_InChargeValue);
        monitorLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_MonitorLinear);
        monitorView = (AlignTextView) findViewById(R.id.item_watermark_engineering_Monitor);
        monitorValue = (TextView) findViewById(R.id.item_watermark_engineering_MonitorValue);
        shotTimeLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_ShotTimeLinear);
        shotTimeView = (AlignTextView) findViewById(R.id.item_watermark_engineering_ShotTime);
        shotTimeValue = (TextView) findViewById(R.id.item_watermark_engineering_ShotTimeValue);
        weatherLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_WeatherLinear);
        weatherView = (AlignTextView) findViewById(R.id.item_watermark_engineering_Weather);
        weatherValue = (TextView) findViewById(R.id.item_watermark_engineering_WeatherValue);
        locationLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_LocationLinear);
        locationView = (AlignTextView) findViewById(R.id.item_watermark_engineering_Location);
        locationValue = (TextView) findViewById(R.id.item_watermark_engineering_LocationValue);
        altitudeLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_AltitudeLinear);
        altitudeView = (AlignTextView) findViewById(R.id.item_watermark_engineering_Altitude);
        altitudeValue = (TextView) findViewById(R.id.item_watermark_engineering_AltitudeValue);
        latLngLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_LatLngLinear);
        latView = (AlignTextView) findViewById(R.id.item_watermark_engineering_Lat);
        latValue = (TextView) findViewById(R.id.item_watermark_engineering_LatValue);
        lngView = (AlignTextView) findViewById(R.id.item_watermark_engineering_Lng);
        lngValue = (TextView) findViewById(R.id.item_watermark_engineering_LngValue);
        remarkLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_RemarkLinear);
        remarkView = (AlignTextView) findViewById(R.id.item_watermark_engineering_Remark);
        remarkValue = (TextView) findViewById(R.id.item_watermark_engineering_RemarkValue);
        companyLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_CompanyLinear);
        companyView = (AlignTextView) findViewById(R.id.item_watermark_engineering_Company);
        companyValue = (TextView) findViewById(R.id.item_watermark_engineering_CompanyValue);
        monitorCompanyLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_MonitorCompanyLinear);
        monitorCompanyView = (AlignTextView) findViewById(R.id.item_watermark_engineering_MonitorCompany);
        monitorCompanyValue = (TextView) findViewById(R.id.item_watermark_engineering_MonitorCompanyValue);
        constructionCompanyLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_ConstructionCompanyLinear);
        constructionCompanyView = (AlignTextView) findViewById(R.id.item_watermark_engineering_ConstructionCompany);
        constructionCompanyValue = (TextView) findViewById(R.id.item_watermark_engineering_ConstructionCompanyValue);
        designCompanyLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_DesignCompanyLinear);
        designCompanyView = (AlignTextView) findViewById(R.id.item_watermark_engineering_DesignCompany);
        designCompanyValue = (TextView) findViewById(R.id.item_watermark_engineering_DesignCompanyValue);
        surveyCompanyLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_SurveyCompanyLinear);
        surveyCompanyView = (AlignTextView) findViewById(R.id.item_watermark_engineering_SurveyCompany);
        surveyCompanyValue = (TextView) findViewById(R.id.item_watermark_engineering_SurveyCompanyValue);
        purchaseLayout = (LinearLayout) findViewById(R.id.item_watermark_engineering_PurchaseLinear);
        purchaseCompanyView = (AlignTextView) findViewById(R.id.item_watermark_engineering_PurchaseCompany);
        purchaseCompanyValue = (TextView) findViewById(R.id.item_watermark_engineering_PurchaseCompanyValue);
        areaPoint = (TextView) findViewById(R.id.item_watermark_engineering_areaPoint);
        contentPoint = (TextView) findViewById(R.id.item_watermark_engineering_contentPoint);
        inChargePoint = (TextView) findViewById(R.id.item_watermark_engineering_inChargePoint);
        monitorPoint = (TextView) findViewById(R.id.item_watermark_engineering_monitorPoint);
        shotPoint = (TextView) findViewById(R.id.item_watermark_engineering_shotPoint);
        weatherPoint = (TextView) findViewById(R.id.item_watermark_engineering_weatherPoint);
        locationPoint = (TextView) findViewById(R.id.item_watermark_engineering_locationPoint);
        altitudePoint = (TextView) findViewById(R.id.item_watermark_engineering_altitudePoint);
        latPoint = (TextView) findViewById(R.id.item_watermark_engineering_latPoint);
        lngPoint = (TextView) findViewById(R.id.item_watermark_engineering_lngPoint);
        remarkPoint = (TextView) findViewById(R.id.item_watermark_engineering_remarkPoint);
        companyPoint = (TextView) findViewById(R.id.item_watermark_engineering_companyPoint);
        monitorCompanyPoint = (TextView) findViewById(R.id.item_watermark_engineering_monitorCompanyPoint);
        constructionPoint = (TextView) findViewById(R.id.item_watermark_engineering_constructionPoint);
        designCompanyPoint = (TextView) findViewById(R.id.item_watermark_engineering_designCompanyPoint);
        surveyCompanyPoint = (TextView) findViewById(R.id.item_watermark_engineering_surveyCompanyPoint);
        purchaseCompanyPoint = (TextView) findViewById(R.id.item_watermark_engineering_purchaseCompanyPoint);

        checkInLayout = findViewById(R.id.item_watermark_checkInRel);

        // These three arrays must stay aligned with each other and with the item list from
        // WaterMarkEngineUtil.getItemList; inserting a row in one without the others shifts every
        // later row onto the wrong views.
        rowLayouts = new View[]{titleView, areaLayout, contentLayout, inChargeLayout, monitorLayout,
                shotTimeLayout, weatherLayout, locationLayout, altitudeLayout, latLngLayout, remarkLayout,
                companyLayout, monitorCompanyLayout, constructionCompanyLayout, designCompanyLayout, surveyCompanyLayout, purchaseLayout};

        labelViews = new AlignTextView[]{titleView, areaView, contentView, inChargeView, monitorView,
                shotTimeView, weatherView, locationView, altitudeView, latView, remarkView,
                companyView, monitorCompanyView, constructionCompanyView, designCompanyView, surveyCompanyView, purchaseCompanyView};
        // Index 9 is latValue alone; the longitude pair is filled separately in setData from the
        // second half of the coordinate string.
        valueViews = new TextView[]{titleView, areaValue, contentValue, inChargeValue, monitorValue,
                shotTimeValue, weatherValue, locationValue, altitudeValue, latValue, remarkValue,
                companyValue, monitorCompanyValue, constructionCompanyValue, designCompanyValue, surveyCompanyValue, purchaseCompanyValue};

        pointViews = new TextView[]{areaPoint, contentPoint, inChargePoint, monitorPoint, shotPoint,
                weatherPoint, locationPoint, altitudePoint, latPoint, lngPoint, remarkPoint,
                companyPoint, monitorCompanyPoint, constructionPoint, designCompanyPoint, surveyCompanyPoint,
                purchaseCompanyPoint};

        detailViews = new TextView[]{areaView, areaValue,
                contentView, contentValue,
                inChargeView, inChargeValue,
                monitorView, monitorValue,
                shotTimeView, shotTimeValue,
                weatherView, weatherValue,
                locationView, locationValue,
                altitudeView, altitudeValue,
                latView, latValue,
                lngView, lngValue,
                remarkView, remarkValue};

        // setTextStr is called on every row label but not on the title; lngView is not in
        // labelViews, so it is handled on its own line after the loop.
        for (AlignTextView view : labelViews) {
            if (view != titleView) {
                view.setTextStr();
            }
        }
        lngView.setTextStr();
    }

    @Override
    public void setTheme() {
        Log.e("ceshi", "setTheme: mWaterMarkBean.teamID == " + waterMarkBean.teamID + ", " + waterMarkBean.teamWMID);
        // A null result leaves every local default below in force: text color index 0, scale 1, no
        // brand logo and no theme color.
        engineBean = WaterMarkEngineUtil.getEngineBean(waterMarkBean.teamID, waterMarkBean.teamWMID);
        int textColorIndex = 0;
        float scale = 1f;
        String brandLogoContent = null;
        boolean isBrandLogo = false;
        boolean isThemeColor = false;
        if (engineBean != null) {
            textColorIndex = TextColorUtil.getColorIndex(engineBean.textColor);
            // A scale on the team's base bean takes precedence over the engine bean's own scale.
            if (waterMarkBean.baseTeamBean != null) {
                scale = waterMarkBean.baseTeamBean.scale;
            } else {
                scale = engineBean.scale;
            }
            colorIndex = ThemeColorUtil.getColorIndex(engineBean.themeColor);
            transparency = engineBean.transparent;
            isBrandLogo = engineBean.isBrandLogo == 1;
            brandLogoContent = engineBean.brandLogoContent;
            isThemeColor = engineBean.isThemeColor == 1;
        }

        // Index 0 is the title and gets size 15, while every row gets 13; both values are
        // multiplied by scale inside setTextSize.
        for (int i = 0; i < labelViews.length; i++) {
            labelViews[i].setTextColor(getResources().getColor(TextColorUtil.textColors[textColorIndex]));
            if (i == 0) {
                setTextSize(labelViews[i], 15, scale);
            } else {
                setTextSize(labelViews[i], 13, scale);
            }
        }
        // valueViews[0] is the titleView again, so the title receives the same color and size a
        // second time.
        for (int i = 0; i < valueViews.length; i++) {
            valueViews[i].setTextColor(getResources().getColor(TextColorUtil.textColors[textColorIndex]));
            if (i == 0) {
                setTextSize(valueViews[i], 15, scale);
            } else {
                setTextSize(valueViews[i], 13, scale);
            }
        }
        for (int i = 0; i < pointViews.length; i++) {
            pointViews[i].setTextColor(getResources().getColor(TextColorUtil.textColors[textColorIndex]));
            setTextSize(pointViews[i], 13, scale);
        }

        // These views already appear in labelViews or valueViews, except lngView and lngValue, so
        // for most of them this repeats the same color and size.
        for (int i = 0; i < detailViews.length; i++) {
            detailViews[i].setTextColor(getResources().getColor(TextColorUtil.textColors[textColorIndex]));
            setTextSize(detailViews[i], 13, scale);
        }

        // Hidden first so that a bean without a brand logo, or a logo entry without a URL, never
        // keeps a logo from an earlier theme.
        logoView.setVisibility(GONE);
        if (isBrandLogo) {
            BrandPreviewItemBean brandPreviewItemBean = BrandLogoHelper.getPreviewItem(brandLogoContent);
            if (brandPreviewItemBean != null && brandPreviewItemBean.logoUrl != null) {
                logoView.setVisibility(VISIBLE);
                // The logo is sized at 130 scaled by the bean's scale before Glide loads the URL
                // into it.
                setViewGroupViewSize(logoView, 130, -1.0F, scale);
                Glide.with(BaseApplication.getContext()).
                        load(brandPreviewItemBean.logoUrl).into(logoView);
            }
        }

        //透明处理
        if (transparency == 1) {
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            titleView.setBackgroundColor(BaseApplication.getColorByResId(R.color.empty));
            centerLayout.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.empty));
        } else {
            // Brand coloring needs three things together: the logo flag, the theme-color flag and
            // a non-empty logo content key.
            if (isBrandLogo && isThemeColor && !TextUtils.isEmpty(brandLogoContent)) {
                BrandPreviewItemBean previewItemBean = BrandLogoHelper.getPreviewItem(brandLogoContent);
                BrandBean brandBean = previewItemBean == null ? null : BrandLogoHelper.getBrandBean(previewItemBean.content);
                // Color.parseColor throws IllegalArgumentException on a malformed string; the
                // catch swallows it, and the title keeps whatever background it had before.
                try {
                    if (brandBean != null && brandBean.titleBgColor != null) {
                        titleView.setBackgroundColor(Color.parseColor(brandBean.titleBgColor));
                    }
                } catch (Exception e) {

                }
                // Alpha 178 of 255 leaves the current title background about 70% opaque, whether
                // it is the parsed brand color or an earlier one.
                titleView.getBackground().setAlpha(178);
            } else {
                titleView.setGravity(Gravity.CENTER);
                titleView.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(themeColors[colorIndex]));
            }
            // The semi-transparent black body background goes on only in the non-transparent
            // branch, alongside the title color.
            centerLayout.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.black_trans_30));
        }
        // The root width is fixed at 200 times the scale, so the whole watermark grows or shrinks
        // with the bean's scale.
        setViewGroupViewSize(rootLayout, 200.0F, -1.0F, scale);

    }

    @Override
    public void setData() {
        // Item i drives rowLayouts[i], labelViews[i] and valueViews[i], so the list needs at most
        // seventeen entries, in the same row order as those arrays.
        List<WaterMarkItem> list = WaterMarkEngineUtil.getItemList(engineBean);
        int orderIndex = 0;
        int coordinateIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            WaterMarkItem waterMarkItem = list.get(i);
            // For the title at i = 0, the content set on valueViews[0] replaces the title text set
            // just before it, because both arrays hold titleView there.
            if (waterMarkItem.isShow) {
                rowLayouts[i].setVisibility(VISIBLE);
                // The coordinate row's combined title is swapped for a fixed single-axis label,
                // because that row's label sits beside one number only.
                if (waterMarkItem.title.equals("经纬度")) {
                    labelViews[i].setText("经度");
                } else {
                    labelViews[i].setText(waterMarkItem.title);
                }
                valueViews[i].setText(waterMarkItem.content);
                // A zero index means the item carries no choice, so the last shown item with a
                // non-zero timeIndex or latLngIndex decides the time format and the coordinate
                // format; later items overwrite earlier ones.
                if (waterMarkItem.timeIndex != 0) {
                    orderIndex = waterMarkItem.timeIndex;
                }
                if (waterMarkItem.latLngIndex != 0) {
                    coordinateIndex = waterMarkItem.latLngIndex;
                }
            } else {
                rowLayouts[i].setVisibility(GONE);
            }
        }

        // orderIndex picks one entry of the formatted time list; with a timeIndex of 2 on the
        // shot-time item, element 2 is shown, and it stays 0 when no shown item sets it.
        String shotTime = (String) TimeFormatUtil.getTimeList(TimeView.time).get(orderIndex);
        shotTimeValue.setText(shotTime);

        String lngLat = "";
        // Coordinates from LatLngView are used only when both latitude and longitude are
        // non-empty; otherwise CoordinateUtil produces them in the same chosen format.
        if (!TextUtils.isEmpty(LatLngView.latitude) && !TextUtils.isEmpty(LatLngView.longitude)) {
            lngLat = CoordinateUtil.formatLatLng(LatLngView.latitude, LatLngView.longitude, coordinateIndex);
        } else {
            lngLat = CoordinateUtil.getLatLng(coordinateIndex);
        }

        if (!TextUtils.isEmpty(lngLat)) {
            // The formatted string must split into exactly two comma-separated parts, latitude
            // first; any other shape leaves both coordinate views with their previous text.
            String[] split = lngLat.split(",");
            if (split != null && split.length == 2) {
                latValue.setText(split[0]);
                lngValue.setText(split[1]);
            }
        }

        // With isCloseLocation set to 1, the location row uses getPushCityStreet and ignores
        // currentLocation.
        if (engineBean != null && engineBean.isCloseLocation == 1) {
            locationValue.setText(getPushCityStreet());
        } else {
            // A location stored by an earlier setLocation call is reused and prefixed with the
            // city; with none stored, the full city and street are shown.
            if (TextUtils.isEmpty(currentLocation)) {
                locationValue.setText(getFullCityStreet());
            } else {
                setLocation(currentLocation);
            }
        }

        // With no location result yet, the altitude view keeps whatever text it already had.
        if (LocationUtil.getInstance().baiDuLBSBean != null) {
            altitudeValue.setText(LocationUtil.getInstance().baiDuLBSBean.altitude);
        }
        String weatherContent = WeatherUtil.getWeather();
        weatherValue.setText(weatherContent);

        // This check has to follow the row loop, since that loop sets the visibility of
        // shotTimeLayout that it reads.
        if (shotTimeLayout.getVisibility() == VISIBLE && isCheckIn()) {
            checkInLayout.setVisibility(View.VISIBLE);
        } else {
            checkInLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLocation(String location) {
        // An empty location is ignored, so the last stored location and its text stay in place; a
        // non-empty one is stored in currentLocation, which the next setData call reuses.
        if (!TextUtils.isEmpty(location)) {
            currentLocation = location;
            locationValue.setText(getFullCity() + currentLocation);
        }
    }
}
