/*
 * Builds ACTION_SEND intents for a file and starts them through start, which adds NEW_TASK and
 * shows a toast when no app handles the intent. sharePicture and shareVideo differ only in MIME
 * type and go through share, which wraps the intent in a chooser. shareWechatMoment instead names
 * one share screen of one app directly and uses no chooser. File URIs come from
 * FileUtil.getFileUri.
 */
package com.android.project.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.project.util.file.FileUtil;

import java.io.File;

/**
 * Hands pictures and videos to another app through the system's share sheet.
 */
public class IntentUtils {

    public static void sharePicture(Context context, File file, String title, String packageName) {
        share(context, FileUtil.getFileUri(context, file), "image/*", title, null, packageName);
    }

    public static void shareVideo(Context context, File file, String title, String packageName) {
        share(context, FileUtil.getFileUri(context, file), "video/*", title, null, packageName);
    }

    /** The picture with a text, to WeChat Moments. */
    public static void shareWechatMoment(Context context, String text, String imagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Naming an exact component means startActivity throws ActivityNotFoundException when that
        // app isn't installed, and start then shows its toast.
        intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getFileUri(context, new File(imagePath)));
        // The caption travels under the extra key Kdescription instead of EXTRA_TEXT.
        intent.putExtra("Kdescription", text);
        start(context, intent);
    }

    /**
     * Both callers here pass a null text, so neither adds EXTRA_TEXT.
     */
    static void share(Context context, Uri uri, String type, String title, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // Grants the receiving app read access to the content URI sent as EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName != null) {
            // With a package set, only that app's targets can receive the share; null leaves every
            // app that accepts the type.
            intent.setPackage(packageName);
        }
        start(context, Intent.createChooser(intent, title));
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("没有可以分享的应用");
        }
    }
}
