// Stand-in for the phone's camera device (android.hardware.Camera) under Robolectric: a back and a front camera, and a picture made from a bitmap.
package com.android.project.util.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * Extends Robolectric's own camera with what a device reports: two cameras (0 back, 1 front,
 * mounted at 90 and 270 degrees), focus modes, picture and preview sizes in 4:3 and 16:9, an
 * exposure range, and a JPEG picture of the scene at the chosen picture size.
 */
@Implements(Camera.class)
public class ShadowDeviceCamera extends ShadowCamera {

    /** Colours of the scene in front of the lens: sky above, ground below. */
    public static final int SKY = Color.rgb(90, 143, 200);
    public static final int GROUND = Color.rgb(70, 110, 60);

    private static final String DEVICE_PARAMS = "focus-mode-values=auto,continuous-picture,continuous-video;"
            + "picture-size-values=640x480,1280x960,1280x720,1920x1080;"
            + "preview-size-values=640x480,1280x960,1280x720;"
            + "flash-mode-values=off,on,torch;"
            + "min-exposure-compensation=-6;max-exposure-compensation=6;exposure-compensation-step=0.5;"
            + "max-num-focus-areas=1;max-num-metering-areas=1";

    @RealObject
    private Camera camera;
    private boolean deviceParams;

    @Implementation
    protected static int getNumberOfCameras() {
        return 2;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        info.facing = cameraId == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = cameraId == 1 ? 270 : 90;
        info.canDisableShutterSound = true;
    }

    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        if (!deviceParams) {
            deviceParams = true;
            String flat = parameters.flatten();
            parameters.unflatten(flat + ";" + DEVICE_PARAMS);
        }
        return parameters;
    }

    /**
     * Shutter first, then the JPEG of the scene at the set picture size (sensor orientation,
     * landscape). The raw callback gets no data, as on most devices.
     */
    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            Camera.Size size = getParameters().getPictureSize();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scene(size.width, size.height).compress(Bitmap.CompressFormat.JPEG, 95, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /** The lens settles at once: the focus run answers success on the main thread, as a device does when it is done. */
    @Implementation
    @Override
    protected void autoFocus(Camera.AutoFocusCallback callback) {
        super.autoFocus(callback);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (hasRequestedAutoFocus()) {
                invokeAutoFocusCallback(true, camera);
            }
        });
    }

    /** Sky over ground, the horizon across the sensor's long side at the middle. */
    public static Bitmap scene(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(SKY);
        Paint paint = new Paint();
        paint.setColor(GROUND);
        new Canvas(bitmap).drawRect(width / 2f, 0, width, height, paint);
        return bitmap;
    }
}
