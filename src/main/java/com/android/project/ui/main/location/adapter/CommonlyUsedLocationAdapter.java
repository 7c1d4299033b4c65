/*
 * Shows the saved commonly used locations from CommonlyUsedLocationStore as rows, each with a name
 * and a delete button. reload copies the store's current list into the adapter's own list and
 * redraws. A delete tap opens a confirmation dialog, and only a confirmed answer deletes that
 * entry by id and reloads from the store. The Context passed in is cast to Activity to show that
 * dialog.
 */
package com.android.project.ui.main.location.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.data.model.CommonlyUsedLocation;
import com.android.project.data.store.CommonlyUsedLocationStore;
import com.android.project.util.DialogUtil;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonlyUsedLocationAdapter extends BaseRecyclerAdapter {
    private Context context;
    private List<CommonlyUsedLocation> locations;

    public CommonlyUsedLocationAdapter(Context context) {
        this.context = context;
        locations = new ArrayList<>();
    }

    /**
     * Clears first, so when the store returns null the list becomes empty rather than keeping old
     * rows.
     */
    public void reload() {
        locations.clear();
        List<CommonlyUsedLocation> list = CommonlyUsedLocationStore.getAll();
        if (list != null) {
            locations.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commonly_used_location, null);
        return new CommonlyUsedItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        CommonlyUsedItemHolder holder = (CommonlyUsedItemHolder) viewHolder;
        // The location is captured in the listener, so a delete always uses the id of the row
        // bound here.
        final CommonlyUsedLocation location = locations.get(position);
        holder.titleView.setText(location.name);
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws ClassCastException on a delete tap if the adapter was built with a
                // Context that is not an Activity.
                DialogUtil.showConfirmDialog((Activity) context, new DialogUtil.ConfirmCallback() {
                    @Override
                    public void onResult(boolean confirmed) {
                        if (confirmed) {
                            // Rather than removing one row, the whole list is read again from the
                            // store, so the screen matches what is stored.
                            CommonlyUsedLocationStore.delete(location.id);
                            reload();
                        }
                    }
                });
            }
        });
    }

    class CommonlyUsedItemHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;
        ImageView deleteView;

        public CommonlyUsedItemHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_commonly_location_title);
            subtitleView = itemView.findViewById(R.id.item_commonly_location_subtitle);
            deleteView = itemView.findViewById(R.id.item_commonly_location_delete);
        }
    }
}
