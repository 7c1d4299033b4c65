package com.android.project.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * Mutes the system's notification sounds while the camera screen is shown, and gives them back
 * when it leaves.
 */
public class AudioUtil {

    public static void closeTipsVoice(Context context) {
        setMute(context, true);
    }

    public static void openTipsVoice(Context context) {
        setMute(context, false);
    }

    private static void setMute(Context context, boolean mute) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        try {
            audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM,
                    mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
        } catch (SecurityException e) {
            // Do-not-disturb mode refuses the change; the sounds then stay as they are.
        }
    }
}
