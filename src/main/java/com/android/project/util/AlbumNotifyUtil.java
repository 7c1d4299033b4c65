package com.android.project.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

/**
 * Registers a photo or video just saved in the system gallery (MediaStore), with its size and,
 * for a video, its duration.
 */
public class AlbumNotifyUtil {

    public static void insertImageToMediaStore(Context context, String path, int width, int height) {
        ContentValues values = values(path, width, height);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        insert(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static void insertVideoToMediaStore(Context context, String path, int width, int height, long duration) {
        ContentValues values = values(path, width, height);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DURATION, duration);
        insert(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static ContentValues values(String path, int width, int height) {
        File file = new File(path);
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, now);
        if (width > 0 && height > 0) {
            values.put(MediaStore.MediaColumns.WIDTH, width);
            values.put(MediaStore.MediaColumns.HEIGHT, height);
        }
        return values;
    }

    /**
     * From Android 10 the gallery takes no rows by path: there the media scan that
     * CameraFileUtil.notifyAlbum runs next registers the file. A gallery that refuses the row
     * leaves the file as it is.
     */
    private static void insert(Context context, Uri uri, ContentValues values) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }
        try {
            context.getContentResolver().insert(uri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
