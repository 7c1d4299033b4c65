package com.android.project.ui.main.team.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Stacked cards: a page to the right sits behind the current one, a little smaller. */
public class PageTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_STEP = 0.1f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0) {
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            float scale = Math.max(0, 1 - SCALE_STEP * position);
            page.setTranslationX(-page.getWidth() * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
