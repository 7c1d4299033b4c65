/*
 * Keeps its own copy of the map's input tips and binds each one to the search-location row,
 * showing its name and address. Every row hides its create and delete controls. A tap records the
 * tip's name in CommonlyUsedLocationStore. If the Context also implements
 * SearchLocationAdapter.OnItemActionListener, the tap wraps the name and address in a LocationBean
 * and reports it with the row position and 0.
 */
package com.android.project.ui.main.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.android.project.R;
import com.android.project.data.bean.LocationBean;
import com.android.project.data.store.CommonlyUsedLocationStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the map's input tips; a tapped tip is saved as a commonly used place and handed to the
 * screen when it listens for a picked place.
 */
public class TipsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This list is owned by the adapter. setTips copies entries into it, so later changes to the
     * caller's list do not reach the rows.
     */
    private List<Tip> tips = new ArrayList<>();

    public TipsAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves the adapter empty rather than failing. The whole list is redrawn after
     * each call.
     */
    public void setTips(List<Tip> list) {
        tips.clear();
        if (list != null) {
            tips.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the row's root are not
        // applied.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_location, null)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Tip tip = tips.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_search_location_title)).setText(tip.getName());
        ((TextView) holder.itemView.findViewById(R.id.item_search_location_subtitle)).setText(tip.getAddress());
        // Both controls are hidden on every bind, so a recycled row never shows them.
        holder.itemView.findViewById(R.id.item_search_location_create).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.item_search_location_delete).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is stored before the listener check, so the place is recorded even when
                // the Context does not listen.
                CommonlyUsedLocationStore.add(tip.getName());
                // The listener is the Context itself. Any other Context gets only the store
                // update.
                if (context instanceof SearchLocationAdapter.OnItemActionListener) {
                    LocationBean location = new LocationBean();
                    location.name = tip.getName();
                    location.address = tip.getAddress();
                    ((SearchLocationAdapter.OnItemActionListener) context).onLocationSelected(location, position, 0);
                }
            }
        });
    }
}
