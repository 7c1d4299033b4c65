package com.android.project.ui.main.team.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Guide pages shrink and fade as they move off centre: position 0 is the page in view, -1 and 1
 * its neighbours.
 */
public class PageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - offset * 0.5f);
        page.setScaleX(1f - offset * 0.15f);
        page.setScaleY(1f - offset * 0.15f);
    }
}
