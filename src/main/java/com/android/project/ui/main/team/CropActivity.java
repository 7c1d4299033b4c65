/*
 * Lets the user pick a picture from the gallery or take one with the camera, crop it in a
 * ClipViewLayout, and upload the crop as a new portrait. The CropBean from the launching intent
 * chooses the picture source, and its waterMarkTag and teamId decide how the confirm step ends.
 * onActivityResult keeps the chosen file in picturePath and shows it for cropping. The confirm tap
 * clips a Bitmap, saves it to a temporary PNG on a background executor, uploads it through
 * OSSCenter and posts the resulting URL to the portrait endpoint. Every exit goes through
 * finishActivity.
 */
package com.android.project.ui.main.team;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.logger.OSSCenter;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.user.LoginBean;
import com.android.project.pro.bean.view.CropBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.view.ClipViewLayout;
import com.android.project.ui.main.watermark.util.ExecutorManager;
import com.android.project.util.PermissionUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.FileUtil;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CropActivity extends BaseActivity {

    /**
     * Request codes for the gallery and camera intents; onActivityResult tells the two results
     * apart by them.
     */
    public static final int request_album_code = 901;
    public static final int request_camera_code = 900;
    /**
     * Request code under which the launching screen receives this screen's result.
     */
    public static final int REQUEST_CROPPAGE_CODE = 1000;

    /**
     * 剪切后的图片
     */
    @BindView(R.id.activity_crop_clipViewLayout)
    ClipViewLayout clipViewLayout;
    @BindView(R.id.activity_crop_progressRel)
    RelativeLayout progressRel;

    /**
     * Path of the chosen image. It stays null until a picker returns RESULT_OK, and onResume reads
     * it to detect a cancelled pick.
     */
    private String picturePath = null;

    /**
     * Set in initViewsAndEvents and cleared by the next onResume, so the resume that comes right
     * after a picker is opened does not close the screen.
     */
    private boolean isInit;

    /**
     * File the camera writes into, named after the current millis as <cacheTemp>/<millis>.jpg.
     * getCameraPath reads it back, so openCamera must run before a camera result arrives.
     */
    private File cameraSavePath;

    /**
     * Uri handed to the camera app as EXTRA_OUTPUT. It is a content Uri on Android N and later and
     * a file Uri before that.
     */
    private Uri uri;

    private CropBean cropBean;

    /**
     * Starts the screen only when the storage-permission callback reports true. The result comes
     * back to the caller under REQUEST_CROPPAGE_CODE, and cropBean travels as a Serializable
     * extra.
     */
    public static void jump(final FragmentActivity activity, final CropBean cropBean){
        PermissionUtil.checkWriteStoragePermission(activity, new PermissionUtil.CallLisenter() {
            @Override
            public void onCall(boolean interupt, int requestCode) {
                if(interupt){
                    Intent intent = new Intent(activity, CropActivity.class);
                    intent.putExtra("cropBean", cropBean);
                    activity.startActivityForResult(intent, REQUEST_CROPPAGE_CODE);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_crop;
    }

    @Override
    protected void initViewsAndEvents() {
        isInit = true;
        // The extra is required. A pictureType of 0 opens the gallery and 1 opens the camera; any
        // other value opens no picker.
        cropBean = (CropBean) getIntent().getSerializableExtra("cropBean");
        if(cropBean.pictureType == 0){
            openAlbum();
        }else if(cropBean.pictureType == 1){
            openCamera();
        }
    }

    public void openAlbum(){
        // CATEGORY_OPENABLE limits the picker to images that can be opened as a stream.
        // getAlbumPath later turns the returned Uri into a path.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, request_album_code);
    }

    /**
     * Resolves the content Uri in data to a file path through FileUtil, so data must carry a Uri.
     */
    public String getAlbumPath(Intent data){
        return FileUtil.getRealPathFromURI(this, data.getData());
    }

    /**
     * <p>打开拍照</p>
     */
    public void openCamera(){
        cameraSavePath = new File(CONSTANT.cacheTemp + "/" + System.currentTimeMillis() + ".jpg");

        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // From Android N, a file Uri passed to another app throws FileUriExposedException. Here a
        // FileProvider content Uri is built instead and read permission is granted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            uri = FileProvider.getUriForFile(this, "com.pritavo.markcamera.fileProvider", cameraSavePath);
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intentCamera, request_camera_code);
    }

    /**
     * Must mirror openCamera. On N and later the Uri is a content Uri, so the path comes from the
     * File itself; before N the file Uri's path is the file path.
     */
    public String getCameraPath(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return String.valueOf(cameraSavePath);
        } else {
            return uri.getEncodedPath();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Worked case. initViewsAndEvents sets isInit and opens a picker, and the first onResume
        // clears isInit. If the user cancels, picturePath stays null, so the next onResume sees
        // !isInit with an empty path and closes the screen. After a successful pick,
        // onActivityResult sets the path before onResume runs, so the screen stays.
        if((!isInit) && TextUtils.isEmpty(picturePath)){
            finishActivity();
        }else{
            if(isInit){
                isInit = false;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results load an image. Any other result leaves picturePath unchanged for
        // onResume to judge.
        if (resultCode == RESULT_OK) {

            switch (requestCode){
                case request_camera_code:
                    picturePath = getCameraPath();
                    clipViewLayout.setImageSrc(picturePath);
                    break;
                case request_album_code:
                    picturePath = getAlbumPath(data);
                    clipViewLayout.setImageSrc(picturePath);
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.activity_crop_back, R.id.activity_crop_sure})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.activity_crop_back:
                finishActivity();
                break;
            case R.id.activity_crop_sure:

                // A null clip ends the tap before the progress dialog is shown.
                final Bitmap zoomedCropBitmap = clipViewLayout.clip();

                if (zoomedCropBitmap == null) {
                    return;
                }

                progressDialogShow();
                // Saving and uploading run on the shared executor, off the main thread. UI work is
                // posted back through mHandler.
                ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // A non-empty waterMarkTag ends the flow here: the screen closes without
                        // saving or uploading the crop.
                        if(!TextUtils.isEmpty(cropBean.waterMarkTag)){
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDismiss();
                                    finishActivity();
                                }
                            });
                            return;
                        }
                        // The temporary file is named after the current millis, as <millis>.png.
                        final String tempPath = FileUtil.saveTempBitmap(zoomedCropBitmap, (System.currentTimeMillis()) + ".png");
                        String objectKey = OSSCenter.getInstance(CropActivity.this).getObjectKey();

                        // On success the object key becomes its file URL and the flow continues in
                        // requestClickLogin, which dismisses the progress dialog. On failure the
                        // dialog is dismissed through mHandler and a toast is shown, leaving the
                        // screen open so the user can tap confirm again.
                        OSSCenter.getInstance(CropActivity.this).uploadFileAsync(objectKey, tempPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                final String fileUrl = OSSCenter.getInstance(CropActivity.this).getFileUrl(objectKey);
                                requestClickLogin(fileUrl);
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDismiss();
                                    }
                                });
                                ToastUtils.showToast("照片上传失败，请重新上传");
                            }
                        });

                    }
                });

                break;
        }
    }

    /**
     * <p>提交头像地址</p>
     * */
    private void requestClickLogin(String portrait){
        // Sends the uploaded URL as the form field portrait. When cropBean.teamId is null, the
        // response is cast to LoginBean and its content replaces the cached login user; with a
        // teamId set, only the success flag matters. A null result just dismisses the dialog.
        HashMap<String, String> params = new HashMap<>();
        String url = BaseAPI.portrait;
        params.put("portrait", portrait);
        NetRequest.postFormRequest(url, params, LoginBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int code, String msg) {
                progressDismiss();
                if(result != null){
                    BaseBean baseBean = (BaseBean) result;
                    if(isRequestSuccess(baseBean.success)){
                        if(cropBean.teamId == null){
                            final LoginBean loginBean = (LoginBean) baseBean;
                            UserInfo.getInstance().updateLoginUser(loginBean.content);
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                finishActivity();
                            }
                        });

                    }else{
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int errorCode, String errorMessage) {
                progressDismiss();
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * Every close goes through here: back, a cancelled pick, the watermark case and a successful
     * upload. It posts EventCenter code 1005 on the default EventBus before finish, so subscribers
     * hear of each close the same way.
     */
    private void finishActivity() {
        EventBus.getDefault().post(new EventCenter<Object>(1005));
        finish();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
