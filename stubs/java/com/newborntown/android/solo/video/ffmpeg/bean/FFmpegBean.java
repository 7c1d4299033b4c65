// Stand-in for the FFmpeg tool's job: input video, cut, overlays and output width. filterPath and enble1080p are
// carried but not applied (the app always passes null and false).
package com.newborntown.android.solo.video.ffmpeg.bean;

import java.util.List;

public class FFmpegBean {

    public String inputVideoFile;
    public String filterPath;
    public boolean enble1080p;
    /** Output width in pixels (height keeps the ratio); 0 or less keeps the input's size. */
    public int scaleWidth;
    public FFCutVideoBean cutVideo;
    public List<FFAddPic2VideoBean> addPic2VideoList;
}
