/*
 * Checks and requests Android runtime permissions. The isNo…Permission methods and
 * lacksPermissions test each listed permission with ContextCompat.checkSelfPermission and return
 * true at the first denied one, logging the outcome either way. The check…Permission methods show
 * the system request through RxPermissions and pass the single combined result to a CallLisenter,
 * along with a type code. The phone-state request also records a grant in SharedPreferencesUtil,
 * which isReadPhonePermission reads later. selfPermissionGranted picks its check from the device
 * API level and the app's target SDK.
 */
package com.android.project.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionUtil {

    public static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 0x1000;

    /**
     * True on API 19 (KitKat) or any later release; the two helpers below do the same for API 23
     * (Marshmallow) and API 26 (Oreo).
     */
    public static boolean isAndroidVersonCode19(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
    public static boolean isAndroidVersonCode23(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
    public static boolean isAndroidVersonCode26(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isNoCameraPermission(Context context) {
        // The array holds one permission, so the loop runs once; the other checks reuse the same
        // loop shape with longer lists.
        String PERMISSION_CAMERA[] = {
                android.Manifest.permission.CAMERA,
        };
        for (int i = 0; i < PERMISSION_CAMERA.length; i++) {
            String permission = PERMISSION_CAMERA[i];
            if (lacksPermission(context, permission)) {
                Log.e("TAG", "-------没有开启权限");
                return true;
            }
        }
        Log.e("TAG", "-------权限已开启");
        return false;
    }

    public static boolean isNoAudioPermission(Context context) {
        String PERMISSION_CAMERA[] = {
                android.Manifest.permission.RECORD_AUDIO,
        };
        for (int i = 0; i < PERMISSION_CAMERA.length; i++) {
            String permission = PERMISSION_CAMERA[i];
            if (lacksPermission(context, permission)) {
                Log.e("TAG", "-------没有开启权限");
                return true;
            }
        }
        Log.e("TAG", "-------权限已开启");
        return false;
    }

    public static boolean isNoLoactionPermission(Context context) {
        // Returns true when either location permission is denied, so holding only coarse location
        // still counts as missing.
        String PERMISSION_CAMERA[] = {
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
        };
        for (int i = 0; i < PERMISSION_CAMERA.length; i++) {
            String permission = PERMISSION_CAMERA[i];
            if (lacksPermission(context, permission)) {
                Log.e("TAG", "-------没有开启权限");
                return true;
            }
        }
        Log.e("TAG", "-------权限已开启");
        return false;
    }

    public static boolean isNoWriteStoragePermission(Context context) {
        // Only write access is checked; read access is not in the list.
        String PERMISSION_CAMERA[] = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        for (int i = 0; i < PERMISSION_CAMERA.length; i++) {
            String permission = PERMISSION_CAMERA[i];
            if (lacksPermission(context, permission)) {
                Log.e("TAG", "-------没有开启权限");
                return true;
            }
        }
        Log.e("TAG", "-------权限已开启");
        return false;
    }

    // 需要申请的所有权限
    public static boolean lacksPermissions(Context context) {
        // Any one of these five being denied makes the method return true; a false result means
        // all five are currently granted.
        String[] permissions = {
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE,
        };
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (lacksPermission(context, permission)) {
                Log.e("TAG", "-------没有开启权限");
                return true;
            }
        }
        Log.e("TAG", "-------权限已开启");
        return false;
    }

    /**
     * Compares against PERMISSION_DENIED, so any result other than denied counts as held.
     */
    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Type codes passed to onCall are 0 camera, 1 location, 2 storage or audio, and 3 phone state.
     * Audio and storage share code 2, so a listener cannot tell them apart by the code alone.
     */
    public interface CallLisenter {
        //0相机 1定位 2存储/录音 3电话信息
        void onCall(boolean isOpen, int type);
    }

    //检测相机权限
    public static void checkCameraPermission(final FragmentActivity activity, final CallLisenter callLisenter) {
        // RxPermissions asks the user only if needed and emits one Boolean; with a null listener
        // the result is simply dropped.
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission
                .request(android.Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (callLisenter != null) {
                            callLisenter.onCall(granted, 0);
                        }
                    }
                });
    }

    //检测地理位置权限
    public static void checkLocationPermission(final FragmentActivity activity, final CallLisenter callLisenter) {
        RxPermissions rxPermission = new RxPermissions(activity);
        // With two permissions requested together, RxPermissions emits a single Boolean that is
        // true only if both coarse and fine location are granted.
        rxPermission
                .request(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (callLisenter != null) {
                            callLisenter.onCall(granted, 1);
                        }
                    }
                });
    }

    //检测存储权限
    public static void checkWriteStoragePermission(final FragmentActivity activity, final CallLisenter callLisenter) {
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission
                .request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (callLisenter != null) {
                            callLisenter.onCall(granted, 2);
                        }
                    }
                });
    }

    //检测录音权限
    public static void checkAudioPermission(final FragmentActivity activity, final CallLisenter callLisenter) {
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission
                .request(android.Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (callLisenter != null) {
                            // Reports type 2, the same code the storage request uses.
                            callLisenter.onCall(granted, 2);
                        }
                    }
                });
    }

    //判断是否读电话权限
    public static void checkPhoneStatePermission(final FragmentActivity activity, final CallLisenter callLisenter) {
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.request(android.Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // The listener is told first; the grant is persisted afterwards, and only
                        // when granted is true.
                        if (callLisenter != null)
                            callLisenter.onCall(granted, 3);
                        if (granted) {
                            // The key string is stored as its own value so the entry is non-empty.
                            // A denial leaves any earlier value in place, since this class writes
                            // the entry only on a grant.
                            SharedPreferencesUtil.getInstance().setValue(PermissionUtil.KEY_READ_PHONE_STATE_PERMISSION, PermissionUtil.KEY_READ_PHONE_STATE_PERMISSION);
                        }
                    }
                });
    }

    public static final String KEY_READ_PHONE_STATE_PERMISSION = "key_read_phone_state_permission";


    /**
     * Reads the stored flag, not the live permission state: the result is true whenever a
     * non-empty value is stored under the key.
     */
    public static boolean isReadPhonePermission() {
        String value = SharedPreferencesUtil.getInstance().getValue(PermissionUtil.KEY_READ_PHONE_STATE_PERMISSION);
        return !TextUtils.isEmpty(value);
    }


    /**
     * Below API 23 permissions are granted at install, so true is returned without a check. On API
     * 23 or later with target SDK 23 or later, the activity's own checkSelfPermission is used.
     * With an older target SDK, PermissionChecker is used, which also considers the app-op. For
     * example, a device on API 30 running an app that targets 22 takes the PermissionChecker path.
     */
    public static boolean selfPermissionGranted(Activity activity, String permission){
        boolean result = true;
        if(Build.VERSION.SDK_INT >= 23){
            int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
            if(targetSdkVersion >= 23){
                result = activity.checkSelfPermission(permission)
                        == PackageManager.PERMISSION_GRANTED;
            }else {
                result = PermissionChecker.checkSelfPermission(activity, permission)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        }
        return result;
    }


}
