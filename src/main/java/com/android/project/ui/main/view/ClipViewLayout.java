/*
 * Loads a picture from a file, turns it upright by its EXIF orientation and shows it scaled to fit
 * in a child ImageView. dispatchDraw repeats the ImageView's fit-centre scaling to draw a white
 * square over the part clip() returns. clip() cuts that square from the full-resolution bitmap, so
 * what is outlined matches what is returned. Neither the outline nor a clip exists until
 * setImageSrc has loaded a picture.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Crop frame: shows a picture upright, fitted to the view, with its centred square outlined;
 * clip() gives that square.
 */
public class ClipViewLayout extends FrameLayout {

    private final ImageView imageView;
    private Bitmap bitmap;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups are marked by default as not drawing themselves; this clears that flag so the
        // outline can be drawn over the child.
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageSrc(String path) {
        Bitmap decoded = BitmapFactory.decodeFile(path);
        // A file that cannot be decoded leaves the earlier picture, if any, in place.
        if (decoded == null) {
            return;
        }
        int degree = getExifOrientation(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // A 90 or 270 degree rotation swaps the sides: a 4000x3000 photo tagged 90 becomes
            // 3000x4000.
            decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        }
        bitmap = decoded;
        imageView.setImageBitmap(bitmap);
    }

    /** The largest centred square of the picture; null when there is no picture. */
    public Bitmap clip() {
        if (bitmap == null) {
            return null;
        }
        // For a 3000x4000 picture, side is 3000, so the crop starts at x 0, y 500.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    /** Outlines where the picture's centred square (what clip() gives) is shown. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // This is the same scale that FIT_CENTER uses: a 3000x4000 picture in a 1080x1920 view
        // gets min(0.36, 0.48) = 0.36.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float side = Math.min(bitmap.getWidth(), bitmap.getHeight()) * scale;
        // Centring the square in the view matches centring it in the fitted picture. Here the side
        // is 3000 x 0.36 = 1080, so left is 0 and top is (1920 - 1080) / 2 = 420.
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + side, top + side, paint);
    }

    /** The rotation the picture's EXIF asks for, in degrees; 0 when unreadable. */
    public static int getExifOrientation(String path) {
        try {
            // Flipped and transposed orientations fall to the default and give 0, as does a
            // missing tag.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF cannot be read is treated as upright.
            return 0;
        }
    }
}
