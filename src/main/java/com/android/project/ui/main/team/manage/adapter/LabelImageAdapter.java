/*
 * Shows a folder's images as one row per day, each with its own date, a "more" link and a nested
 * three-column PictureAdapter grid of type 0. Data comes in through setItems, which replaces the
 * list, or addItems, which appends to it; both finish with the base adapter's refresh. The public
 * labelId must be set before a "more" tap, because it goes to PictureMoreActivity together with
 * the row's date. An image tap opens TeamBigImgActivity with the row's full image list, the row
 * position and the tapped cell's index.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.LabelImageBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.manage.detail.PictureMoreActivity;
import com.android.project.ui.main.team.manage.detail.TeamBigImgActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder's images, one row per day: the date, up to nine images, and "more" for the whole day.
 * A tap on an image opens the viewer on that day's images; its result comes back with the row index.
 */
public class LabelImageAdapter extends BaseRecyclerAdapter {
    private Context context;
    /**
     * Read when the tap happens, not when the row is bound, so a labelId set after binding still
     * reaches taps on rows already on screen.
     */
    public String labelId;
    /**
     * The same list instance is kept for the adapter's whole life: setItems clears it and addItems
     * appends to it.
     */
    public List<LabelImageBean.Content> items = new ArrayList<>();

    public LabelImageAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<LabelImageBean.Content> list) {
        items.clear();
        // Refreshes even when the new list is null: setItems(null) leaves an empty list and still
        // redraws the view.
        addItems(list);
    }

    public void addItems(List<LabelImageBean.Content> list) {
        if (list != null) {
            items.addAll(list);
        }
        refresh();
    }

    public void notifyItemsChanged() {
        refresh();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_labelimage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LabelViewHolder viewHolder = (LabelViewHolder) holder;
        final LabelImageBean.Content item = items.get(position);
        viewHolder.dateText.setText(item.date);
        viewHolder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureMoreActivity.start(context, labelId, item.date);
            }
        });
        // A new PictureAdapter and layout manager are made on every bind, so a recycled row never
        // keeps the grid of the day it showed before. Type 0 caps the grid at nine cells.
        PictureAdapter pictureAdapter = new PictureAdapter(context, 0);
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        viewHolder.recyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setData(item.images.list);
        pictureAdapter.setOnItemClickListener(new PictureAdapter.PictureItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // position is the row index captured at bind time. index is the tapped cell, which
                // is also its index into the full image list, because the grid shows the first
                // nine images in order.
                TeamBigImgActivity.start((Activity) context, item.images.list, position, index);
            }
        });
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView dateText, moreText;
        RecyclerView recyclerView;

        LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.item_labelimage_date);
            moreText = itemView.findViewById(R.id.item_labelimage_more);
            recyclerView = itemView.findViewById(R.id.item_labelimage_recycle);
        }
    }
}
