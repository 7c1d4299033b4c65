/*
 * A watermark view with no content logic: it only inflates item_watermark_empty, and its init and
 * setData hooks do nothing, so calls to setData leave the layout unchanged.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;

public class WaterMarkEmptyView extends BaseWaterMarkView {

    public WaterMarkEmptyView(@NonNull Context context) {
        super(context);
    }

    public WaterMarkEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public void setData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_empty;
    }
}
