/*
 * A TextView that the user can drag with one finger and pinch-scale and rotate with two, applying
 * each change through the view's translation, scale and rotation properties. onTouchEvent sets
 * moveType on each down event, which chooses how each ACTION_MOVE is read: 1 for a drag, 2 for
 * pinch and rotate. A release that comes within 150 ms of the first touch counts as a tap: it
 * snaps back to the saved origin offset and calls the ClickListener. A later release keeps the
 * dragged offset as the new origin.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ZoomText extends TextView {

    /**
     * 不同触摸的状态
     */
    private int moveType;

    /**
     * 按下的点的x、y坐标
     */
    private float actionX, actionY;
    /**
     * Offset built up by the current drag, in pixels; it is written back to the view with
     * setTranslationX/Y on every accepted move.
     */
    private float translationX, translationY;
    private ClickListener clickListener;
    /**
     * Time of the last ACTION_DOWN, compared on release to tell a tap from a drag.
     */
    private long time;
    /**
     * Offset the view returns to after a tap; a release that comes 150 ms or more after the first
     * touch overwrites it with the current drag offset.
     */
    public float originTranslationX, originTranslationY;

    //缩放参数
    private float spacing;
    public float scale = 1f;
    //旋转参数
    private float degree;
    public float rotation;

    public ZoomText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomText(Context context) {
        this(context, null);
    }

    public ZoomText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable makes super.onTouchEvent consume ACTION_DOWN, so the view keeps getting
        // the MOVE and UP events its gestures need.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Masking strips the pointer index, so a second finger arrives as ACTION_POINTER_DOWN and
        // not as a different action code.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                time = System.currentTimeMillis();
                moveType = 1;
                actionX = event.getRawX();
                actionY = event.getRawY();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                moveType = 2;
                //两点的距离
                spacing = getSpacing(event);
                //两点的旋转角度
                degree = getDegree(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (moveType == 1) {

                    // Raw screen coordinates are used, so the delta is not changed by this view's
                    // own translation, scale or rotation.
                    float x = translationX + event.getRawX() - actionX;
                    float y = translationY + event.getRawY() - actionY;

                    int parentWidth = ((View) getParent()).getWidth();
                    int parentHeight = ((View) getParent()).getHeight();

                    Log.e("ceshi", "onTouchEvent: getLeft() == " + getLeft() + ", " + x + ", " + getTop() + ", " + y);

                    // An axis whose new position would leave the parent keeps its old offset,
                    // while the other axis still moves; e.g. getLeft() 10 and x -20 gives -10 < 0,
                    // so x goes back to translationX.
                    if (getLeft() + x < 0 || getLeft() + x + getWidth() > parentWidth) {
                        x = translationX;
                    }

                    if (getTop() + y < 0 || getTop() + y + getHeight() > parentHeight) {
                        y = translationY;
                    }

                    translationX = x;
                    translationY = y;

                    setTranslationX(translationX);
                    setTranslationY(translationY);

                    // Moving the anchor to this event means the next move adds only the distance
                    // covered since now.
                    actionX = event.getRawX();
                    actionY = event.getRawY();
                } else if (moveType == 2) {
                    //得到两点变化后的缩放比率
                    scale = scale * getSpacing(event) / spacing;
                    // The scale is multiplied by the ratio to the previous event's finger gap, so
                    // fingers moving from 100 px to 150 px apart take scale from 1 to 1.5; a
                    // previous gap of 0 would make the ratio infinite or NaN.
                    spacing = getSpacing(event);
                    setScaleX(scale);
                    setScaleY(scale);
                    //旋转
                    rotation = rotation + getDegree(event) - degree;
                    degree = getDegree(event);
                    // Wraps the angle back into -360..360, e.g. 370 becomes 10, without changing
                    // the visible angle.
                    if (this.rotation > 360) {
                        this.rotation = this.rotation - 360;
                    }
                    if (this.rotation < -360) {
                        this.rotation = this.rotation + 360;
                    }
                    setRotation(this.rotation);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Any finger lifting ends the gesture, so later MOVE events are ignored until the
                // next ACTION_DOWN.
                moveType = 0;
                if (System.currentTimeMillis() - time < 150) {
                    translationX = originTranslationX;
                    translationY = originTranslationY;
                    setTranslationX(originTranslationX);
                    setTranslationY(originTranslationY);
                    if (clickListener != null) {
                        clickListener.click();
                    }
                } else {
                    originTranslationX = translationX;
                    originTranslationY = translationY;
                    Log.e("ceshi", "onTouchEvent: translationX == " + translationX + ", " + translationY);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 计算两点的间距
     */
    private float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, from atan2, so it lies between
     * -180 and 180.
     */
    private float getDegree(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public interface ClickListener {
        void click();
    }
}
