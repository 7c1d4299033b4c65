/*
 * Provides the base for watermark overlay views: each subclass supplies a layout id and binds its
 * views, and this class inflates that layout into itself during construction. It also offers
 * static helpers that build city and place text, dp-scaling helpers for child views, and bitmap
 * capture of the rendered view. Location text comes from static state (sLocation, pageType) and
 * location singletons, so every instance reads the same values. Subclasses fill text in setData
 * and apply colors and sizes in setTheme, both keyed on mWaterMarkTag. Since that tag is still
 * null while the constructor runs, the caller must set it and then call setTheme and setData.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.android.project.pro.bean.WaterMarkBean;
import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.LocationBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.main.location.LocationFragment;
import com.android.project.ui.main.watermark.util.CheckInUtil;
import com.android.project.ui.main.watermark.util.CityShowList;
import com.android.project.util.SharedPreferencesUtil;

import java.util.List;

public abstract class BaseWaterMarkView extends FrameLayout {
    /**
     * Returned by getAoiName and shown by setLocationText when no place can be found.
     */
    public static final String NO_LOCATION_TIP = "未获取到地址";
    /**
     * 水印的横屏纵屏
     */
    public static int currentOrientation;
    /**
     * Shared by every watermark view; written by setLocation and initLocation.
     */
    public static String sLocation;
    public static String locationAdress;
    /**
     * Selects the source order in getAoiName: 0 tries the map SDKs first, 1 uses only
     * LocationUtil.mLocalFeature, and any other value goes straight to the final fallback.
     */
    public static int pageType;
    /** The team watermark being edited or shown. */
    public static WaterMarkBean currentWaterMark;
    public static final int maxSize = 280;
    public static final int maxSize_1 = 260;
    public static final int logoWidth = 78;

    public static final float tipsImgWide = 10.0F;
    public static final float tipsImgHigh = 11.7F;
    public static final int tipsTextSize = 12;
    /**
     * Keys the theme color, scale, time format and check-in lookup in subclasses; null until the
     * owner sets it.
     */
    public String mWaterMarkTag;
    /**
     * 水印LOGO点击事件监听
     */
    public WMClickListener wmClickListener;

    public BaseWaterMarkView(Context context) {
        super(context);
        init();
    }

    public BaseWaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Inflates with this view as root, so the layout's children become children of this frame
     * before subclasses look them up in initViewsAndEvents. Because this runs inside the
     * superclass constructor, subclass fields assigned there must not carry their own
     * initializers, or those would overwrite the values once super() returns.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(getContentViewLayoutID(), this);
        initViewsAndEvents();
        // mWaterMarkTag has no initializer, so during construction this is null and the branch is
        // skipped; setTheme and setData have to be called after the tag is set.
        if (mWaterMarkTag != null) {
            setTheme();
            setData();
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    public abstract void setData();

    /** Back to the camera's own place and time, as the team watermark editor shows them. */
    public static void resetCurrent() {
        pageType = 0;
    }

    /** Shows the chosen place on this watermark. */
    public void setLocation(String location) {
        sLocation = location;
        // Redraws through the subclass's setData; WaterMarkCenterView overrides this method and
        // writes the text directly instead.
        setData();
    }

    /**
     * 横屏竖屏切换
     */
    public void setOrientation() {

    }


    /**
     * 设置当前主题样式
     */
    public void setTheme() {

    }

    /**
     * Restores the saved default place; an empty or missing saved value leaves sLocation
     * unchanged.
     */
    public static void initLocation() {
        String defaultLocation = SharedPreferencesUtil.getInstance().getValue("key_constant_location");
        if (!TextUtils.isEmpty(defaultLocation)) {
            sLocation = defaultLocation;
        }
    }

    /**
     * 获取watermarkView的位图并带padding
     */
    public Bitmap getWaterMarkBitmap() {
        Bitmap bitmap;
        try {
            // Dropping the old cache first makes buildDrawingCache capture the current content
            // rather than an earlier frame.
            this.destroyDrawingCache();
            // 支持绘制缓存
            this.setDrawingCacheEnabled(true);
            this.buildDrawingCache();
            // 获得缓存的
            bitmap = Bitmap.createBitmap(this.getDrawingCache());

            if (bitmap != null) {
                // 创建一个宽高各加40的空白bitmap
                Bitmap b = Bitmap.createBitmap(bitmap.getWidth() + 40, bitmap.getHeight() + 40,
                        Bitmap.Config.ARGB_8888);
                // 原有内容
                new Canvas(b).drawBitmap(bitmap, 20, 25, null);
                return b;
            }
        } catch (Exception e) {
            // Any failure while building or copying the cache yields null, the same result as an
            // empty cache.
            return null;
        }

        return null;

    }

    /**
     * 获取当前View的Bitmap
     */
    public Bitmap getThisBitMap() {
        Bitmap bitmap;
        int w = getWidth();
        int h = getHeight();
        // A view not yet laid out has zero size, and createBitmap rejects zero dimensions, so null
        // is returned instead.
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);

            // 不设置canvas画布颜色，生成透明背景
            layout(0, 0, w, h);
            draw(c);
            return bitmap;
        }
        return null;
    }

    /**
     * Adds a '·' separator after a non-empty city so it can prefix a place name; e.g. city 'A' and
     * place 'B' give 'A·B' in getCityStreet, while an empty city gives just 'B'. getPrivateCity
     * runs twice when the city is non-empty.
     */
    public static String getCity() {

        if (TextUtils.isEmpty(getPrivateCity())) {
            return "";
        }
        return getPrivateCity() + "·";
    }

    public static String getFullCity() {
        return getPrivateCity();
    }

    public static String getCityStreet() {

        return getCity() + getAoiName();
    }

    /**
     * Joins city and place without a separator: 'A' and 'B' give 'AB'.
     */
    public static String getFullCityStreet() {

        return getFullCity() + getAoiName();
    }

    private static String getPrivateCity() {
        String cityValue = "";
        // A city chosen through CityShowList wins; otherwise the AMap location's city is used, cut
        // before its first '市', so 'AB市' becomes 'AB'.
        if (TextUtils.isEmpty(CityShowList.getCity())) {
            if (GaoDeLocation.getInstance().gaoDeBean != null && GaoDeLocation.getInstance().gaoDeBean.mAMapLocation != null) {
                cityValue = GaoDeLocation.getInstance().gaoDeBean.mAMapLocation.getCity();
            }

            if (!TextUtils.isEmpty(cityValue)) {
                if (cityValue.contains("市")) {
                    cityValue = cityValue.substring(0, cityValue.indexOf("市"));
                }
            }
        } else {
            cityValue = CityShowList.getCity();
        }
        // Whichever value results is cleared when it equals the no_show_city string, which lets
        // that choice hide the city entirely.
        if (BaseApplication.getStringByResId(R.string.no_show_city).equals(cityValue)) {
            cityValue = "";
        }
        return cityValue;

    }

    public static String getAoiName() {
        // With pageType 0 the order is: Baidu's first POI, or its street when the POI list is
        // null; then AMap's AOI name or road; then the first LocationFragment entry; then
        // LocationUtil.mFeature. With 1 only mLocalFeature is tried. Anything not found falls
        // through to the LocationFragment entry and finally NO_LOCATION_TIP.
        switch (pageType) {
            case 0:
                if (LocationUtil.getInstance().baiDuLBSBean != null) {
                    // A non-null but empty POI list skips the street and moves on to AMap.
                    if (LocationUtil.getInstance().baiDuLBSBean.pois != null) {
                        if (LocationUtil.getInstance().baiDuLBSBean.pois.size() > 0) {
                            return LocationUtil.getInstance().baiDuLBSBean.pois.get(0).getName();
                        }
                    } else {
                        if (LocationUtil.getInstance().baiDuLBSBean.address != null && LocationUtil.getInstance().baiDuLBSBean.address.street != null) {
                            return LocationUtil.getInstance().baiDuLBSBean.address.street;
                        }
                    }
                }

                // Once AMap has a location, its value is returned even when both AOI name and road
                // are empty.
                if (GaoDeLocation.getInstance().gaoDeBean != null && GaoDeLocation.getInstance().gaoDeBean.mAMapLocation != null) {

                    AMapLocation aMapLocation = GaoDeLocation.getInstance().gaoDeBean.mAMapLocation;
                    String aoiValue = aMapLocation.getAoiName();
                    if (TextUtils.isEmpty(aoiValue)) {
                        aoiValue = aMapLocation.getRoad();
                    }
                    return aoiValue;
                }

                List<LocationBean> locationBeanList = LocationFragment.data;
                if (locationBeanList != null && locationBeanList.size() > 0) {
                    return locationBeanList.get(0).locationPath;
                }

                if (LocationUtil.mFeature != null) {
                    return LocationUtil.mFeature;
                }

                break;

            case 1:

                if (LocationUtil.mLocalFeature != null) {
                    return LocationUtil.mLocalFeature;
                }
                break;

            default:
                break;

        }
        // Shared fallback after the switch; for pageType 0 the same list was already checked, so
        // there it only leads on to NO_LOCATION_TIP.
        List<LocationBean> mLocationBeanList = LocationFragment.data;
        if (mLocationBeanList != null && mLocationBeanList.size() > 0) {
            return mLocationBeanList.get(0).locationPath;
        }

        return NO_LOCATION_TIP;
    }

    /**
     * A non-empty aoiName is shown as given. An empty one is replaced by AMap's AOI name or road,
     * and with no AMap location the text becomes NO_LOCATION_TIP. A null view is ignored.
     */
    public static void setLocationText(TextView textView, String aoiName) {
        if (textView == null) {
            return;
        }
        String name = NO_LOCATION_TIP;

        if (TextUtils.isEmpty(aoiName)) {

            if (GaoDeLocation.getInstance().gaoDeBean != null && GaoDeLocation.getInstance().gaoDeBean.mAMapLocation != null) {

                AMapLocation aMapLocation = GaoDeLocation.getInstance().gaoDeBean.mAMapLocation;
                name = aMapLocation.getAoiName();
                if (TextUtils.isEmpty(name)) {
                    name = aMapLocation.getRoad();
                }

            }
        } else {
            name = aoiName;
        }
        textView.setText(name);
    }

    /**
     * 内部属性缩放比例
     */
    public void setTextSize(TextView textView, float textSize, float scale) {
        // Sizes are in dp times scale; e.g. 16 at scale 1.5 gives 24dp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * scale);
    }

    /**
     * 对相对布局的元素属性 宽高、margin缩放
     * -1 时不改变
     */
    public void setRelViewSize(View view, float width, float height, int[] param, float scale) {
        // Throws ClassCastException unless the view sits in a RelativeLayout. param holds left,
        // top, right and bottom margins in dp and needs four entries; null keeps the margins. A
        // width or height of 0 or less keeps the current value, so MATCH_PARENT or WRAP_CONTENT
        // cannot be set here. Each dp value is multiplied by scale, converted to px and truncated:
        // width 20 at scale 1.5 on a density-2 screen gives 60 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (param != null) {

            layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, param[0] * scale, this.getResources().getDisplayMetrics());
            layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, param[1] * scale, this.getResources().getDisplayMetrics());
            layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, param[2] * scale, this.getResources().getDisplayMetrics());
            layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, param[3] * scale, this.getResources().getDisplayMetrics());
        }
        if (width > 0) {
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width * scale, this.getResources().getDisplayMetrics());
        }
        if (height > 0) {
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height * scale, this.getResources().getDisplayMetrics());
        }
        // Reassigning the params requests a new layout pass with the changed values.
        view.setLayoutParams(layoutParams);
    }

    public void setLinearViewSize(View view, float width, float height, int[] param, float scale) {
        // Same rules as setRelViewSize, for children of a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (param != null) {
            layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, param[0] * scale, this.getResources().getDisplayMetrics());
            layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, param[1] * scale, this.getResources().getDisplayMetrics());
            layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, param[2] * scale, this.getResources().getDisplayMetrics());
            layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, param[3] * scale, this.getResources().getDisplayMetrics());
        }
        if (width > 0) {
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width * scale, this.getResources().getDisplayMetrics());
        }
        if (height > 0) {
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height * scale, this.getResources().getDisplayMetrics());
        }
        view.setLayoutParams(layoutParams);
    }

    public void setViewGroupViewSize(View view, float width, float height, float scale) {
        // Works under any parent because only width and height are changed; margins stay as they
        // are.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (width > 0) {
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width * scale, this.getResources().getDisplayMetrics());
        }
        if (height > 0) {
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height * scale, this.getResources().getDisplayMetrics());
        }
        view.setLayoutParams(layoutParams);
    }

    public void setTextViewMaxSize(TextView textView, float maxSize, float scale) {
        // Caps the width in px, converted from dp times scale.
        textView.setMaxWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxSize * scale, this.getResources().getDisplayMetrics()));
    }

    public void setTextViewMinSize(TextView textView, float minSize, float scale) {
        textView.setMinWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minSize * scale, this.getResources().getDisplayMetrics()));
    }

    public void setWmClickListener(WMClickListener wmClickListener) {
        this.wmClickListener = wmClickListener;
    }

    public String getCheckInContent() {
        // Null means the tag is not a check-in watermark; subclasses use that to hide their
        // check-in row.
        if (CheckInUtil.isCheckInWMView(mWaterMarkTag)) {
            return CheckInUtil.getCheckInValue(mWaterMarkTag);
        }

        return null;
    }

    /**
     * 水印LOGO点击事件
     */
    public interface WMClickListener {
        void clickWM(View view);
    }
}
