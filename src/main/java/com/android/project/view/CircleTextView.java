/*
 * Draws a string fanned along an arc on top of the normal TextView content. Each character is
 * rotated about a point below the view's middle, by an angle proportional to its distance from the
 * centre character. setPaintText sets the text and setTextSize sets its size, and the text is
 * drawn in bold grey.
 */
package com.android.project.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.project.util.Dimens;

import java.lang.reflect.Field;

public class CircleTextView extends AppCompatTextView {


    private float mTextSize;
    private String mText = "打卡水印相机";
    private Paint paint;
    private Paint mTextStrokePaint;

    public CircleTextView(Context context) {
        this(context, null);

    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        mTextSize = Dimens.dpToPxInt(context,10);

    }

    /**
     * 设置文本
     */
    public void setPaintText(String text) {
        mText = text;
        invalidate();
    }

    /**
     * 设置文本大小  单位px
     */
    @Override
    public void setTextSize(float size) {
        // Overrides TextView's own setTextSize, so this changes only the arc text, not the regular
        // TextView text size.
        mTextSize = size;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xff8a8a8a);

        paint.setTextSize(mTextSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        float total_r = 1.25f;


        if (!TextUtils.isEmpty(mText)) {

            char[] chars = mText.toCharArray();
            // Centre index: integer halving, then half a step back for even lengths; 6 chars give
            // 2.5, so offsets run -2.5..2.5, while 5 chars give 2, so offsets run -2..2.
            float v = chars.length / 2;
            if (chars.length % 2 == 0) {
                v = v - 0.5f;
            }

            for (int i = 0; i < chars.length; i++) {
                canvas.save();
                // 计算旋转角度，以中心点为基准
                float rotateValue = getWidth() / 2;
                // Degrees per character equal a third of the text size: at 30 px, 6 chars sit at
                // -25, -15, -5, 5, 15, 25 degrees.
                float rotate = mTextSize/3 * (0f + (i - v));
                Log.e("ceshi", "onDraw: chars[i] = " + chars[i] + ", " + rotate + ", " + i + ", " + (0f + (i - v)) + ", " + v);
                // Pivot is half the width across and 1.25 times half the width down, both taken
                // from getWidth.
                canvas.rotate(rotate, rotateValue, rotateValue * total_r);
                // Each glyph is drawn near the top, with its baseline at mTextSize and roughly
                // centred horizontally, before the rotation moves it along the arc.
                canvas.drawText(chars[i] + "", rotateValue - mTextSize / 2, mTextSize, paint);
                canvas.restore();

            }
        }

    }

    private void setTextColorUseReflection(int color) {

        Field field;

        try {

            field = TextView.class.getDeclaredField("mCurTextColor");

            field.setAccessible(true);
            field.set(this, color);
            field.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        paint.setColor(color);
    }
}
