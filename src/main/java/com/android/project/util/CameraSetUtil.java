/*
 * Reads and writes the camera switches and the picture definition as int preferences through the
 * SharedPreferencesUtil singleton. Each switch goes through getBoolean and setBoolean, which store
 * true as 1 and false as 0. The switches and the definition therefore share one int store, keyed
 * by the constants below. No write is needed before a read, because each getter falls back to its
 * own default until a value is stored.
 */
package com.android.project.util;

/**
 * Camera settings (SetActivity, CameraDefinitionActivity), kept in the preferences.
 */
public class CameraSetUtil {

    /**
     * These strings are the stored keys. Changing one makes that setting read its default again,
     * because the old value stays under the old key.
     */
    private static final String KEY_CAMERA_LINE = "key_camera_line";
    private static final String KEY_CUSTOM_FILENAME = "key_custom_filename";
    private static final String KEY_MIRROR_PICTURE = "key_mirror_picture";
    private static final String KEY_SAVE_ORIGIN_PICTURE = "key_save_origin_picture";
    private static final String KEY_TAKE_CAMERA_AUDIO = "key_take_camera_audio";
    private static final String KEY_WATERMARK_MOVE = "key_watermark_move";
    private static final String KEY_SHOW_WATERMARK = "key_show_watermark";
    private static final String KEY_DEFINITION_GQ = "key_definition_gq";

    public static boolean isCameraLineShow() {
        return getBoolean(KEY_CAMERA_LINE, false);
    }

    public static void updateCameraLine(boolean value) {
        setBoolean(KEY_CAMERA_LINE, value);
    }

    public static boolean isCustomFileName() {
        return getBoolean(KEY_CUSTOM_FILENAME, false);
    }

    public static void updateCustomFileName(boolean value) {
        setBoolean(KEY_CUSTOM_FILENAME, value);
    }

    /**
     * BitmapUtil.rotateBitmap reads this and mirrors a photo only when it was just taken with the
     * front camera (cameraIndex 1) and this is true.
     */
    public static boolean isMirroPicture() {
        return getBoolean(KEY_MIRROR_PICTURE, false);
    }

    public static void updateMirroPicture(boolean value) {
        setBoolean(KEY_MIRROR_PICTURE, value);
    }

    public static boolean isSaveOriginpicture() {
        return getBoolean(KEY_SAVE_ORIGIN_PICTURE, false);
    }

    public static void updateSaveOriginpicture(boolean value) {
        setBoolean(KEY_SAVE_ORIGIN_PICTURE, value);
    }

    /**
     * Audio, watermark moving and watermark showing default to on, unlike the four switches above,
     * until a value is stored.
     */
    public static boolean isTakeCameraAudio() {
        return getBoolean(KEY_TAKE_CAMERA_AUDIO, true);
    }

    public static void updateTakeCameraAudio(boolean value) {
        setBoolean(KEY_TAKE_CAMERA_AUDIO, value);
    }

    public static boolean isWaterMarkMove() {
        return getBoolean(KEY_WATERMARK_MOVE, true);
    }

    public static void updateWatermarkMove(boolean value) {
        setBoolean(KEY_WATERMARK_MOVE, value);
    }

    public static boolean isShowWaterMark() {
        return getBoolean(KEY_SHOW_WATERMARK, true);
    }

    /** 0 SD, 1 HD, 2 FHD. */
    public static int getDefinitionGQType() {
        // Stored as the int itself rather than through getBoolean, so the three levels fit; before
        // any write it reads 1.
        return SharedPreferencesUtil.getInstance().getIntValue(KEY_DEFINITION_GQ, 1);
    }

    public static void updateDefinitionGQ(int type) {
        SharedPreferencesUtil.getInstance().setIntValue(KEY_DEFINITION_GQ, type);
    }

    /**
     * Only a stored 1 reads true, so a stored 0, or any other number such as 2, reads false. A
     * missing key returns the default, mapped to 1 or 0 first.
     */
    private static boolean getBoolean(String key, boolean defValue) {
        return SharedPreferencesUtil.getInstance().getIntValue(key, defValue ? 1 : 0) == 1;
    }

    private static void setBoolean(String key, boolean value) {
        SharedPreferencesUtil.getInstance().setIntValue(key, value ? 1 : 0);
    }
}
