/*
 * Drives a CameraView for photo and video capture and turns a captured preview frame into saved
 * pictures. It hears camera events as a CameraListener and gets preview frames as a FrameProcessor
 * once setCameraView registers it. process turns a requested NV21 frame into a bitmap on its own
 * HandlerThread and hands it to mergePicture. mergePicture rotates the bitmap and saves the
 * original. When a watermark is in play it also schedules watermarked output on a shared executor,
 * then shows the saved path in the owning fragment. originPath and albumkId are shared by
 * takePicture, mergePicture and setCustomFileName, so setCustomFileName acts on whatever the last
 * capture left there.
 */
package com.android.project.ui.main.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.ui.main.CameraFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.BitmapUtil;
import com.android.project.util.CameraSetUtil;
import com.android.project.ui.main.watermark.util.ExecutorManager;
import com.android.project.util.PhoneUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.camera.WaterMarkPictureUtil;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one CameraFragment; its background thread starts in the constructor and
 * handles every frame conversion.
 */
public class CameraViewUtil extends CameraListener implements FrameProcessor {
    private static final String TAG="CameraViewUtil";
    private CameraView cameraView;
    /**
     * One-shot request that process reads and clears; while it is false, preview frames are
     * ignored.
     */
    private boolean isTakePicture;
    /**
     * Frame-to-bitmap work, and the mergePicture call it makes, runs on this thread through
     * mHandler, so process itself only reads the frame fields and posts.
     */
    private HandlerThread mHandlerThread=new HandlerThread("dakacamera");
    private Handler mHandler;

    /**
     * Computed once in the constructor from the display rotation at that moment; later rotations
     * do not refresh it.
     */
    private int cameraAngle;
    /**
     * Output file of the last captureVideoSnapshot, set before recording starts so callers can
     * read it once the video is taken.
     */
    public String videoPath;
    private CameraFragment cameraFragment;
    /**
     * Album record id of the last watermarked capture; takePicture sets it back to -1 and it stays
     * so until mergePicture's executor task assigns it.
     */
    private long albumkId=-1;

    /**
     * If the fragment has no activity yet, the guarded lookup in getCameraAngle throws inside its
     * try and cameraAngle falls back to 90.
     */
    public CameraViewUtil(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
        this.cameraAngle = getCameraAngle(cameraFragment.getActivity());
        mHandlerThread.start();
        mHandler=new Handler(mHandlerThread.getLooper());
    }

    /**
     * Must run before any method that uses cameraView; registering this as frame processor is what
     * makes process receive preview frames.
     */
    public void setCameraView(CameraView cameraView) {
        this.cameraView = cameraView;
        this.cameraView.setPreviewFrameRateExact(true);
        this.cameraView.addFrameProcessor(this);
    }



    /**
     * Both selectors keep a size whose height/width equals 4/3 (16/9 when CameraFragment.ratio is
     * 1) and whose width is at least the screen width, and return that one size. The picture
     * search scans from the end of the list, the preview search from the start. Example: with
     * ratio 0 and a 1080-wide screen, 1080x1440 matches because 1440/1080 is 4/3. With no match
     * both return 720x1280.
     */
    public void setCameraRation34() {
        int screenWidth = ScreenUtils.getWidth();
        cameraView.setPictureSize(new SizeSelector() {
            @Override
            public List<Size> select(List<Size> sizes) {
                for (int i = sizes.size() - 1; i >= 0; i--) {
                    float ratio = (float) sizes.get(i).getHeight() / (float) sizes.get(i).getWidth();
                    float targetRatio = (float) 4 / (float) 3;
                    if (CameraFragment.ratio == 1) {
                        targetRatio = (float) 16 / (float) 9;
                    }
                    if (sizes.get(i).getWidth() >= screenWidth && ratio == targetRatio) {
                        List<Size> list = new ArrayList<>();
                        list.add(new Size(sizes.get(i).getWidth(), sizes.get(i).getHeight()));
                        return list;
                    }
                }
                List<Size> list = new ArrayList<>();
                list.add(new Size(720, 1280));
                return list;
            }
        });
        cameraView.setPreviewStreamSize(new SizeSelector() {
            @Override
            public List<Size> select(List<Size> sizes) {
                for (int i = 0; i < sizes.size(); i++) {
                    float ratio = (float) sizes.get(i).getHeight() / (float) sizes.get(i).getWidth();
                    float targetRatio = (float) 4 / (float) 3;
                    if (CameraFragment.ratio == 1) {
                        targetRatio = (float) 16 / (float) 9;
                    }
                    if (sizes.get(i).getWidth() >= screenWidth && ratio == targetRatio) {
                        List<Size> list = new ArrayList<>();
                        list.add(new Size(sizes.get(i).getWidth(), sizes.get(i).getHeight()));
                        return list;
                    }
                }
                List<Size> list = new ArrayList<>();
                list.add(new Size(720, 1280));
                return list;
            }
        });
    }


