package com.android.project.util.camera;

/**
 * Point overlay of the GL preview. The preview draws no points, so it holds nothing.
 */
public class PointsMatrix {
}
