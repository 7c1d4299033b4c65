/*
 * Frame layout that shifts itself with translations to sit as if turned 90 or 270 degrees inside
 * its parent, without changing the layout the parent measured. Each initLocation method computes
 * offsets from current sizes, so the view must be attached and laid out; the 90 and 270 results
 * stay per instance.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 *
 *
 * 可以识别方向的控件，其父容器的显示区域不会随其变化。
 *
 *
 *
 */
public class RLGFrameLayout extends FrameLayout {
    private float translationX;
    private float translationY;
    /**
     * Static, so init or any initLocation call on one instance zeroes these for every instance.
     */
    public static float originTranslationX = 0f;
    public static float originTranslationY = 0f;
    public float originTranslationX90 = 0f;
    public float originTranslationY90 = 0f;
    public float originTranslationX270 = 0f;
    public float originTranslationY270 = 0f;

    public RLGFrameLayout(Context context) {
        super(context);
        init();
    }

    public RLGFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        originTranslationX = 0f;
        originTranslationY = 0f;
        translationX = 0;
        translationY = 0;
    }


    public void initLocation() {
        originTranslationX = 0f;
        originTranslationY = 0f;
        translationX = 0;
        translationY = 0;
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    public void initLocation90() {
        originTranslationX = 0f;
        originTranslationY = 0f;
        View parentView = (View) getParent();
        // Integer arithmetic: parent width 1080, width 300, height 100 give translationX = -(780 +
        // 100) = -880 and translationY = -200 / 2 = -100.
        translationX = -(parentView.getWidth() - getWidth() + (getWidth() - getHeight()) / 2);
        translationY = (getHeight() - getWidth()) / 2;
        setTranslationX(translationX);
        setTranslationY(translationY);
        originTranslationX90 = translationX;
        originTranslationY90 = translationY;
    }

    public void initLocation270() {
        originTranslationX = 0f;
        originTranslationY = 0f;
        View parentView = (View) getParent();
        translationX = -((getHeight() - getWidth()) / 2);
        // Parent height 1920, width 300, height 100 give translationX = 100 and translationY = 100
        // - 1920 + 100 = -1720.
        translationY = getHeight() - parentView.getHeight() + ((getWidth() - getHeight()) / 2);
        setTranslationX(translationX);
        setTranslationY(translationY);
        originTranslationX270 = translationX;
        originTranslationY270 = translationY;
    }
}