    /**
     * Only clears the previous capture's state: originPath, so setCustomFileName will not rename
     * an older original, and albumkId back to -1.
     */
    public void takePicture() {
        originPath=null;
        albumkId=-1;
    }


    /**
     * Skipped in video mode or while a picture is already in progress, so repeated calls start at
     * most one capture.
     */
    private void capturePicture() {
        if (cameraView.getMode() == Mode.VIDEO) return;
        if (cameraView.isTakingPicture()) return;
        cameraView.takePicture();
    }

    /**
     * Snapshots are taken only with a GL_SURFACE preview and no picture in progress; otherwise the
     * call does nothing.
     */
    private void capturePictureSnapshot() {
        if (cameraView.isTakingPicture()) return;
        if (cameraView.getPreview() != Preview.GL_SURFACE) return;
        cameraView.takePictureSnapshot();
    }


    private void captureVideo() {
        if (cameraView.getMode() == Mode.PICTURE) return;
        if (cameraView.isTakingPicture()) {
        } else if (cameraView.isTakingVideo()) {

        } else {

        }
    }

    /**
     * Does nothing while already recording or without a GL_SURFACE preview; the token picks the
     * output path through CameraFileUtil.
     */
    public void captureVideoSnapshot(String token) {
        if (cameraView.isTakingVideo()) return;
        if (cameraView.getPreview() != Preview.GL_SURFACE) return;
        videoPath= CameraFileUtil.getSystemCameraVideoPath(token);
        cameraView.takeVideoSnapshot(new File(videoPath));
    }

    public void stopVideoRecording() {
        cameraView.stopVideo();
    }


    @Override
    public void onCameraOpened(CameraOptions options) {
        Log.e(TAG,"onCameraOpened: ");
    }

