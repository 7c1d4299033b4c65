/*
 * Builds a construction-site watermark made of a title bar, labelled rows such as area, content,
 * weather, location, altitude and coordinates, and a check-in tip. Each row is shown or hidden by
 * a stored list of BuildEditBean entries. initViewsAndEvents binds the views into parallel arrays
 * whose index i matches the i-th stored bean, and it rebuilds the stored list when the list's
 * length differs from linearLayouts. setTheme sizes every text by the tag's multiple and colours
 * the bars. setData walks the bean list to set visibility and text, then overwrites time,
 * coordinates, location, altitude and weather from live sources.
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
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.view.AlignTextView;

import java.util.List;

public class WaterMarkTXEnineView extends BaseWaterMarkView {
    /**
     * Preference key read by getThemeColor; only whether a value is stored matters, not what it
     * holds.
     */
    public static final String KEY_SETLOGOCOLOR = "key_project_setlogocolor";
    /**
     * Index into TextColorUtil.backColors, refreshed from the tag on each setTheme call.
     */
    private int colorPosition = 0;
    /**
     * In setTheme, 1 selects the transparent layout and any other value selects the tinted layout
     * with rounded bars.
     */
    private int themePosition = 0;
    private static final int sCornerRadius = 12;


    LinearLayout AltitudeLinear;
    AlignTextView AltitudeTitle;
    TextView AltitudeText;

    LinearLayout AreaLinear;
    AlignTextView AreaTitle;
    TextView AreaText;

    AlignTextView titleTitle;
    TextView ShotTimeText;

    LinearLayout CompanyLinear;
    AlignTextView CompanyTitle;
    TextView CompanyText;

    LinearLayout ConstructionCompanyLinear;
    AlignTextView ConstructionCompanyTitle;
    TextView ConstructionCompanyText;

    LinearLayout ContentLinear;
    AlignTextView ContentTitle;
    TextView ContentText;

    LinearLayout DesignCompanyLinear;
    AlignTextView DesignCompanyTitle;
    TextView DesignCompanyText;

    LinearLayout SurveyCompanyLinear;
    AlignTextView SurveyCompanyTitle;
    TextView SurveyCompanyText;

    LinearLayout PurchaseLinear;
    AlignTextView PurchaseCompanyTitle;
    TextView PurchaseCompanyText;

    LinearLayout InChargeLinear;
    AlignTextView InChargeTitle;
    TextView InChargeText;

    LinearLayout LatLngLinear;
    AlignTextView LatTitle;
    TextView LatText;

    AlignTextView LngTitle;
    TextView LngText;

    LinearLayout LocationLinear;
    AlignTextView LocationTitle;
    TextView LocationText;

    LinearLayout MonitorCompanyLinear;
    AlignTextView MonitorCompanyTitle;
    TextView MonitorCompanyText;

    LinearLayout MonitorLinearLinear;
    AlignTextView MonitorTitle;
    TextView MonitorText;

    LinearLayout RemarkLinear;
    AlignTextView RemarkTitle;
    TextView RemarkText;

    LinearLayout WeatherLinear;
    AlignTextView WeatherTitle;
    TextView WeatherText;

    LinearLayout bottomLinear, rootLinear, centerLinear;
    RelativeLayout titleRel;

    /**
     * Row containers in stored-bean order, 18 of them with the check-in row last; this length is
     * the count the stored list is checked against.
     */
    View[] linearLayouts;
    /**
     * Labels index-aligned with linearLayouts for the first 17 rows; the array is one entry short
     * because the check-in row has no label.
     */
    AlignTextView[] titles;
    /**
     * texts is index-aligned with titles, with titleTitle at 0 standing for the title row's value.
     * centreTexts groups the label and value views of the middle rows plus the shot time so
     * setTheme can size them together.
     */
    TextView[] texts, centreTexts;


    private LinearLayout checkInLinear;
    private ImageView tipsImg;
    private TextView tipsText;

    public WaterMarkTXEnineView(Context context) {
        super(context);
    }


    public WaterMarkTXEnineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void initViewsAndEvents() {

        rootLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_rootLinear);
        centerLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_centerLinear);
        bottomLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_bottomLinear);
        titleRel = (RelativeLayout) findViewById(R.id.item_watermark_txengine_titleRel);

        //标题水印
        titleTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_title);

        //区域水印
        AreaLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_AreaLinear);
        AreaTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_Area);
        AreaText = (TextView) findViewById(R.id.item_watermark_txengine_AreaValue);

        //内容水印
        ContentLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_ContentLinear);
        ContentTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_Content);
        ContentText = (TextView) findViewById(R.id.item_watermark_txengine_ContentValue);

        //负责人水印
        InChargeLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_InChargeLinear);
        InChargeTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_InCharge);
        InChargeText = (TextView) findViewById(R.id.item_watermark_txengine_InChargeValue);


        //负责人水印
        InChargeLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_InChargeLinear);
        InChargeTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_InCharge);
        InChargeText = (TextView) findViewById(R.id.item_watermark_txengine_InChargeValue);


        //监理水印
        MonitorLinearLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_MonitorLinear);
        MonitorTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_Monitor);
        MonitorText = (TextView) findViewById(R.id.item_watermark_txengine_MonitorValue);

        //拍摄时间水印
        ShotTimeText = (TextView) findViewById(R.id.item_watermark_txengine_timeText);

        WeatherLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_WeatherLinear);
        WeatherTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_Weather);
        WeatherText = (TextView) findViewById(R.id.item_watermark_txengine_WeatherValue);

        //地理位置水印
        LocationLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_LocationLinear);
        LocationTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_Location);
        LocationText = (TextView) findViewById(R.id.item_watermark_txengine_LocationValue);

        //海拔水印
        AltitudeLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_AltitudeLinear);
        AltitudeTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_Altitude);
        AltitudeText = (TextView) findViewById(R.id.item_watermark_txengine_AltitudeValue);

        //经纬度水印
        LatLngLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_LatLngLinear);
        LatTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_Lat);
        LatText = (TextView) findViewById(R.id.item_watermark_txengine_LatValue);
        LngTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_Lng);
        LngText = (TextView) findViewById(R.id.item_watermark_txengine_LngValue);

        //备注水印
        RemarkLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_RemarkLinear);
        RemarkTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_Remark);
        RemarkText = (TextView) findViewById(R.id.item_watermark_txengine_RemarkValue);

        //拍摄单位水印
        CompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_CompanyLinear);
        CompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_Company);
        CompanyText = (TextView) findViewById(R.id.item_watermark_txengine_CompanyValue);

        //监理单位水印
        MonitorCompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_MonitorCompanyLinear);
        MonitorCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_MonitorCompany);
        MonitorCompanyText = (TextView) findViewById(R.id.item_watermark_txengine_MonitorCompanyValue);

        //施工
        ConstructionCompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_ConstructionCompanyLinear);
        ConstructionCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_ConstructionCompany);
        ConstructionCompanyText = (TextView) findViewById(R.id.item_watermark_txengine_ConstructionCompanyValue);

        //设计
        DesignCompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_DesignCompanyLinear);
        DesignCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_DesignCompany);
        DesignCompanyText = (TextView) findViewById(R.id.item_watermark_txengine_DesignCompanyValue);

        //勘察
        SurveyCompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_SurveyCompanyLinear);
        SurveyCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_SurveyCompany);
        SurveyCompanyText = (TextView) findViewById(R.id.item_watermark_txengine_SurveyCompanyValue);

        PurchaseLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_PurchaseLinear);
        PurchaseCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_txengine_PurchaseCompany);
        PurchaseCompanyText = (TextView) findViewById(R.id.item_watermark_txengine_PurchaseCompanyValue);

        //打卡
        checkInLinear = (LinearLayout) findViewById(R.id.item_watermark_txengine_checkInLinear);
        tipsText = (TextView) findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = (ImageView) findViewById(R.id.item_watermark_checkin_tipsImg);

        // This order fixes what each stored bean position means. Inserting or moving a row shifts
        // every later index in setData, and a changed length makes the check below wipe the saved
        // data.
        linearLayouts = new View[]{
                //标题水印
                titleTitle,
                //区域水印
                AreaLinear,
                //内容水印
                ContentLinear,
                //负责人水印
                InChargeLinear,
                //监理水印
                MonitorLinearLinear,
                //拍摄时间水印
                ShotTimeText,
                //天气
                WeatherLinear,
                //地址
                LocationLinear,
                //海拔水印
                AltitudeLinear,
                //经纬度
                LatLngLinear,
                //备注水印
                RemarkLinear,
                //拍摄单位水印
                CompanyLinear,
                //监理单位
                MonitorCompanyLinear,
                //施工
                ConstructionCompanyLinear,
                //设计
                DesignCompanyLinear,
                //勘察
                SurveyCompanyLinear,
                PurchaseLinear,
                //打卡
                checkInLinear
        };

        // Entry i must be the label of linearLayouts[i], or setData writes a bean's title onto
        // another row.
        titles = new AlignTextView[]{
                titleTitle,
                AreaTitle,
                ContentTitle,
                InChargeTitle,
                MonitorTitle,
                //拍摄时间水印 has no title view; titleTitle only holds its place
                titleTitle,
                WeatherTitle,
                LocationTitle,
                AltitudeTitle,
                LatTitle,
                RemarkTitle,
                CompanyTitle,
                MonitorCompanyTitle,
                ConstructionCompanyTitle,
                DesignCompanyTitle,
                SurveyCompanyTitle,
                PurchaseCompanyTitle
        };

        // titleTitle sits at 0 so the title row's content is written onto the title view itself.
        texts = new TextView[]{
                //标题水印
                titleTitle,
                //区域水印
                AreaText,
                //内容水印
                ContentText,
                //负责人水印
                InChargeText,
                //监理水印
                MonitorText,
                //拍摄时间水印
                ShotTimeText,
                //天气
                WeatherText,
                //地址
                LocationText,
                //海拔水印
                AltitudeText,
                //经纬度
                LatText,
                //备注水印
                RemarkText,
                //拍摄单位水印
                CompanyText,
                //监理单位
                MonitorCompanyText,
                //施工
                ConstructionCompanyText,
                //设计
                DesignCompanyText,
                //勘察
                SurveyCompanyText,
                PurchaseCompanyText
        };

        centreTexts = new TextView[]{
                //区域水印
                AreaTitle,
                AreaText,
                //内容水印
                ContentTitle,
                ContentText,
                //负责人水印
                InChargeTitle,
                InChargeText,
                //监理水印
                MonitorTitle,
                MonitorText,
                //拍摄时间水印
                ShotTimeText,
                //天气
                WeatherTitle,
                WeatherText,
                //地址
                LocationTitle,
                LocationText,
                //海拔水印
                AltitudeTitle,
                AltitudeText,
                //经纬度
                LatTitle,
                LatText,
                LngTitle,
                LngText,
                //备注水印
                RemarkTitle,
                RemarkText,
        };

        // Calls setTextStr on each row label, skipping titleTitle at both positions where it
        // appears (0 and 5). LngTitle is in no array, so it is handled after the loop.
        for (AlignTextView title : titles) {
            //如果不是标题水印
            if (title != titleTitle) {
                //设置文字
                title.setTextStr();
            }
        }
        LngTitle.setTextStr();

        // setData indexes the arrays by bean position, so it needs exactly one bean per entry of
        // linearLayouts. A null list, or for example 17 saved beans against 18 rows, is cleared
        // and rebuilt through initApplicationData.
        List<BuildEditBean> beanList = BuildIngDataUtil.getAllData();

        //原来、当前数据 不是一样多的，删除已保存的数据，重新初始化
        if (beanList == null || beanList.size() != linearLayouts.length) {
            BuildIngDataUtil.clearOldData();  //删除已保存的数据
            BuildIngDataUtil.initApplicationData();  //重新初始化
        }
    }

    @Override
    public void setTheme() {

        float multiple = ViewSizeUtil.getViewSize(mWaterMarkTag);

        // Refreshed here so the bar backgrounds below use the tag's current theme colour.
        colorPosition = TextColorUtil.getThemeColorPosition(mWaterMarkTag);
        // Index 0 is the title and gets 15 while every other label gets 13. Because titleTitle
        // reappears at index 5, this loop leaves the title at 13.
        for (int i = 0; i < titles.length; i++) {
            if (i == 0) {
                setTextSize(titles[i], 15, multiple);
            } else {
                setTextSize(titles[i], 13, multiple);
            }
        }
        // This loop must run after the titles loop: index 0 is titleTitle again and sets it back
        // to 15, the size the title finally keeps.
        for (int i = 0; i < texts.length; i++) {
            if (i == 0) {
                setTextSize(texts[i], 15, multiple);
            } else {
                setTextSize(texts[i], 13, multiple);
            }
        }

        // None of these views is titleTitle, so reapplying 13 here leaves the title at 15.
        for (int i = 0; i < centreTexts.length; i++) {
            setTextSize(centreTexts[i], 13, multiple);
        }

        // Value 1 clears the title, bottom and centre backgrounds and aligns the title only
        // vertically; any other value centres it fully and draws tinted bars.
        if (themePosition == 1) {
            titleTitle.setGravity(Gravity.CENTER_VERTICAL);
            titleRel.setBackgroundColor(BaseApplication.getColorByResId(R.color.empty));
            bottomLinear.setBackgroundColor(BaseApplication.getColorByResId(R.color.empty));
            centerLinear.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.empty));
        } else {
            titleTitle.setGravity(Gravity.CENTER);
            centerLinear.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.ededed_trans_50));
            // GradientDrawable radii come as four x/y pairs starting at top-left and going
            // clockwise, so 0,0,0,0,12,12,12,12 rounds only the two bottom corners. Alpha 125 out
            // of 255 makes the theme colour about half opaque.
            GradientDrawable gradientDrawable1 = new GradientDrawable();
            gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable1.setAlpha(125);
            gradientDrawable1.setColor(BaseApplication.getInstance().getResources().getColor(TextColorUtil.backColors[colorPosition]));
            gradientDrawable1.setCornerRadii(new float[]{0, 0, 0, 0, 12, 12, 12, 12});
            bottomLinear.setBackground(gradientDrawable1);

            // The title bar uses the mirrored radii, rounding only its top corners, so it needs
            // its own drawable rather than sharing the bottom bar's.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setAlpha(125);
            gradientDrawable.setColor(BaseApplication.getInstance().getResources().getColor(TextColorUtil.backColors[colorPosition]));
            gradientDrawable.setCornerRadii(new float[]{12, 12, 12, 12, 0, 0, 0, 0});
            titleRel.setBackground(gradientDrawable);
        }

        // Width has its own factor: a width multiple of 1.2 gives 200 × 1.2 = 240 before being
        // passed on with the size multiple.
        float multipleW = ViewSizeUtil.getViewWidthSize(mWaterMarkTag);
        setViewGroupViewSize(rootLinear, 200 * multipleW, -1, multiple);


        // The check-in tip text and icon scale by the same multiple as the rows.
        setTextSize(tipsText, 12, multiple);
        setViewGroupViewSize(tipsImg, 10, 11.7f, multiple);
    }

    @Override
    public void setData() {
        // The list is read again here, and it relies on the length check in initViewsAndEvents; a
        // list longer than linearLayouts would make linearLayouts[i] throw.
        List<BuildEditBean> list = BuildIngDataUtil.getAllData();
        // Both positions start at 0. Only selected rows with a non-zero value change them, so the
        // last such row wins.
        int timePosition = 0;
        int latlonPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            BuildEditBean bean = list.get(i);
            if (bean.isSelect) {
                // Hidden rows still receive the live values written after the loop.
                linearLayouts[i].setVisibility(VISIBLE);
                // Every bean except the last fills a label/value pair. The last bean lines up with
                // checkInLinear, has no entry in titles or texts, and sets only the tip text.
                if (i < list.size() - 1) {
                    // The coordinate row's label becomes the fixed text 经度 whatever the saved
                    // title; LngTitle keeps the text setTextStr gave it.
                    if (bean.title.equals("经纬度")) {
                        titles[i].setText("经度");
                    } else if (texts[i] != ShotTimeText) {
                        titles[i].setText(bean.title);
                    }
                    // At index 0, texts is titleTitle too, so the title view first gets bean.title
                    // from above and then bean.content, which is what remains shown.
                    texts[i].setText(bean.content);
                    if (bean.timePosition != 0) {
                        timePosition = bean.timePosition;
                    }
                    if (bean.latlonPosition != 0) {
                        latlonPosition = bean.latlonPosition;
                    }
                } else {//打卡
                    String content = bean.content;
                    tipsText.setText(content);
                }
            } else {
                //隐藏
                linearLayouts[i].setVisibility(GONE);
            }
        }

        // If no selected row supplied a non-zero timePosition, entry 0 is used. Either way this
        // replaces the content the shot-time bean wrote into ShotTimeText.
        String time = SelectTimeUtil.getTimeList(TimeView.buildTime).get(timePosition);
        ShotTimeText.setText(time);


        String latLngStr = "";
        // If either stored coordinate is empty, LatLngUtil supplies its own pair; otherwise the
        // stored pair is formatted in the chosen style.
        if (TextUtils.isEmpty(CONSTANT.latitude) || TextUtils.isEmpty(CONSTANT.longitude)) {
            latLngStr = LatLngUtil.getLatLng(latlonPosition);
        } else {
            latLngStr = LatLngUtil.getLatLng(CONSTANT.latitude, CONSTANT.longitude, latlonPosition);
        }
        if (!TextUtils.isEmpty(latLngStr)) {
            // The first part goes to LatText and the second to LngText. A string that does not
            // split into exactly two parts, such as one with an extra comma, leaves both views as
            // they were.
            String[] latLngArr = latLngStr.split(",");
            if (latLngArr != null && latLngArr.length == 2) {
                LatText.setText(latLngArr[0]);
                LngText.setText(latLngArr[1]);
            }
        }
        // This overwrites the saved content of the location row; a null or empty address falls
        // back to getCityStreet().
        if (TextUtils.isEmpty(CONSTANT.address)) {
            LocationText.setText(getCityStreet());
        } else {
            LocationText.setText(CONSTANT.address);
        }
        // Without a location bean, the altitude row keeps the saved content written in the loop.
        if (LocationUtil.getInstance().baiDuLBSBean != null) {
            AltitudeText.setText(LocationUtil.getInstance().baiDuLBSBean.altitude);
        }

        // Weather always replaces the saved content of its row, whether or not that row is
        // visible.
        String weather = WeatherUtil.getWeather();
        WeatherText.setText(weather);
    }


    /**
     * Returns 1 for any non-empty value saved under KEY_SETLOGOCOLOR and 0 when it is missing or
     * empty; the stored text itself is never parsed.
     */
    public static int getThemeColor() {
        String setLogoColor = SharedPreferencesUtil.getInstance().getValue(KEY_SETLOGOCOLOR);
        if (!TextUtils.isEmpty(setLogoColor)) {
            return 1;
        }
        return 0;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_txengine;
    }
}
