/*
 * Builds and fills a watermark card with a header, a column of label/value rows and a check-in tip
 * row, all inflated from one layout. initViewsAndEvents binds the views into parallel arrays whose
 * positions match the order of the list that BuildIngDataUtil stores, and it rebuilds that list
 * when its length does not match the row count. setTheme then sizes the text and colours the card
 * from stored preferences, and setData shows, hides and fills each row from the list, plus global
 * time, coordinate, address, altitude and weather values. initViewsAndEvents must run before
 * either of the other two, because both read the arrays it creates. The static helpers write and
 * read a preference flag that decides which colour source setTheme uses.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.util.BuildIngDataUtil;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.project.ProjectThemeActivity;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.view.AlignTextView;

import java.util.List;

/**
 * Card-style watermark whose rows are driven by index: bean i of the stored edit list controls
 * linearLayouts[i], titles[i] and texts[i].
 */
public class WaterMarkEnineView extends BaseWaterMarkView {
    /**
     * Corner radius for the title and bottom backgrounds. GradientDrawable takes it in pixels, not
     * dp.
     */
    private static final int sCornerRadius = 12;
    /**
     * Read from the project theme preference in setTheme. A value of 1 makes the title, centre and
     * bottom areas transparent, and any other value draws the rounded tinted card.
     */
    private int themePosition = 0;
    /**
     * Index into TextColorUtil.backColors, taken from the watermark tag each time setTheme runs.
     */
    private int colorPosition = 0;
    /**
     * Preference key whose non-empty value means a watermark theme colour has been picked. See
     * getThemeColor.
     */
    public static final String KEY_SETLOGOCOLOR = "key_project_setlogocolor";
    /**
     * Shared by every instance and overwritten on each setTheme call with getThemeColor's 0 or 1.
     * The initial 1 holds only until the first call.
     */
    public static int isThemeColor = 1;
    /**
     * Five project theme colours, so a stored project colour position must fall in 0..4.
     */
    private int[] colorBacks;
    LinearLayout rootLinear, centerLinear, bottomLinear;
    RelativeLayout titleRel;
    AlignTextView titleTitle, AreaTitle, ContentTitle, InChargeTitle, MonitorTitle, ShotTimeTitle, WeatherTitle, LocationTitle,
            AltitudeTitle, LatTitle, LngTitle, RemarkTitle, CompanyTitle, MonitorCompanyTitle, ConstructionCompanyTitle, DesignCompanyTitle, SurveyCompanyTitle, PurchaseCompanyTitle;
    LinearLayout AreaLinear, ContentLinear, InChargeLinear, MonitorLinearLinear, ShotTimeLinear, WeatherLinear, LocationLinear, AltitudeLinear,
            LatLngLinear, RemarkLinear, CompanyLinear, MonitorCompanyLinear, ConstructionCompanyLinear, DesignCompanyLinear, SurveyCompanyLinear,
            PurchaseLinear;
    TextView AreaText, ContentText, InChargeText, MonitorText, ShotTimeText, WeatherText, LocationText, AltitudeText,
            LatText, LngText, RemarkText, CompanyText, MonitorCompanyText, ConstructionCompanyText, DesignCompanyText, SurveyCompanyText,
            PurchaseCompanyText;
    /**
     * Eighteen row containers: the header, sixteen label/value rows and the check-in row, which is
     * the last one. The stored list is rebuilt whenever its size differs from this length.
     */
    View[] linearLayouts;
    /**
     * texts and points hold seventeen entries each. centreTexts repeats the body labels and values
     * and adds the longitude pair, which appears in no other array.
     */
    TextView[] texts, points, centreTexts;
    /**
     * Seventeen label views. Index 0 is the header, which also sits at index 0 of texts.
     */
    AlignTextView[] titles;
    TextView areaPoint, contentPoint, inChargePoint, monitorPoint, shotPoint, weatherPoint, locationPoint, altitudePoint, latPoint,
            lngPoint, remarkPoint, companyPoint, monitorCompanyPoint, constructionPoint, designCompanyPoint, surveyCompanyPoint,
            purchaseCompanyPoint;
    private LinearLayout checkInLinear;//扫码签到打卡
    private TextView tipsText;//扫码签到打卡提示信息
    private ImageView tipsImg;//扫码签到打卡图片

    public WaterMarkEnineView(Context context) {
        super(context);
    }

