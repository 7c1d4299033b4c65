/*
 * Shows the pictures of list in a ViewPager and lays out LocalEditActivity's watermark overlay
 * (mFrameLayout0), picture frame and rlgFrame to match how the current picture appears on screen.
 * list and currentPosition are public and must be set before init runs, and each page change calls
 * notifyRatio, which reads the activity's views and flags. takePicture decodes the current picture
 * at screen width on a worker thread and draws the watermark, logo and extra bitmap onto it. It
 * then saves the result, records it in preferences and the album database, and posts
 * successTakePicture back to the activity.
 */
package com.android.project.ui.Localalbum.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.Localalbum.adapter.PictureEditAdapter;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.util.ExifUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.BitmapUtil;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.ui.main.view.ClipViewLayout;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;

import java.util.ArrayList;

public class PictureEditFragment extends BaseFragment {
    @BindView(R.id.fragment_pictureedit_viewpage)
    ViewPager viewPager;
    @BindView(R.id.fragment_pictureedit_empty)
    View emptyView;
    //当前页面索引
    public int currentPosition;
    private PictureEditAdapter pictureEditAdapter;
    public ArrayList<PictureBean> list;

    /**
     * Holds the dp_5 dimension read in init; it is added to rlgFrame's bottom margin in
     * notifyRatio.
     */
    private float bottomMargin;
    /**
     * This tag is written into the EXIF of each saved picture unless setWaterMarkTag replaces it
     * before takePicture.
     */
    private String mWaterMarkTag = "Coordinates";

    @Override
    protected void initViewsAndEvents() {
        init();
    }

    public void setWaterMarkTag(String waterMarkTag) {
        mWaterMarkTag = waterMarkTag;
    }

