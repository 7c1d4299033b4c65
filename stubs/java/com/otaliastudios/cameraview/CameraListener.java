// Stand-in for CameraView's listener: the callbacks the stand-in CameraView calls; each does nothing by default.
package com.otaliastudios.cameraview;

import android.graphics.PointF;

public abstract class CameraListener {

    public void onCameraOpened(CameraOptions options) {
    }

    public void onCameraError(CameraException exception) {
    }

    public void onPictureTaken(PictureResult result) {
    }

    public void onVideoTaken(VideoResult result) {
    }

    public void onVideoRecordingStart() {
    }

    public void onVideoRecordingEnd() {
    }

    public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
    }

    public void onZoomChanged(float newValue, float[] bounds, PointF[] fingers) {
    }
}
