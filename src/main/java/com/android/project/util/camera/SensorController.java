/*
 * A singleton listener: start registers it for accelerometer readings and stop unregisters it.
 * Each reading is compared with the previous one, and a jump on any axis above the threshold marks
 * a movement. The first steady reading more than 500 ms after the last jump clears that movement
 * and calls onFocus, unless lockFocus is in effect. Callers set and clear the lock around their
 * own focus runs, and start clears it as well.
 */
package com.android.project.util.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.android.project.application.BaseApplication;

/**
 * Watches the accelerometer while the camera is open and asks for a focus run when the phone
 * comes to rest after it has moved, unless a focus run holds the lock.
 */
public class SensorController implements SensorEventListener {

    /** Change of any axis, in m/s², that counts as a movement. */
    private static final double MOVE_THRESHOLD = 1.4;
    /** Time the phone must stay still after a movement before focusing. */
    private static final long STILL_TIME = 500;

    private static SensorController sInstance;

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private CameraFocusListener cameraFocusListener;
    /**
     * While true, the focus request at the end of a movement is dropped.
     */
    private boolean focusLocked;
    /**
     * True from a movement until the focus request that ends it.
     */
    private boolean moved;
    /**
     * False until the first reading after start, so that reading only records a baseline.
     */
    private boolean hasLast;
    private float lastX, lastY, lastZ;
    /**
     * Time of the latest above-threshold jump; the still period is measured from here.
     */
    private long stillSince;

    public interface CameraFocusListener {
        void onFocus();
    }

    public static synchronized SensorController getInstance() {
        if (sInstance == null) {
            sInstance = new SensorController(BaseApplication.getContext());
        }
        return sInstance;
    }

    private SensorController(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // With no accelerometer this is null, start registers nothing, and onFocus never fires.
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public void setCameraFocusListener(CameraFocusListener cameraFocusListener) {
        this.cameraFocusListener = cameraFocusListener;
    }

    public void start() {
        // Dropping the last reading avoids comparing against values from before the previous stop.
        hasLast = false;
        moved = false;
        focusLocked = false;
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public boolean isFocusLocked() {
        return focusLocked;
    }

    public void lockFocus() {
        focusLocked = true;
    }

    public void unlockFocus() {
        focusLocked = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        long now = System.currentTimeMillis();
        // For example, x going from 0.2 to 2.0 changes by 1.8, which is more than 1.4, so it
        // counts as a movement and restarts the still clock.
        if (hasLast && (Math.abs(x - lastX) > MOVE_THRESHOLD || Math.abs(y - lastY) > MOVE_THRESHOLD
                || Math.abs(z - lastZ) > MOVE_THRESHOLD)) {
            moved = true;
            stillSince = now;
        } else if (moved && now - stillSince > STILL_TIME) {
            moved = false;
            // While the lock is held or no listener is set, the request is dropped rather than
            // deferred. Because moved is already cleared, another movement is needed before the
            // next request.
            if (cameraFocusListener != null && !focusLocked) {
                cameraFocusListener.onFocus();
            }
        }
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
