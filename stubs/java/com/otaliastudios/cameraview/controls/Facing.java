// Stand-in for CameraView's facing setting.
package com.otaliastudios.cameraview.controls;

public enum Facing { BACK, FRONT }
