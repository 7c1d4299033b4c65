/*
 * Shows picture thumbnails in a RecyclerView, one image per item, each loaded through GlidUtil
 * from the item's albumPath. The adapter keeps its own list, which setData refills and getData
 * exposes, and reports a tap on an image to the registered ClickListener by adapter position.
 */
package com.android.project.ui.main.set.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.util.GlidUtil;

import java.util.ArrayList;

public class PictureSelectAdapter extends RecyclerView.Adapter {
    private ClickListener clickListener;
    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }
    /**
     * Receives the adapter position of the tapped image; while no listener is set, taps do
     * nothing.
     */
    public interface ClickListener {
        void clickItem(int position);
    }
    private Context mContext;
    private ArrayList<PictureBean> mData ;
    public PictureSelectAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }
    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't appear until setData is called again, and null empties it. Passing in the list from
     * getData skips the copy, because clearing first would also empty the source, and only
     * redraws.
     */
    public void setData(ArrayList<PictureBean> data) {
        if (data != mData) {
            mData.clear();
            if (data!=null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the live internal list, not a copy; the fragment reads picture paths from it by
     * position.
     */
    public ArrayList<PictureBean> getData() {
        return mData;
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_pictureselect, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        GlidUtil.showZhiJiaoIcon(mData.get(position).albumPath,viewHolder.image);
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null) {
                    clickListener.clickItem(position);
                }
            }
        });
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_pictureselect_image);
        }
    }
    public static String getStrId(int id){
        return BaseApplication.getStringByResId(id);
    }
}
