package com.android.project.util;

import java.util.Locale;

/**
 * The recording timer's text.
 */
public class VideoTimeUtil {

    /** "mm:ss", e.g. 75 gives "01:15"; an hour and more gives "h:mm:ss". */
    public static String getTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
