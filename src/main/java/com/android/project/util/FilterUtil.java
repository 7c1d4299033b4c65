/*
 * Applies asset-based image filters to bitmaps and finds which FilterBean in a list is selected.
 * The tone-curve overload reads a curve file from the app's assets and hands it to
 * ImageToneCurveFilter. It then renders the source bitmap through ImageRenderer into an offscreen
 * PixelBuffer, reads the result back, and releases the filter, the image and the buffer. The
 * FilterBean overload instead decodes a plain bitmap stored at the bean's asset path. The
 * selection helpers scan a list for the first bean whose isSelected flag is set.
 */
package com.android.project.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.android.project.application.BaseApplication;
import com.android.project.opengl.picture.ImageRenderer;
import com.android.project.opengl.picture.ImageToneCurveFilter;
import com.android.project.opengl.picture.PixelBuffer;
import com.android.project.pro.bean.FilterBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FilterUtil {

    private static final String TAG = "FilterUtil";

    public interface FilterListener {
        void getFilterPathSuccess();
    }



    /**
     * Returns null if any argument is null or if the curve asset cannot be opened. The asset path
     * is path1 and path2 joined by a slash, e.g. "a" and "b" open "a/b". On success the output has
     * the input's width and height.
     */
    public static Bitmap getFilterBitmap(Bitmap bitmap, String path1, String path2) {
        if (null == bitmap || null == path1 || null == path2) {
            return null;
        }
        long start = System.currentTimeMillis();
        ImageToneCurveFilter filterCur = new ImageToneCurveFilter();
        InputStream is = null;
        try {
            is = BaseApplication.getContext().getAssets().open(path1 + "/" + path2);
            filterCur.setFromCurveFileInputStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        ImageRenderer renderer = new ImageRenderer(filterCur);
        final PixelBuffer buffer = new PixelBuffer(bitmap.getWidth(), bitmap.getHeight());
        buffer.setRenderer(renderer);
        renderer.setImageBitmap(bitmap, false);
        // The rendered pixels are read here, before the three release calls below, so the result
        // exists before the filter, image and buffer are torn down.
        final Bitmap output = buffer.getBitmap();
        filterCur.destroy();
        renderer.deleteImage();
        buffer.destroy();
        return output;
    }

    /**
     * Resolves the string through the application context, so no Activity is needed.
     */
    protected static String getStringByResId(int resid) {
        return BaseApplication.getContext().getString(resid);
    }


    /**
     * Returns the first selected bean, or null when none is selected; a null list throws
     * NullPointerException in the for-each.
     */
    public static FilterBean getSelectFilter(List<FilterBean> list) {
        for (FilterBean m : list) {
            if (m.isSelected) {
                return m;
            }
        }
        return null;
    }

    /**
     * Index of the first selected bean, or -1 when none is set, e.g. a list whose second element
     * is selected returns 1.
     */
    public static int getSelectFilterPosition(List<FilterBean> list) {
        for (int i = 0; i < list.size(); i++) {
            FilterBean model = list.get(i);
            if (model.isSelected) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null when the path is null or empty or when opening the asset throws;
     * BitmapFactory.decodeStream can also yield null for data it cannot decode.
     */
    public static Bitmap getFilterBitmap(FilterBean model){
        if(TextUtils.isEmpty(model.path)){
            return null;
        }
        Bitmap bitmap = null;
        AssetManager am = BaseApplication.getContext().getAssets();
        InputStream is = null;
        try {
            is = am.open(model.path);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
       return bitmap;
    }
}
