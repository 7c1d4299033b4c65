package com.android.project.util.camera;

import android.content.Context;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.project.view.FocusView;

/**
 * The photo preview surface. A tap closes the option panel (through the listener) and focuses
 * on the tapped point, showing the focus ring there.
 */
public class MyGlSurfaceView extends GLSurfaceView {

    /** Half side of the focus area, in camera-area units (-1000..1000). */
    private static final int FOCUS_AREA_HALF = 100;

    private FocusView focusView;
    private ViewClickListener viewClickListener;

    public interface ViewClickListener {
        void clickItem();
    }

    public MyGlSurfaceView(Context context) {
        super(context);
    }

    public MyGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFocusView(FocusView focusView) {
        this.focusView = focusView;
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (viewClickListener != null) {
                viewClickListener.clickItem();
            }
            autoFocus((int) event.getX(), (int) event.getY());
        }
        return true;
    }

    /**
     * Focuses on the view point (x, y); -1, -1 means the centre. Shows the ring only when the
     * camera accepted the focus run.
     */
    public void autoFocus(int x, int y) {
        int width = getWidth();
        int height = getHeight();
        if (x < 0 || y < 0) {
            x = width / 2;
            y = height / 2;
        }
        Rect rect = focusRect(x, y, width, height);
        if (ICamera.getInstance().autoFocus(new FocusParams(rect, rect)) && focusView != null && width > 0) {
            focusView.setOriginXY(x, y);
        }
    }

    /**
     * The preview is shown rotated by 90 degrees, so the view's y axis is the sensor's x axis.
     */
    private static Rect focusRect(int x, int y, int width, int height) {
        int centerX = height > 0 ? y * 2000 / height - 1000 : 0;
        int centerY = width > 0 ? 1000 - x * 2000 / width : 0;
        int left = clamp(centerX - FOCUS_AREA_HALF);
        int top = clamp(centerY - FOCUS_AREA_HALF);
        return new Rect(left, top, clamp(left + 2 * FOCUS_AREA_HALF), clamp(top + 2 * FOCUS_AREA_HALF));
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }
}
