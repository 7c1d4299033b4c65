package com.android.project.ui.main.watermark.rightlogo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.project.view.BaseView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Base of the right-bottom logo views: the layout is inflated and bound by BaseView, the subclass
 * fills it in setData from the settings kept under its RLG tag.
 */
public abstract class BaseRLGView extends BaseView {

    /**
     * Base text sizes in dp; the theme scales multiply them.
     */
    protected float titleSize = 14;
    protected float bottomSize = 10;
    protected float securitySize = 8;

    /**
     * 自动生成的防伪码（WM单编号）
     */
    public String fwMaContent;

    private static final Random random = new Random();

    public BaseRLGView(Context context) {
        super(context);
    }

    public BaseRLGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setData();

    /**
     * A new code for each shot: "WM", the time to the second and two random digits, e.g.
     * WM2024051809301247.
     */
    public void autoCreateFWMa() {
        fwMaContent = "WM" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date())
                + String.format(Locale.getDefault(), "%02d", random.nextInt(100));
        setData();
    }

    public void setTextSize(TextView textView, float textSize, float scale) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * scale);
    }

    /**
     * -1 (or any value not above 0) keeps that side as it is.
     */
    public void setViewGroupViewSize(View view, float width, float height, float scale) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (width > 0) {
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width * scale, getResources().getDisplayMetrics());
        }
        if (height > 0) {
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height * scale, getResources().getDisplayMetrics());
        }
        view.setLayoutParams(layoutParams);
    }
}
