/*
 * Picks an image through PictureSelectFragment and then, depending on the type extra, uses it as
 * is or crops it. selectPicture receives the path and starts the cropper with a 1:1, 9:16 or free
 * ratio. The result comes back through onActivityResult, which falls back to the system crop
 * intent when the cropper reports an error. getPicture then either stores the path for a tag and
 * posts an EventBus event, or returns the paths as the activity result, and it finishes the screen
 * in every branch.
 */
package com.android.project.ui.main.set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.db.Util.DBWMRLMarkIconUtil;
import com.android.project.db.Util.DBWMRLPictureUtil;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.set.fragment.PictureSelectFragment;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.ui.main.watermark.util.WMLogoHeadUtil;
import com.android.project.util.GlidUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.util.file.ImageFileUtil;
import com.theartofdev.edmodo.cropper.CropImage;

import org.greenrobot.eventbus.EventBus;

public class PictureUtilActivity extends BaseActivity implements PictureSelectFragment.ClickListener, PictureSelectFragment.SelectPictureListener {

    //选择照片
    public static final int TYEP_SELECTIMG_ONLY = 0;
    //选择照片并以1:1裁剪
    public static final int TYEP_SELECTIMG_CROPIMG11 = 1;
    //原图照片以1:1裁剪
    public static final int TYEP_ORIGINIMG_CROPIMG11 = 2;
    //选择照片并以9:16裁剪
    public static final int TYEP_SELECTIMG_CROPIMG169 = 3;
    //选择照片并裁剪（Logo）
    public static final int TYEP_SELECTIMG_CROPIMGTAG = 4;

    /**
     * Tag-driven start: with a non-null tag and type TYEP_SELECTIMG_CROPIMGTAG,
     * TYEP_SELECTIMG_CROPIMG11 or TYEP_SELECTIMG_ONLY, getPicture stores the image itself instead
     * of returning it.
     */
    public static void jump(Context context, int type, String tag) {
        Intent intent = new Intent(context, PictureUtilActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    /**
     * Result-driven start: no tag is passed, so getPicture returns picturePath, outPutPath and
     * type to the caller. selectOriginPath is previewed and cropped immediately only with
     * TYEP_ORIGINIMG_CROPIMG11.
     */
    public static void jump(Activity context, int type, String selectOriginPath, int requestCode) {
        Intent intent = new Intent(context, PictureUtilActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("selectOriginPath", selectOriginPath);
        context.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.activity_pictureutil_pictureSelectFrame)
    FrameLayout pictureSelectFrame;
    @BindView(R.id.activity_pictureutil_pictureImg)
    ImageView pictureImg;

    private String mTag;
    private PictureSelectFragment selectPictureFragment;
    /**
     * Path of the cropped image. It is set from the cropper's result, or by getcropPictureUri when
     * the system crop intent is built.
     */
    private String outPutPath;
    private String selectOriginPath;
    private int type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pictureutil;
    }

    @Override
    protected void initViewsAndEvents() {
        mTag = getIntent().getStringExtra("tag");
        // The default is the field's initial 0, so a missing extra behaves as TYEP_SELECTIMG_ONLY.
        type = getIntent().getIntExtra("type", type);
        selectOriginPath = getIntent().getStringExtra("selectOriginPath");

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        selectPictureFragment = new PictureSelectFragment();
        selectPictureFragment.setClickListener(this);
        selectPictureFragment.setSelectPictureListener(this);
        beginTransaction.replace(R.id.activity_pictureutil_pictureSelectFrame, selectPictureFragment).commit();

        pictureImg.setVisibility(View.GONE);

        // The given file is previewed and sent straight to cropping, skipping the user's pick. If
        // the file is missing, the screen just waits for a pick.
        if (type == TYEP_ORIGINIMG_CROPIMG11 && FileUtil.isFileExists(selectOriginPath)) {
            pictureImg.setVisibility(View.VISIBLE);
            GlidUtil.showZhiJiaoIcon("file://" + selectOriginPath, pictureImg);
            selectPicture(selectOriginPath);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter event) {

    }

    private static final int requestCrop_code = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                outPutPath = FileUtil.getRealPathFromURI(this, result.getUri());
                getPicture();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                //裁剪失败，改用系统裁剪
                Uri inputUri = FileUtil.getFileUri(this, FileUtil.getFile(selectOriginPath));
                // The fallback always uses the picked file with a 1:1 ratio and no fixed output
                // size, whatever the type.
                Intent baidu = crop(this, inputUri, 0, 0, 1, 1);
                startActivityForResult(baidu, requestCrop_code);
            }else if (resultCode == RESULT_CANCELED){
                // Cancelling the cropper closes the screen without setting a result.
                finish();
            }
        } else if (requestCode == requestCrop_code) {
            // crop() already set outPutPath when it built this intent, so getPicture can read it.
            // For types other than TYEP_ORIGINIMG_CROPIMG11, a failed system crop leaves the
            // picker open.
            if (resultCode == RESULT_OK) {
                //裁剪完成
                getPicture();
            } else if (type == TYEP_ORIGINIMG_CROPIMG11) {
                finish();
            }
        }
    }

