/*
 * Lists brand picture search results, using the item_brand_picture_search row layout, each row
 * showing a title and a logo from logoUrl loaded through GlidUtil. replaceItems and appendItems
 * change the list and redraw all rows, and a tapped row's position goes to
 * BrandSearchClickListener when one has been set. The behaviour matches BrandPictureAdapter, but
 * the row ids and the listener type are separate, so the two adapters can't share a listener
 * instance.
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

public class BrandPictureSearchAdapter extends BaseRecyclerAdapter {

    /**
     * Public and changed in place; changes made outside replaceItems and appendItems need their
     * own notify call.
     */
    public List<BrandPreviewItemBean> items;

    private Context context;

    private BrandSearchClickListener itemClickListener;

    public BrandPictureSearchAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Clears first, so null gives an empty result list: for example, five rows followed by
     * replaceItems(null) leaves zero rows.
     */
    public void replaceItems(List<BrandPreviewItemBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds to the end; null adds nothing but still redraws every row.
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_brand_picture_search, viewGroup, false);
        return new SearchViewHolder(view);
    }

    /**
     * Binds the title and logo of the item at this position; the position must be below
     * items.size(), which holds while items only change through the notifying methods.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        SearchViewHolder holder = (SearchViewHolder) viewHolder;
        BrandPreviewItemBean previewItemBean = items.get(position);
        holder.nameText.setText(previewItemBean.title);
        GlidUtil.showIcon(previewItemBean.logoUrl, holder.imageView);
        // The position is captured when the row is bound; a full redraw after each change rebinds
        // every row, so the captured index stays in step with items.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No listener set means the tap is dropped.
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
     * Public, unlike the holder in BrandPictureAdapter; it caches the root, image and title views
     * of one row.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public ImageView imageView;
        public TextView nameText;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_brand_picture_search_Rel);
            imageView = itemView.findViewById(R.id.item_brand_picture_search_img);
            nameText = itemView.findViewById(R.id.item_brand_picture_search_name);
        }
    }


    /**
     * A later call replaces the earlier listener, and null stops tap reporting.
     */
    public void setOnItemClickListener(BrandSearchClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface BrandSearchClickListener {
        public void onItemClick(int position);
    }
}
