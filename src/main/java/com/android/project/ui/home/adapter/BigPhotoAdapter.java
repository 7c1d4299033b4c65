/*
 * Pages through full-size photos, loading each PhotoItemBean url into a zoomable PhotoView with
 * Glide. Pages removed in destroyItem go into mViewCache, and instantiateItem takes from there
 * before inflating. notifyDataSetChanged records the page count so getItemPosition answers
 * POSITION_NONE that many times, making the pager drop and rebuild its pages. Tapping a photo
 * calls isShowBottomView on the context, which must be a BigPhotoActivity.
 */
package com.android.project.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.android.project.R;
import com.android.project.pro.bean.team.PhotoItemBean;
import com.android.project.ui.home.BigPhotoActivity;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 图片
 */
public class BigPhotoAdapter extends PagerAdapter {

    public ArrayList<PhotoItemBean> data;
    private Context mContext;
    /**
     * Number of pending POSITION_NONE answers; set in notifyDataSetChanged and counted down by
     * getItemPosition.
     */
    private int mChildCount;
    private LinkedList<View> mViewCache;


    public BigPhotoAdapter(Context context,ArrayList<PhotoItemBean> datas) {
        this.mContext = context;
        this.data = datas;
        mViewCache = new LinkedList<View>();
    }


    //重写方法信息更新的方法
    @Override
    public void notifyDataSetChanged() {
        //mChildCount记录一下有多少个 即pager里Item（View）的数量
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (data == null){return 0;}
        return data.size();
    }

    //重写这个方法 告诉他child数量变了
    @Override
    public int getItemPosition(Object object) {
        // Example: with 3 photos, notify sets 3; the next three calls return POSITION_NONE, and
        // later ones fall back to the default answer, POSITION_UNCHANGED.
        if (mChildCount>0){
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View mView ;
        if (mViewCache.size() == 0){
            // Inflated without a parent because addView below supplies MATCH_PARENT for both
            // sizes.
            mView  = LayoutInflater.from(mContext).inflate(R.layout.item_photobig_layout,null);
        }else{
            mView = mViewCache.removeFirst();
        }

        PhotoView imageView = (PhotoView) mView.findViewById(R.id.item_photobig_layout_img);

        // The pager asks only for positions below getCount, so this index stays within data.
        PhotoItemBean bean = data.get(position);
        Glide.with(mContext).load(bean.url).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BigPhotoActivity)mContext).isShowBottomView();
            }
        });

        container.addView(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return mView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View mView = (View) object;
        container.removeView(mView);
        // The removed view is kept for the next instantiateItem instead of being discarded.
        mViewCache.add(mView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }
}
