/*
 * Burns a watermark bitmap into a photo or a stored image, saves the result, and then syncs it to
 * the cloud albums. createWorks draws the scaled watermark into the photo and saves it. It then
 * records the photo in the album database, deletes the origin file when originals are not kept,
 * and passes the bitmap to uploadPicture. uploadPicture uploads a 1080-wide copy through
 * OSSCenter, and requestClickLogin then posts the returned URL to the album sync API. Progress
 * goes to UploadPictureListener as 0, 1 or 2. With custom file names on, createWorks parks the
 * saved path in pathMap, and setCustomFileName renames the file once fileNamemap holds a name for
 * the same id.
 */
package com.android.project.util.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.logger.OSSCenter;
import com.android.project.pro.bean.user.SyncBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.util.ExifUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.BitmapUtil;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;

import java.util.HashMap;

public class WaterMarkPictureUtil {
    //单例模式
    private static final WaterMarkPictureUtil sWaterMarkPictureUtil = new WaterMarkPictureUtil();

    private WaterMarkPictureUtil() {}

    public static WaterMarkPictureUtil getInstance() {
        return sWaterMarkPictureUtil;
    }

    /**
     * Called by createWorks only after a photo was saved under a non-empty path, and before the
     * upload starts.
     */
    public static interface SavePictureListener{
        public void callBack();
    }
    private SavePictureListener savePictureListener;
    public void setSavePictureListener(SavePictureListener savePictureListener){
        this.savePictureListener=savePictureListener;
    }
    /**
     * state is 0 when an upload starts, 1 after the album sync API accepted the photo, and 2 on
     * any upload or sync failure.
     */
    public static interface UploadPictureListener{
        public void uploadPicture(int state);
    }
    private UploadPictureListener uploadPictureListener;
    public void setUploadPictureListener(UploadPictureListener uploadPictureListener){
        this.uploadPictureListener = uploadPictureListener;
    }

    /**
     * createWorks and setCustomFileName write this tag into the EXIF data of saved works; the
     * generated file names here are built with a null tag instead.
     */
    private String mWaterMarkTag;
    public void setWaterMarkTag(String watermarkTag) {
        this.mWaterMarkTag = watermarkTag;
    }

    /**
     * Both maps are keyed by the photo id given to createWorks. pathMap holds the saved path,
     * fileNamemap is filled from outside with the chosen name, and setCustomFileName needs an
     * entry in both.
     */
    private HashMap<Long, String> pathMap = new HashMap<>();
    public HashMap<Long, String> fileNamemap=new HashMap<>();
    /**
     * Draws waterBitmap into srcBmp itself, so srcBmp must be mutable and the caller's bitmap is
     * changed. Returns null for a null srcBmp, otherwise the path from the save call; every later
     * step runs only when that path is non-empty.
     */
    public String createWorks(long id,String originPath, Bitmap srcBmp, Bitmap waterBitmap, int phoneDir,int top) {
        if(srcBmp==null){
            return null;
        }
        String path;
        Matrix matrix = new Matrix();
        int width = srcBmp.getWidth();
        int height = srcBmp.getHeight();
        int mLayoutWidth = ScreenUtils.getWidth();
        int mLayoutHeigth = ScreenUtils.getHeight();
        Canvas canvas = new Canvas(srcBmp);
        if (waterBitmap != null) {
            if (phoneDir == 0) {
                // The ratio maps the screen-sized watermark onto the photo. A 2160-wide photo on a
                // 1080-wide screen gives 2.0, so the watermark doubles and a top of 100 becomes
                // 200; the compound assignment truncates the result to int.
                float scale = (float) (width * 1.0 / mLayoutWidth);
                top *= scale;
                // At scale 1 the watermark is drawn as given, with no scaled copy.
                if (scale != 1) {
                    matrix.setScale(scale, scale);
                    waterBitmap = Bitmap.createBitmap(waterBitmap, 0, 0, waterBitmap.getWidth(), waterBitmap.getHeight(),
                            matrix, true);
                }
            } else if (phoneDir == 90 || phoneDir == 270) {
                // For sideways shots the watermark is rotated first, then scaled by the photo
                // height over the screen width, and top stays unscaled. Any other phoneDir, such
                // as 180, draws the watermark unscaled.
                waterBitmap = BitmapUtil.rotateBitmap(waterBitmap, phoneDir);
                float bl = (float) (height * 1.0 / mLayoutWidth);
                if (bl != 1) {
                    matrix.setScale(bl, bl);
                    waterBitmap = Bitmap.createBitmap(waterBitmap, 0, 0, waterBitmap.getWidth(), waterBitmap.getHeight(),
                            matrix, true);
                }
            }
            // Drawn at x 0 and y top straight onto the photo bitmap.
            canvas.drawBitmap(waterBitmap, 0, top, null);
        }

        boolean isLogin = UserInfo.getInstance().isLogin();
        if (isLogin && !UserInfo.getInstance().isLogin()) {
            path = "";
        } else {
            // On Android 11 the bitmap goes to the gallery under a generated name. On older
            // versions it is written to a full path in the configured save folder.
            if (PhoneUtil.isAndroid11()) {
                path = FileUtil.saveImageToGallery(srcBmp, CameraFileUtil.getRandomPngName(null));
            } else {
                path = FileUtil.saveBitmap(srcBmp, CameraFileUtil.getSystemCameraPath(null));
            }
        }
        Log.e("ceshi","createWorks: " + "worksPath == " + path);
        Log.e("ceshi","createWorks: "+"originPath == "+originPath);
        if (!TextUtils.isEmpty(path)) {
            // Without custom names the path is recorded, announced and tagged at once. With custom
            // names these steps wait for setCustomFileName.
            if (!CameraSetUtil.isCustomFileName()){
                SharedPreferencesUtil.getInstance().setValue("key_lastimg", path);
                DBALbumUtil.savePicture(path, id);
                // A duration of 0 makes notifyAlbum insert an image rather than a video.
                CameraFileUtil.notifyAlbum(BaseApplication.getContext(), 0,srcBmp.getWidth(),srcBmp.getHeight(), path);
                ExifUtil.writePictureExifInfo(path, mWaterMarkTag);
            }else{
                pathMap.put(id, path);
                setCustomFileName(id);
            }
        }
        // The origin file is deleted when keeping originals is off and the watermarked copy was saved.
        if(!CameraSetUtil.isSaveOriginpicture()&&!TextUtils.isEmpty(path)){
            FileUtil.deleteFile(originPath);
            Log.e("ceshi","createWorks: "+"deleteFile(originPath) = "+originPath);
        }
        if(savePictureListener!=null&&!TextUtils.isEmpty(path)){
            savePictureListener.callBack();
        }
        // A saved photo goes on to the synced cloud albums; uploadPicture checks login, sync and VIP.
        if(!TextUtils.isEmpty(path)){
            uploadPicture(srcBmp);
        }
        return path;
    }

