/*
 * Builds the "RLG_Tag6" right-side logo, a single title drawn by a CircleTextView inside a root
 * view. initViewsAndEvents stores a base text size of 10dp in pixels. setData scales that size and
 * the view's box by the theme's overall size, applies the overall alpha and margins, and hides the
 * title when no text is stored. The fields are bound from the rlg_tag6 layout.
 */
package com.android.project.ui.main.watermark.rightlogo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.RightLogoThemeUtil;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.util.Dimens;
import com.android.project.view.CircleTextView;

public class RLGTag6View extends BaseRLGView {

    @BindView( R.id.rlg_tag6_rootView )
    View rootView;
    @BindView( R.id.rlg_tag6_titleText )
    CircleTextView titleText;

    /**
     * Base text size in pixels. It stays 0 until initViewsAndEvents runs, so setData called
     * earlier would pass a size of 0.
     */
    private float mTextSize;

    public RLGTag6View(Context context) {
        super( context );
    }

    public RLGTag6View(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    /**
     * Converts 10dp to whole pixels once. On a density-2 screen that gives 20.
     */
    @Override
    protected void initViewsAndEvents() {
        mTextSize = Dimens.dpToPxInt( getContext(), 10 );
    }

    @Override
    public void setData() {
        float sizeAll = RightLogoThemeUtil.getSizeAll( "RLG_Tag6" );

        // Passes a 100 by 25 base size together with sizeAll to the base class's resizing helper.
        setViewGroupViewSize( titleText, 100, 25, sizeAll );
        // Multiplies the pixel size by the theme scale. For example, 20px times 1.5 gives 30 on a
        // density-2 screen.
        titleText.setTextSize( mTextSize * sizeAll );

        float alphaAll = RightLogoThemeUtil.getAlphaAll( "RLG_Tag6" );
        rootView.setAlpha( alphaAll );
        // The root's parent must be a FrameLayout, or this cast throws.
        FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        rootParams.rightMargin = RightLogoThemeUtil.getPositonAllLR( "RLG_Tag6" );
        rootParams.bottomMargin = RightLogoThemeUtil.getPositonAllUD( "RLG_Tag6" );
        rootView.setLayoutParams( rootParams );

        Log.e( "ceshi", "setData: rootParams.rightMargin = " + rootParams.rightMargin + ", " + rootParams.bottomMargin );

        String title = RightLogoUtil.getRLGTitle( "RLG_Tag6" );
        // An empty or null title hides the circle view entirely. Otherwise the text is passed
        // through setPaintText.
        if (TextUtils.isEmpty( title )) {
            titleText.setVisibility( GONE );
        } else {
            titleText.setVisibility( VISIBLE );
            titleText.setPaintText( title );
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.rlg_tag6;
    }
}
