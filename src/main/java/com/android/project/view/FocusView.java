/*
 * Shows a square focus marker centred on a tap point, pulses it smaller and back, and hides it one
 * second later.
 */
package com.android.project.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.project.R;

public class FocusView extends ImageView {

    public FocusView(Context context) {
        super(context);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 显示控件到点击位置
     */
    public void setOriginXY(float x, float y) {
        setVisibility(View.VISIBLE);
        // Side length in pixels from resources; the marker is a width by width square.
        int width = getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.focusView_width);


        // width / 2 is integer division: width 60 at (200, 300) gives bounds 170, 270, 230, 330.
        float left = x - width / 2;
        float top = y - width / 2;
        float right = x + width / 2;
        float bottom = y + width / 2;
        // layout moves the marker now; the margins below repeat the position so a later layout
        // pass keeps it there, using RelativeLayout params that match a RelativeLayout parent.
        layout((int) left, (int) top, (int) right, (int) bottom);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        layoutParams.setMargins(getLeft(), getTop(), 0, 0);
        setLayoutParams(layoutParams);
        // Timeline after the call: shrink to 0.8 at 50 ms, back to full size at 400 ms, hidden at
        // 1000 ms.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setScaleX(0.8f);
                setScaleY(0.8f);
            }
        }, 50);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setScaleX(1);
                setScaleY(1);
            }
        }, 400);

        postDelayed(new Runnable() {
            @Override
            public void run() {

                setVisibility(View.GONE);
            }
        }, 1000);
    }
}
