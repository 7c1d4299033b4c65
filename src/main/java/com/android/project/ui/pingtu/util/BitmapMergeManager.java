/*
 * Builds one collage bitmap from a list of album pictures, with an optional header bitmap on top
 * and footer bitmap below, and saves it as an image file. mergePicture is the entry point: on an
 * executor thread it sets the gap width from the stored space type, then passes the pictures to
 * the one-, two- or three-column builder that pingTuType selects. It then writes the result to
 * storage, records it in the album database and preferences, and reports the path or null to the
 * listener. Each builder decodes every picture from its path, rotates it by its EXIF orientation,
 * scales it, and draws it on a canvas filled with the bean's background colour. The space type is
 * kept in shared preferences, so a new instance starts with the last saved choice.
 */
package com.android.project.ui.pingtu.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.pro.bean.pt.PTBean;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.main.view.ClipViewLayout;
import com.android.project.util.BitmapUtil;
import com.android.project.util.Dimens;
import com.android.project.ui.main.watermark.util.ExecutorManager;
import com.android.project.util.PhoneUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class BitmapMergeManager {

    // 拼接空白处
    private int spaceLine = 20;

    /**
     * Preference key under which setSpaceType stores the space type and getSpaceType reads it
     * back.
     */
    private static final String KEY_BITMAPMERGEMANAGER_SPACELINE = "key_bitmapmergemanager_spaceline";

    //0 无内边距  1 有内边距
    private int spaceType;

    /**
     * Loads the saved space type once at construction, so mergePicture can read the field directly
     * without going back to preferences.
     */
    public BitmapMergeManager() {
        spaceType = getSpaceType();
    }

    public int getSpaceType() {
        // The current field value is the fallback. On a fresh instance with nothing stored, that
        // fallback is the int default 0, which mergePicture turns into no gap.
        spaceType = SharedPreferencesUtil.getInstance().getIntValue(KEY_BITMAPMERGEMANAGER_SPACELINE, spaceType);
        return spaceType;
    }

    public void setSpaceType(int spaceType) {
        // The field is updated as well as the preference, so a later mergePicture on this same
        // instance uses the new value.
        this.spaceType = spaceType;
        SharedPreferencesUtil.getInstance().setIntValue(KEY_BITMAPMERGEMANAGER_SPACELINE, spaceType);
    }

    private MergePictureListener listener;

    /**
     * Returns at once and does all work on the executor. The listener argument is called on the
     * executor's thread with the saved path, or with null when pingTuType is not 1, 2 or 3. The
     * spaceType argument only chooses the 4:3 or 16:9 cell shape in the two- and three-column
     * builders. The gap width comes from this instance's stored spaceType field instead.
     */
    public void mergePicture(final Bitmap mBitmapHeader, final Bitmap mBitmapFooter, final List<PictureBean> list, final PTBean bgBean, final int spaceType, final int pingTuType, final MergePictureListener listener) {
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // spaceLine is instance state read by every builder, so it must be set before any
                // of them runs. Stored type 0 gives no gap and 1 gives 20 px. Any other value
                // keeps whatever gap an earlier call left.
                if (BitmapMergeManager.this.spaceType == 0) {
                    spaceLine = 0;
                } else if (BitmapMergeManager.this.spaceType == 1) {
                    spaceLine = 20;
                }
                Bitmap foreBitmap = null;
                //拼图布局  一列
                if (pingTuType == 1) {
                    foreBitmap = mergeBitmap1(mBitmapHeader, mBitmapFooter, bgBean, list);
                } else if (pingTuType == 2) {
                    foreBitmap = mergeBitmap2(mBitmapHeader, mBitmapFooter, bgBean, list, spaceType);
                } else if (pingTuType == 3) {
                    foreBitmap = mergeBitmap3(mBitmapHeader, mBitmapFooter, bgBean, list, spaceType);
                }
                // Reached only when no layout matched; nothing is saved and the caller gets null.
                if (foreBitmap == null) {
                    if (listener != null)
                        listener.getPicturePath(null);
                    return;
                }

                //保存前景图片
                //bitmap保存本地
                String path;
                // When PhoneUtil.isAndroid11() holds, the bitmap goes through the gallery helper
                // under a random PNG name. Otherwise it is written to the system camera path.
                if (PhoneUtil.isAndroid11()) {
                    path = FileUtil.saveImageToGallery(foreBitmap, CameraFileUtil.getRandomPngName(null));
                } else {
                    path = FileUtil.saveBitmap(foreBitmap, CameraFileUtil.getSystemCameraPath(null));
                }
                // The path is recorded in the album database and under the last-image preference
                // key before the album is notified with the bitmap's width and height. The
                // listener hears of it only after all of these steps.
                DBALbumUtil.savePicture(path, -1);
                SharedPreferencesUtil.getInstance().setValue("key_lastimg", path);

                CameraFileUtil.notifyAlbum(BaseApplication.getContext(), 0, foreBitmap.getWidth(), foreBitmap.getHeight(), path);

                if (listener != null)
                    listener.getPicturePath(path);
            }
        });
    }

    //拼图添加边框
    private Bitmap mergeSide(Bitmap mForegBitmap, final PTBean bean) {
        //设置背景的图片
        Bitmap bitMap = Bitmap.createBitmap(mForegBitmap.getWidth() + 40, mForegBitmap.getHeight() + 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitMap);
        bitMap.eraseColor(bean.backColor);
        canvas.drawBitmap(mForegBitmap, 20, 20, null);
        return bitMap;
    }


    //拼图方案1
    //单列排序
    private Bitmap mergeBitmap1(Bitmap mBitmapHeader, Bitmap mBitmapFooter, final PTBean bgBean, final List<PictureBean> list) {
        int pingTuImageWidth = 0;
        int pingTuImageHeightHeader = 0;
        int pingTuImageHeightFooter = 0;
        int pingTuImageHeight = 0;
        int padding = 0;
        int pingTuBackWidth = 0;
        // Canvas width follows the header, and padding applies only when a header exists. The
        // footer height is counted only together with a header. Without a header the width is the
        // screen width, and both padding and the header offset stay 0.
        if (mBitmapHeader != null && mBitmapFooter != null) {
            pingTuImageWidth = mBitmapHeader.getWidth();
            pingTuImageHeightHeader = mBitmapHeader.getHeight();
            pingTuImageHeightFooter = mBitmapFooter.getHeight();
            pingTuImageHeight = pingTuImageHeightHeader + pingTuImageHeightFooter;
            padding = Dimens.dpToPxInt(BaseApplication.getContext(), 10f);
        } else if (mBitmapHeader != null) {
            pingTuImageWidth = mBitmapHeader.getWidth();
            pingTuImageHeightHeader = mBitmapHeader.getHeight();
            pingTuImageHeight = pingTuImageHeightHeader;
            padding = Dimens.dpToPxInt(BaseApplication.getContext(), 10f);
        } else {
            pingTuImageWidth = ScreenUtils.getWidth();
            pingTuImageHeight = 0;
        }
        pingTuBackWidth = pingTuImageWidth;

        int curHeight = 0;

        List<Bitmap> tempList = new ArrayList<>();

        for (PictureBean bean : list) {
            // A picture that fails to decode is skipped here and takes no space. The multi-column
            // builders put a blank cell in its place instead.
            Bitmap shanpsiBitmap = BitmapFactory.decodeFile(bean.albumPath);
            if (shanpsiBitmap == null)
                continue;
            // Rotates the pixels by the EXIF angle before scaling, so the width match below uses
            // the upright dimensions.
            int degree = ClipViewLayout.getExifOrientation(bean.albumPath);
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(degree);
                // 创建新的经过旋转后的图片
                Bitmap temp = shanpsiBitmap;
                shanpsiBitmap = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true);
            }
            // One factor for both axes brings the width to exactly the content width, up or down,
            // and keeps the aspect ratio.
            if (shanpsiBitmap.getWidth() != pingTuBackWidth - padding * 2) {
                shanpsiBitmap = BitmapUtil.scaleBitmap(shanpsiBitmap, (pingTuBackWidth - padding * 2) * 1f / shanpsiBitmap.getWidth());
            }
            curHeight = curHeight + shanpsiBitmap.getHeight() + spaceLine;
            tempList.add(shanpsiBitmap);
        }

        // Drops the trailing gap that the loop added after the last picture.
        pingTuImageHeight = pingTuImageHeight + curHeight - spaceLine;


        // The background colour fills everything not covered, which includes the side padding and
        // the gaps.
        Bitmap mForegBitmap = Bitmap.createBitmap(pingTuBackWidth, pingTuImageHeight, Bitmap.Config.ARGB_8888);
        mForegBitmap.eraseColor(bgBean.backColor);

        Canvas canvas = new Canvas(mForegBitmap);
        int curHeightAll = 0;
        if (mBitmapHeader != null)
            canvas.drawBitmap(mBitmapHeader, 0, curHeightAll, null);
        for (Bitmap bitmap : tempList) {
            // Drawing at x = padding centres each picture, because its width is the canvas width
            // minus twice the padding.
            canvas.drawBitmap(bitmap, padding, curHeightAll + pingTuImageHeightHeader, null);
            curHeightAll += bitmap.getHeight() + spaceLine;
        }

        // curHeightAll still contains the gap added after the last picture, so that gap is
        // subtracted to place the footer flush under it.
        if (mBitmapFooter != null)
            canvas.drawBitmap(mBitmapFooter, 0, curHeightAll - spaceLine + pingTuImageHeightHeader, null);
        return mForegBitmap;
    }

    //拼图方式2
    //两列排列
    private Bitmap mergeBitmap2(Bitmap mBitmapHeader, Bitmap mBitmapFooter, final PTBean bgBean, final List<PictureBean> list, final int spaceType) {
        int pingTuImageWidth = 0;
        int pingTuImageHeightHeader = 0;
        int pingTuImageHeightFooter = 0;
        int pingTuImageHeight = 0;
        int padding = 0;
        int pingTuInnerWidth = 0;
        int pingTuBackWidth = 0;

        // Header and footer are enlarged by 1.2, and the canvas width follows the enlarged header.
        // The footer is only scaled and measured when a header is present. Without a header, the
        // width is 1.2 times the screen width and there is no padding.
        if (mBitmapHeader != null) {
            mBitmapHeader = BitmapUtil.scaleBitmap(mBitmapHeader, 1.2f);
            pingTuImageWidth = mBitmapHeader.getWidth();
            pingTuImageHeightHeader = mBitmapHeader.getHeight();
            pingTuImageHeight += pingTuImageHeightHeader;
            if (mBitmapFooter != null) {
                mBitmapFooter = BitmapUtil.scaleBitmap(mBitmapFooter, 1.2f);
                pingTuImageHeightFooter = mBitmapFooter.getHeight();
                pingTuImageHeight += pingTuImageHeightFooter;
            }
            padding = Dimens.dpToPxInt(BaseApplication.getContext(), 10f);
        } else {
            pingTuImageWidth = (int) (ScreenUtils.getWidth() * 1.2f);
        }
        pingTuBackWidth = pingTuImageWidth;

        // Content width left after both paddings and one gap. A full-width strip is scaled by
        // scale_s = inner / canvas width to fit it. With no header and a 20 px gap: inner = 1296 −
        // 20 = 1276, and scale_s ≈ 0.985.
        pingTuInnerWidth = (pingTuBackWidth - padding * 2 - spaceLine) * 1;

        int curHeight = pingTuImageHeight;

        // 每行缩放到内容区域宽度的比例
        float scale_s = pingTuInnerWidth * 1f / pingTuBackWidth;

        // Row count is size / 2 rounded up: 5 pictures give 2 + 1 = 3 rows.
        int length_3 = list.size() / 2 + list.size() % 2;

        // A cell's height is 4/3 or 16/9 of half the canvas width, and its width leaves room for
        // the three gaps. With a 1080 px screen, no header and a spaceLine of 20, the width is
        // 1296, so a cell is 618x864 or 618x1152.
        float scale = (float) pingTuBackWidth * 1 / 2;

        float scaleHeight = scale * 4f / 3f;
        if (spaceType == 1) {
            scaleHeight = scale * 16f / 9f;
        }

        // Height reserved for rows, using the shrunk cell height. With 3 rows of 864 px and the
        // example scale_s, this is about 2552 px.
        int allHeight = (int) (length_3 * scaleHeight * scale_s);
        curHeight = curHeight + allHeight;

        List<Bitmap> tempList = new ArrayList<>();
        for (int i = 0; i < length_3; i++) {
            int h = (int) scaleHeight;
            int w = (pingTuBackWidth - spaceLine * 3) / 2;
            if (i * 2 < list.size()) {
                // The strip is filled white, so any part of a cell the picture leaves uncovered
                // shows white rather than the background colour.
                Bitmap combine = Bitmap.createBitmap(pingTuBackWidth, h, Bitmap.Config.ARGB_8888);
                combine.eraseColor(Color.WHITE);
                Canvas canvas_wish = new Canvas(combine);

                //取出当前所选的bitmap
                PictureBean bean1 = list.get(i * 2);
                Bitmap templetBitmap1 = BitmapFactory.decodeFile(bean1.albumPath);
                // An undecodable file becomes a transparent cell-sized bitmap. It keeps its slot
                // in the layout and shows as a white cell on the strip.
                if (templetBitmap1 == null)
                    templetBitmap1 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                // Rotation comes before fitting, so the fit works on the upright width and height.
                int degree1 = ClipViewLayout.getExifOrientation(bean1.albumPath);
                if (degree1 != 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(degree1);
                    // 创建新的经过旋转后的图片
                    Bitmap temp = templetBitmap1;
                    templetBitmap1 = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true);
                }

                // Fits the picture inside a w x h cell while keeping its aspect ratio. The first
                // pass matches the longer side, and the second pass shrinks the picture again if
                // the other side still overflows. For example, a 3000x4000 picture in a 618x1152
                // cell is first scaled by 0.288 to 864x1152, then by 0.715 to 618x824.
                if (templetBitmap1.getWidth() != w || templetBitmap1.getHeight() != h) {
                    float s = 0f;
                    if (templetBitmap1.getWidth() >= templetBitmap1.getHeight()) {
                        s = w * 1f / templetBitmap1.getWidth();
                    } else {
                        s = h * 1f / templetBitmap1.getHeight();
                    }

                    templetBitmap1 = BitmapUtil.scaleBitmap(templetBitmap1, s);

                    if (templetBitmap1.getWidth() >= templetBitmap1.getHeight()) {
                        if (templetBitmap1.getHeight() > h)
                            s = h * 1f / templetBitmap1.getHeight();
                        else
                            s = 1f;
                    } else {
                        if (templetBitmap1.getWidth() > w)
                            s = w * 1f / templetBitmap1.getWidth();
                        else
                            s = 1f;
                    }

                    templetBitmap1 = BitmapUtil.scaleBitmap(templetBitmap1, s);
                }


                // 计算居中偏移
                int pm_w1 = Math.abs(w - templetBitmap1.getWidth());
                int pm_h1 = Math.abs(h - templetBitmap1.getHeight());
                int locationX1 = pm_w1 / 2;
                int locationY1 = pm_h1 / 2;

                // The left cell starts after the left gap.
                canvas_wish.drawBitmap(templetBitmap1, locationX1 + spaceLine, locationY1, null);

                //判断是否还有
                if (i * 2 + 1 < list.size()) {
                    //取出当前所选的bitmap
                    PictureBean bean2 = list.get(i * 2 + 1);

                    // The second picture of the row goes through the same decode, rotation and
                    // two-pass fit as the first. On the last row of an odd count it is absent, and
                    // the right cell stays white.
                    Bitmap templetBitmap2 = BitmapFactory.decodeFile(bean2.albumPath);
                    if (templetBitmap2 == null)
                        templetBitmap2 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    int degree2 = ClipViewLayout.getExifOrientation(bean2.albumPath);
                    if (degree2 != 0) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(degree2);
                        // 创建新的经过旋转后的图片
                        Bitmap temp = templetBitmap2;
                        templetBitmap2 = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true);
                    }

                    if (templetBitmap2.getWidth() != w || templetBitmap2.getHeight() != h) {
                        float s = 0f;
                        if (templetBitmap2.getWidth() >= templetBitmap2.getHeight()) {
                            s = w * 1f / templetBitmap2.getWidth();
                        } else {
                            s = h * 1f / templetBitmap2.getHeight();
                        }

                        templetBitmap2 = BitmapUtil.scaleBitmap(templetBitmap2, s);

                        if (templetBitmap2.getWidth() >= templetBitmap2.getHeight()) {
                            if (templetBitmap2.getHeight() > h)
                                s = h * 1f / templetBitmap2.getHeight();
                            else
                                s = 1f;
                        } else {
                            if (templetBitmap2.getWidth() > w)
                                s = w * 1f / templetBitmap2.getWidth();
                            else
                                s = 1f;
                        }

                        templetBitmap2 = BitmapUtil.scaleBitmap(templetBitmap2, s);
                    }

                    int pm_w2 = Math.abs(w - templetBitmap2.getWidth());
                    int pm_h2 = Math.abs(h - templetBitmap2.getHeight());
                    int locationX2 = pm_w2 / 2;
                    int locationY2 = pm_h2 / 2;

                    // The right cell starts after the left gap, the left cell and the middle gap:
                    // 20 + 618 + 20 = 658, plus its centring offset.
                    canvas_wish.drawBitmap(templetBitmap2, locationX2 + w + spaceLine * 2, locationY2, null);
                }

                // The strip is shrunk so it spans the content width; in the example, 1296 px
                // becomes about 1276 px.
                tempList.add(BitmapUtil.scaleBitmap(combine, scale_s));
            }
        }

        // The vertical gap between rows is four fifths of spaceLine: 16 px for 20, and 0 when gaps
        // are off.
        int temp_space = spaceLine * 4 / 5;

        // One gap above each row plus one below the last, so 3 rows add 4 × 16 = 64 px.
        curHeight = curHeight + (tempList.size() + 1) * temp_space;

        Bitmap mForegBitmap = Bitmap.createBitmap(pingTuBackWidth, curHeight, Bitmap.Config.ARGB_8888);
        mForegBitmap.eraseColor(bgBean.backColor);

        Canvas canvas = new Canvas(mForegBitmap);

        int curAllHeight = 0;
        if (mBitmapHeader != null)
            canvas.drawBitmap(mBitmapHeader, 0, curAllHeight, null);

        for (Bitmap bitmap : tempList) {
            // Each row sits one temp_space below the bottom of the previous one, counted from
            // under the header.
            canvas.drawBitmap(bitmap, padding, curAllHeight + pingTuImageHeightHeader + temp_space, null);
            curAllHeight += bitmap.getHeight();
            curAllHeight += temp_space;
        }

        // curAllHeight already includes the gap after the last row, so the footer follows that
        // gap.
        if (mBitmapFooter != null)
            canvas.drawBitmap(mBitmapFooter, 0, curAllHeight + pingTuImageHeightHeader, null);
        return mForegBitmap;
    }

    //拼图方式3
    //三列排列
    private Bitmap mergeBitmap3(Bitmap mBitmapHeader, Bitmap mBitmapFooter, final PTBean bgBean, final List<PictureBean> list, final int spaceType) {
        int pingTuImageWidth = 0;
        int pingTuImageHeightHeader = 0;
        int pingTuImageHeightFooter = 0;
        int pingTuImageHeight = 0;
        int padding = 0;
        int pingTuInnerWidth = 0;
        int pingTuBackWidth = 0;

        if (mBitmapHeader != null) {
            mBitmapHeader = BitmapUtil.scaleBitmap(mBitmapHeader, 1.5f);
            pingTuImageWidth = mBitmapHeader.getWidth();
            pingTuImageHeightHeader = mBitmapHeader.getHeight();
            pingTuImageHeight += pingTuImageHeightHeader;
            if (mBitmapFooter != null) {
                mBitmapFooter = BitmapUtil.scaleBitmap(mBitmapFooter, 1.5f);
                pingTuImageHeightFooter = mBitmapFooter.getHeight();
                pingTuImageHeight += pingTuImageHeightFooter;
            }
            padding = Dimens.dpToPxInt(BaseApplication.getContext(), 10f);
        } else {
            pingTuImageWidth = (int) (ScreenUtils.getWidth() * 1.5f);
        }
        pingTuBackWidth = pingTuImageWidth;

        // Content width after both paddings and three gaps. With a 1080 px screen, no header and a
        // 20 px gap, the canvas is 1620 px, inner is 1560 and scale_s ≈ 0.963.
        pingTuInnerWidth = (pingTuBackWidth - padding * 2 - spaceLine * 3) * 1;

        int curHeight = pingTuImageHeight;

        // length_2 is 1 when a partial row remains. With 7 pictures, 7 / 3 + 1 = 3 rows.
        int length_2 = list.size() % 3;
        if (length_2 > 0) {
            length_2 = 1;
        } else {
            length_2 = 0;
        }

        // 每行缩放到内容区域宽度的比例
        float scale_s = pingTuInnerWidth * 1f / pingTuBackWidth;

        int length_3 = list.size() / 3 + length_2;

        float scale = (float) pingTuBackWidth * 1 / 3;

        // In the example, cells are 540 px wide, so they are 720 px tall for 4:3 or 960 px for
        // 16:9.
        float scaleHeight = scale * 4f / 3f;
        if (spaceType == 1) {
            scaleHeight = scale * 16f / 9f;
        }

        int allHeight = (int) (length_3 * scaleHeight * scale_s);
        curHeight = curHeight + allHeight;

        List<Bitmap> tempList = new ArrayList<>();
        for (int i = 0; i < length_3; i++) {
            int h = (int) scaleHeight;
            int w = pingTuBackWidth / 3;
            if (i * 3 < list.size()) {
                // Strip width is three cells plus four gaps, so every cell has a gap on each side:
                // 3 × 540 + 80 = 1700 in the example.
                Bitmap combine = Bitmap.createBitmap(pingTuBackWidth + spaceLine * 4, h, Bitmap.Config.ARGB_8888);
                combine.eraseColor(Color.WHITE);
                Canvas canvas_wish = new Canvas(combine);

                //一张
                {
                    //取出当前所选的bitmap
                    PictureBean bean1 = list.get(i * 3);
                    Bitmap templetBitmap1 = BitmapFactory.decodeFile(bean1.albumPath);
                    // As in the two-column layout, an undecodable file keeps its slot as a
                    // transparent, and so white, cell.
                    if (templetBitmap1 == null)
                        templetBitmap1 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    int degree = ClipViewLayout.getExifOrientation(bean1.albumPath);
                    if (degree != 0) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(degree);
                        // 创建新的经过旋转后的图片
                        Bitmap temp = templetBitmap1;
                        templetBitmap1 = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true);
                    }
                    // Same two-pass fit as the two-column layout. A 3000x4000 picture in a 540x720
                    // cell is scaled by 720 / 4000 = 0.18 to 540x720, and the second pass then
                    // uses factor 1.
                    if (templetBitmap1.getWidth() != w || templetBitmap1.getHeight() != h) {
                        float s = 0f;
                        if (templetBitmap1.getWidth() >= templetBitmap1.getHeight()) {
                            s = w * 1f / templetBitmap1.getWidth();
                        } else {
                            s = h * 1f / templetBitmap1.getHeight();
                        }

                        templetBitmap1 = BitmapUtil.scaleBitmap(templetBitmap1, s);

                        if (templetBitmap1.getWidth() >= templetBitmap1.getHeight()) {
                            if (templetBitmap1.getHeight() > h)
                                s = h * 1f / templetBitmap1.getHeight();
                            else
                                s = 1f;
                        } else {
                            if (templetBitmap1.getWidth() > w)
                                s = w * 1f / templetBitmap1.getWidth();
                            else
                                s = 1f;
                        }

                        templetBitmap1 = BitmapUtil.scaleBitmap(templetBitmap1, s);
                    }

                    // 计算居中偏移
                    int pm_w1 = Math.abs((w - templetBitmap1.getWidth()) / 2);
                    int pm_h1 = Math.abs((h - templetBitmap1.getHeight()) / 2);
                    int locationX = pm_w1;
                    int locationY = pm_h1;

                    // The left cell starts after the first gap.
                    canvas_wish.drawBitmap(templetBitmap1, locationX + spaceLine, locationY, null);
                }

                //两张
                {
                    // Middle picture, drawn only when the row has a second entry.
                    if (i * 3 + 1 < list.size()) {
                        //取出当前所选的bitmap
                        PictureBean bean1 = list.get(i * 3 + 1);

                        Bitmap templetBitmap1 = BitmapFactory.decodeFile(bean1.albumPath);
                        if (templetBitmap1 == null)
                            templetBitmap1 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        int degree = ClipViewLayout.getExifOrientation(bean1.albumPath);
                        if (degree != 0) {
                            Matrix matrix = new Matrix();
                            matrix.setRotate(degree);
                            // 创建新的经过旋转后的图片
                            Bitmap temp = templetBitmap1;
                            templetBitmap1 = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true);
                        }
                        if (templetBitmap1.getWidth() != w || templetBitmap1.getHeight() != h) {
                            float s = 0f;
                            if (templetBitmap1.getWidth() >= templetBitmap1.getHeight()) {
                                s = w * 1f / templetBitmap1.getWidth();
                            } else {
                                s = h * 1f / templetBitmap1.getHeight();
                            }

                            templetBitmap1 = BitmapUtil.scaleBitmap(templetBitmap1, s);

                            if (templetBitmap1.getWidth() >= templetBitmap1.getHeight()) {
                                if (templetBitmap1.getHeight() > h)
                                    s = h * 1f / templetBitmap1.getHeight();
                                else
                                    s = 1f;
                            } else {
                                if (templetBitmap1.getWidth() > w)
                                    s = w * 1f / templetBitmap1.getWidth();
                                else
                                    s = 1f;
                            }

                            templetBitmap1 = BitmapUtil.scaleBitmap(templetBitmap1, s);
                        }

                        // 计算居中偏移
                        int pm_w1 = (w - templetBitmap1.getWidth()) / 2;
                        int pm_h1 = (h - templetBitmap1.getHeight()) / 2;
                        // Middle cell x = w + 2 gaps + centring offset: 540 + 40 = 580 in the
                        // example.
                        int locationX = w + pm_w1;
                        int locationY = pm_h1;

                        canvas_wish.drawBitmap(templetBitmap1, locationX + spaceLine * 2, locationY, null);
                    }
                }
                //三张
                {
                    // Right picture, drawn only when the row has a third entry; otherwise that
                    // cell stays white.
                    if (i * 3 + 2 < list.size()) {
                        //取出当前所选的bitmap
                        PictureBean bean1 = list.get(i * 3 + 2);

                        Bitmap templetBitmap1 = BitmapFactory.decodeFile(bean1.albumPath);
                        if (templetBitmap1 == null)
                            templetBitmap1 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        int degree = ClipViewLayout.getExifOrientation(bean1.albumPath);
                        if (degree != 0) {
                            Matrix matrix = new Matrix();
                            matrix.setRotate(degree);
                            // 创建新的经过旋转后的图片
                            Bitmap temp = templetBitmap1;
                            templetBitmap1 = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true);
                        }
                        if (templetBitmap1.getWidth() != w || templetBitmap1.getHeight() != h) {
                            float s = 0f;
                            if (templetBitmap1.getWidth() >= templetBitmap1.getHeight()) {
                                s = w * 1f / templetBitmap1.getWidth();
                            } else {
                                s = h * 1f / templetBitmap1.getHeight();
                            }

                            templetBitmap1 = BitmapUtil.scaleBitmap(templetBitmap1, s);

                            if (templetBitmap1.getWidth() >= templetBitmap1.getHeight()) {
                                if (templetBitmap1.getHeight() > h)
                                    s = h * 1f / templetBitmap1.getHeight();
                                else
                                    s = 1f;
                            } else {
                                if (templetBitmap1.getWidth() > w)
                                    s = w * 1f / templetBitmap1.getWidth();
                                else
                                    s = 1f;
                            }

                            templetBitmap1 = BitmapUtil.scaleBitmap(templetBitmap1, s);
                        }

                        // 计算居中偏移
                        int pm_w1 = Math.abs((w - templetBitmap1.getWidth()) / 2);
                        int pm_h1 = Math.abs((h - templetBitmap1.getHeight()) / 2);
                        // Right cell x = 2w + 3 gaps + centring offset: 1080 + 60 = 1140 in the
                        // example.
                        int locationX = w * 2 + pm_w1;
                        int locationY = pm_h1;

                        canvas_wish.drawBitmap(templetBitmap1, locationX + spaceLine * 3, locationY, null);
                    }
                }

                // The strip is shrunk by scale_s before being stacked.
                tempList.add(BitmapUtil.scaleBitmap(combine, scale_s));
            }
        }


        // Same row gap rule as the two-column layout: four fifths of spaceLine.
        int temp_space = spaceLine * 4 / 5;

        curHeight = curHeight + (tempList.size() + 1) * temp_space;

        // The canvas is one temp_space wider than the enlarged header width.
        Bitmap mForegBitmap = Bitmap.createBitmap(pingTuBackWidth + temp_space, curHeight, Bitmap.Config.ARGB_8888);
        mForegBitmap.eraseColor(bgBean.backColor);


        Canvas canvas = new Canvas(mForegBitmap);

        int curAllHeight = 0;
        if (mBitmapHeader != null)
            canvas.drawBitmap(mBitmapHeader, 0, curAllHeight, null);

        for (Bitmap bitmap : tempList) {
            // Rows are stacked under the header with temp_space above each one, starting at x =
            // padding.
            canvas.drawBitmap(bitmap, padding, curAllHeight + pingTuImageHeightHeader + temp_space, null);
            curAllHeight += bitmap.getHeight();
            curAllHeight += temp_space;
        }

        // The footer follows the gap after the last row.
        if (mBitmapFooter != null)
            canvas.drawBitmap(mBitmapFooter, 0, curAllHeight + pingTuImageHeightHeader, null);


        return mForegBitmap;
    }

    /**
     * Callback for mergePicture, given the saved image path, or null when pingTuType matched no
     * layout.
     */
    public interface MergePictureListener {
        void getPicturePath(String path);
    }

}
