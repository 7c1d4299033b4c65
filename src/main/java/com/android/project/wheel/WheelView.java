package com.android.project.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.NumberPicker;

/**
 * Wheel picker over a StrericWheelAdapter, drawn and scrolled by the platform NumberPicker.
 */
public class WheelView extends NumberPicker {
    private StrericWheelAdapter adapter;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(StrericWheelAdapter adapter) {
        this.adapter = adapter;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(adapter.getItemsCount() - 1);
        setDisplayedValues(adapter.getStrContents());
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setCyclic(boolean isCyclic) {
        setWrapSelectorWheel(isCyclic);
    }

    /**
     * NumberPicker scrolls with its own interpolator, so the given one is not used.
     */
    public void setInterpolator(Interpolator interpolator) {
    }

    public String getCurrentItemValue() {
        return adapter.getItem(getValue());
    }
}
