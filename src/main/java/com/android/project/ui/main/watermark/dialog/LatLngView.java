/*
 * Lets the user choose between the device's current location and hand-typed coordinates for a
 * watermark. setType must run after initViewsAndEvents has bound the views and before the view is
 * shown; it resets the panel and loads the current choice. The "Coordinates" tag keeps its custom
 * values in the shared CONSTANT.latitude and CONSTANT.longitude strings. Each outcome hides the
 * view and reports a code to the listener: 0 for system, 1 for confirmed custom values, 2 for the
 * format row. The listener also gets back the type given to setType.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;

/**
 * @Description 选择经纬度页面
 */
public class LatLngView extends BaseDialogView implements View.OnClickListener {

    /**
     * Gets the choice code (0, 1 or 2) and the type stored by setType; it may be null, and then
     * choices are applied without notifying anyone.
     */
    private ClickListener listener;
    /**
     * Only echoed back as the listener's second argument.
     */
    private int type;
    /**
     * Must be non-null before the system row or the confirm button is tapped, because equals is
     * called on it there.
     */
    public String waterMarkTag;
    
    private LinearLayout selectLinear;
    private LinearLayout editLinear;
    private ImageView systemLatLngImg;
    private ImageView customLatLngImg;
    private EditText longitudeEdit;
    private EditText latitudeEdit;
    private RelativeLayout showLatLngFormatRel;

    public LatLngView(Context context) {
        super(context);
    }

    public LatLngView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_latlng;
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.view_latlng_emptyView).setOnClickListener(this);
        findViewById(R.id.view_latlng_systemLatLngRel).setOnClickListener(this);
        findViewById(R.id.view_latlng_customLatLngRel).setOnClickListener(this);
        findViewById(R.id.view_latlng_showLatLngFormatRel).setOnClickListener(this);
        findViewById(R.id.view_latlng_cancleText).setOnClickListener(this);
        findViewById(R.id.view_latlng_sureText).setOnClickListener(this);

        selectLinear = (LinearLayout) findViewById(R.id.view_latlng_selectLinear);
        editLinear = (LinearLayout) findViewById(R.id.view_latlng_editLinear);
        systemLatLngImg = (ImageView) findViewById(R.id.view_latlng_systemLatLngSelectImg);
        customLatLngImg = (ImageView) findViewById(R.id.view_latlng_customLatLngSelectImg);
        longitudeEdit = (EditText) findViewById(R.id.view_latlng_longitudeEdit);
        latitudeEdit = (EditText) findViewById(R.id.view_latlng_latitudeEdit);
        showLatLngFormatRel = (RelativeLayout) findViewById(R.id.view_latlng_showLatLngFormatRel);
    }

    /**
     * Always reopens on the selection panel, so an edit panel left open by a previous session is
     * not shown again.
     */
    public void setType(String waterMarkTag, int type) {
        selectLinear.setVisibility(View.VISIBLE);
        editLinear.setVisibility(View.GONE);
        
        this.waterMarkTag = waterMarkTag;
        this.type = type;

        if (waterMarkTag.equals("Coordinates")) {
            showLatLngFormatRel.setVisibility(View.VISIBLE);
            // Null or empty shared values mean the system location is in use, so initTimeView
            // shows that option as selected.
            initTimeView(CONSTANT.latitude, CONSTANT.longitude);
        } else {
            showLatLngFormatRel.setVisibility(View.GONE);
        }
    }

    /**
     * @Description 判断当前使用的是系统经纬度还是自定义经纬度
     *
     * @param latitude  自定义纬度
     * @param longitude 自定义经度
     */
    private void initTimeView(String latitude, String longitude) {
        // The fields are cleared first so text typed in a cancelled session does not carry over.
        latitudeEdit.setText("");
        longitudeEdit.setText("");
        
        // A single missing half is enough to fall back to system mode.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {  
            systemLatLngImg.setVisibility(View.VISIBLE);
            customLatLngImg.setVisibility(View.GONE);

            BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
            String lat = baiDuLBSBean.latitude;
            String lon = baiDuLBSBean.lontitude;

            // The current location is only set as a hint, so the fields stay empty. Confirming
            // without typing therefore parses nothing and is rejected.
            latitudeEdit.setHint(lat);
            longitudeEdit.setHint(lon);
        } else {
            systemLatLngImg.setVisibility(View.GONE);
            customLatLngImg.setVisibility(View.VISIBLE);

            // In custom mode the stored values are prefilled so the user edits them rather than
            // retyping.
            latitudeEdit.setText(latitude);
            longitudeEdit.setText(longitude);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_latlng_emptyView:
                setVisibility(GONE);
                break;
            case R.id.view_latlng_systemLatLngRel:
                if (waterMarkTag.equals("Coordinates")) {
                    showLatLngFormatRel.setVisibility(View.VISIBLE);
                    
                    // Clearing both values puts the next setType into system mode.
                    CONSTANT.latitude = null;
                    CONSTANT.longitude = null;
                }
                
                setVisibility(GONE);
                if (listener != null) {
                    listener.setContent(0, type);
                }
                break;
            case R.id.view_latlng_customLatLngRel:
                selectLinear.setVisibility(View.GONE);
                editLinear.setVisibility(View.VISIBLE);
                
                // The latitude field gets the keyboard because it is the first input on the edit
                // panel.
                SoftKeyboardUtil.showSoftInputFromWindow(latitudeEdit);
                latitudeEdit.setFocusable(true);
                break;
            case R.id.view_latlng_showLatLngFormatRel:
                setVisibility(GONE);
                if (listener != null) {
                    listener.setContent(2, type);
                }
                break;
            case R.id.view_latlng_cancleText:
                SoftKeyboardUtil.hideSoftInput(v);
                setVisibility(GONE);
                break;
            case R.id.view_latlng_sureText: 
                // Zero marks a failed parse. If latitude throws, both stay 0; if only longitude
                // throws, longitude stays 0. Either way the check below rejects the input.
                double customLatitude = 0;
                double customLongitude = 0;
                try {
                    customLatitude = Double.parseDouble(latitudeEdit.getText().toString().trim());
                    customLongitude = Double.parseDouble(longitudeEdit.getText().toString().trim());
                }catch (Exception e){
                    // 输入无法解析时经度保持为 0，下方会提示重新输入
                }
                
                
                // Zero stands for invalid input, so a typed value of exactly 0 is also refused and
                // triggers the toast.
                if (customLatitude != 0 && customLongitude != 0) {
                    if (waterMarkTag.equals("Coordinates")) {
                        // For example, inputs "39.90" and "116.40" are stored as "39.9" and
                        // "116.4". For other tags nothing is stored and only the listener is
                        // notified.
                        CONSTANT.latitude = customLatitude + "";
                        CONSTANT.longitude = customLongitude + "";
                    }
                    
                    SoftKeyboardUtil.hideSoftInput(v);
                    setVisibility(GONE);
                    if (listener != null) {
                        listener.setContent(1, type);
                    }
                }else {
                    ToastUtils.showToast("请输入正确的经纬度");
                }
                break;
            default:
                break;
        }
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void setContent(int type, int from);
    }
}
