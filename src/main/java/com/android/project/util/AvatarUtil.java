package com.android.project.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** Small helpers of the team screens. */
public class AvatarUtil {

    /** A number sent as text (a team's type); 0 when it is none. */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Opens the system page where the app's notifications are switched on. */
    public static void openMessage(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