    public WaterMarkEnineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_engine;
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matches the project colour position stored by ProjectThemeActivity.
        colorBacks = new int[]{R.color.project_theme_color0_show, R.color.project_theme_color1_show,
                R.color.project_theme_color2_show,
                R.color.project_theme_color3_show,
                R.color.project_theme_color4_show};
        rootLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_rootLinear);
        centerLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_centerLinear);
        bottomLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_bottomLinear);
        titleRel = (RelativeLayout) findViewById(R.id.item_watermark_engine_titleRel);
        titleTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_title);

        AreaLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_AreaLinear);
        AreaTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_Area);
        AreaText = (TextView) findViewById(R.id.item_watermark_engine_AreaValue);

        ContentLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_ContentLinear);
        ContentTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_Content);
        ContentText = (TextView) findViewById(R.id.item_watermark_engine_ContentValue);

        InChargeLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_InChargeLinear);
        InChargeTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_InCharge);
        InChargeText = (TextView) findViewById(R.id.item_watermark_engine_InChargeValue);

        InChargeLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_InChargeLinear);
        InChargeTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_InCharge);
        InChargeText = (TextView) findViewById(R.id.item_watermark_engine_InChargeValue);

        MonitorLinearLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_MonitorLinear);
        MonitorTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_Monitor);
        MonitorText = (TextView) findViewById(R.id.item_watermark_engine_MonitorValue);

        ShotTimeLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_ShotTimeLinear);
        ShotTimeTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_ShotTime);
        ShotTimeText = (TextView) findViewById(R.id.item_watermark_engine_ShotTimeValue);

        WeatherLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_WeatherLinear);
        WeatherTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_Weather);
        WeatherText = (TextView) findViewById(R.id.item_watermark_engine_WeatherValue);

        LocationLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_LocationLinear);
        LocationTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_Location);
        LocationText = (TextView) findViewById(R.id.item_watermark_engine_LocationValue);

        AltitudeLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_AltitudeLinear);
        AltitudeTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_Altitude);
        AltitudeText = (TextView) findViewById(R.id.item_watermark_engine_AltitudeValue);

        LatLngLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_LatLngLinear);
        LatTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_Lat);
        LatText = (TextView) findViewById(R.id.item_watermark_engine_LatValue);
        LngTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_Lng);
        LngText = (TextView) findViewById(R.id.item_watermark_engine_LngValue);

        RemarkLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_RemarkLinear);
        RemarkTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_Remark);
        RemarkText = (TextView) findViewById(R.id.item_watermark_engine_RemarkValue);

        CompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_CompanyLinear);
        CompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_Company);
        CompanyText = (TextView) findViewById(R.id.item_watermark_engine_CompanyValue);

        MonitorCompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_MonitorCompanyLinear);
        MonitorCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_MonitorCompany);
        MonitorCompanyText = (TextView) findViewById(R.id.item_watermark_engine_MonitorCompanyValue);

        ConstructionCompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_ConstructionCompanyLinear);
        ConstructionCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_ConstructionCompany);
        ConstructionCompanyText = (TextView) findViewById(R.id.item_watermark_engine_ConstructionCompanyValue);

        DesignCompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_DesignCompanyLinear);
        DesignCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_DesignCompany);
        DesignCompanyText = (TextView) findViewById(R.id.item_watermark_engine_DesignCompanyValue);

        SurveyCompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_SurveyCompanyLinear);
        SurveyCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_SurveyCompany);
        SurveyCompanyText = (TextView) findViewById(R.id.item_watermark_engine_SurveyCompanyValue);

        PurchaseLinear = (LinearLayout) findViewById(R.id.item_watermark_engine_PurchaseLinear);
        PurchaseCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_engine_PurchaseCompany);
        PurchaseCompanyText = (TextView) findViewById(R.id.item_watermark_engine_PurchaseCompanyValue);

        areaPoint = (TextView) findViewById(R.id.item_watermark_engine_areaPoint);
        contentPoint = (TextView) findViewById(R.id.item_watermark_engine_contentPoint);
        inChargePoint = (TextView) findViewById(R.id.item_watermark_engine_inChargePoint);
        monitorPoint = (TextView) findViewById(R.id.item_watermark_engine_monitorPoint);
        shotPoint = (TextView) findViewById(R.id.item_watermark_engine_shotPoint);
        weatherPoint = (TextView) findViewById(R.id.item_watermark_engine_weatherPoint);
        locationPoint = (TextView) findViewById(R.id.item_watermark_engine_locationPoint);
        altitudePoint = (TextView) findViewById(R.id.item_watermark_engine_altitudePoint);
        latPoint = (TextView) findViewById(R.id.item_watermark_engine_latPoint);
        lngPoint = (TextView) findViewById(R.id.item_watermark_engine_lngPoint);
        remarkPoint = (TextView) findViewById(R.id.item_watermark_engine_remarkPoint);
        companyPoint = (TextView) findViewById(R.id.item_watermark_engineering_companyPoint);
        monitorCompanyPoint = (TextView) findViewById(R.id.item_watermark_engineering_monitorCompanyPoint);
        constructionPoint = (TextView) findViewById(R.id.item_watermark_engineering_constructionPoint);
        designCompanyPoint = (TextView) findViewById(R.id.item_watermark_engineering_designCompanyPoint);
        surveyCompanyPoint = (TextView) findViewById(R.id.item_watermark_engineering_surveyCompanyPoint);
        purchaseCompanyPoint = (TextView) findViewById(R.id.item_watermark_engineering_purchaseCompanyPoint);
        //扫码签到打卡
        checkInLinear = (LinearLayout) findViewById(R.id.item_watermark_engineering_checkInLinear);
        tipsText = (TextView) findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = (ImageView) findViewById(R.id.item_watermark_checkin_tipsImg);

        // Order is significant: position i must match bean i from BuildIngDataUtil. The check-in
        // row is last, which is why setData treats the final bean separately.
        linearLayouts = new View[]{titleTitle, AreaLinear, ContentLinear, InChargeLinear, MonitorLinearLinear, ShotTimeLinear,
                WeatherLinear, LocationLinear, AltitudeLinear, LatLngLinear, RemarkLinear, CompanyLinear, MonitorCompanyLinear,
                ConstructionCompanyLinear, DesignCompanyLinear, SurveyCompanyLinear, PurchaseLinear, checkInLinear
        };
        // Parallel to the first seventeen entries of linearLayouts. LatTitle stands for the whole
        // coordinate row, so LngTitle is left out.
        titles = new AlignTextView[]{titleTitle, AreaTitle, ContentTitle, InChargeTitle, MonitorTitle, ShotTimeTitle, WeatherTitle,
                LocationTitle, AltitudeTitle, LatTitle, RemarkTitle, CompanyTitle, MonitorCompanyTitle, ConstructionCompanyTitle,
                DesignCompanyTitle, SurveyCompanyTitle, PurchaseCompanyTitle
        };
        // Same positions as titles, so setData can write a bean's title and content with the same
        // index.
        texts = new TextView[]{titleTitle, AreaText, ContentText, InChargeText, MonitorText, ShotTimeText, WeatherText,
                LocationText, AltitudeText, LatText, RemarkText, CompanyText, MonitorCompanyText, ConstructionCompanyText,
                DesignCompanyText, SurveyCompanyText, PurchaseCompanyText
        };
        // Marker views in row order. They are only resized here and never filled by setData.
        points = new TextView[]{areaPoint, contentPoint, inChargePoint, monitorPoint, shotPoint, weatherPoint, locationPoint,
                altitudePoint, latPoint, lngPoint, remarkPoint, companyPoint, monitorCompanyPoint, constructionPoint, designCompanyPoint,
                surveyCompanyPoint, purchaseCompanyPoint
        };
        // Label/value pairs of the upper rows, including the longitude pair, which gets its size
        // only through this array.
        centreTexts = new TextView[]{AreaTitle, AreaText, ContentTitle, ContentText, InChargeTitle, InChargeText, MonitorTitle, MonitorText,
                ShotTimeTitle, ShotTimeText, WeatherTitle, WeatherText, LocationTitle, LocationText, AltitudeTitle, AltitudeText,
                LatTitle, LatText, LngTitle, LngText, RemarkTitle, RemarkText
        };
        // Header is skipped because its text is set directly by setData rather than laid out as a
        // fixed label.
        for (AlignTextView textView : titles) {
            if (textView != titleTitle) {
                textView.setTextStr();
            }
        }
        // LngTitle sits outside titles, so it needs its own call.
        LngTitle.setTextStr();
        // The list length must equal the eighteen row views, or setData's index mapping would not
        // fit. A missing or mismatched list is wiped and re-seeded.
        List<BuildEditBean> editBeanList = BuildIngDataUtil.getAllData();
        if (editBeanList == null || editBeanList.size() != linearLayouts.length) {
            BuildIngDataUtil.clearOldData();
            BuildIngDataUtil.initApplicationData();
        }
    }

    @Override
    public void setTheme() {
        // Recomputed on every theme pass, so a colour picked on another screen takes effect here
        // on the next refresh.
        isThemeColor = getThemeColor();
        // Scale factor for this watermark tag, passed to every setTextSize and
        // setViewGroupViewSize call below.
        float ViewSize = ViewSizeUtil.getViewSize(mWaterMarkTag);
        colorPosition = TextColorUtil.getThemeColorPosition(mWaterMarkTag);
        // The project theme page stores the transparency theme and a colour of its own; that colour
        // counts until a theme colour is picked for the watermark itself (isThemeColor 1).
        themePosition = (int) SharedPreferencesUtil.getInstance().getLongValue(ProjectThemeActivity.KEY_PROJECT_THEME_POSITION, 0);
        int projectColor = (int) SharedPreferencesUtil.getInstance().getLongValue(ProjectThemeActivity.KEY_PROJECT_THEME_COLOR_POSITION, -1);
        // The project colour is used only while no watermark colour is set (isThemeColor 0) and a
        // project colour exists. For example, flag 0 with stored position 2 gives colorBacks[2].
        // Flag 1, or a stored -1, falls back to backColors[colorPosition].
        int backColor = isThemeColor == 0 && projectColor >= 0 ? colorBacks[projectColor] : TextColorUtil.backColors[colorPosition];
        // Index 0 is the header and gets base size 15. Every other label gets 13.
        for (int i = 0; i < titles.length; i++) {
            if (i == 0) {
                setTextSize(titles[i], 15, ViewSize);
            } else {
                setTextSize(titles[i], 13, ViewSize);
            }
        }
        // titleTitle shows up again at index 0 here, so it receives the same size 15 a second
        // time.
        for (int i = 0; i < texts.length; i++) {
            if (i == 0) {
                setTextSize(texts[i], 15, ViewSize);
            } else {
                setTextSize(texts[i], 13, ViewSize);
            }
        }
        // Markers all use base size 13.
        for (int i = 0; i < points.length; i++) {
            setTextSize(points[i], 13, ViewSize);
        }
        //TextSize
        for (int i = 0; i < centreTexts.length; i++) {
            // Sets 13 again for the body pairs already sized above, and gives the longitude pair
            // its only sizing.
            setTextSize(centreTexts[i], 13, ViewSize);
        }
        // Transparent style: the header text is centred only vertically, and no tint or rounded
        // corners are drawn.
        if (themePosition == 1) {
            titleTitle.setGravity(Gravity.CENTER_VERTICAL);
            titleRel.setBackgroundColor(BaseApplication.getColorByResId(R.color.empty));
            bottomLinear.setBackgroundColor(BaseApplication.getColorByResId(R.color.empty));
            centerLinear.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.empty));
        } else {
            // Card style: the header text is centred, the middle gets a half-transparent grey, and
            // the top and bottom get tinted rounded shapes.
            titleTitle.setGravity(Gravity.CENTER);
            centerLinear.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.ededed_trans_50));
            //底部背景
            GradientDrawable bottomDrawable = new GradientDrawable();
            bottomDrawable.setShape(GradientDrawable.RECTANGLE);
            // 125 of 255 makes the tint roughly half opaque.
            int alpha = 125;
            bottomDrawable.setAlpha(alpha);
            bottomDrawable.setColor(BaseApplication.getInstance().getResources().getColor(backColor));
            // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. Here only the bottom corners are rounded, so the bottom area
            // closes the card.
            bottomDrawable.setCornerRadii(new float[]{0, 0, 0, 0,
                    sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius});
            bottomLinear.setBackground(bottomDrawable);
            //标题背景
            GradientDrawable titleDrawable = new GradientDrawable();
            titleDrawable.setShape(GradientDrawable.RECTANGLE);
            titleDrawable.setAlpha(alpha);
            titleDrawable.setColor(BaseApplication.getInstance().getResources().getColor(backColor));
            // This is the mirror of the bottom shape: only the top corners are rounded. Together
            // the header, centre and bottom read as one rounded card.
            titleDrawable.setCornerRadii(new float[]{sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius, 0, 0,
                    0, 0
            });
            titleRel.setBackground(titleDrawable);
        }
        float viewSizeWidth = ViewSizeUtil.getViewWidthSize(mWaterMarkTag);
        // Width is the tag's width factor times 200. The -1 height is passed to the base helper
        // unchanged.
        setViewGroupViewSize(rootLinear, viewSizeWidth * 200, -1, ViewSize);
        //扫码签到打卡
        setTextSize(tipsText, 12, ViewSize);
        // Check-in icon size of 10 by 11.7, scaled by the same ViewSize factor as the text.
        setViewGroupViewSize(tipsImg, 10, 11.7F, ViewSize);
    }

    @Override
    public void setData() {
        // Format indexes gathered from the beans. A bean's non-zero value overrides earlier ones,
        // so the last non-zero value wins. When every bean has 0, index 0 is used.
        int shotTimePosition = 0, latLatPosition = 0;
        List<BuildEditBean> buildEditBeans = BuildIngDataUtil.getAllData();
        for (int i = 0; i < buildEditBeans.size(); i++) {
            BuildEditBean buildEditBean = buildEditBeans.get(i);
            // A selected bean shows its row. An unselected bean collapses it with GONE, so the
            // layout closes the gap.
            if (buildEditBean.isSelect) {
                linearLayouts[i].setVisibility(View.VISIBLE);
                // Every bean except the last fills a label/value pair. The last one belongs to the
                // check-in row, whose only content is the tip text.
                if (i < buildEditBeans.size() - 1) {
                    // A row stored under the combined coordinate title gets the shorter fixed
                    // label instead. Its longitude half keeps its own LngTitle.
                    if (buildEditBean.title.equals("经纬度")) {
                        titles[i].setText("经度");
                    } else {
                        titles[i].setText(buildEditBean.title);
                    }
                    // The title is written first and the content second. For bean 0 both go to the
                    // header, so the header ends up showing the content.
                    texts[i].setText(buildEditBean.content);

                    if (buildEditBean.timePosition != 0) {
                        shotTimePosition = buildEditBean.timePosition;
                    }

                    if (buildEditBean.latlonPosition != 0) {
                        latLatPosition = buildEditBean.latlonPosition;
                    }
                } else {
                    //最后一项为扫码签到打卡提示
                    String content = buildEditBean.content;
                    tipsText.setText(content);
                }
            } else {
                linearLayouts[i].setVisibility(View.GONE);
            }
        }
        // The list is built from TimeView.buildTime, and the chosen position picks the format. The
        // call overwrites any content the time row's bean supplied.
        String shotTime = SelectTimeUtil.getTimeList(TimeView.buildTime).get(shotTimePosition);
        ShotTimeText.setText(shotTime);
        String latLng;
        // With no stored latitude or longitude, the one-argument overload is used. Otherwise the
        // stored pair is formatted in the chosen style.
        if (TextUtils.isEmpty(CONSTANT.latitude) || TextUtils.isEmpty(CONSTANT.longitude)) {
            latLng = LatLngUtil.getLatLng(latLatPosition);
        } else {
            latLng = LatLngUtil.getLatLng(CONSTANT.latitude, CONSTANT.longitude, latLatPosition);
        }
        // The result is used only when it splits into exactly two comma-separated parts,
        // "lat,lng". Any other shape leaves the previous latitude and longitude texts in place.
        if (!TextUtils.isEmpty(latLng)) {
            String[] strings = latLng.split(",");
            if (strings != null && strings.length == 2) {
                LatText.setText(strings[0]);
                LngText.setText(strings[1]);
            }
        }
        // A stored address takes priority. Without one, the base view's city and street text is
        // shown.
        if (TextUtils.isEmpty(CONSTANT.address)) {
            LocationText.setText(getCityStreet());
        } else {
            LocationText.setText(CONSTANT.address);
        }

        // Altitude is updated only when a location result exists. Otherwise the row keeps whatever
        // it last showed.
        if (LocationUtil.getInstance().baiDuLBSBean != null) {
            AltitudeText.setText(LocationUtil.getInstance().baiDuLBSBean.altitude);
        }
        // Weather is overwritten on every pass with WeatherUtil's current string.
        WeatherText.setText(WeatherUtil.getWeather());
    }


    /**
     * Returns 1 when the logo colour key holds any non-empty value, and 0 when it is unset or
     * empty.
     */
    public static int getThemeColor() {
        String color = SharedPreferencesUtil.getInstance().getValue(KEY_SETLOGOCOLOR);
        if (!TextUtils.isEmpty(color)) {
            return 1;
        }
        return 0;
    }

    /**
     * Passing true stores an empty value, so getThemeColor returns 0 and setTheme prefers the
     * project colour. Passing false stores a marker value, so getThemeColor returns 1 and the
     * watermark's own colour is used.
     */
    public static void setKeySetlogocolorInit(boolean b) {
        if (b) {
            SharedPreferencesUtil.getInstance().setValue(KEY_SETLOGOCOLOR, "");
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_SETLOGOCOLOR, "logocolor");
        }
    }

}
