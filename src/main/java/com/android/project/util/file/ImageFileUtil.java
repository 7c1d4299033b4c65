package com.android.project.util.file;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.android.project.application.BaseApplication;

/**
 * Gallery entries for pictures the app writes (Android 11 and later).
 */
public class ImageFileUtil {

    /**
     * Inserts a JPEG entry named displayName into the gallery's Pictures folder and returns its uri.
     */
    public static Uri getGalleryPictureUri(String displayName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        return BaseApplication.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The file path behind a gallery uri, or null when the gallery does not know it.
     */
    public static String getImgPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        Cursor cursor = BaseApplication.getContext().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
