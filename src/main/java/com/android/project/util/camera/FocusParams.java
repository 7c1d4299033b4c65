package com.android.project.util.camera;

import android.graphics.Rect;

/**
 * Focus and metering areas for one tap, in camera-area coordinates (-1000..1000 on both axes).
 */
public class FocusParams {

    private Rect focusRect;
    private Rect meteringRect;

    public FocusParams(Rect focusRect, Rect meteringRect) {
        this.focusRect = focusRect;
        this.meteringRect = meteringRect;
    }

    public Rect getFocusRect() {
        return focusRect;
    }

    public Rect getMeteringRect() {
        return meteringRect;
    }
}
