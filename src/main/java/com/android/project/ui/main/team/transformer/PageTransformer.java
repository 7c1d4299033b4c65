package com.android.project.ui.main.team.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stacked cards: the pages after the current one stay in place behind it, each a little smaller,
 * so their edges show below; a page that leaves slides away to the left.
 */
public class PageTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_STEP = 0.08f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0) {
            page.setTranslationX(0);
            page.setTranslationY(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            float scale = 1 - SCALE_STEP * position;
            page.setTranslationX(-page.getWidth() * position);
            page.setTranslationY(page.getHeight() * SCALE_STEP * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
