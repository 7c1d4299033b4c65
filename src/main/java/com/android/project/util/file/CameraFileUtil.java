/*
 * Builds folders and file names for photos and videos. Names come from the current time to the
 * second plus an optional tag. getRandomName keeps static state so that names repeated within one
 * second get a counter suffix. The save folder comes from a stored preference, with DCIM/Camera as
 * the fallback. notifyAlbum registers a finished file with the media store on a background thread.
 */
package com.android.project.util.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.android.project.application.BaseApplication;
import com.android.project.util.AlbumNotifyUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TimeUtil;

import java.io.File;

public class CameraFileUtil {

    /**
     * These are relative folders under rootPath, which FileUtil's SD-card and external-file
     * helpers resolve.
     */
    public static final String rootPath = "DaKaCamera";
    public static final String picturePath = rootPath + "/picture";
    public static final String pictureOriginPath = picturePath + "/origin";
    public static final String pictureWorksPath = picturePath + "/works";
    public static final String pictureThumbPath = picturePath + "/thumb";
    public static final String videoPath = rootPath + "/video";
    public static final String filterPath = rootPath + "/filter";

    public static final String[] randomStrs = {
            "q", "a", "z", "w", "s", "x", "e",
            "d", "c", "r", "f", "v", "t", "g",
            "b", "y", "h", "n", "u", "j", "m",
            "i", "k", "o", "l", "p"};

    /**
     * The absolute DCIM/Camera path on external storage, used as the default save folder.
     */
    public static String getSystemCameraPath() {
        return Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera";
    }

    /**
     * Returns the folder chosen by the user, creating it when it is missing. An unset preference
     * or a failed mkdirs falls back to DCIM/Camera.
     */
    public final static String getSaveRootPath() {
        String value = SharedPreferencesUtil.getInstance().getValue("key_workpath_filepath");
        if (TextUtils.isEmpty(value)) {
            return getSystemCameraPath();
        } else {
            File file = new File(value);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return getSystemCameraPath();
                } else {
                    return value;
                }
            } else {
                return value;
            }
        }
    }

    /**
     * All picture names produced here end in .jpg and video names in .mp4.
     */
    public static String getRandomPngName(String waterMarkTag) {
        return getRandomName(waterMarkTag) + ".jpg";
    }
    public static String getRandomOriginPngName(String waterMarkTag) {
        return getRandomOriginName(waterMarkTag) + ".jpg";
    }
    public static String getRandomPngName() {
        return getRandomName(null) + ".jpg";
    }
    public static String getRandomMP4Name(String waterMarkTag) {
        return getRandomName(waterMarkTag) + ".mp4";
    }

    /**
     * The name is a timestamp to the second plus an optional "_tag". Later calls within the same
     * second with the same tag add "_n" so names differ. A null or empty tag adds nothing.
     */
    private static String lastRandomName;
    /**
     * Counts repeats of lastRandomName and is reset whenever a new name is produced.
     */
    private static int sameSecondCount;

    /**
     * Synchronized because both statics are shared between callers. Three calls in one second with
     * the tag "t" give NAME_t, NAME_t_1 and NAME_t_2. lastRandomName keeps the unsuffixed name, so
     * the counter climbs until the second or the tag changes.
     */
    public static synchronized String getRandomName(String waterMarkTag) {
        String result = TimeUtil.timeFormatSecond(System.currentTimeMillis());
        if (!TextUtils.isEmpty(waterMarkTag)) {
            result = result + "_" + waterMarkTag;
        }
        if (result.equals(lastRandomName)) {
            sameSecondCount++;
            return result + "_" + sameSecondCount;
        }
        lastRandomName = result;
        sameSecondCount = 0;
        return result;
    }
    public static String getRandomOriginName(String waterMarkTag) {
        // Origin names put "_origin" before the tag and do not use the same-second counter.
        String result = TimeUtil.timeFormatSecond(System.currentTimeMillis())+"_origin";
        if (!TextUtils.isEmpty(waterMarkTag)) {
            result = result + "_" + waterMarkTag;
        }
        return result;
    }

    public static String getSystemCameraPath(String waterMarkTag) {
        // This method and the two after it return null when FileUtil.getFile yields no folder for
        // the save root.
        File rootFile = FileUtil.getFile(getSaveRootPath());
        if (rootFile != null) {
            return rootFile.getPath() + "/" + getRandomPngName(waterMarkTag);
        }
        return null;
    }
    public static String getSystemCameraOriginPath(String waterMarkTag) {
        File rootFile = FileUtil.getFile(getSaveRootPath());
        if (rootFile != null) {
            return rootFile.getPath() + "/" + getRandomOriginPngName(waterMarkTag);
        }
        return null;
    }
    public static String getSystemCameraVideoPath(String waterMarkTag) {
        File rootFile = FileUtil.getFile(getSaveRootPath());
        if (rootFile != null) {
            return rootFile.getPath() + "/" + getRandomMP4Name(waterMarkTag);
        }
        return null;
    }

    public static String getFilterPath(){
        // Filter files live in app-specific external storage rather than in the save root.
        File file = FileUtil.getExternalFile(BaseApplication.getContext(), filterPath);
        if (file != null) {
            return file.getPath();
        }
        return null;
    }

    public static String getVideoPath(String waterMarkTag) {
        // Videos, and the origin, works and thumb pictures below, go to fixed folders under
        // rootPath via getSDCardFile rather than to the user's save root.
        File file = FileUtil.getSDCardFile(videoPath);
        if (file != null) {
            return file.getPath() + "/" + getRandomMP4Name(waterMarkTag);
        }
        return null;
    }

    public static String getOriginPicturePath() {
        File file = FileUtil.getSDCardFile(pictureOriginPath);
        if (file != null) {
            return file.getPath() + "/" + getRandomPngName();
        }
        return null;
    }

    public static String getWorksPicturePath() {
        File file = FileUtil.getSDCardFile(pictureWorksPath);
        if (file != null) {
            return file.getPath() + "/" + getRandomPngName();
        }
        return null;
    }

    public static String getThumbPicturePath() {
        File file = FileUtil.getSDCardFile(pictureThumbPath);
        if (file != null) {
            return file.getPath() + "/" + getRandomPngName();
        }
        return null;
    }

    /**
     * A duration above 0 inserts a video, and 0 or less inserts an image. The work runs on a new
     * thread so the caller returns at once, and the media store update follows the insert.
     */
    public static void notifyAlbum(final Context context, long duration, int width, int height, final String path) {
        Log.e("ceshi", "notifyAlbum: width == "+width+", "+height);
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (duration > 0) {
                        AlbumNotifyUtil.insertVideoToMediaStore(context, path, width, height, duration);
                    } else {
                        AlbumNotifyUtil.insertImageToMediaStore(context, path, width, height);
                    }
                    FileUtil.updateMediaStore(path);
                }
            }).start();
        } catch (Exception e) {

        }
    }

}
