/*
 * A RelativeLayout clipped to a rounded rectangle through an outline provider with 8 dp corners,
 * converted once in the constructor. The outline is rebuilt from the view's current width and
 * height each time the framework asks, so it follows resizing, and clipping to it uses the view
 * outline support from API 21.
 */
package com.android.project.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.android.project.util.Dimens;

public class RoundRelativeLayout extends RelativeLayout {
    /**
     * Corner radius in dp; init converts it with Dimens.dpToPx.
     */
    private static final int DEFAULT_ROUND_SIZE = 8;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor delegates here, so the rounded clip is always installed.
     */
    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOutlineProvider(new RoundViewOutlineProvider((int) Dimens.dpToPx(getContext(), DEFAULT_ROUND_SIZE)));
        setClipToOutline(true);
    }

    /**
     * 圆角矩形轮廓
     */
    private static class RoundViewOutlineProvider extends ViewOutlineProvider {
        private final int roundSize;

        public RoundViewOutlineProvider(int roundSize) {
            this.roundSize = roundSize;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // Covers the whole view at its current size.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                    roundSize);
        }
    }
}
