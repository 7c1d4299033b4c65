/*
 * Shows a white, padded vertical banner with a title line and an explanation line, and stays
 * hidden until show is called. show indexes TITLES and CONTENTS with the same value, so the two
 * arrays must keep the same order and length.
 */
package com.android.project.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Banner that tells why a permission is asked while the system permission dialog is up.
 * show(type): 0 camera, 1 location, 2 storage, 3 phone state, 4 microphone; -1 hides it.
 */
public class PermissionView extends LinearLayout {
    private static final String[] TITLES = {"相机权限使用说明", "位置权限使用说明", "存储权限使用说明",
            "电话权限使用说明", "麦克风权限使用说明"};
    private static final String[] CONTENTS = {"用于拍摄照片和视频。", "用于在水印上显示拍摄地点。",
            "用于保存和读取拍摄的照片和视频。", "用于识别设备，保障账号安全。", "用于录制视频时录音。"};

    private final TextView mTitle;
    private final TextView mContent;

    public PermissionView(Context context) {
        this(context, null);
    }

    public PermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(mTitle);
        mContent = new TextView(context);
        mContent.setTextColor(Color.DKGRAY);
        addView(mContent);
        // The banner starts hidden, so placing it in a layout shows nothing until show is called
        // with a valid type.
        setVisibility(GONE);
    }

    public void show(int type) {
        // Any index outside the arrays hides the banner instead of throwing. For example, show(5)
        // hides it and show(1) shows the location text.
        if (type < 0 || type >= TITLES.length) {
            setVisibility(GONE);
            return;
        }
        mTitle.setText(TITLES[type]);
        mContent.setText(CONTENTS[type]);
        setVisibility(VISIBLE);
    }
}