    public void init() {
        bottomMargin = getResources().getDimension(R.dimen.dp_5);
        // The adapter gets this same list object, so list must be assigned before init.
        pictureEditAdapter = new PictureEditAdapter(getContext(), list);
        viewPager.setAdapter(pictureEditAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relayout happens only when the selected page differs from the stored index.
                if (currentPosition != position) {
                    currentPosition = position;
                    notifyRatio(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the pager on the page the caller chose; notifyRatio is not called here directly.
        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * Sizes the overlay and the picture frame for the picture at position, using the measured size
     * of the activity's frame0Rel as the available area (w by h).
     */
    public void notifyRatio(final int position) {
        this.currentPosition = position;
        // The cast requires the host activity to be a LocalEditActivity.
        LocalEditActivity localEditActivity = (LocalEditActivity) getActivity();
        BaseWaterMarkView currentWaterMarkView = localEditActivity.currentWaterMarkView;
        boolean isVisibleFrame0 = localEditActivity.isVisibleFrame0;
        FrameLayout mFrameLayout0 = localEditActivity.mFrameLayout0;
        FrameLayout rlgFrame = localEditActivity.rlgFrame;
        RelativeLayout rlgRoot = localEditActivity.frame0Rel;
        RelativeLayout xianchangpaizhaoRel = localEditActivity.xianchangpaizhaoRel;

        int w = rlgRoot.getWidth();
        int h = rlgRoot.getHeight();
        if (list == null) {
            return;
        }
        // Sets the shared static page type for all watermark views before the layout is computed.
        BaseWaterMarkView.pageType = 1;
        String path = list.get(position).albumPath;

        int exifOrientation = ClipViewLayout.getExifOrientation(path);

        // INVISIBLE rather than GONE, so the overlay keeps its layout params and size for the math
        // below.
        if (!isVisibleFrame0 || currentWaterMarkView == null) {
            mFrameLayout0.setVisibility(View.INVISIBLE);
        } else {
            mFrameLayout0.setVisibility(View.VISIBLE);
        }


        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op); //获取尺寸信息
        int width = op.outWidth;
        int height = op.outHeight;
        if (exifOrientation == 270 || exifOrientation == 90) {
            width = op.outHeight;
            height = op.outWidth;
        }

        // This is the picture height when scaled to the root width. Example: w=1080 with a
        // 3000×4000 picture gives 4000×1080/3000 = 1440.
        float bottomH = height * 1.0f * w / (float) width;//底部高度
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mFrameLayout0.getLayoutParams();

        //下面照片的View
        RelativeLayout.LayoutParams pictureRel = (RelativeLayout.LayoutParams) xianchangpaizhaoRel.getLayoutParams();

        // Upright and square pictures take this branch.
        if (width <= height) {
            //竖图
            //字体模板底部边距
            lp.bottomMargin = (int) (h - bottomH - bottomH / 100);
            //左边距等于0，容差-8像素
            lp.leftMargin = -8;
            // Resets the scale and scroll that the landscape branch may have left on the reused
            // overlay.
            mFrameLayout0.setScaleX(1);
            mFrameLayout0.setScaleY(1);
            mFrameLayout0.scrollTo(0, 0);
            //照片真实的宽
            pictureRel.width = (int) (1f * width * bottomH / height);
            // Example: with h=2000 and bottomH=1440, the overlay margin is
            // (int)(2000−1440−14.4)=545, and the picture frame is 3000×1440/4000=1080 wide.
            pictureRel.height = (int) bottomH;
            pictureRel.topMargin = 0;
        } else {
            //横图
            lp.bottomMargin = (int) (h / 2f - bottomH / 2f - bottomH / 100);
            // Example: for 4000×3000 with w=1080, bottomH=810, the ratio is 0.75, and the first
            // margin is (int)(1000−405−8.1)=586.
            double pictureRatio = height * 1.0 / width;
            mFrameLayout0.getLeft();
            // The overlay is scaled around its centre so that it takes the same share of the
            // picture's width as it would on an upright one.
            mFrameLayout0.setScaleX((float) pictureRatio);
            mFrameLayout0.setScaleY((float) pictureRatio);
            if (mFrameLayout0.getWidth() >= w) {
                lp.leftMargin = 0;
            } else {
                // Scaling about the centre leaves half the shrunk width empty on the left, so the
                // overlay is shifted by that much plus 8. Example: width 1000 at 0.75 gives
                // −(250/2)−8 = −133.
                lp.leftMargin = -(int) ((mFrameLayout0.getWidth() - mFrameLayout0.getWidth() * pictureRatio) / 2) - 8;
            }
            // This is the empty band above and below the scaled overlay. Example: height 400 at
            // 0.75 gives 50.
            int offsetMarginTop = (int) ((mFrameLayout0.getHeight() - mFrameLayout0.getHeight() * pictureRatio) / 2);

            //镜像的View包含空白，所以需要处理间隙，恢复到原图去算，得到空白高度，处理底部的margin
            lp.bottomMargin = (int) (lp.bottomMargin - offsetMarginTop - bottomH / 200);

            //顶部的图片的高度，适配底部的高度
            pictureRel.height = (int) (w * height * 1.0f / width);
            pictureRel.width = w;

            //上下居中
            pictureRel.topMargin = (int) ((h - bottomH) / 2f);
        }

        // The picture frame copies the overlay margin before the clamp below.
        pictureRel.bottomMargin = lp.bottomMargin;
        xianchangpaizhaoRel.setLayoutParams(pictureRel);

        // A margin of zero or less becomes −23 for the overlay only.
        if (lp.bottomMargin <= 0) {
            lp.bottomMargin = -23;
        }
        mFrameLayout0.setLayoutParams(lp);
        // Clears any offset the overlay was dragged to, so it sits at the computed margins.
        mFrameLayout0.setTranslationX(0);
        mFrameLayout0.setTranslationY(0);

        // rlgFrame follows the overlay margin plus dp_5, but only while it is visible.
        if (rlgFrame.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams framelps = (RelativeLayout.LayoutParams) rlgFrame.getLayoutParams();
            framelps.bottomMargin = (int) (lp.bottomMargin + bottomMargin);
            rlgFrame.setLayoutParams(framelps);
        }
    }


    /**
     * The composing runs off the calling thread, and the activity callback is posted through
     * mHandler. The callback is posted even when createWorks returns early, and it is skipped only
     * if the fragment has no activity by then.
     */
    public void takePicture(final Bitmap waterMarkBitmap, final Bitmap logoBitmap, final Bitmap xcpaBitmap,
                            final String tag, final boolean isCenter){
        new Thread(new Runnable() {
            @Override
            public void run() {
                createWorks(waterMarkBitmap, logoBitmap, xcpaBitmap, tag, isCenter);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LocalEditActivity localEditActivity = (LocalEditActivity) getActivity();
                        if(localEditActivity != null){
                            localEditActivity.successTakePicture();
                        }
                    }
                });
            }
        }).start();
    }

