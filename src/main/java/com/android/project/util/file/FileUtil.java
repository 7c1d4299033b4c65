/*
 * Groups the app's file helpers: folder lookups that create the folder when it is missing,
 * existence checks, recursive delete, rename and copy, UTF-8 text read and write, bitmap saving,
 * and media-store lookups. Every folder getter goes through getFile, so it returns null instead of
 * a path when the folder is missing and can't be made. saveImageToGallery and saveTempBitmap only
 * choose a folder and pass the work to saveBitmap. I/O errors are printed and swallowed, so a
 * caller learns of a failure only from a null, "" or unchanged return value, and from the void
 * methods not at all.
 */
package com.android.project.util.file;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtil {

    /** The directory of path, made when missing; null when it can't be had. */
    public static File getFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        // mkdirs also makes any missing parent folders. When it returns false the folder could not
        // be made, and null tells the caller so.
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        return file;
    }

    /** A directory in the app's own external storage. */
    public static File getExternalFile(Context context, String name) {
        // getExternalFilesDir(null) is the root of the app-specific external storage, so a name of
        // "apk" gives <that root>/apk.
        return getFile(new File(context.getExternalFilesDir(null), name).getPath());
    }

    /** A directory in the shared external storage. */
    public static File getSDCardFile(String name) {
        return getFile(new File(Environment.getExternalStorageDirectory(), name).getPath());
    }

    public static String getTempPath() {
        File file = getFile(CONSTANT.cacheTemp);
        return file == null ? null : file.getPath();
    }

    public static String getApkPath() {
        File file = getExternalFile(BaseApplication.getContext(), "apk");
        return file == null ? null : file.getPath();
    }

    public static String getCacheTextPath() {
        // The folder sits under the internal files directory, for example <filesDir>/text.
        File file = getFile(BaseApplication.getContext().getFilesDir().getPath() + "/text");
        return file == null ? null : file.getPath();
    }

    /** Native libraries must sit in the app's internal storage to be loaded. */
    public static String getSOPath() {
        File file = getFile(BaseApplication.getContext().getFilesDir().getPath() + "/so");
        return file == null ? null : file.getPath();
    }

    public static File getSharePath() {
        return getExternalFile(BaseApplication.getContext(), "share");
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** A file with content is at path. */
    public static boolean checkFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // isFile rules out folders, and the length test rules out empty files, so a 0-byte stub
        // left by a broken write returns false.
        return file.isFile() && file.length() > 0;
    }

    /** Deletes the file, or the directory with all it holds. */
    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            delete(new File(path));
        }
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file, which ends the recursion. Children go first
        // because File.delete won't remove a folder that still has entries.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Removes a left-over file, e.g. an unfinished download. */
    public static void cleanfile(String path) {
        if (isFileExists(path)) {
            // This removes a single file only, because File.delete leaves a non-empty folder in
            // place.
            new File(path).delete();
        }
    }

    public static void renameFile(String from, String to) {
        File target = new File(to);
        // An existing target is cleared first because renameTo's behaviour with an existing
        // destination varies by platform.
        if (target.exists()) {
            target.delete();
        }
        new File(from).renameTo(target);
    }

    /** Gives the file the new name, keeping its folder and extension; returns the new path. */
    public static String renameFileName(String path, String newName) {
        File file = new File(path);
        String name = file.getName();
        // The extension is taken from the last dot. Renaming "photo.v2.jpg" to "a" gives "a.jpg"
        // in the same folder, and a name with no dot gets no extension. When renameTo fails, the
        // old path is returned.
        int dot = name.lastIndexOf('.');
        File target = new File(file.getParentFile(), newName + (dot < 0 ? "" : name.substring(dot)));
        if (file.renameTo(target)) {
            return target.getPath();
        }
        return path;
    }

    public static void fileChannelCopy(String src, String dst) {
        try (FileChannel in = new FileInputStream(src).getChannel();
             FileChannel out = new FileOutputStream(dst).getChannel()) {
            // This copies in.size() bytes starting at position 0. FileOutputStream has already
            // created or truncated dst.
            in.transferTo(0, in.size(), out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The file name without folder and extension. */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // The name is cut at the last dot: "archive.tar.gz" gives "archive.tar", and ".hidden"
        // gives "" because its dot is at index 0.
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** The folder of path, ending in "/". */
    public static String getFilePath(String path) {
        // "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM/". A path with no slash makes lastIndexOf
        // return -1, so the result is "".
        return path.substring(0, path.lastIndexOf('/') + 1);
    }

    public static String readFile(String path) {
        if (!isFileExists(path)) {
            return null;
        }
        try {
            // The whole file is read into memory and decoded as UTF-8.
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveFile(String path, String content) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // The parent folder is made first. FileOutputStream then truncates any old content,
            // and null content leaves an empty file.
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Writes the bitmap (JPEG for a .jpg path, else PNG); returns path, "" when it failed. */
    public static String saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        String lower = path.toLowerCase();
        // The extension test ignores case: "IMG.JPG" gives JPEG, while ".webp" or no extension
        // gives PNG, for which the quality of 100 has no effect.
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (OutputStream out = new FileOutputStream(file)) {
            // The path comes back only when compress reports success. A false result falls through
            // to "".
            if (bitmap.compress(format, 100, out)) {
                return path;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** Saves into the gallery (DCIM/Camera) when given a bare name, else to the given path. */
    public static String saveImageToGallery(Bitmap bitmap, String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // A name that contains "/" is used as a full path. A bare name such as "123.jpg" becomes
        // <DCIM>/Camera/123.jpg.
        return saveBitmap(bitmap, name.contains("/") ? name : camera.getPath() + "/" + name);
    }

    /** An original kept only while the watermarked picture is made: a temporary file. */
    public static String savePictureBitmap(Bitmap bitmap, String name) {
        return saveTempBitmap(bitmap, name);
    }

    public static String saveTempBitmap(Bitmap bitmap, String name) {
        String temp = getTempPath();
        // A missing temp folder yields "", the same result as a failed save.
        return temp == null ? "" : saveBitmap(bitmap, temp + "/" + name);
    }

    /** Lets the media store see a new, changed or deleted file. */
    public static void updateMediaStore(String path) {
        if (!TextUtils.isEmpty(path)) {
            // The scan runs asynchronously, and with no callback the caller can't tell when the
            // file becomes visible.
            MediaScannerConnection.scanFile(BaseApplication.getContext(), new String[]{path}, null, null);
        }
    }

    public static Uri getFileUri(Context context, File file) {
        return Uri.fromFile(file);
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already carries its path. Other URIs are looked up through the content
        // resolver's DATA column, and when that gives no row or throws, uri.getPath() is returned
        // as a fallback.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }
}
