/*
 * Checks that the camera screen's controls reach the shadow camera device, and that the preview
 * reacts to touch, the volume key and turning. openCamera stores consent, grants the permissions
 * and adds an accelerometer before MainActivity opens, so nothing asks first and turning can be
 * simulated. Camera state is read back through the Camera.Parameters of ICamera's open camera.
 * Tests go through the top bar's text labels using CameraHost. The ratio and exposure statics and
 * the database are reset afterwards.
 */
package com.android.project.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.android.project.R;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.camera.ICamera;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera's controls reach the camera device, and the preview answers touch, keys and turning. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraControlsTest {

    private final CameraHost host = new CameraHost();
    /**
     * Replaced when a test reopens the camera, so later reads use the new screen.
     */
    private MainActivity main;

    /** The ratio and the exposure are also held in statics, which outlive a test. */
    @After
    public void reset() throws Exception {
        // Zero puts both back to their start values for the next test.
        CameraFragment.ratio = 0;
        ICamera.getInstance().exposure = 0;
        CameraHost.closeDatabase();
    }

    /** A user who agreed and allowed what the camera asks for, on a phone with an accelerometer. */
    private void openCamera() throws Exception {
        SharedPreferencesUtil.getInstance().setValue("key_privacy", "key_privacy");
        SharedPreferencesUtil.getInstance().setValue(MainActivity.KEY_GETLOACTION_PERMISSION, "shown");
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Without an accelerometer no orientation events could be sent to the camera's listener.
        shadowOf((SensorManager) host.app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        main = host.open(MainActivity.class, new Intent(host.app, MainActivity.class));
        host.settle();
    }

    private static Camera.Parameters camera() {
        // Parameters are read fresh each time, so they reflect the last change the app made.
        return ICamera.getInstance().mCamera.getParameters();
    }

    @Test
    public void flashExposureRatioAndLensChosenInTheTopBarReachTheCamera() throws Exception {
        openCamera();
        host.click("更多");
        host.click("闪光灯");
        host.click("打开");
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera().getFlashMode());

        host.click("更多");
        host.click("曝光");
        SeekBar bar = main.findViewById(R.id.item_camera_toplight_seekbar);
        long now = SystemClock.uptimeMillis();
        // A touch at the bar's right edge moves the thumb to its maximum.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() - 1, 1, 0));
        // 300 ms of looper time lets the app apply the value after the touch.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(camera().getMaxExposureCompensation(), camera().getExposureCompensation());

        host.click("更多");
        host.click("尺寸9:16");
        // Cross-multiplied so no division rounds; 1920 × 1080 passes since 16 × 1080 = 17280 = 9 ×
        // 1920.
        assertEquals(16 * camera().getPreviewSize().height, 9 * camera().getPreviewSize().width);
        assertEquals(16 * camera().getPictureSize().height, 9 * camera().getPictureSize().width);
        // Changing the ratio must not reset the exposure chosen before.
        assertEquals(camera().getMaxExposureCompensation(), camera().getExposureCompensation());

        host.click("更多");
        host.click("切换镜头");
        // Camera id 1 is the second lens, which the switch opened.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // The flash button is hidden on that lens.
        assertFalse(main.findViewById(R.id.item_camera_top_flashRel).isShown());

        main.finish();
        main = host.open(MainActivity.class, new Intent(host.app, MainActivity.class));
        host.settle();
        // The reopened screen opens the lens chosen before rather than id 0.
        assertEquals("the lens chosen is kept", 1, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void gridTapFocusTurningAndTheVolumeKeyShutter() throws Exception {
        // Turned on before the camera opens, so the grid overlay shows at once.
        CameraSetUtil.updateCameraLine(true);
        openCamera();
        assertTrue(main.findViewById(R.id.fragment_camera_cameraLine).isShown());

        // The preview is the first child of the container.
        View preview = ((ViewGroup) main.findViewById(R.id.fragment_camera_cameraContainRel)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A tap 60 px in from the left and bottom edges, the view's lower left.
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 60, preview.getHeight() - 60, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 60, preview.getHeight() - 60, 0));
        Rect area = camera().getFocusAreas().get(0).rect;
        // Focus areas use the camera's −1000 to 1000 space, so both centres above 500 place the
        // area in one corner of the sensor.
        assertTrue("the lower left of the portrait view is the sensor's right end, its top", area.centerX() > 500 && area.centerY() > 500);
        View ring = main.findViewById(R.id.fragment_camera_focusView);
        assertTrue(ring.isShown());
        // After a second of looper time the ring has gone again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(ring.isShown());

        // The phone turned onto its left side: gravity along the screen's x axis.
        shadowOf((SensorManager) host.app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(((SensorManager) host.app.getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                        .setValues(new float[]{-9.8f, 0, 0}).build());
        // Turning onto the left side sets the frame's rotation to 270 degrees.
        assertEquals(270f, main.findViewById(R.id.fragment_camera_frame).getRotation(), 0f);

        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // Volume down acts as the shutter.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        Bitmap photo = BitmapFactory.decodeFile(host.awaitFile(gallery, ".jpg", 0).getPath());
        assertTrue("taken sideways, the photo is landscape", photo.getWidth() > photo.getHeight());
    }

    /** 9:16 reaches below the screen; back at 3:4 the preview sits on it again, and a new video preview keeps the watermark. */
    @Test
    public void ratioSwitchedBackAndInVideoKeepsThePreviewPlaceAndTheWatermark() throws Exception {
        openCamera();
        View container = main.findViewById(R.id.fragment_camera_cameraContainRel);
        host.click("更多");
        host.click("尺寸9:16");
        // A negative bottom margin lets 9:16 reach below the screen.
        assertTrue(((ViewGroup.MarginLayoutParams) container.getLayoutParams()).bottomMargin < 0);
        host.click("更多");
        host.click("尺寸3:4");
        assertEquals(0, ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).bottomMargin);

        host.click("录像");
        // The first switch to video raises a question that allow answers.
        host.allow();
        host.click("录像");
        host.click("更多");
        host.click("尺寸9:16");
        // One child means the new video preview still has exactly one watermark view in its frame.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.view_cameraview_frame)).getChildCount());
    }

    /** A tap on the exposure bar where its thumb already stands keeps the exposure shown. */
    @Test
    public void exposureTappedInPlaceKeepsItsValue() throws Exception {
        openCamera();
        host.click("更多");
        host.click("曝光");
        SeekBar bar = main.findViewById(R.id.item_camera_toplight_seekbar);
        // The centre of the track: with width 400 and paddings of 20 each, 20 + (400 − 40) / 2 =
        // 200.
        int middle = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, middle, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, middle, 1, 0));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The thumb starts in the middle at 0, and a tap there keeps 0 instead of moving it.
        assertEquals(0, camera().getExposureCompensation());
    }
}
