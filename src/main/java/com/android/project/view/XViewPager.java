/*
 * Wraps ViewPager with one flag that both touch entry points check. While the flag is false, the
 * pager neither intercepts nor handles touches, so drags never turn pages.
 */
package com.android.project.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off, so pages change only through setCurrentItem.
 */
public class XViewPager extends ViewPager {
    private boolean mEnableScroll = true;

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScroll(boolean enableScroll) {
        mEnableScroll = enableScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit evaluation means super is not called at all while the flag is false, so
        // the pager never starts tracking a drag.
        return mEnableScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mEnableScroll && super.onTouchEvent(ev);
    }
}
