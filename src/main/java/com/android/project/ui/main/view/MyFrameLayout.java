/*
 * Holds a watermark that can be dragged when CameraSetUtil allows it. Each drag step shifts the
 * view by its translation and reports the new offset to MoveListener; when moving is disabled,
 * init puts the view back at the origin. The initLocation methods compute starting offsets for 0,
 * 90 and 270 degree layouts from this view's size and its parent's size, so they need both to be
 * laid out first. move lets outside code set the position without any report back to the listener.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.project.util.CameraSetUtil;

/**
 * 自定义水印框
 */
public class MyFrameLayout extends FrameLayout {

    private MoveListener listener;
    /**
     * The running offset in pixels. It is kept apart from getTranslationX so that each move event
     * adds to it.
     */
    private float translationX;
    private float translationY;
    /**
     * Raw screen coordinates of the previous touch. Raw values are used because the view moves
     * under the finger, which would shift local coordinates.
     */
    private float actionX, actionY;
    /**
     * These are static, so every instance shares them; each initLocation call resets them to 0,
     * and a drag that ends overwrites them.
     */
    public static float originTranslationX, originTranslationY;
    public float originTranslationX90, originTranslationY90;// 旋转90度时初始的位置
    public float originTranslationX270, originTranslationY270;// 旋转270度时初始的位置
    private long time;
    private boolean isMove = true;


    public MyFrameLayout(Context context) {
        super(context);
        init();
    }


    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The setting is read only here. When init runs from a constructor the listener is still null,
     * so only a later call to init can report the reset to a listener.
     */
    public void init() {
        isMove = CameraSetUtil.isWaterMarkMove();
        if (!isMove) {
            originTranslationX = 0;
            originTranslationY = 0;
            translationX = 0;
            translationY = 0;
            setTranslationX(0);
            setTranslationY(translationY);
            if (listener != null) {
                listener.move(translationX, translationY);
            }

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Stops ancestors such as a scrolling container from taking over the gesture while the
        // watermark is being dragged.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isMove) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                time = System.currentTimeMillis();
                actionX = event.getRawX();
                actionY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                //判断是否为点击事件
                long curr = System.currentTimeMillis();
                // A release within 150 ms of the press counts as a tap: the drop point is not
                // recorded and super handles it. For example, a press at 1000 ms and a release at
                // 1120 ms gives 120, which is a tap.
                if (curr - time < 150) {
                    return super.onTouchEvent(event);
                }
                originTranslationX = translationX;
                originTranslationY = translationY;
                View fl = (View) getParent();
                Log.e("ceshi", "onTouchEvent: translationX == " + translationX + ", " + translationY + ", " + getHeight() + ", " + getWidth() + ", " + fl.getHeight() + ", " + fl.getWidth());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's travel since the last event; for example, a raw x of 300 and
                // then 310 adds 10 to translationX.
                translationX += (event.getRawX() - actionX);
                translationY += (event.getRawY() - actionY);

                View fl1 = (View) getParent();

                setTranslationX(translationX);
                setTranslationY(translationY);
                actionX = event.getRawX();
                actionY = event.getRawY();
                if (listener != null) {
                    listener.move(translationX, translationY);
                }
                break;
        }

        return super.onTouchEvent(event);
    }


    /**
     * The argument is ignored, and the view always returns to an offset of zero.
     */
    public void initLocation(String Location) {
        originTranslationX = 0;
        originTranslationY = 0;
        if (0 == 0 && 0 == 0) {
            View fl = (View) getParent();
            translationX = 0;
            translationY = 0;
            setTranslationX(translationX);
            setTranslationY(translationY);
        }
        if (listener != null) {
            listener.move(translationX, translationY);
        }

    }

    public void initLocation90(String Location) {
        originTranslationX = 0;
        originTranslationY = 0;
        if (0 == 0 && 0 == 0) {
            View fl = (View) getParent();
            // The height and width values are ints, so the division truncates. For example, with a
            // width of 600, a height of 200 and a parent height of 1000, x = (200 - 600) / 2 =
            // -200 and y = 200 - 1000 + 200 = -600, plus the moveLine shift.
            translationX = (getHeight() - getWidth()) / 2;
            translationY = getHeight() - fl.getHeight() + (getWidth() - getHeight()) / 2 + moveLine(Location);
            setTranslationX(translationX);
            setTranslationY(translationY);
            originTranslationX90 = translationX;
            originTranslationY90 = translationY;
        }

        if (listener != null) {
            listener.move(translationX, translationY);
        }
    }


    public void initLocation270(String Location) {
        originTranslationX = 0;
        originTranslationY = 0;
        if (0 == 0 && 0 == 0) {
            View fl = (View) getParent();
            // For example, with a parent width of 1080, a width of 600 and a height of 200, x =
            // 480 + 200 = 680 and y = (200 - 600) / 2 = -200, minus the moveLine shift.
            translationX = (fl.getWidth() - getWidth()) + (getWidth() - getHeight()) / 2;
            translationY = (getHeight() - getWidth()) / 2 - moveLine(Location);
            Log.e("ceshi", "initLocation90: position == 0, " + translationY);
            setTranslationX(translationX);
            setTranslationY(translationY);
            originTranslationX270 = translationX;
            originTranslationY270 = translationY;
        }
        if (listener != null) {
            listener.move(translationX, translationY);
        }
    }


    /**
     * Only the exact string "Red" gives a shift, equal to half of the parent height minus this
     * view's width. A null, empty or any other string gives 0.
     */
    private int moveLine(String inspectionMode) {
        if (TextUtils.isEmpty(inspectionMode))
            return 0;
        int moveLine = 0;
        if (inspectionMode.equals("Red")) {
            moveLine = (((View) getParent()).getHeight() - getWidth()) / 2;
        }
        return moveLine;
    }


    /**
     * Updates both the stored offset and the view but does not call the listener, so a position
     * that came from the listener cannot echo back to it. The static origin fields are left
     * unchanged.
     */
    public void move(float translationX, float translationY) {
        this.translationX = translationX;
        this.translationY = translationY;
        setTranslationX(translationX);
        setTranslationY(translationY);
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
        // atan2 returns values from -180 to 180 degrees; for example, dx = 1 and dy = 1 gives 45.
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    public void setMoveListener(MoveListener listener) {
        this.listener = listener;
    }

    public interface MoveListener {
        void move(float translationX, float translationY);
    }
}
