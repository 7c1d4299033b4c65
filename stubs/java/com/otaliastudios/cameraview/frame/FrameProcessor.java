// Stand-in for CameraView's frame processor.
package com.otaliastudios.cameraview.frame;

public interface FrameProcessor {

    void process(Frame frame);
}
