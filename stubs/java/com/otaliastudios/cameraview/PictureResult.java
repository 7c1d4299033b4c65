// Stand-in for CameraView's picture result: the JPEG the stand-in camera made.
package com.otaliastudios.cameraview;

public class PictureResult {

    private final byte[] data;

    PictureResult(byte[] data) {
        this.data = data;
    }

    /** The JPEG bytes. */
    public byte[] getData() {
        return data;
    }
}
