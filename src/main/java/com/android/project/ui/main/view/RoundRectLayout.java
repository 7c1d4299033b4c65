package com.android.project.ui.main.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.project.view.RoundRelativeLayout;

/**
 * 圆角背景（团队/用户头像底色）
 */
public class RoundRectLayout extends RoundRelativeLayout {

    public RoundRectLayout(Context context) {
        super(context);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A colour string such as "#3F8CFF"; an empty or unreadable one leaves the background as it is.
     */
    public void setBackColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            setBackgroundColor(Color.parseColor(color.startsWith("#") ? color : "#" + color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
