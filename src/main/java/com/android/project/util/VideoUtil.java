/*
 * Opens each video with a new MediaMetadataRetriever and reads its metadata strings. Those strings
 * are turned into numbers through parse. The retriever is released in finally whether the read
 * worked or not.
 */
package com.android.project.util;

import android.media.MediaMetadataRetriever;

import com.android.project.pro.bean.VideoBean;

/**
 * Reads a local video's size, rotation and duration.
 */
public class VideoUtil {

    /** Fills width, height and degree of the bean from its path; leaves them at 0 when unreadable. */
    public static void getLocalVideoWidthHeight(VideoBean bean) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(bean.path);
            bean.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            bean.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            bean.degree = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            release(retriever);
        }
    }

    /** Duration in milliseconds; 0 when unreadable. */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path or an unreadable file throws here and falls into the catch, which returns
            // 0.
            retriever.setDataSource(path);
            // The duration text is parsed as an int and widened to long; text that is not a number
            // gives 0.
            return parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    private static int parse(String value) {
        try {
            // A missing key comes back null and text that is not a number throws, and both cases
            // give 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Any exception from release is swallowed, so the finally block cannot replace the value being
     * returned or the exception already caught.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
