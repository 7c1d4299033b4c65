/*
 * A clickable RelativeLayout that tells a tap from a longer press by how long the finger stays
 * down. Touch moves never change its translation here. A tap restores the translation saved at the
 * end of the last longer press, and a longer press saves the current translation as the new point
 * to restore.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 自定义Textview
 *
 */
public class MyTextView extends RelativeLayout {


    private float actionX, actionY;
    private float translationX, translationY;
    private float rotation;
    /**
     * Per instance and starting at 0, so a tap before any longer press moves the view back to
     * offset zero.
     */
    public float originTranslationX, originTranslationY;
    private float scale = 1f;
    private float spacing;
    private float degree;
    private long time;
    private int moveType;

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable makes super.onTouchEvent consume ACTION_DOWN, so this view still
        // receives the ACTION_UP that the timing check depends on.
        setClickable(true);
    }

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keeps ancestors from intercepting the gesture so that this view sees the whole press.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                time = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                //判断是否为点击事件
                long curr = System.currentTimeMillis();
                // Under 150 ms counts as a tap: the view jumps back to the saved offset and the
                // event goes on to normal click handling.
                if (curr - time < 150) {
                    setTranslationX(originTranslationX);
                    setTranslationY(originTranslationY);
                    return super.onTouchEvent(event);
                }
                // Records wherever the view currently sits, so the next tap returns it here.
                originTranslationX = getTranslationX();
                originTranslationY = getTranslationY();
                break;

        }
        return super.onTouchEvent(event);
    }


    /**
     * 两点间距离
     */
    private float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 两点位置关联角度
     */
    private float getDegree(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }


}
