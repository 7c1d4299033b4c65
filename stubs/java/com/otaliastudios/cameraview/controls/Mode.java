// Stand-in for CameraView's capture mode.
package com.otaliastudios.cameraview.controls;

public enum Mode { PICTURE, VIDEO }
