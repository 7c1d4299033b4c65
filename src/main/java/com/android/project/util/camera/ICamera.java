/*
 * Wraps the legacy android.hardware.Camera API in one process-wide singleton that opens a camera,
 * picks preview and picture sizes, and then drives preview, focus, flash, exposure and capture.
 * openCamera must run first: it fills mCamera, Angle and exposure, and it also rewrites the static
 * target sizes that the size pickers read. Most later calls do nothing or return a default while
 * mCamera is null. SensorController and the focus callback share the isFocusing flag and the
 * sensor's focus lock, so a motion-triggered refocus waits until the previous focus has settled.
 * Captured JPEGs are decoded on a background executor before the listener receives them.
 */
package com.android.project.util.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.widget.RelativeLayout;

import com.android.project.util.CameraSetUtil;
import com.android.project.ui.main.watermark.util.ExecutorManager;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 摄像头操作类
 */
public class ICamera {
    /**
     * Target aspect ratios, given as height divided by width of the landscape sizes the camera
     * reports. For example, 1920x1080 gives exactly 0.5625 and 1600x1200 gives 0.75.
     */
    private static final double CAMERA_RATIO16_9 = 0.5625;
    private static final double CAMERA_RATIO4_3 = 0.75;
    //默认目标拍照尺寸
    private static int TARGET_PICTURE_WIDTH_16_9 = 2160;
    private static int TARGET_PICTURE_HEIGHT_16_9 = 3840;
    private static int TARGET_PICTURE_WIDTH_4_3 = 2592;
    private static int TARGET_PICTURE_HEIGHT_4_3 = 1944;
    public static final String KEY_CAMERA_EXPOSURE = "key_camera_exposure";
    /**
     * Tolerance for calculateBestSize's ratio match. A 4:3 candidate must lie within 0.001 of
     * 0.75, and a 16:9 candidate within 0.002 of 0.5625.
     */
    private static final double INTERVAL_RATIO4_3 = 0.001;
    private static final double INTERVAL_RATIO16_9 = 0.002;
    private static final ICamera icamera = new ICamera();
    /**
     * Build.MODEL is compared against this string in openCamera; on a match, the largest picture
     * size is used instead of the target-based choice.
     */
    private static final String PHONE_MODEL = "MI 5s Plus";
    public Camera mCamera;

    /**
     * Exposure compensation index. openCamera uses the current value as the default when reading
     * the stored preference, and setExposure updates it.
     */
    public int exposure;
    public int cameraWidth;
    public int cameraHeight;
    private boolean isFocusing;
    /**
     * Display-corrected rotation in degrees, computed by getCameraAngle during openCamera and read
     * by getPictureAngle.
     */
    public int Angle;
    private Handler mHandle = new Handler();
    /**
     * Runs after each autoFocus completes and waits 500 ms before clearing isFocusing and
     * releasing the sensor's focus lock, so motion cannot start another focus right away.
     */
    private final Camera.AutoFocusCallback autoFocusCallback = (b, camera) -> mHandle.postDelayed(() -> {
        isFocusing = false;
        if (this.sensorController != null) {
            this.sensorController.unlockFocus();
        }
    }, 500);
    private SensorController sensorController;

    public static ICamera getInstance() {
        return icamera;
    }

    /**
     * Registers a sensor listener that starts a plain autoFocus only while the sensor focus is
     * unlocked. It locks the sensor focus only when autoFocus actually started, and the focus
     * callback later unlocks it.
     */
    private ICamera() {
        sensorController = SensorController.getInstance();
        sensorController.setCameraFocusListener(new SensorController.CameraFocusListener() {
            @Override
            public void onFocus() {
                if (!sensorController.isFocusLocked()) {
                    if (autoFocus(null)) {
                        sensorController.lockFocus();
                    }
                }
            }
        });
    }

