// Stand-in for com.bumptech.glide.load.resource.bitmap.BitmapTransformation: a transformation that draws a new bitmap from the loaded one.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Each get makes a new bitmap, while Glide's pool can hand back a recycled one.
 */
public abstract class BitmapTransformation implements Transformation<Bitmap> {

    private static final BitmapPool POOL = new BitmapPool() {
        @Override
        public Bitmap get(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }
    };

    public Bitmap transform(Context context, Bitmap toTransform, int outWidth, int outHeight) {
        return transform(POOL, toTransform, outWidth, outHeight);
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
