package com.android.project.pro.bean;

/**
 * A local video: path, duration in milliseconds, size in pixels and rotation in degrees.
 */
public class VideoBean {

    public String path;
    public long duration;
    public int width;
    public int height;
    /** 0, 90, 180 or 270. */
    public int degree;
}
