// Stand-in for CameraView's preview frame (the stand-in camera streams no frames).
package com.otaliastudios.cameraview.frame;

import com.otaliastudios.cameraview.size.Size;

public final class Frame {

    private Object data;
    private int format;
    private Size size;

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    public Class<?> getDataClass() {
        return data == null ? null : data.getClass();
    }

    public int getFormat() {
        return format;
    }

    public Size getSize() {
        return size;
    }
}