    public int syncAlbumSize;
    /**
     * Returns silently when the user is not logged in or syncAlbumSize, set from outside, is not
     * positive. A non-VIP user only gets a toast, and no listener state is sent.
     */
    public void uploadPicture(Bitmap srcBmp){
        if(!UserInfo.getInstance().isLogin()){
            return;
        }
        if(syncAlbumSize<=0){
            return;
        }
        if(!UserInfo.getInstance().isVip()){
            ToastUtils.showToast("您不是VIP会员，无法上传照片");
            return;
        }
        if(uploadPictureListener!=null){
            uploadPictureListener.uploadPicture(0);
        }
        // The upload copy is scaled to 1080 px wide; for example, a 4000-wide photo uses the
        // factor 0.27.
        Bitmap updateBitmap=BitmapUtil.scaleBitmap(srcBmp, 1080f/srcBmp.getWidth());
        // The key is fetched once and reused in the callback to build the download URL.
        String objectKey= OSSCenter.getInstance(BaseApplication.getContext()).getObjectKey();
        OSSCenter.getInstance(BaseApplication.getContext()).uploadFileAsync(objectKey, updateBitmap, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String downloadUrl=OSSCenter.getInstance(BaseApplication.getContext()).getFileUrl(objectKey);
                Log.e("ceshi", "onSuccess: downloadUrl == "+downloadUrl);
                // An empty URL or the literal "Error" counts as a failed upload and reports state
                // 2.
                if(!TextUtils.isEmpty(downloadUrl)){
                    if("Error".equals(downloadUrl)){
                        if(uploadPictureListener!=null){
                            uploadPictureListener.uploadPicture(2);
                        }
                    }else{
                        // The sizes sent are those of the scaled upload copy, not of the saved
                        // photo.
                        requestClickLogin(downloadUrl,updateBitmap.getWidth(),updateBitmap.getHeight());
                    }
                }else{
                    if(uploadPictureListener!=null){
                        uploadPictureListener.uploadPicture(2);
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if(uploadPictureListener!=null){
                    uploadPictureListener.uploadPicture(2);
                }
            }
        });
    }


