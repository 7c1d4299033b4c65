// Stand-in for CameraView's camera options (handed to onCameraOpened; the app reads none).
package com.otaliastudios.cameraview;

public class CameraOptions {
}
