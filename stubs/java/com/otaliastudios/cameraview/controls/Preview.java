// Stand-in for CameraView's preview kind (the stand-in's preview counts as a GL surface, so snapshots are allowed).
package com.otaliastudios.cameraview.controls;

public enum Preview { GL_SURFACE }
