package com.android.project.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

public class BitmapUtil {

    /** What the view shows now; null while it has no size. */
    public static Bitmap getViewBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null || scale == 1) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        return rotateBitmap(bitmap, degree, false, 0);
    }

    /**
     * Turns the picture upright by degree. A photo just taken (isCamera) with the front camera
     * (cameraIndex 1) is also mirrored when the mirror setting is on.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree, boolean isCamera, int cameraIndex) {
        if (bitmap == null) {
            return null;
        }
        boolean mirror = isCamera && cameraIndex == 1 && CameraSetUtil.isMirroPicture();
        if (degree % 360 == 0 && !mirror) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        if (mirror) {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The plate behind the logo of the check-in watermark: a plain white placeholder. */
    public static Bitmap getJRInsideLogo() {
        Bitmap bitmap = Bitmap.createBitmap(150, 92, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }
}
