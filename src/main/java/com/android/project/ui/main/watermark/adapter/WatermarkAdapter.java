/*
 * Shows a team's watermarks in a grid and reports the tapped cell through WatermarkItemListener.
 * setData fills the list, and setItemListener chooses who hears the taps.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.database.bean.TeamWatermarkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's watermarks as a grid; with type 1 the first cell creates a new one (the listener gets
 * null for it).
 */
public class WatermarkAdapter extends RecyclerView.Adapter {

    public interface WatermarkItemListener {
        void onItemClick(TeamWatermarkBean teamWatermarkBean);
    }

    private Context context;
    private int type;
    public List<TeamWatermarkBean> watermarks = new ArrayList<>();
    private WatermarkItemListener listener;

    public WatermarkAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Copies the entries into watermarks, so later changes to the caller's list do not reach the
     * grid. Null leaves the grid empty.
     */
    public void setData(List<TeamWatermarkBean> list) {
        watermarks.clear();
        if (list != null) {
            watermarks.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItemListener(WatermarkItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Type 1 adds the create cell in front of the watermarks, while any other type shows the
        // watermarks alone.
        return watermarks.size() + (type == 1 ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teamwatermark, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With type 1, each watermark sits one cell later than its index. For example, 3
        // watermarks give 4 cells, and cell 2 shows watermarks.get(1).
        final TeamWatermarkBean bean = type == 1 ? (position == 0 ? null : watermarks.get(position - 1)) : watermarks.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_teamwatermark_bottomTitle)).setText(bean == null ? "新建水印" : bean.title);
        holder.itemView.findViewById(R.id.item_teamwatermark_rootLinear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the rows were bound still
                // receives the taps. With no listener set, taps are dropped.
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });
    }
}
