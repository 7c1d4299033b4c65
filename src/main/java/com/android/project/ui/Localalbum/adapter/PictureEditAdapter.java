/*
 * Pages through a PictureBean list and shows one full picture per page, reusing page views through
 * a LinkedList. destroyItem detaches a page and queues it, and instantiateItem takes from that
 * queue before inflating a new one. Each page picks one of two image views depending on whether
 * the photo is wider than tall once its EXIF 90 or 270 rotation is applied, and then loads the
 * file with Glide. notifyDataSetChanged records the item count, so that many following
 * getItemPosition calls answer POSITION_NONE and the pager rebuilds its existing pages.
 */
package com.android.project.ui.Localalbum.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.main.view.ClipViewLayout;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class PictureEditAdapter extends PagerAdapter {
    private Context mContext;
    private List<PictureBean> mALbumBeans;
    private LinkedList<View> mViewCache;

    public PictureEditAdapter(Context context, List<PictureBean> albumBeans) {
        this.mContext = context;
        mALbumBeans = albumBeans;
        mViewCache = new LinkedList<>();
    }

    /**
     * Counts the remaining getItemPosition calls that should answer POSITION_NONE; it is reset
     * from the item count on each notifyDataSetChanged.
     */
    private int mChildCount;
    @Override
    public void notifyDataSetChanged() {
        // Example: with 3 pictures, the next 3 getItemPosition calls return POSITION_NONE, so
        // ViewPager destroys and rebuilds each live page instead of keeping stale content.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        if (mALbumBeans == null) {
            return 0;
        }
        return mALbumBeans.size();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        // Once the counter reaches 0, the default answer applies and the pages are kept as they
        // are.
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View result = null;
        if (mViewCache.size() == 0) {
            // The view is inflated without a parent, and its match-parent size comes from
            // container.addView below.
            result = LayoutInflater.from(mContext).inflate(R.layout.item_pictureedit_layout, null);
        } else {
            result = mViewCache.removeFirst();
        }
        ImageView icon = (ImageView) result.findViewById(R.id.item_pictureEdit_layout_img);
        ImageView icon2 = (ImageView) result.findViewById(R.id.item_pictureEdit_layout_img2);

        // The position is always below getCount, and getCount is 0 for a null list, so the list is
        // never read while it is null.
        PictureBean pictureBean = mALbumBeans.get(position);

        if(!isHorizontal(pictureBean.albumPath)){
            icon.setVisibility(View.VISIBLE);
            icon2.setVisibility(View.GONE);
            Glide.with(mContext).load(new File(pictureBean.albumPath)).into(icon);
        }else{
            icon.setVisibility(View.GONE);
            icon2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(new File(pictureBean.albumPath)).into(icon2);
        }

        container.addView(result, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        return result;
    }

    public boolean isHorizontal(String path){
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        // Only the file header is read, so no pixel memory is allocated, and outWidth and
        // outHeight give the stored size.
        BitmapFactory.decodeFile(path, op); //获取尺寸信息
        int w = op.outWidth;
        int h = op.outHeight;
        int exifOrientation = ClipViewLayout.getExifOrientation(path);
        // Example: a 4000×3000 file tagged 90 becomes w=3000 and h=4000, so it counts as upright,
        // not horizontal.
        if(exifOrientation == 90 || exifOrientation == 270){
            w = op.outHeight;
            h = op.outWidth;
        }
        if(w>h){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View item = (View) object;
        container.removeView(item);
        // Removed pages are queued here for instantiateItem to reuse instead of inflating new
        // ones.
        mViewCache.add(item);
    }
}
