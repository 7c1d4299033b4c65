/*
 * Loads images into ImageView instances through Glide, each method fixing a placeholder drawable
 * and an optional shape transform. Every request is started with the application context, so the
 * load is not bound to an activity's or fragment's lifecycle. The rounded variants use Glide's
 * RoundedCorners with a radius of 20 or 10 pixels. The Bitmap variant delegates corner shaping to
 * CornerTransform, and showCircleIcon crops to a circle. Overloads taking an int load a drawable
 * resource ID instead of a string model.
 */
package com.android.project.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.util.CornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlidUtil {

    //圆角
    public static void showYuanJiaoImg(int url, ImageView imageView) {
        // The int is used as a resource ID; bitmapTransform builds options whose only setting is
        // the 20-pixel RoundedCorners, so the placeholder set on the builder is kept.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(BaseApplication.getContext())
                .load(url)
                .placeholder(R.drawable.empty)
                .apply(options)
                .into(imageView);
    }

    //圆角
    public static void showYuanJiaoImg(String url, ImageView imageView) {
        // Same radius and placeholder as the resource overload, but the model is a URL or path
        // string.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(BaseApplication.getContext())
                .load(url)
                .placeholder(R.drawable.empty)
                .apply(options)
                .into(imageView);
    }

    public static void showYuanJiaoImg(Bitmap bitmap, ImageView imageView) {
        // Rounding with radius 20 is done by CornerTransform, which receives the flags false,
        // true, false, true to choose corners. Placeholder and transform are packed into one
        // RequestOptions.
        CornerTransform transformation = new CornerTransform(BaseApplication.getContext(), 20.0F);
         transformation.setNeedCorner(false, true, false, true);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.empty)
                .transform(transformation);
        // asBitmap makes the request produce a Bitmap, matching the in-memory Bitmap passed as the
        // model.
        Glide.with(BaseApplication.getContext())
                .asBitmap()
                .load(bitmap)
                .apply(options)
                .into(imageView);
    }

    //圆角
    public static void showHeadIcon(String url, ImageView imageView) {
        // Uses a smaller 10-pixel radius than showYuanJiaoImg and its own placeholder drawable.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(BaseApplication.getContext())
                .load(url)
                .placeholder(R.drawable.personal_pic02)
                .apply(options)
                .into(imageView);
    }

    public static void showIcon(String url, ImageView imageView) {
        // Same 10-pixel rounding and placeholder as showRoundIcon(String), so both produce the
        // same look.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(BaseApplication.getContext())
                .load(url)
                .placeholder(R.drawable.back_img_empty1)
                .apply(options)
                .into(imageView);
    }

    public static void showRoundIcon(String url, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(BaseApplication.getContext())
                .load(url)
                .placeholder(R.drawable.back_img_empty1)
                .apply(options)
                .into(imageView);
    }


    //圆角
    public static void showRoundIcon(int url, ImageView imageView) {
        // Resource-ID form of showRoundIcon with identical radius and placeholder.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(BaseApplication.getContext())
                .load(url)
                .placeholder(R.drawable.back_img_empty1)
                .apply(options)
                .into(imageView);
    }

    //直角
    public static void showZhiJiaoIcon(String url, ImageView imageView) {
        // No transform is applied, so the image keeps square corners; the showZhiJiaoIcon variants
        // differ only in placeholder.
        Glide.with(BaseApplication.getContext())
                .load(url)
                .placeholder(R.drawable.back_img_empty)
                .into(imageView);
    }

    //直角
    public static void showZhiJiaoIcon1(String url, ImageView imageView) {
        // Differs from showZhiJiaoIcon only in the placeholder drawable.
        Glide.with(BaseApplication.getContext())
                .load(url)
                .placeholder(R.drawable.back_img_empty2)
                .into(imageView);
    }

    //直角
    public static void showZhiJiaoIcon3(String url, ImageView imageView) {
        // A null URL is replaced with an empty string before loading, so Glide always receives a
        // non-null model from this method.
        if(url==null){
            url="";
        }
        Glide.with(BaseApplication.getContext())
                .load(url)
                .placeholder(R.drawable.back_btn_gray3)
                .into(imageView);
    }

    //空图片样式
    public static void showEmptyIcon(String url, ImageView imageView) {
        // Plain load with no transform, only a distinct placeholder.
        Glide.with(BaseApplication.getContext())
                .load(url)
                .placeholder(R.drawable.back_empty)
                .into(imageView);
    }

    //正圆
    public static void showCircleIcon(String url, ImageView imageView) {
        // circleCrop center-crops the image and masks it to a circle sized to the target.
        Glide.with(BaseApplication.getContext())
                .load(url)
                .placeholder(R.drawable.icon)
                .circleCrop()
                .into(imageView);
    }


}
