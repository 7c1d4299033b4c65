/*
 * The first getInstance creates one instance, which loads the shutter click into MediaActionSound,
 * and later play calls reuse that loaded sound.
 */
package com.android.project.util.camera;

import android.content.Context;
import android.media.MediaActionSound;

/**
 * Plays the shutter sound. The first getInstance loads it.
 */
public class SoundPoolUtil {

    private static SoundPoolUtil sInstance;
    private final MediaActionSound sound = new MediaActionSound();

    private SoundPoolUtil() {
        sound.load(MediaActionSound.SHUTTER_CLICK);
    }

    /**
     * The context is not used, and synchronized keeps concurrent first calls from creating two
     * instances.
     */
    public static synchronized SoundPoolUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SoundPoolUtil();
        }
        return sInstance;
    }

    public void play() {
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }
}
