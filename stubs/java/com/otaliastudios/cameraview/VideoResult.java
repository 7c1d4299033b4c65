// Stand-in for CameraView's video result: the mp4 file the stand-in camera wrote.
package com.otaliastudios.cameraview;

import java.io.File;

public class VideoResult {

    private final File file;

    VideoResult(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
