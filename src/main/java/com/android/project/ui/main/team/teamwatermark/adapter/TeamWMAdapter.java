/*
 * Shows team watermark entries from WaterMarkItemBean in the item_teamwatermark row layout: each
 * row sets a drawable resource and a name, and a tap forwards the row's position to
 * itemClickListener when it is non-null. items is public and starts empty; callers fill it and
 * call notify, because this class never changes it.
 */
package com.android.project.ui.main.team.teamwatermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeamWMAdapter extends BaseRecyclerAdapter {

    /**
     * Read by position in onBindViewHolder, so callers must notify after every change.
     */
    public List<WaterMarkItemBean> items;

    private Context context;

    private OnItemClickListener itemClickListener;

    public TeamWMAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The same row layout and ids as BrandWMSearchAdapter, with every item shown in this one
        // layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_teamwatermark, viewGroup, false);
        return new TeamWMViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TeamWMViewHolder viewHolder = (TeamWMViewHolder) holder;
        WaterMarkItemBean item = items.get(position);
        // drawableID is a drawable resource id, set directly rather than loaded from a URL.
        viewHolder.imageView.setImageResource(item.drawableID);
        // The title shows the item's name field.
        viewHolder.titleText.setText(item.name);
        // The listener keeps the bind-time position, which matches items only while callers notify
        // after each change.
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Holds the row's root, image and title views so each bind reuses them.
     */
    class TeamWMViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootLayout;
        private ImageView imageView;
        private TextView titleText;

        public TeamWMViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_teamwatermark_rootLinear);
            imageView = itemView.findViewById(R.id.item_teamwatermark_img);
            titleText = itemView.findViewById(R.id.item_teamwatermark_bottomTitle);
        }
    }


    /**
     * Receives the index into items of the tapped row.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
