package com.android.project.opengl.picture;

import android.graphics.Bitmap;

/**
 * Draws the image through its filter into a PixelBuffer's size. Done on the CPU.
 */
public class ImageRenderer {

    private final ImageToneCurveFilter filter;
    private Bitmap image;

    public ImageRenderer(ImageToneCurveFilter filter) {
        this.filter = filter;
    }

    /** With recycle, the given bitmap is recycled once its pixels are taken. */
    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        image = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        if (recycle) {
            bitmap.recycle();
        }
    }

    Bitmap render(int width, int height) {
        if (image == null) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(image, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = filter.filter(pixels[i]);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public void deleteImage() {
        image = null;
    }
}
