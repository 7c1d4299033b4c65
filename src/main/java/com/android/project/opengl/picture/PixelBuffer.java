package com.android.project.opengl.picture;

import android.graphics.Bitmap;

/**
 * An offscreen picture of a fixed size that its renderer draws into when the bitmap is asked for.
 * Done on the CPU.
 */
public class PixelBuffer {

    private final int width;
    private final int height;
    private ImageRenderer renderer;

    public PixelBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRenderer(ImageRenderer renderer) {
        this.renderer = renderer;
    }

    public Bitmap getBitmap() {
        return renderer == null ? null : renderer.render(width, height);
    }

    public void destroy() {
        renderer = null;
    }
}