    /**
     * 打开摄像头
     *
     * @param ratio
     * @param index
     * @return Camera
     */
    public Camera openCamera(Activity activity, int index, int ratio) {
        // Every failure inside this block, including an empty size list after ratio filtering, is
        // caught and turned into a null return. In that case mCamera may still hold an opened
        // camera.
        try {
            if (sensorController != null) {
                sensorController.start();
            }
            // With a single camera, the index is ignored and camera 0 is opened.
            int defaultId = Camera.getNumberOfCameras() > 1 ? index : 0;
            if (CameraSetUtil.getDefinitionGQType() == 0) {
                // Type 0 derives the targets from the screen width. For example, a width of 1080
                // gives 1080x1440 for 4:3 and 1080x1920 for 16:9; other type values keep the
                // previous targets.
                TARGET_PICTURE_WIDTH_4_3 = ScreenUtils.getWidth();
                TARGET_PICTURE_HEIGHT_4_3 = ScreenUtils.getWidth() * 4 / 3;
                TARGET_PICTURE_WIDTH_16_9 = ScreenUtils.getWidth();
                TARGET_PICTURE_HEIGHT_16_9 = ScreenUtils.getWidth() * 16 / 9;
            } else if (CameraSetUtil.getDefinitionGQType() == 1) {
                TARGET_PICTURE_WIDTH_4_3 = 1944;
                TARGET_PICTURE_HEIGHT_4_3 = 2592;
                TARGET_PICTURE_WIDTH_16_9 = 2160;
                TARGET_PICTURE_HEIGHT_16_9 = 3840;
            } else if (CameraSetUtil.getDefinitionGQType() == 2) {
                TARGET_PICTURE_WIDTH_4_3 = 2976;
                TARGET_PICTURE_HEIGHT_4_3 = 3968;
                TARGET_PICTURE_WIDTH_16_9 = 3120;
                TARGET_PICTURE_HEIGHT_16_9 = 5546;
            }
            mCamera = Camera.open(defaultId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(defaultId, info);
            if (info.canDisableShutterSound) {
                mCamera.enableShutterSound(false);
            }
            Camera.Parameters parameters = mCamera.getParameters();
            // The checks run in order and the last supported mode wins, so continuous picture
            // focus, then continuous video focus, replaces AUTO when the device offers it.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            //支持JPEG时使用JPEG格式
            if (parameters.getSupportedPictureFormats().contains(ImageFormat.JPEG)) {
                parameters.setPictureFormat(ImageFormat.JPEG);
            }
            // The preview always uses the largest size that exactly matches the ratio.
            Camera.Size previewSize = calculateMaxSize(parameters.getSupportedPreviewSizes(), ratio);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            Camera.Size pictureSize;
            if (Build.MODEL.equals(PHONE_MODEL)) {
                pictureSize = calculateMaxSize(parameters.getSupportedPictureSizes(), ratio);
            } else {
                pictureSize = calculateBestSize(parameters.getSupportedPictureSizes(), ratio);
            }
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            Angle = getCameraAngle(activity, defaultId);
            // The stored exposure value overrides the field; the field is only the fallback when
            // nothing has been stored.
            exposure = SharedPreferencesUtil.getInstance().getIntValue(KEY_CAMERA_EXPOSURE, exposure);
            parameters.setExposureCompensation(exposure);
            mCamera.setParameters(parameters);
            return mCamera;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Requires mCamera to be open. When shutter sound is switched off, the camera id is read from
     * the "key_camera_index" preference rather than from the open camera, and sound is disabled
     * only if that camera allows it.
     */
    public void setVoice() {
        //摄像头设置
        if (CameraSetUtil.isTakeCameraAudio()) {
            mCamera.enableShutterSound(true);
        } else {
            int defaultCamera = (int) SharedPreferencesUtil.getInstance().getLongValue("key_camera_index", 0L);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(defaultCamera, info);
            if (info.canDisableShutterSound) {
                mCamera.enableShutterSound(false);
            }
        }
    }

    /**
     * 按比例筛选尺寸，优先选择不小于目标面积的最小尺寸，否则选择面积最接近的尺寸
     *
     * @param sizes  摄像头支持的尺寸
     * @param radioType 需要的宽高比例
     * @return 选出的尺寸
     */
    private Camera.Size calculateBestSize(List<Camera.Size> sizes, int radioType) {
        // Selects the 4:3 targets for ratio type 0 and the 16:9 targets for any other value.
        int targetWidth;
        int targetHeight;
        if (radioType == 0) {
            targetWidth = TARGET_PICTURE_WIDTH_4_3;
            targetHeight = TARGET_PICTURE_HEIGHT_4_3;
        } else {
            targetWidth = TARGET_PICTURE_WIDTH_16_9;
            targetHeight = TARGET_PICTURE_HEIGHT_16_9;
        }
        return calculateBestSize(sizes, targetWidth, targetHeight, radioType);
    }

    /**
     * 按比例筛选尺寸，优先选择不小于目标面积的最小尺寸，否则选择面积最接近的尺寸
     *
     * @param sizes
     * @param targetWidth  拍摄尺寸
     * @param targetHeight
     * @param radioType    宽高比例
     * @return 选出的尺寸
     */
    private Camera.Size calculateBestSize(List<Camera.Size> sizes, int targetWidth, int targetHeight, int radioType) {

        // Candidates are kept only if their height/width ratio falls within the tolerance, and
        // only for ratio types 0 and 1. If no size matches, list.get(0) below throws.
        List<Camera.Size> list = new ArrayList<>();
        /*一、进行摄像头的尺寸比例过滤*/
        for (Camera.Size size : sizes) {
            int width = size.width;
            int height = size.height;
            double calRatio = (double) height / width;
            if (radioType == 0) {
                if (Math.abs(calRatio - CAMERA_RATIO4_3) <= INTERVAL_RATIO4_3) { // 选出4:3的尺寸
                    list.add(size);
                }
            } else if (radioType == 1) {
                if (Math.abs(calRatio - CAMERA_RATIO16_9) <= INTERVAL_RATIO16_9) { // 选出16:9的尺寸
                    list.add(size);
                }
            }
        }
        /*二、将相应比例的尺寸重新排序（从小到大）*/
        Collections.sort(list, new CameraSizeComparator());
        /*三、选出中间相应分辨率的尺寸*/
        int bestDelta = Integer.MAX_VALUE;
        Camera.Size bestSize = list.get(0);
        List<Camera.Size> listH = new ArrayList<>();
        // Each size tracks the nearest area overall and also collects sizes at least as large as
        // the target. For example, with a target of 2592x1944 and sizes 1600x1200, 2592x1944 and
        // 4000x3000, the pass keeps the last two, and the sort returns 2592x1944.
        for (int i = 0; i < list.size(); i++) {
            Camera.Size size = list.get(i);
            int calDelta = size.width * size.height - targetWidth * targetHeight;
            if (Math.abs(calDelta) < bestDelta) {
                bestDelta = Math.abs(calDelta);
                bestSize = size;
            }
            if (calDelta >= 0) {
                listH.add(size);
            }
        }
        if (listH.size() > 0) {
            // Sorting by width only, as CameraSizeComparator does, picks the narrowest size that
            // is not smaller than the target area. The nearest-area size is used only when every
            // size is smaller than the target.
            Collections.sort(listH, new CameraSizeComparator());
            return listH.get(0);
        } else {
            return bestSize;
        }
    }

    /**
     * 通过对比得到最大的尺寸
     *
     * @param sizes    摄像头支持的尺寸
     * @param radioType 需要的宽高比例
     * @return 得到比例支持的最大尺寸
     */
    private Camera.Size calculateMaxSize(List<Camera.Size> sizes, int radioType) {

        // Unlike calculateBestSize, this filter needs an exact double equality with the ratio.
        // Sizes such as 1920x1080 match, but odd sizes whose division is not exact are dropped.
        List<Camera.Size> list = new ArrayList<>();
        /*一、进行摄像头的尺寸比例过滤*/
        for (Camera.Size size : sizes) {
            int width = size.width;
            int height = size.height;
            double calRatio = (double) height / width;
            if (radioType == 0) {
                if (calRatio == CAMERA_RATIO4_3) { // 选出4:3的尺寸
                    list.add(size);
                }
            } else if (radioType == 1) {
                if (calRatio == CAMERA_RATIO16_9) { // 选出16:9的尺寸
                    list.add(size);
                }
            }
        }
        // The size with the largest width wins. Collections.max throws on an empty list, which
        // openCamera's catch turns into a null camera.
        return Collections.max(list, new CameraSizeComparator());
    }

    /**
     * 获取相机尺寸
     *
     * @return
     */
    public RelativeLayout.LayoutParams getLayoutParam() {
        // The preview is scaled to fill the screen width, with height = width ×
        // cameraWidth/cameraHeight. For example, 1920/1080 on a screen 1080 wide gives a height of
        // 1920. When the screen is landscape, it fills the height instead.
        float ratio = 1.0F * cameraWidth / cameraHeight;
        int width = ScreenUtils.getWidth();
        int height = (int) (width * ratio);
        if (ScreenUtils.getWidth() >= ScreenUtils.getHeight()) {
            height = ScreenUtils.getHeight();
            width = (int) (height / ratio);
        }
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return param;
    }

    /**
     * 实现动作识别
     */
    public void actionDetect(Camera.PreviewCallback previewCallback) {
        if (mCamera != null) {
            try {
                /**
                 * 设置预览回调监听
                 */
                mCamera.setPreviewCallback(previewCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开启相机预览
     */
    public void startPreview(SurfaceTexture surface) {
        // Does nothing unless both the camera and the surface exist. Texture and preview errors
        // are only logged.
        if (mCamera != null && surface != null) {
            try {
                mCamera.setPreviewTexture(surface);
                mCamera.startPreview();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * 关闭摄像头
     */
    public void closeCamera() {
        if (sensorController != null) {
            sensorController.stop();
        }
        // The preview callback is cleared before stopping and releasing, so no frame is delivered
        // to a released camera. Nulling mCamera makes later calls no-ops.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Opens its own camera instance just to read its sizes, and always releases it in finally.
     * Camera.open throws if the camera is already held, and any failure returns the list collected
     * so far, possibly empty.
     */
    public static ArrayList<HashMap<String, Integer>> getCameraPreviewSize(int currCameraId) {
        Camera camera = null;
        ArrayList<HashMap<String, Integer>> size = new ArrayList<>();
        try {
            camera = Camera.open(currCameraId);
            if (camera == null) {
                camera = Camera.open(0);
            }
            Camera.Size s;
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            for (int i = 0; i < sizes.size(); i++) {
                s = sizes.get(i);
                // Only landscape sizes are kept, each as a map with the keys "width" and "height".
                if (s.width > s.height) {
                    HashMap<String, Integer> map = new HashMap<>();
                    map.put("width", s.width);
                    map.put("height", s.height);
                    size.add(map);
                }
            }
            return size;
        } catch (Exception e) {
            e.printStackTrace();
            return size;
        } finally {
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * 相机尺寸比较
     */
    public class CameraSizeComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            // Orders sizes by width alone, so two sizes with the same width compare as equal
            // whatever their heights.
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width > rhs.width) {
                return 1;
            } else {
                return -1;
            }
        }

    }

    /**
     * Camera id 0 gets Angle unchanged, and any other id gets its complement. For example, with
     * Angle 90, a non-zero id returns 270.
     */
    public int getPictureAngle(int currCameraId) {
        return 0 == currCameraId ? Angle : 360 - Angle;
    }

    /**
     * 选取最接近想要的分辨率
     *
     * @param previewWidth  期望的宽度
     * @param previewHeight 期望的高度
     * @param parameters    摄像头参数
     * @return Camera.Size 返回适合的参数
     */
    private Camera.Size calBestPreviewSize(Camera.Parameters parameters, final int previewWidth, final int previewHeight) {
        // The comparator sorts landscape sizes by absolute area distance from the requested area,
        // so the first element is the closest. An empty landscape list makes get(0) throw.
        List<Camera.Size> allSupportedSize = parameters.getSupportedPreviewSizes();
        ArrayList<Camera.Size> widthLargerSize = new ArrayList<>();
        for (Camera.Size size : allSupportedSize) {
            if (size.width > size.height) {
                widthLargerSize.add(size);
            }
        }
        Collections.sort(widthLargerSize, (size, newSize) -> Math.abs(size.width * size.height - previewWidth * previewHeight) - Math.abs(newSize.width * newSize.height - previewWidth * previewHeight));
        return widthLargerSize.get(0);
    }

    /**
     * 获取一个安全的摄像头对象
     *
     * @param currCameraId 指定的摄像头id
     * @return
     */
    public Camera getCameraSafely(int currCameraId) {
        // Returns null instead of throwing when the camera cannot be opened.
        Camera c = null;
        try {
            c = Camera.open(currCameraId);
        } catch (Exception e) {
            /* Camera is not available*/
        }
        return c;
    }

    /**
     * Turns one preview frame into an upright bitmap. The frame is wrapped as a YuvImage in the
     * preview format, compressed to JPEG at quality 80, decoded, and then rotated by -90 or 90
     * degrees.
     */
    public Bitmap getBitMap(byte[] data, Camera camera, boolean is180) {
        int width = camera.getParameters().getPreviewSize().width;
        int height = camera.getParameters().getPreviewSize().height;
        //将预览字节数组数据data转换为yuv格式图片对象
        YuvImage yuvImage = new YuvImage(data, camera.getParameters().getPreviewFormat(), width, height, null);
        //根据这个预览的大小创建要输出图片的定义大小
        Rect rectangle = new Rect(0, 0, width, height);

        //创建字节数组输出流
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        //最后调用YUv自己的压缩方法压缩这个副本
        yuvImage.compressToJpeg(rectangle, 80, outstr);
        //最后生成这个位图的副本
        byte[] bytes = outstr.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        Matrix m = new Matrix();
        m.reset();
        if (is180) {
            m.setRotate(-90);
        } else {
            m.setRotate(90);
        }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Shrinks the bitmap so its longer side is at most 800. For example, 1080x1920 gives ratio
        // 2.4 and becomes 450x800, while bitmaps already within 800 are left as they are.
        float srcH = Math.max(bitmap.getHeight(), bitmap.getWidth());
        float ratio = srcH / 800;
        if (ratio > 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / ratio), (int) (bitmap.getHeight() / ratio), false);
        }
        return bitmap;
    }

    /**
     * 获取摄像头旋转角度
     *
     * @param activity
     * @param cameraId
     * @return
     */
    public int getCameraAngle(Activity activity, int cameraId) {
        // Display rotation is turned into degrees and combined with the sensor orientation. For
        // example, a back camera with orientation 90 and display rotation 0 gives 90, and a front
        // camera with orientation 270 gives (360-270)%360 = 90.
        int rotateAngle = 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                rotation = 0;
                break;
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotateAngle = (info.orientation + rotation) % 360;
            rotateAngle = (360 - rotateAngle) % 360; // compensate the mirror
        } else { // back-facing
            rotateAngle = (info.orientation - rotation + 360) % 360;
        }
        return rotateAngle;
    }

    /**
     * 切换摄像头
     *
     * @param activity
     * @param cameraIndex
     * @param definition
     */
    public void switchCamera(Activity activity, int cameraIndex, int definition) {
        // Close must come before open because only one instance of a camera can be held. The
        // camera returned by openCamera is dropped, so callers read mCamera, which stays null if
        // opening failed.
        closeCamera();
        openCamera(activity, cameraIndex, definition);
    }

    /**
     * 切换比例
     *
     * @param activity
     * @param cameraIndex
     * @param definition
     */
    public void switchRadio(Activity activity, int cameraIndex, int definition) {
        // Does the same as switchCamera: the new ratio takes effect only through a full close and
        // reopen.
        closeCamera();
        openCamera(activity, cameraIndex, definition);
    }

    /**
     * FLASH_MODE_ON fires the flash only at capture, while turnLightTouch sets a steady torch.
     */
    public void setFlash(boolean isLightOn) {
        if (isLightOn) {
            turnLightOn();
        } else {
            turnLightOff();
        }
    }

    public interface TakePictureListener {
        void callBack(Bitmap bitmap);
    }

    public void takePicture(TakePictureListener listener) {
        try {
            if (mCamera != null) {
                // Only the JPEG callback is registered, and a null payload is ignored without
                // calling the listener.
                mCamera.takePicture(null, null, (data, camera) -> {
                    if (data == null) {
                        return;
                    }
                    // Decoding and the mutable ARGB_8888 copy run on the executor thread, and the
                    // listener is called there too, possibly with a null bitmap if decoding fails.
                    ExecutorManager.getInstance().getExecutor().execute(() -> {
                        Bitmap bmp = null;
                        if (data != null) {
                            bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                            if (bmp != null) {
                                bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
                            }
                        }
                        if (listener != null) {
                            listener.callBack(bmp);
                        }
                    });
                    // The preview stops after a capture, so it is restarted here right away, while
                    // decoding continues in the background.
                    camera.startPreview();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点动灯光
     */
    public void turnLightTouch() {
        // Failures are swallowed, so the torch simply stays as it was if the device rejects the
        // mode.
        try {
            if (mCamera == null) {
                return;
            }
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters == null) {
                return;
            }
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameters);
        } catch (Exception e) {

        }
    }


    /**
     * 开灯
     */
    public void turnLightOn() {
        if (mCamera == null) {
            return;
        }
        // Parameter reading and writing are guarded separately, so a failed read leaves the flash
        // unchanged without calling setParameters.
        Camera.Parameters parameters = null;
        try {
            parameters = mCamera.getParameters();
        } catch (Exception e) {
        }
        if (parameters == null) {
            return;
        }
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
        try {
            mCamera.setParameters(parameters);
        } catch (Exception e) {
        }
    }

    /**
     * 关灯
     */
    public void turnLightOff() {
        try {
            if (mCamera == null) {
                return;
            }
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters == null) {
                return;
            }
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        } catch (Exception e) {
        }
    }

    public void setExposure(int value) {
        // The value is stored even without an open camera, but openCamera then prefers the stored
        // preference over this field.
        exposure = value;
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setExposureCompensation(value);
            mCamera.setParameters(parameters);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the span of the compensation range, for example 24 for a range of -12 to 12, or 0
     * when no camera is open. The exposure set on the local parameters is never written back to
     * the camera.
     */
    public int getExposureLength() {
        int length = 0;
        if (mCamera == null) {
            return length;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setExposureCompensation(exposure);
        int min = parameters.getMinExposureCompensation();
        int max = parameters.getMaxExposureCompensation();
        length = max - min;
        return length;
    }


    public boolean autoFocus(FocusParams focusParams) {
        // A focus already in progress rejects the call. The flag is cleared only by the delayed
        // focus callback or by an exception below.
        if (isFocusing) {
            return false;
        }
        int cameraId = (int) SharedPreferencesUtil.getInstance().getLongValue("key_camera_index", 0L);
        // Focus is attempted only when the stored camera index is 0. Any other index returns false
        // without touching the camera.
        if (mCamera != null && cameraId == 0) {
            isFocusing = true;
            try {
                // Cancelling first stops any focus still in progress, so the new areas and AUTO
                // mode apply to a fresh autoFocus run.
                mCamera.cancelAutoFocus();
                Camera.Parameters parameters = mCamera.getParameters();
                if (focusParams != null) {
                    Rect focusRect = focusParams.getFocusRect();
                    Rect meteringRect = focusParams.getMeteringRect();
                    if (parameters.getMaxNumMeteringAreas() > 0) { // 检查最大支持的测光区域数
                        List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>(); // 创建测光区域矩阵
                        // Fills every supported metering slot with the same rectangle at the
                        // maximum weight of 1000.
                        for (int index = 0; index < parameters.getMaxNumMeteringAreas(); index++) {
                            Camera.Area meteringArea = new Camera.Area(meteringRect, 1000); // 指定测光区域，Area的坐标系统与相机聚焦区域相同
                            meteringAreas.add(meteringArea);
                        }
                        parameters.setMeteringAreas(meteringAreas);
                    }

                    if (parameters.getMaxNumFocusAreas() > 0) { // 检查是否支持最大聚焦区域数
                        List<Camera.Area> focusAreas = new ArrayList<Camera.Area>(); // 创建聚焦区域
                        Camera.Area focusArea = new Camera.Area(focusRect, 1000); // 指定聚焦区域
                        focusAreas.add(focusArea);
                        parameters.setFocusAreas(focusAreas); // 设置聚焦区域
                    }
                }

                // AUTO mode is forced because autoFocus triggers a single focus pass, replacing
                // any continuous mode set by openCamera.
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO); // 设置聚焦模式
                }
                mCamera.setParameters(parameters);
                // 调用相机聚焦
                mCamera.autoFocus(autoFocusCallback);
                // True means the callback is pending and will clear isFocusing and unlock the
                // sensor about 500 ms after focus completes.
                return true;
            } catch (Exception e) {
                isFocusing = false;
                return false;
            }
        }
        return false;
    }
}
