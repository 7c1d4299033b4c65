// Stand-in for otaliastudios CameraView (a camera device): a FrameLayout whose preview is a plain gradient. A picture is
// a JPEG of a gradient bitmap; a video is a short real mp4 of a gradient, written by Debian's ffmpeg program when the
// recording stops, with the children the layout marks layout_drawOnVideoSnapshot drawn over it (ffmpeg's overlay of
// one picture of them, taken when the recording stops). Settings (flash, facing, sizes) are stored; callbacks reach
// the listeners on the main thread.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraView extends FrameLayout {

    private static final int TOP_COLOR = Color.rgb(0x2E, 0x5E, 0x8C);
    private static final int BOTTOM_COLOR = Color.rgb(0x8C, 0xB8, 0x6E);
    /** The picture sizes the stand-in camera offers (portrait). */
    private static final List<Size> PICTURE_SIZES = Arrays.asList(
            new Size(720, 960), new Size(720, 1280), new Size(1080, 1440), new Size(1080, 1920));

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new ArrayList<>();
    private final List<FrameProcessor> frameProcessors = new ArrayList<>();
    private Flash flash = Flash.OFF;
    private Facing facing = Facing.BACK;
    private SizeSelector pictureSize;
    private SizeSelector previewStreamSize;
    private boolean opened;
    private boolean takingPicture;
    private File videoFile;
    private long videoStart;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{TOP_COLOR, BOTTOM_COLOR}));
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) listeners.add(listener);
    }

    /** Stored; the stand-in camera streams no preview frames. */
    public void addFrameProcessor(FrameProcessor processor) {
        if (processor != null) frameProcessors.add(processor);
    }

    public void open() {
        if (opened) return;
        opened = true;
        final CameraOptions options = new CameraOptions();
        mainHandler.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) listener.onCameraOpened(options);
        });
    }

    public void close() {
        if (isTakingVideo()) stopVideo();
        opened = false;
    }

    public void destroy() {
        close();
        listeners.clear();
        frameProcessors.clear();
    }

    public Mode getMode() {
        // This stub always returns PICTURE and has no setter; the library returns the mode set by
        // setMode or the layout's cameraMode.
        return Mode.PICTURE;
    }

    public Preview getPreview() {
        // This stub always returns GL_SURFACE; the library returns the preview engine chosen in
        // the layout.
        return Preview.GL_SURFACE;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Facing toggleFacing() {
        // This only flips the stored value; in the library a facing change restarts the camera, so
        // onCameraOpened is called again.
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }

    public void setPictureSize(SizeSelector selector) {
        pictureSize = selector;
    }

    public void setPreviewStreamSize(SizeSelector selector) {
        previewStreamSize = selector;
    }

    public void setPreviewFrameRateExact(boolean exact) {
    }

    public void setPlaySounds(boolean playSounds) {
    }

    /**
     * This does nothing and no focus callbacks follow; the library focuses at the point and calls
     * onAutoFocusStart and onAutoFocusEnd.
     */
    public void startAutoFocus(float x, float y) {
    }

    public boolean isTakingPicture() {
        return takingPicture;
    }

    public boolean isTakingVideo() {
        return videoFile != null;
    }

    /** A picture of the size the picture-size selector picks from the offered sizes. */
    public void takePicture() {
        // Sizes come from a fixed list here, not from the camera device as in the library; with no
        // selector the second size, 720x1280, is used.
        Size size = PICTURE_SIZES.get(1);
        if (pictureSize != null) {
            List<Size> picked = pictureSize.select(new ArrayList<>(PICTURE_SIZES));
            if (picked != null && !picked.isEmpty()) size = picked.get(0);
        }
        capture(size);
    }

    /** A picture of the preview: the view's size. */
    public void takePictureSnapshot() {
        // Children marked layout_drawOnPictureSnapshot are not drawn on this JPEG, unlike the
        // library's picture snapshot.
        capture(viewSize());
    }

    private void capture(final Size size) {
        if (!opened || takingPicture) return;
        takingPicture = true;
        mainHandler.post(() -> {
            Bitmap bitmap = gradient(size.getWidth(), size.getHeight());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            bitmap.recycle();
            takingPicture = false;
            PictureResult result = new PictureResult(out.toByteArray());
            for (CameraListener listener : new ArrayList<>(listeners)) listener.onPictureTaken(result);
        });
    }

    /** Starts a recording into file; the file is written when stopVideo() is called. */
    public void takeVideoSnapshot(File file) {
        if (!opened || isTakingVideo() || file == null) return;
        videoFile = file;
        videoStart = SystemClock.uptimeMillis();
        mainHandler.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) listener.onVideoRecordingStart();
        });
    }

    /**
     * Writes the recording (a gradient of the preview's size, as long as the recording ran, at
     * least one second) with ffmpeg before returning, then calls back end and result, or error.
     */
    public void stopVideo() {
        if (!isTakingVideo()) return;
        final File file = videoFile;
        videoFile = null;
        // The library keeps the real length; here it is rounded to whole seconds, at least 1:
        // 2,400 ms gives (2400 + 500) / 1000 = 2, and 300 ms gives 1.
        long seconds = Math.max(1, (SystemClock.uptimeMillis() - videoStart + 500) / 1000);
        Size size = viewSize();
        int width = size.getWidth() / 2 * 2;
        int height = size.getHeight() / 2 * 2;
        CameraException error = null;
        File overlay = null;
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) parent.mkdirs();
            List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-loglevel", "error", "-y",
                    "-f", "lavfi", "-i", "gradients=s=" + width + "x" + height + ":r=25:c0=0x2E5E8C:c1=0x8CB86E"));
            overlay = drawOverlay(width, height);
            if (overlay != null) {
                command.addAll(Arrays.asList("-i", overlay.getPath(), "-filter_complex", "[0:v][1:v]overlay=0:0"));
            }
            command.addAll(Arrays.asList("-t", String.valueOf(seconds), "-c:v", "libx264", "-preset", "ultrafast",
                    "-pix_fmt", "yuv420p", file.getAbsolutePath()));
            // ffmpeg runs on the calling thread, so stopVideo blocks until the file is written;
            // the library's stopVideo returns at once and finishes the file in the background.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (process.waitFor() != 0) error = new CameraException(new IllegalStateException("ffmpeg exit " + process.exitValue()));
        } catch (Exception e) {
            error = new CameraException(e);
        } finally {
            if (overlay != null) overlay.delete();
        }
        final CameraException failure = error;
        mainHandler.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onVideoRecordingEnd();
                if (failure == null) {
                    listener.onVideoTaken(new VideoResult(file));
                } else {
                    listener.onCameraError(failure);
                }
            }
        });
    }

    /** A transparent PNG of the video's size holding the children marked for the video snapshot; null when none is. */
    private File drawOverlay(int width, int height) throws java.io.IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        boolean drawn = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.getLayoutParams() instanceof LayoutParams
                    && ((LayoutParams) child.getLayoutParams()).drawOnVideoSnapshot) {
                drawChild(canvas, child, getDrawingTime());
                drawn = true;
            }
        }
        if (!drawn) return null;
        File png = File.createTempFile("overlay", ".png", getContext().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** Reads the layout's app:layout_drawOnVideoSnapshot of a child. */
    public static class LayoutParams extends FrameLayout.LayoutParams {

        final boolean drawOnVideoSnapshot;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            boolean draw = false;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_drawOnVideoSnapshot".equals(attrs.getAttributeName(i))) {
                    draw = attrs.getAttributeBooleanValue(i, false);
                }
            }
            drawOnVideoSnapshot = draw;
        }
    }

    private Size viewSize() {
        return getWidth() > 0 && getHeight() > 0 ? new Size(getWidth(), getHeight()) : new Size(360, 640);
    }

    private static Bitmap gradient(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, 0, height, TOP_COLOR, BOTTOM_COLOR, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawPaint(paint);
        return bitmap;
    }
}
