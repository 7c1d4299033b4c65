// Stand-in for the FFmpeg tool's overlay settings: a picture drawn at x, y (pixels of the input video) from start to end seconds.
package com.newborntown.android.solo.video.ffmpeg.bean;

public class FFAddPic2VideoBean {

    public String inputPicFile;
    public int x;
    public int y;
    public double start;
    public double end;
}
