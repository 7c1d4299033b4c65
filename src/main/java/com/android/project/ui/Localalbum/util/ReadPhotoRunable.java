/*
 * Queries the MediaStore for external images, newest-modified first, and skips rows whose file or
 * parent directory is missing on disk. Each remaining picture goes into one group chosen by its
 * parent directory. The first row seen for each distinct directory also creates a folder entry,
 * with the camera folder placed first. After the cursor is closed, each group is sorted by file
 * time, newest first, and the groups are joined in a fixed order. The folder list and the joined
 * picture list then go to the listener, while a null cursor or any exception is reported through
 * onReadError instead.
 */
package com.android.project.ui.Localalbum.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.Localalbum.bean.FloderBean;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.util.file.CameraFileUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReadPhotoRunable implements Runnable {
    private Context context;
    /**
     * The listener is null-checked before every callback, so it may be null and results are then
     * silently dropped.
     */
    public OnReadPhotoListener onReadPhotoListener;
    private List<String> mDirPaths = new ArrayList<String>();

    public ReadPhotoRunable(Context context, OnReadPhotoListener onReadPhotoListener) {
        this.context = context;
        this.onReadPhotoListener = onReadPhotoListener;
    }

    @Override
    public void run() {
        try {
            final String[] projection = {MediaStore.Images.Media.DATA};
            Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Ordering by DATE_MODIFIED descending means the first row met for a directory is its
            // newest image by MediaStore time, and that image becomes the folder's firstImagePath.
            Cursor mCursor = context.getContentResolver().query(mImageUri, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (mCursor == null) {
                if (onReadPhotoListener != null)
                    onReadPhotoListener.onReadError();
                return;
            }
            //系统相机路径
            String cameraPath = CameraFileUtil.getSystemCameraPath();
            ArrayList<String> paths = new ArrayList<String>();
            ArrayList<FloderBean> floderBeans = new ArrayList<FloderBean>();
            ArrayList<PictureBean> pictures_All = new ArrayList<PictureBean>();
            ArrayList<PictureBean> pictures_Camera = new ArrayList<PictureBean>();
            ArrayList<PictureBean> pictures_WeiXin = new ArrayList<PictureBean>();
            ArrayList<PictureBean> pictures_QQ = new ArrayList<PictureBean>();
            ArrayList<PictureBean> pictures_Download = new ArrayList<PictureBean>();
            ArrayList<PictureBean> pictures_Browser = new ArrayList<PictureBean>();
            ArrayList<PictureBean> pictures_ScreenShot = new ArrayList<PictureBean>();
            ArrayList<PictureBean> pictures_Other = new ArrayList<PictureBean>();
            while (mCursor.moveToNext()) {
                //获取图片的路径
                String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                File file = new File(path);
                // Stale MediaStore rows whose file no longer exists are skipped, so they reach
                // neither the folder list nor the picture list.
                if (!file.exists())
                    continue;
                File parentFile = file.getParentFile();
                if (parentFile == null || !parentFile.exists()) {
                    continue;
                }
                PictureBean pictureBean = new PictureBean();
                pictureBean.albumPath = file.getPath();
                // The sort key is the file system's modification time, not the MediaStore column,
                // so picturesSort may reorder rows relative to the cursor.
                pictureBean.lastModified = file.lastModified();
                String dirPath = parentFile.getAbsolutePath();
                // Directories are compared as exact strings, and the first match wins, so a
                // subfolder of a listed path falls through to the other group.
                if (dirPath.equals(cameraPath)) {
                    //相机
                    pictures_Camera.add(pictureBean);
                } else if (dirPath.equals("/storage/emulated/0/Pictures/WeiXin")) {
                    //微信
                    pictures_WeiXin.add(pictureBean);
                } else if (dirPath.equals("/storage/emulated/0/Pictures/QQ")) {
                    //QQ
                    pictures_QQ.add(pictureBean);
                } else if (dirPath.equals("/storage/emulated/0/Download")) {
                    //下载
                    pictures_Download.add(pictureBean);
                } else if (dirPath.equals("/storage/emulated/0/Pictures/Browser")) {
                    //浏览器
                    pictures_Browser.add(pictureBean);
                } else if (dirPath.equals("/storage/emulated/0/Pictures/Screenshots")) {
                    //截屏
                    pictures_ScreenShot.add(pictureBean);
                } else {
                    //其他文件夹
                    pictures_Other.add(pictureBean);
                }
                // The picture has already been grouped above; this check only stops a second
                // FloderBean from being built for a directory already in paths.
                if (paths.contains(dirPath)) {
                    continue;
                } else {
                    paths.add(dirPath);
                }
                FloderBean floderBean = new FloderBean();
                floderBean.firstImagePath = path;
                floderBean.dir = dirPath;
                // The count comes from listing the directory with the extension filter, not from
                // cursor rows, so it can differ from the number of grouped pictures; for example,
                // a ".JPG" file is in the cursor but not counted.
                File[] pictureFiles = parentFile.listFiles(getFileterPicture());
                int picSize = pictureFiles == null ? 0 : pictureFiles.length;
                floderBean.count = picSize;
                //相机所在文件夹放在首位
                if (dirPath.equals(cameraPath)) {
                    floderBean.name = BaseApplication.getStringByResId(R.string.Gallery);
                    // Inserting at index 0 keeps the camera folder first, and the others stay in
                    // order of first appearance, which follows the newest-first cursor order.
                    floderBeans.add(0, floderBean);
                } else {
                    floderBean.name = parentFile.getName();
                    floderBeans.add(floderBean);
                }
            }
            mCursor.close();
            //将图片集合按照时间降序排序
            picturesSort(pictures_Camera);
            picturesSort(pictures_WeiXin);
            picturesSort(pictures_QQ);
            picturesSort(pictures_Download);
            picturesSort(pictures_Browser);
            picturesSort(pictures_ScreenShot);
            picturesSort(pictures_Other);
            // Joining group by group means the combined list is grouped, not globally time-sorted:
            // an older camera photo still comes before a newer screenshot.
            pictures_All.addAll(pictures_Camera);
            pictures_All.addAll(pictures_WeiXin);
            pictures_All.addAll(pictures_QQ);
            pictures_All.addAll(pictures_Download);
            pictures_All.addAll(pictures_Browser);
            pictures_All.addAll(pictures_ScreenShot);
            pictures_All.addAll(pictures_Other);
            if (onReadPhotoListener != null)
                onReadPhotoListener.onReadComplete(floderBeans, pictures_All);

        } catch (Exception e) {
            // Any exception during the query or the scan ends in onReadError, and onReadComplete
            // is not called for that run.
            e.printStackTrace();
            if (onReadPhotoListener != null)
                onReadPhotoListener.onReadError();
        }
    }

    /**
     * 图片列表按照时间降序排序
     *
     * @param pictures 待排序的图片集合
     */
    private void picturesSort(ArrayList<PictureBean> pictures) {
        // Null or empty lists return early with nothing to sort.
        if (pictures == null || pictures.size() == 0)
            return;
        Collections.sort(pictures, new Comparator<PictureBean>() {
            @Override
            public int compare(PictureBean pictureBean, PictureBean t1) {
                // Returning 1 when the first item is older puts larger timestamps first; for
                // example, comparing 100 with 200 gives 1, so 200 sorts ahead. Collections.sort is
                // stable, so equal times keep cursor order.
                if (pictureBean.lastModified < t1.lastModified)
                    return 1;
                else if (pictureBean.lastModified > t1.lastModified)
                    return -1;
                else
                    return 0;
            }
        });
    }

    /**
     * 加载图片的回调接口
     */
    public interface OnReadPhotoListener {
        /**
         * 读取完成
         *
         * @param floderBeans 返回所有的文件夹的集合
         * @param pictures    返回按文件夹和时间排序后的所有图片集合
         */
        void onReadComplete(ArrayList<FloderBean> floderBeans, ArrayList<PictureBean> pictures);

        /**
         * 读取失败
         */
        void onReadError();
    }

    /**
     * A new filter is built on each call, and because the suffix match is case-sensitive it
     * accepts lowercase jpg, png and jpeg but only uppercase HEIC and HEIF, so "a.heic" is
     * rejected.
     */
    public static FilenameFilter getFileterPicture() {
        FilenameFilter fileNameFilter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (name.endsWith(".jpg")
                        || name.endsWith(".png")
                        || name.endsWith(".jpeg")
                        || name.endsWith(".HEIC")
                        || name.endsWith(".HEIF")
                )
                    return true;
                return false;
            }
        };
        return fileNameFilter;
    }

}
