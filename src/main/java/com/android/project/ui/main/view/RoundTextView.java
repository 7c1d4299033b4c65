/*
 * Text view clipped to a rounded rectangle whose radius comes from a layout attribute or
 * setRoundSize, default 15. Each change installs a new outline provider, and clipping makes
 * drawing follow the rounded shape.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.project.R;

public class RoundTextView extends androidx.appcompat.widget.AppCompatTextView {
    private float mRoundSize = 15.0f;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setRoundSize(float size) {
        // Skips rebuilding when unchanged; init(null) keeps the new value because no attributes
        // are read.
        if (mRoundSize == size) return;
        this.mRoundSize = size;
        init(null);
    }


    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundLayour);
            // Index 0 of the RoundLayour styleable, converted to pixels; if absent, the current
            // value is kept.
            mRoundSize = a.getDimension(0, mRoundSize);
            a.recycle();
        }
        setOutlineProvider(new RoundViewOutlineProvider(mRoundSize));
        setClipToOutline(true);
    }

    private static class RoundViewOutlineProvider extends ViewOutlineProvider {
        private final float roundSize;

        public RoundViewOutlineProvider(float round) {
            this.roundSize = round;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // Uses the view's size when the outline is requested, so rounding follows resizes.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundSize);
        }
    }
}
