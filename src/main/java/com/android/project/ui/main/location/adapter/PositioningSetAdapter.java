/*
 * Lists location-setting entries, each with a title, a description and an on/off switch image. The
 * adapter keeps the caller's list itself, not a copy. Tapping a switch flips isOpen on that entry
 * object and redraws, so the new state lives in the data and survives row recycling.
 */
package com.android.project.ui.main.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.AdressSetBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class PositioningSetAdapter extends BaseRecyclerAdapter {
    private Context context;
    private List<AdressSetBean.Content> contents;

    public PositioningSetAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty list is ignored, so rows already shown stay on screen; this method cannot
     * clear the list.
     */
    public void setContents(List<AdressSetBean.Content> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        // The reference is stored, so toggles below change the objects in the caller's list too.
        this.contents = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_positioning_set, null);
        return new PositioningItemHolder(view);
    }

    @Override
    public int getItemCount() {
        // Until setContents receives a non-empty list, contents is null and the list shows no
        // rows.
        if (contents == null) {
            return 0;
        }
        return contents.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PositioningItemHolder holder = (PositioningItemHolder) viewHolder;
        final AdressSetBean.Content content = contents.get(position);
        // The switch image is chosen from isOpen on every bind, so a recycled holder never keeps
        // another row's image.
        if (content.isOpen) {
            holder.switchView.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            holder.switchView.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        holder.nameView.setText(content.title);
        holder.contentView.setText(content.describe);
        holder.switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state on the shared entry, then redraws all rows so the image is
                // picked again from isOpen.
                content.isOpen = !content.isOpen;
                notifyDataSetChanged();
            }
        });
    }

    class PositioningItemHolder extends RecyclerView.ViewHolder {
        private ImageView switchView;
        private TextView nameView;
        private TextView contentView;

        public PositioningItemHolder(@NonNull View itemView) {
            super(itemView);
            switchView = itemView.findViewById(R.id.item_positioning_switch);
            nameView = itemView.findViewById(R.id.item_positioning_name);
            contentView = itemView.findViewById(R.id.item_positioning_content);
        }
    }
}