    /**
     * 将上传后的图片地址同步到相册接口
     */
    private void requestClickLogin(String downloadUrl,int width, int height) {
        // The form carries the image URL, the height under "high", the width, and the current city
        // and street text from BaseWaterMarkView.
        HashMap<String, String> params = new HashMap<>();
        params.put("image", downloadUrl);
        params.put("high", "" + height);
        params.put("width", "" + width);
        params.put("position", BaseWaterMarkView.getFullCityStreet());
        NetRequest.postFormRequest(BaseAPI.albumSyncPhoto, params, SyncBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int groupId, String desc) {
                // A null result reports 2. A bean whose success field fails isRequestSuccess also
                // reports 2 and shows the bean's message as a toast.
                boolean flag = false;
                if (result != null) {
                    SyncBean bean = (SyncBean) result;
                    if(isRequestSuccess(bean.success))flag=true;
                    else ToastUtils.showToast(bean.message);
                }
                if(uploadPictureListener!=null){
                    if (flag) {
                        uploadPictureListener.uploadPicture(1);
                    } else {
                        uploadPictureListener.uploadPicture(2);
                    }
                }
            }

            @Override
            public void onInternError(int groupId, String desc) {
                if(uploadPictureListener!=null){
                    uploadPictureListener.uploadPicture(2);
                }
            }
        });
    }

    /**
     * True only for a non-empty string of at most two characters. Null or "" gives false, and so
     * does a three-character string.
     */
    public boolean isRequestSuccess(String success){
        if(TextUtils.isEmpty(success)){
            return false;
        }
        return success.length()<=2;
    }

    /**
     * Draws waterBitmap at the top-left of the image decoded from srcPath and saves the result to
     * worksPath. Returns null for an empty srcPath or a null waterBitmap, else the save result.
     * Unlike createWorks, it leaves the source file, writes no EXIF and starts no upload.
     */
    public String createTextPicture(String srcPath, Bitmap waterBitmap, String worksPath) {
        if(TextUtils.isEmpty(srcPath)||waterBitmap==null){
            return null;
        }
        Bitmap background = BitmapFactory.decodeFile(srcPath);
        // Decoded bitmaps may be immutable, and a Canvas needs a mutable one, so the drawing
        // happens on an ARGB_8888 copy.
        Bitmap copy = background.copy(android.graphics.Bitmap.Config.ARGB_8888, true);

        Matrix matrix = new Matrix();
        int width = copy.getWidth();
        int height = copy.getHeight();
        int mLayoutWidth = ScreenUtils.getWidth();
        int mLayoutHeigth = ScreenUtils.getHeight();
        Canvas canvas = new Canvas(copy);

        // Uses the same width ratio as upright photos in createWorks; for example, 2160 over 1080
        // doubles the watermark.
        float scale = (float) (width * 1.0 / mLayoutWidth);

        if (scale != 1) {
            matrix.setScale(scale, scale);
            waterBitmap = Bitmap.createBitmap(waterBitmap, 0, 0, waterBitmap.getWidth(), waterBitmap.getHeight(),
                    matrix, true);
        }
        canvas.drawBitmap(waterBitmap, 0, 0, null);

        String path;
        if (PhoneUtil.isAndroid11()) {
            path = FileUtil.saveImageToGallery(copy, worksPath);
        } else {
            path = FileUtil.saveBitmap(copy, worksPath);
        }
        if(!TextUtils.isEmpty(path)){
            if (!CameraSetUtil.isCustomFileName()){
                SharedPreferencesUtil.getInstance().setValue("key_lastimg", path);
                // Recorded with id -1, since no photo id exists here. With custom names on,
                // nothing is recorded and no rename takes place.
                DBALbumUtil.savePicture(path, -1);
                CameraFileUtil.notifyAlbum(BaseApplication.getContext(), 0,copy.getWidth(),copy.getHeight(), path);
            }
        }
        return path;
    }

    /**
     * Renames the file stored for id to the name in fileNamemap, then records the new path in the
     * album database and as the last image. Does nothing when no path or no name was stored for id.
     * notifyAlbum gets 0 width and height here.
     */
    public void setCustomFileName(long id){
        String customFileName=fileNamemap.get(id);
        String src=pathMap.get(id);
        // Until the name dialog has answered there is no name to give the file.
        if(TextUtils.isEmpty(src)||customFileName==null){
            return;
        }
        String dest=FileUtil.renameFileName(src,customFileName);
        // The media store is refreshed for the old path. The database, preference, album notify
        // and EXIF use the renamed dest.
        FileUtil.updateMediaStore(src);
        DBALbumUtil.savePicture(dest, id);
        SharedPreferencesUtil.getInstance().setValue("key_lastimg", dest);
        CameraFileUtil.notifyAlbum(BaseApplication.getContext(), 0,0,0, dest);
        ExifUtil.writePictureExifInfo(dest, mWaterMarkTag);
    }
}
