/*
 * Lists brand pictures, each row showing a title and a logo loaded from logoUrl through GlidUtil,
 * and reports taps by position to an optional listener. The adapter keeps its own items list:
 * replaceItems swaps its contents and appendItems adds to the end. Both redraw every row, which
 * also refreshes the positions that the click listeners hold.
 */
package com.android.project.ui.main.team.teamwatermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.util.GlidUtil;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌图片库
 */
public class BrandPictureAdapter extends BaseRecyclerAdapter {

    /**
     * Public and changed in place; only the two methods below notify the RecyclerView, so any
     * other change to this list needs its own notify call.
     */
    public List<BrandPreviewItemBean> items;

    private Context context;

    private OnItemClickListener itemClickListener;

    public BrandPictureAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * A null list empties the adapter rather than being ignored, because items are cleared before
     * the null check: two rows plus null leaves zero rows.
     */
    public void replaceItems(List<BrandPreviewItemBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list adds nothing but still triggers a full redraw.
     */
    public void appendItems(List<BrandPreviewItemBean> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_brand_picture, viewGroup, false);
        return new BrandPictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        BrandPictureViewHolder holder = (BrandPictureViewHolder) viewHolder;
        // Each row binds the title and logoUrl of the item at its position.
        BrandPreviewItemBean previewItemBean = items.get(position);
        holder.nameText.setText(previewItemBean.title);
        GlidUtil.showIcon(previewItemBean.logoUrl, holder.imageView);
        // The listener holds the position from bind time; replaceItems and appendItems rebind
        // every row, so after those calls the held index matches items again.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before setOnItemClickListener has been called are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's three views once when the row is inflated, so binding does not search the
     * view tree again.
     */
    class BrandPictureViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public ImageView imageView;
        public TextView nameText;

        public BrandPictureViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_brand_picture_rootRel);
            imageView = itemView.findViewById(R.id.item_brand_picture_img);
            nameText = itemView.findViewById(R.id.item_brand_picture_name);
        }
    }

    /**
     * Passing null turns tap reporting off again.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
