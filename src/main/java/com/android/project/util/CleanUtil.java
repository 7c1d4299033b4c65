package com.android.project.util;

import java.io.File;

/**
 * Deletes temporary files.
 */
public class CleanUtil {

    /**
     * Deletes the file, or everything inside the folder (the folder itself stays). Null is ignored.
     */
    public static void cleanTemp(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    cleanTemp(child);
                    child.delete();
                }
            }
        } else {
            file.delete();
        }
    }
}