    @Override
    public void clickView(int viewId) {
        switch (viewId) {
            case R.id.fragment_pictureselect_cancelImg:
                this.finish();//关闭
                break;
            default:
                break;
        }
    }

    @Override
    public void selectPicture(String path) {
        this.selectOriginPath = path;
        if (this.type == TYEP_SELECTIMG_ONLY) {
            getPicture();
        } else {
            Uri inputUri = FileUtil.getFileUri(this, FileUtil.getFile(selectOriginPath));
            // TYEP_SELECTIMG_CROPIMGTAG sets no ratio, so its crop box is free. Example:
            // TYEP_SELECTIMG_CROPIMG169 gives a box 9 wide by 16 tall.
            switch (type) {
                case TYEP_ORIGINIMG_CROPIMG11:
                case TYEP_SELECTIMG_CROPIMG11:
                    CropImage.activity(inputUri)
                            .setAspectRatio(1, 1)
                            .start(this);
                    break;
                case TYEP_SELECTIMG_CROPIMG169:
                    CropImage.activity(inputUri)
                            .setAspectRatio(9, 16)
                            .start(this);
                    break;
                case TYEP_SELECTIMG_CROPIMGTAG:
                    CropImage.activity(inputUri)
                            .start(this);
                    break;
            }
        }
    }

