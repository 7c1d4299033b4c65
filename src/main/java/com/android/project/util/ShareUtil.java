/*
 * Picks the MIME type from the extension: a path ending in .mp4, in any letter case, is shared as
 * video, and any other path as image.
 */
package com.android.project.util;

import android.content.Context;

import com.android.project.util.file.FileUtil;

import java.io.File;

/**
 * Shares a file with any app the user picks.
 */
public class ShareUtil {

    public static void shareMultipleFile(Context context, String path) {
        String type = path != null && path.toLowerCase().endsWith(".mp4") ? "video/*" : "image/*";
        IntentUtils.share(context, FileUtil.getFileUri(context, new File(path)), type, "分享", null, null);
    }
}
