/*
 * A Glide transformation that draws the loaded bitmap through a shader onto a same-sized bitmap
 * taken from the pool, clipped to a rounded rectangle, and then repaints the corners that should
 * stay square. setNeedCorner picks those corners and must be called before the load, because both
 * the drawing and the disk cache key read the four flags.
 */
package com.android.project.ui.main.watermark.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Rounds the chosen corners of a loaded picture by a radius in pixels; the others stay square.
 */
public class CornerTransform extends BitmapTransformation {

    private final float radius;
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // The result keeps the source's size and ignores outWidth and outHeight, so the radius is
        // measured in the source's pixels. A radius of 0 leaves every corner square.
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Corners that stay square are painted over with plain squares.
        if (!leftTop) canvas.drawRect(0, 0, radius, radius, paint);
        // Each square is drawn with the same shader, so it repaints the source's own pixels at
        // that spot. For example, a 200x100 bitmap with radius 20 and rightBottom off gets the
        // area from 180,80 to 200,100 repainted.
        if (!rightTop) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (!leftBottom) canvas.drawRect(0, height - radius, radius, height, paint);
        if (!rightBottom) canvas.drawRect(width - radius, height - radius, width, height, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The radius and all four flags go into the key, so differently cornered copies of one
        // picture are cached apart.
        messageDigest.update((getClass().getName() + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(CHARSET));
    }
}