    //裁剪完毕后处理图片
    private void getPicture() {
        // Example: with type TYEP_SELECTIMG_CROPIMGTAG and a tag, outPutPath is saved as that
        // tag's logo, the logo is marked selected, and event 1007 is posted.
        if (type == TYEP_SELECTIMG_CROPIMGTAG && mTag != null) {
            WMLogoHeadUtil.saveLogoHeaderLogoPath(mTag, outPutPath);//保存到本地
            WMLogoHeadUtil.setLogoHeadSelecct(mTag, true);//更新本地logoView
            EventBus.getDefault().post(new EventCenter<>(1007));//通知logo刷新界面
        } else if (type == TYEP_SELECTIMG_CROPIMG11 && mTag != null){
            //角标
            if (RightLogoUtil.isShowRLGMarkIcon(mTag)){
                DBWMRLMarkIconUtil.savePicture(outPutPath);
                EventBus.getDefault().post(new EventCenter<>(1008));
            }else if (RightLogoUtil.isShowRLGPictureIcon(mTag)){
                //照片
                DBWMRLPictureUtil.savePicture(outPutPath);
                // The picture path and the RLG_TagPicture tag are stored before event 1009 is
                // posted, so both are in place when it goes out.
                RightLogoUtil.setRLGPicturePath(outPutPath);
                RightLogoUtil.setRLGTag("RLG_TagPicture");
                EventBus.getDefault().post(new EventCenter<>(1009));
            }

        }else if (type == TYEP_SELECTIMG_ONLY && mTag != null){
            // Same choice as in the crop branch, but the uncropped selectOriginPath is saved. If
            // neither check holds for the tag, nothing is saved and the screen still closes.
            if (RightLogoUtil.isShowRLGMarkIcon(mTag)){
                DBWMRLMarkIconUtil.savePicture(selectOriginPath);
                EventBus.getDefault().post(new EventCenter<>(1008));
            }else if (RightLogoUtil.isShowRLGPictureIcon(mTag)){
                //照片
                DBWMRLPictureUtil.savePicture(selectOriginPath);
                RightLogoUtil.setRLGPicturePath(selectOriginPath);
                RightLogoUtil.setRLGTag("RLG_TagPicture");
                EventBus.getDefault().post(new EventCenter<>(1009));
            }
        } else {
            // Reached by crop types without a tag, and by a tagged type that has no branch above,
            // such as TYEP_SELECTIMG_CROPIMG169. outPutPath is null if no crop ever ran.
            Intent intent = new Intent();
            intent.putExtra("picturePath", selectOriginPath);
            intent.putExtra("outPutPath", outPutPath);
            intent.putExtra("type", type);
            setResult(RESULT_OK, intent);
        }
        this.finish();
    }

    /**
     * Builds the system crop intent; zero arguments mean no fixed output size and no ratio.
     * Example: aspect 1 and 1 on the one manufacturer checked are sent as 9998 and 9999, while 0
     * and 0 add no aspect extras. Building the intent also sets outPutPath through
     * getcropPictureUri.
     */
    public Intent crop(Activity activity, Uri uri, int outputX, int outputY, int aspectX, int aspectY) {
        //直接调自带裁剪功能
        Intent mIntent = new Intent("com.android.camera.action.CROP");
        mIntent.setDataAndType(uri, "image/*");
        mIntent.putExtra("crop", "true");//可裁剪
        //aspectX aspectY 是宽高的比例
        if (aspectX != 0 && aspectX == aspectY) {
            if (Build.MANUFACTURER.equals("HUAWEI")) {
                //华为机型的等比裁剪特殊处理
                aspectX = 9998;
                aspectY = 9999;
            }
        }
        if (outputX != 0 && outputY != 0) {
            //如果设置了输出宽高则采用输出宽高
            mIntent.putExtra("outputX", outputX);
            mIntent.putExtra("outputY", outputY);
        }
        if (aspectX != 0 || aspectY != 0) {
            //如果设置了宽高比例，则直接采用宽高比例
            mIntent.putExtra("aspectX", aspectX);
            mIntent.putExtra("aspectY", aspectY);
        }
        mIntent.putExtra("scale", true);
        mIntent.putExtra("scaleUpIfNeeded", true);//黑边
        //用于输出到文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, getcropPictureUri());
        mIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        mIntent.putExtra("noFaceDetection", true);
        mIntent.putExtra("return-data", false);
        return mIntent;
    }

    /**
     * Each call names a new file from the current time in milliseconds. On Android 11 the file is
     * created through a gallery Uri and its path is read back; otherwise a file Uri under the
     * camera folder is built. In both cases outPutPath matches the returned Uri.
     */
    private Uri getcropPictureUri() {
        Uri uri;
        if (PhoneUtil.isAndroid11()) {
            uri = ImageFileUtil.getGalleryPictureUri(System.currentTimeMillis() + ".jpg");
            outPutPath = ImageFileUtil.getImgPath(uri);
        } else {
            outPutPath = CameraFileUtil.getSystemCameraPath() + "/" + System.currentTimeMillis() + ".jpg";
            uri = Uri.parse("file://" + outPutPath);
        }
        return uri;
    }

}
