/*
 * A LinearLayout that clips all its drawing, background and children, to a rounded rectangle. draw
 * opens an offscreen layer, paints a white rounded rectangle into it as a mask, then opens a
 * second layer with an SRC_IN paint so the content drawn into it keeps only the pixels over that
 * mask. The rectangle is reset to the view's bounds after each layout, and the corner radius comes
 * from the layout attribute or setRectAdius.
 */
package com.android.project.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.android.project.R;

public class RoundLinearLayout extends LinearLayout {

    /**
     * Default corner radius in pixels, used when the attribute is missing or no attributes are
     * given.
     */
    private static final int rect_adius_default = 15; //默认的圆角大小

    // 记录setLayER的范围
    private final RectF roundRect = new RectF();
    // 遮罩层需要的画笔
    private final Paint maskPaint = new Paint();
    // 描述范围层需要的画笔
    private final Paint zonePaint = new Paint();
    // 默认圆角大小
    private float rect_adius = rect_adius_default;

    public RoundLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundLinearLayout(Context context, AttributeSet defStyleAttr, int style) {
        super(context, defStyleAttr, style);
        init(context, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray mTypeVary = context.obtainStyledAttributes(attrs, R.styleable.RoundLayour);
            // Reads the first RoundLayour attribute, truncated to whole pixels.
            rect_adius = mTypeVary.getDimensionPixelOffset(0, rect_adius_default);
            mTypeVary.recycle();
        }
        // 去除锯齿化，遮罩层混合模式
        maskPaint.setAntiAlias(true);
        // SRC_IN keeps the layer's pixels only where the mask underneath is opaque, which cuts off
        // the corners.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // 区域画笔
        zonePaint.setAntiAlias(true);
        zonePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Before the first layout the rectangle is empty; it must track the current size or the
        // layer and mask would cover a stale area.
        roundRectSet(getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        //设置canvas大小
        canvasSetLayer(canvas);

        // Drawing between the layer calls sends all content into the masked layer.
        super.draw(canvas);
        // 恢复
        canvas.restore();
    }

    public void setRectAdius(float rect_adius) {
        this.rect_adius = rect_adius;
        // Redraws so the new radius applies at once.
        invalidate();
    }

    private void roundRectSet(int w, int h) {
        roundRect.set(0, 0, w, h);
    }

    /**
     * Order matters: the mask must be drawn before the second layer is saved, so that layer's
     * SRC_IN blend has a destination to clip against.
     */
    private void canvasSetLayer(Canvas canvas) {
        //保存图层
        canvas.saveLayer(roundRect, zonePaint, Canvas.ALL_SAVE_FLAG);
        // 绘制颜色区域
        canvas.drawRoundRect(roundRect, rect_adius, rect_adius, zonePaint);
        // 设置恢复图层  Xfermode是两个图层相交时的模式
        canvas.saveLayer(roundRect, maskPaint, Canvas.ALL_SAVE_FLAG);
    }
}
