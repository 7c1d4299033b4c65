package com.android.project.util;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The video tool's native libraries (libffmpeg.so, libffmpeg-cmd.so): whether the app's "libs"
 * folder holds them, and putting downloaded copies there.
 */
public class SoFile {

    private static final String[] SO_FILES = {"libffmpeg.so", "libffmpeg-cmd.so"};

    /** The device's preferred ABI when both libraries are in place, else null. */
    public static String isHasSoFile(Context context) {
        File libs = context.getDir("libs", Context.MODE_PRIVATE);
        for (String name : SO_FILES) {
            File file = new File(libs, name);
            if (!file.isFile() || file.length() == 0) {
                return null;
            }
        }
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /** Copies both libraries from dirPath into the "libs" folder; false when one is missing. */
    public static boolean loadSoFile(Context context, String dirPath) {
        File libs = context.getDir("libs", Context.MODE_PRIVATE);
        for (String name : SO_FILES) {
            File source = new File(dirPath, name);
            if (!source.isFile()) {
                return false;
            }
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = new FileOutputStream(new File(libs, name))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
                new File(libs, name).delete();
                return false;
            }
        }
        return true;
    }
}
