/*
 * Shows location search results as rows with a name and a subtitle built from distance and
 * address. A row with type 1 has no real match: its subtitle becomes a prompt to create a custom
 * place, and a create button is shown. Taps on the row, the create button or the delete button go
 * to one OnItemActionListener with an action code and a row index. setItems copies the given list
 * into the adapter's own list.
 */
package com.android.project.ui.main.location.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.data.bean.LocationBean;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LocationBean> items;
    private OnItemActionListener listener;

    public SearchLocationAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Clears, then copies; a null list leaves no rows.
     */
    public void setItems(List<LocationBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Logs the new size and the calling thread's name under the tag "ceshi".
        Log.e("ceshi", "setData:  data.size() == " + items.size() + ", " + Thread.currentThread().getName());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_location, null);
        return new ResultItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ResultItemHolder holder = (ResultItemHolder) viewHolder;
        LocationBean item = items.get(position);
        // For distance 120 and address "A", the subtitle reads "120米 | A".
        String subtitle = item.distance + "米 | " + item.address;
        holder.subtitleView.setText(subtitle);
        // Both buttons are hidden on every bind because holders are reused; otherwise a create
        // button from an earlier type-1 row would stay visible.
        holder.createView.setVisibility(View.GONE);
        holder.deleteView.setVisibility(View.GONE);

        holder.titleView.setText(item.name);
        // Type 1 replaces the distance subtitle set above with the create prompt.
        if (item.type == 1) {
            holder.subtitleView.setText("未找到地点，创建为自定义地点");
            holder.createView.setVisibility(View.VISIBLE);
        }

        // Each view gets its own listener holding the position and item as of this bind.
        holder.rootLayout.setOnClickListener(new ResultItemClickListener(position, holder));
        holder.createView.setOnClickListener(new ResultItemClickListener(position, holder));
        holder.deleteView.setOnClickListener(new ResultItemClickListener(position, holder));
    }

    public void setOnItemActionListener(OnItemActionListener l) {
        this.listener = l;
    }

    /**
     * Set through setOnItemActionListener; while it is null, every tap is ignored.
     */
    public interface OnItemActionListener {
        /** type: 0 select, 1 create, 2 delete; index is -1 when selecting an item that can only be created. */
        void onLocationSelected(LocationBean bean, int index, int type);
    }

    /**
     * One class serves the row, the create button and the delete button, and picks the action from
     * the clicked view's id.
     */
    class ResultItemClickListener implements View.OnClickListener {

        int position;
        ResultItemHolder holder;
        LocationBean item;

        public ResultItemClickListener(int p, ResultItemHolder h) {
            this.position = p;
            this.holder = h;
            // The item is fetched once, when the listener is made at bind time, not when the tap
            // happens.
            this.item = items.get(position);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_search_location_rootRel:
                    if (listener != null) {
                        // The visible create button marks a type-1 row, so a row tap on it reports
                        // index -1 instead of its position.
                        if (holder.createView.getVisibility() == View.VISIBLE) {
                            listener.onLocationSelected(item, -1, 0);
                        } else {
                            listener.onLocationSelected(item, position, 0);
                        }
                    }
                    break;
                case R.id.item_search_location_create:
                    if (listener != null) {
                        listener.onLocationSelected(item, position, 1);
                    }
                    break;
                case R.id.item_search_location_delete:
                    if (listener != null) {
                        listener.onLocationSelected(item, position, 2);
                    }
                    break;
            }
        }
    }

    class ResultItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView titleView;
        TextView subtitleView;
        TextView createView;
        ImageView deleteView;

        public ResultItemHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_search_location_rootRel);
            titleView = itemView.findViewById(R.id.item_search_location_title);
            subtitleView = itemView.findViewById(R.id.item_search_location_subtitle);
            createView = itemView.findViewById(R.id.item_search_location_create);
            deleteView = itemView.findViewById(R.id.item_search_location_delete);
        }
    }
}
