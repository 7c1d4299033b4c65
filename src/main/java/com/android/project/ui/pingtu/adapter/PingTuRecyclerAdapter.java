/*
 * Shows a user's chosen pictures as puzzle cells, using a column count and aspect option fixed at
 * construction and a spacing style that can be switched later. Each bind decides which of three
 * image views is visible: a single-column grid goes through GlidUtil, while multi-column grids
 * load with Glide into the 3:4 or 9:16 view selected by sizeType. With spacing on, the side gaps
 * always show and the top gap is hidden for the first row. Tapping an item's delete area removes
 * that picture from the adapter's own list, refreshes the grid and then reports the position and
 * sizeType to the registered ClickListener.
 */
package com.android.project.ui.pingtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.util.GlidUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PingTuRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Number of columns: 1 switches binding to the single image view, and values 1 to 3 decide
     * which positions form the first row.
     */
    private int spanCount; //几列
    private Context mContext;
    private int spaceType; //间隔类型 0：无间隔  1：有间隔
    private String ptTag; //拼图标记
    private int sizeType=0; //尺寸类型 0:3:4  1:9:16
    /**
     * The adapter owns this list: setData and addData add the caller's items into it rather than
     * keeping the caller's list object.
     */
    private ArrayList<PictureBean> mData;


    public PingTuRecyclerAdapter(Context mContext, String ptTag, int spanCount, int sizeType) {
        this.mContext = mContext;
        this.ptTag = ptTag;
        this.sizeType = sizeType;
        this.spanCount = spanCount;
        mData = new ArrayList<PictureBean>();
    }

    /**
     * Replaces every item and redraws the whole grid, so passing an empty list leaves the grid
     * empty.
     */
    public void setData(ArrayList<PictureBean> data) {
        mData.clear();
        mData.addAll(data);
        this.notifyDataSetChanged();
    }

    //设置间隔样式,0:无间隔 1:有间隔
    public void setSpaceType(int type) {
        this.spaceType = type;
        this.notifyDataSetChanged();
    }

    /**
     * Appends after the existing items; notifyDataSetChanged rebinds every cell, which also
     * recomputes the top gaps.
     */
    public void addData(ArrayList<PictureBean> data) {
        mData.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_pingtu_content, parent, false);
        return new PingTuRecyclerAdapter.MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPicture(holder, position);
    }

    //绑定图片
    private void bindPicture(RecyclerView.ViewHolder holder, final int position) {
        PingTuRecyclerAdapter.MyViewHolder holder1 = (PingTuRecyclerAdapter.MyViewHolder) holder;
        // Each branch sets all three image views, since a recycled holder may still carry the
        // visibility of an earlier configuration.
        if (spanCount == 1) {
            holder1.image.setVisibility(View.VISIBLE);
            holder1.image34.setVisibility(View.GONE);
            holder1.image916.setVisibility(View.GONE);
            GlidUtil.showZhiJiaoIcon(mData.get(position).albumPath, holder1.image);
        } else {
            holder1.image.setVisibility(View.GONE);
            // Any sizeType other than 0 uses the 9:16 view.
            if (sizeType == 0) {
                holder1.image34.setVisibility(View.VISIBLE);
                holder1.image916.setVisibility(View.GONE);
                Glide.with(mContext).load(mData.get(position).albumPath).into(holder1.image34);
            } else {
                holder1.image34.setVisibility(View.GONE);
                holder1.image916.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mData.get(position).albumPath).into(holder1.image916);
            }
        }

        if (spaceType == 0) {
            //没有间隔
            holder1.leftSpace.setVisibility(View.GONE);
            holder1.rightSpace.setVisibility(View.GONE);
            holder1.topSpace.setVisibility(View.GONE);
        } else {
            //有间隔
            holder1.leftSpace.setVisibility(View.VISIBLE);
            holder1.rightSpace.setVisibility(View.VISIBLE);

            // Positions below spanCount form the first row and get no top gap, so gaps appear only
            // between rows. For example, with 2 columns positions 0 and 1 hide the gap and
            // position 2 shows it.
            if ((spanCount == 1 && position == 0) || (spanCount == 2 && (position == 0 || position == 1)) || (spanCount == 3 && (position == 0 || position == 1 || position == 2))) {
                holder1.topSpace.setVisibility(View.GONE);
            } else {
                holder1.topSpace.setVisibility(View.VISIBLE);
            }
        }

        //删除点击事件
        holder1.deleteRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is removed before the listener runs, so the callback sees a list that
                // is already shorter. The position it receives is the one this holder was bound
                // with.
                mData.remove(position);
                notifyDataSetChanged();
                if (clickListener != null) {
                    clickListener.clickItem(position,sizeType);
                }
            }
        });
    }

    //添加Adapter点击事件监听器
    public void setClickListener(PingTuRecyclerAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private PingTuRecyclerAdapter.ClickListener clickListener;

    /**
     * Called after a delete with the removed position and the adapter's sizeType.
     */
    public interface ClickListener {
        void clickItem(int position, int sizeType);
    }

    /**
     * Holder for one cell: three alternative image views, gap views on the left, right and top,
     * and the delete area.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View leftSpace;
        View rightSpace;
        View topSpace;
        ImageView image;
        ImageView image34;
        ImageView image916;
        RelativeLayout deleteRel;

        public MyViewHolder(View itemView) {
            super(itemView);
            leftSpace = itemView.findViewById(R.id.item_pingtu_content_leftSpcae);
            rightSpace = itemView.findViewById(R.id.item_pingtu_content_rightSpcae);
            topSpace = itemView.findViewById(R.id.item_pingtu_content_topSpcae);
            image = (ImageView) itemView.findViewById(R.id.item_pingtu_content_image);
            image34 = (ImageView) itemView.findViewById(R.id.item_pingtu_content_image34);
            image916 = (ImageView) itemView.findViewById(R.id.item_pingtu_content_image916);
            deleteRel = (RelativeLayout) itemView.findViewById(R.id.item_pingtu_content_deleteRel);
        }
    }
}