    private void createWorks(Bitmap waterMarkBitmap, Bitmap logoBitmap, Bitmap xcpaBitmap,
                             String tag, boolean isCenter){
        // Uses the picture at currentPosition, as last set by page selection or notifyRatio.
        if(list == null) return;
        String albumPath = list.get(currentPosition).albumPath;
        // With no watermark and watermarks switched off, no new file is written; the original path
        // is stored as the last image and saved to the database.
        if (waterMarkBitmap == null && !CameraSetUtil.isShowWaterMark()) {
            SharedPreferencesUtil.getInstance().setValue("key_lastimg", albumPath);
            DBALbumUtil.savePicture(albumPath, -1);
            return;
        }

        int exifOrientation = ClipViewLayout.getExifOrientation(albumPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(albumPath, options);

        int rawWidth = options.outWidth;
        int rawHeight = options.outHeight;
        // Width and height are swapped so that sampling uses the width as displayed.
        if (exifOrientation == 90 || exifOrientation == 270) {
            rawWidth = options.outHeight;
            rawHeight = options.outWidth;
        }

        // Integer division: 4000/1080 gives 3, and the decoder rounds the sample size down to a
        // power of two (2). A result below 1 decodes at full size.
        options.inSampleSize = rawWidth / ScreenUtils.getWidth();
        options.inJustDecodeBounds = false;

        Bitmap copyBitmap = BitmapFactory.decodeFile(albumPath, options);

        if (copyBitmap == null) return;
        // Canvas can only draw on a mutable bitmap, so the decoded image is copied as a mutable
        // ARGB_8888 bitmap.
        copyBitmap = copyBitmap.copy(Bitmap.Config.ARGB_8888, true);

        //旋转照片
        if (exifOrientation != 0) {
            // Turns the pixels upright, so the watermark lands at the bottom of the picture as it
            // is seen.
            copyBitmap = BitmapUtil.rotateBitmap(copyBitmap, exifOrientation, false, 0);
        }

        Matrix matrix = new Matrix();

        // Scales the result to exactly the screen width. Example: a 2000-wide bitmap on a 1080
        // screen scales by 0.54.
        float scaleWP = (float) (ScreenUtils.getWidth() * 1.0 / copyBitmap.getWidth());
        matrix.setScale(scaleWP, scaleWP);
        copyBitmap = Bitmap.createBitmap(copyBitmap, 0, 0,
                copyBitmap.getWidth(), copyBitmap.getHeight(), matrix, true);

        //原始数据的长宽，这里容差没有处理
        int paintWidth = copyBitmap.getWidth();
        int paintHeight = copyBitmap.getHeight();

        Canvas canvas = new Canvas(copyBitmap);

        if (waterMarkBitmap != null) {
            // Landscape results scale the watermark by height/width, the same ratio notifyRatio
            // applied to the overlay in the preview.
            if (paintWidth > paintHeight) {
                //是横板的图片,水印需要处理
                float width = (float) (paintHeight * 1.0 / paintWidth);
                matrix.setScale(width, width);
                waterMarkBitmap = Bitmap.createBitmap(waterMarkBitmap, 0, 0,
                        waterMarkBitmap.getWidth(), waterMarkBitmap.getHeight(), matrix, true);
            }

            LocalEditActivity localEditActivity = (LocalEditActivity) getActivity();
            // The watermark is aligned to the bottom edge of the picture.
            int top = copyBitmap.getHeight() - waterMarkBitmap.getHeight();

            if (isCenter) {
                // isCenter centres the watermark horizontally; otherwise it sits at the left edge.
                canvas.drawBitmap(waterMarkBitmap, (copyBitmap.getWidth() - waterMarkBitmap.getWidth()) / 2, top, null);
            } else {
                canvas.drawBitmap(waterMarkBitmap, 0, top, null);
            }
        }

        if (logoBitmap != null) {
            // The logo goes in the bottom-right corner, and the extra bitmap drawn next sits at
            // the top-left, above both.
            canvas.drawBitmap(logoBitmap, copyBitmap.getWidth() - logoBitmap.getWidth(), copyBitmap.getHeight() - logoBitmap.getHeight(), null);
        }

        if (xcpaBitmap != null) {
            canvas.drawBitmap(xcpaBitmap, 0, 0, null);
        }

        String path;
        // Android 11 and later save through the gallery under a random png name; older versions
        // write to the camera path for the tag.
        if (PhoneUtil.isAndroid11()) {
            path = FileUtil.saveImageToGallery(copyBitmap, CameraFileUtil.getRandomPngName(tag));
        } else {
            path = FileUtil.saveBitmap(copyBitmap, CameraFileUtil.getSystemCameraPath(tag));
        }
        // Preferences and the album database are updated only when a non-empty path came back.
        if (!TextUtils.isEmpty(path)) {
            //保存最后一张图片
            SharedPreferencesUtil.getInstance().setValue("key_lastimg", path);
            //保存到数据库
            DBALbumUtil.savePicture(path, -1);
        }
        //设置Exif
        ExifUtil.writePictureExifInfo(path, mWaterMarkTag);
        //插入到相册
        CameraFileUtil.notifyAlbum(getContext(), 0, copyBitmap.getWidth(), copyBitmap.getHeight(), path);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_pictureedit;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // This fragment does not register for EventBus events, so subBusComming is not used.
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
