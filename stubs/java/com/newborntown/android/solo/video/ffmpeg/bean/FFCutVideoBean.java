// Stand-in for the FFmpeg tool's cut settings: the part of the input video to keep, in seconds.
package com.newborntown.android.solo.video.ffmpeg.bean;

public class FFCutVideoBean {

    public double start;
    /** 0 or less: up to the end. */
    public double duration;
}
