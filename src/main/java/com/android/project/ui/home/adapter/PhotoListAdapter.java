/*
 * Shows an album's photos as thumbnails and opens the tapped one in BigPhotoActivity. setData
 * replaces the list and addData appends to it, and both redraw every row. Each bind picks the
 * thumbnail URL from the photo's width and height: an exact 9:16 ratio uses OSSCenter.getUrl169,
 * while any other ratio or missing sizes use getUrl43.
 */
package com.android.project.ui.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.logger.OSSCenter;
import com.android.project.pro.bean.team.PhotoItemBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.home.BigPhotoActivity;
import com.android.project.util.GlidUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoListAdapter extends BaseRecyclerAdapter {

    public List<PhotoItemBean> mData;
    private Activity activity;
    public String labelId;//标签id

    public PhotoListAdapter(Activity activity) {
        this.activity = activity;
        mData = new ArrayList<>();
    }

    public void setData(List<PhotoItemBean> list){
        mData.clear();
        if (list != null) mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so earlier positions keep pointing at the same photos; a
     * null list only triggers a redraw.
     */
    public void addData(List<PhotoItemBean> list){
        if (list != null) mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(activity).inflate(R.layout.item_photolist,viewGroup,false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,final int position) {
         bindPicture(viewHolder,position);
    }

    private void bindPicture(RecyclerView.ViewHolder viewHolder,final int position) {
        MyViewHolder mHolder = (MyViewHolder) viewHolder;

        PhotoItemBean bean = mData.get(position);

        // Both dimensions arrive as strings; if either is empty, no ratio can be formed.
        if (TextUtils.isEmpty(bean.high) || TextUtils.isEmpty(bean.width)){
            GlidUtil.showZhiJiaoIcon(OSSCenter.getUrl43(bean.url),mHolder.iconImg);
        }else {
            // A non-numeric width or height ends up in the catch below, which falls back to the
            // getUrl43 variant for this row.
            try {
                // Width over height as a float: 1080 by 1920 gives 0.5625, which equals 9/16
                // exactly and picks getUrl169, while 1080 by 1440 gives 0.75 and picks getUrl43. A
                // height of "0" gives Infinity rather than an exception, so it also lands on
                // getUrl43.
                float ratio = (float)Integer.parseInt(bean.width) * 1.0f / (float)Integer.parseInt(bean.high);
                if (ratio == 9.0f/16.0f){
                    GlidUtil.showZhiJiaoIcon(OSSCenter.getUrl169(bean.url),mHolder.iconImg);
                }else {
                    GlidUtil.showZhiJiaoIcon(OSSCenter.getUrl43(bean.url),mHolder.iconImg);
                }
            }catch (Exception e){
                GlidUtil.showZhiJiaoIcon(OSSCenter.getUrl43(bean.url),mHolder.iconImg);
            }
        }

        mHolder.iconImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the list over through a static field; it is the same list object, not a
                // copy, so later setData or addData calls change it there too, and position
                // indexes into it.
                BigPhotoActivity.data = mData;
                BigPhotoActivity.jump(activity,position,100);
            }
        });

    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconImg;

        public MyViewHolder(View itemView) {
            super(itemView);

            iconImg = (ImageView)itemView.findViewById(R.id.item_photolist_img);
        }
    }


    private ClickListener clickListener;

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    public interface ClickListener {
        void clickItem(int position,int type);
    }

}