    /**
     * Every camera error, whatever its cause, is shown to the user as a request to enable camera
     * permission.
     */
    @Override
    public void onCameraError(CameraException exception) {
        super.onCameraError(exception);
        ToastUtils.showLongToast("请开启相机权限");
    }
    @Override
    public void onPictureTaken(PictureResult result) {
        super.onPictureTaken(result);
        // Pictures that arrive while a video is recording are dropped here.
        if (cameraView.isTakingVideo()) {
            return;
        }
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
            }
        });
        Log.e(TAG,"onPictureTaken: ");

    }
    @Override
    public void onVideoTaken(VideoResult result) {
        super.onVideoTaken(result);
        Log.e(TAG,"onVideoTaken: ");
    }


    @Override
    public void onVideoRecordingStart() {
        super.onVideoRecordingStart();
        Log.e(TAG,"onVideoRecordingStart: ");
    }

    @Override
    public void onVideoRecordingEnd() {
        super.onVideoRecordingEnd();
        Log.e(TAG,"onVideoRecordingEnd: ");
    }

    @Override
    public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
        super.onExposureCorrectionChanged(newValue, bounds, fingers);
        Log.e(TAG,"onExposureCorrectionChanged: "+newValue);
    }

    @Override
    public void onZoomChanged(float newValue, float[] bounds, PointF[] fingers) {
        super.onZoomChanged(newValue, bounds, fingers);
        Log.e(TAG,"onZoomChanged: "+newValue);
    }

    @Override
    public void process(Frame frame) {
        // The flag is cleared before the format check, so a request that meets a frame that is not
        // NV21 or not byte-array backed is used up without a picture.
        if (!isTakePicture) return;
        isTakePicture=false;
        if (frame.getFormat() == ImageFormat.NV21 && frame.getDataClass() == byte[].class) {
            // The frame fields are read into finals now, during processing, because the Runnable
            // runs later on mHandler's thread.
            final byte[] data = frame.getData();
            final int format = frame.getFormat();
            final int width = frame.getSize().getWidth();
            final int height = frame.getSize().getHeight();

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    final YuvImage image = new YuvImage(data, format, width, height, null);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The whole frame is compressed at quality 100 to a JPEG, which is decoded and
                    // copied as a mutable ARGB_8888 bitmap for mergePicture.
                    image.compressToJpeg(new Rect(0, 0, width, height), 100, out);
                    byte[] imageBytes = out.toByteArray();
                    BitmapFactory.Options options=new BitmapFactory.Options();
                    options.inPreferredConfig= Bitmap.Config.ARGB_8888;
                    Bitmap bitmap= BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length,options)
                            .copy(Bitmap.Config.ARGB_8888, true);
                    mergePicture(bitmap);
                }
            });
        }
    }

    private String originPath;//原图路径

    /**
     * 上下水印层合并为一张
     */
    public void mergePicture(Bitmap originBitmap) {

        // Stored as a long under key_camera_index with default 0 and narrowed to int; it is passed
        // to every rotateBitmap call.
        int targetDegree= (int) SharedPreferencesUtil.getInstance().getLongValue("key_camera_index",0);
        int waterMarkBottomMargin=0;
        int angle=0;
        Bitmap bottomBitmap=null;
        if (cameraFragment!=null){
            WaterMarkPictureUtil.getInstance().setWaterMarkTag(cameraFragment.mWaterMarkTag);
            angle=cameraFragment.angle;
            // The bottom margin is kept, as a positive value, only for angle 0; every other angle
            // uses 0.
            waterMarkBottomMargin=angle ==0 ? Math.abs(cameraFragment.waterMarkBottomMargin) : 0;
            bottomBitmap=BitmapUtil.getViewBitmap(cameraFragment.watermarkContainRel);
        }
        // Angle 0 rotates by getPictureAngle and angle 90 by 180; any other angle leaves the
        // bitmap as captured. Example: camera id 0 with cameraAngle 90 rotates by 90.
        if (angle == 0) {//旋转过角度
            originBitmap = BitmapUtil.rotateBitmap(originBitmap, getPictureAngle(),true,targetDegree);
        }else if (angle == 90) {
            originBitmap = BitmapUtil.rotateBitmap(originBitmap, 180,true,targetDegree);
        }

        Log.e("ceshi", "mergePicture: originPath == , "+CameraFileUtil.getRandomOriginPngName(null));
        String savedPath;
        // With no watermark view bitmap and watermarks turned off, only the original is saved; it
        // becomes originPath and, unless custom file names are on, goes into the album at once.
        if (bottomBitmap==null&&!CameraSetUtil.isShowWaterMark()){
            savedPath = saveCamerOriginPath(originBitmap);
            originPath = savedPath;
            if (!CameraSetUtil.isCustomFileName()) {
                DBALbumUtil.savePicture(savedPath,-1);//保存到本地相册
                CameraFileUtil.notifyAlbum(BaseApplication.getContext(), 0, originBitmap.getWidth(), originBitmap.getHeight(), savedPath);

            }
        }else {
            // With a watermark the bitmap is still saved first, as an original when originals are
            // kept and otherwise by savePictureBitmap under a random name; only a kept original
            // becomes originPath and is added to the album here.
            savedPath = CameraSetUtil.isSaveOriginpicture()?saveCamerOriginPath(originBitmap): FileUtil.savePictureBitmap(originBitmap,CameraFileUtil.getRandomOriginPngName(null));
            if (CameraSetUtil.isSaveOriginpicture()) {
                originPath = savedPath;
                if (!CameraSetUtil.isCustomFileName()) {
                    DBALbumUtil.savePicture(savedPath,-1);//保存到本地相册
                    CameraFileUtil.notifyAlbum(BaseApplication.getContext(), 0, originBitmap.getWidth(), originBitmap.getHeight(), savedPath);
                }
            }

            // Copies into effectively final locals, which the anonymous Runnable needs because
            // originBitmap, bottomBitmap, angle and waterMarkBottomMargin are reassigned above.
            Bitmap finalOriginBitmap = originBitmap;
            String finalOriginPath = savedPath;
            Bitmap finalBottomBitmap = bottomBitmap;
            int finalAngle = angle;
            int finalWaterMarkBottomMargin = waterMarkBottomMargin;
            ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    if (!UserInfo.getInstance().isLogin()||UserInfo.getInstance().isLogin()) {//始终写入本地数据库
                        // albumkId is written on the executor thread, so setCustomFileName sees -1
                        // until this task has run after the latest takePicture.
                        albumkId = DBALbumUtil.savePicture("",-1);
                    }
                    WaterMarkPictureUtil.getInstance().createWorks(albumkId, finalOriginPath, finalOriginBitmap, finalBottomBitmap, finalAngle, finalWaterMarkBottomMargin);
                }
            });

        }



        // Shows savedPath, the file written above, while the watermark work may still be running
        // on the executor.
        if (cameraFragment!=null)
            cameraFragment.showPicture(savedPath);
    }

    /**
     * Renames only when originals are kept and originPath is non-empty; the original gets the name
     * plus "_origin", so it cannot take the watermarked photo's name. The file name is always
     * recorded under the current albumkId.
     */
    public void setCustomFileName(String filename){
        if (CameraSetUtil.isSaveOriginpicture()&&!TextUtils.isEmpty(originPath)) {
            String newPath = FileUtil.renameFileName(originPath, filename + "_origin");
            FileUtil.updateMediaStore(originPath);
            // Clearing originPath makes a second call skip the rename, since the isEmpty check
            // then fails.
            originPath = null;

            DBALbumUtil.savePicture(newPath,-1);
            CameraFileUtil.notifyAlbum(BaseApplication.getContext(), 0, 0, 0, newPath);
            cameraFragment.showPicture(newPath);

        }
        // Keyed by albumkId, which is still -1 if mergePicture's executor task has not yet
        // assigned it.
        WaterMarkPictureUtil.getInstance().fileNamemap.put(albumkId,filename);

        WaterMarkPictureUtil.getInstance().setCustomFileName(albumkId);
    }
    /**
     * 设置拍照时摄像头的拍照角度
     *
     * @return int
     */
    public int getPictureAngle() {
        int angle;
        if (cameraFragment.cameraId == 0) {
            angle = cameraAngle;
        } else {
            // Any camera other than id 0 mirrors the angle: cameraAngle 90 gives 270, and
            // cameraAngle 0 gives 360.
            angle = 360 - cameraAngle;
        }

        return angle;
    }
    /**
     * 根据屏幕方向计算相机旋转角度
     *
     * @param activity activity
     *
     * @return int
     */
    private int getCameraAngle(Activity activity) {
        // Returned whenever anything in the lookup below throws, for example a missing activity.
        int angle = 90;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Only camera 0 is queried, so the result follows that camera's facing and orientation
            // whichever camera is active.
            Camera.getCameraInfo(0, info);
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
            // Examples: a front camera with orientation 270 at ROTATION_0 gives (270+0)%360=270,
            // then (360-270)%360=90; a back camera with orientation 90 at ROTATION_90 gives
            // (90-90+360)%360=0.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                angle = (info.orientation + degrees) % 360;
                angle = (360 - angle) % 360;
            } else {
                angle = (info.orientation - degrees + 360) % 360;
            }
        } catch (Exception e) {

        }

        return angle;
    }

    /**
     * When PhoneUtil.isAndroid11 is true the bitmap goes through saveImageToGallery with a random
     * name; otherwise it is written to the system camera original path. Callers keep the returned
     * path as originPath.
     */
    private String saveCamerOriginPath(Bitmap originBitmap) {
        if(PhoneUtil.isAndroid11()){
            return FileUtil.saveImageToGallery(originBitmap,CameraFileUtil.getRandomOriginPngName(null));
        }else {
            return FileUtil.saveBitmap(originBitmap,CameraFileUtil.getSystemCameraOriginPath(null));
        }
    }

}
