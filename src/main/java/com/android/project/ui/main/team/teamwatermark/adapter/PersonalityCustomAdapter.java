package com.android.project.ui.main.team.teamwatermark.adapter;

import android.content.Context;
import android.util.Log;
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

/**
 * Lists custom watermark entries from WaterMarkItemBean, each row showing a name and a drawable
 * resource, and forwards a tapped row's position to itemClickListener when it is non-null. items
 * is public and starts empty; nothing here fills it or calls notify, so callers change the list
 * and notify the adapter themselves.
 */
public class PersonalityCustomAdapter extends BaseRecyclerAdapter {

    /**
     * Read by position during binding, so its size must match what the RecyclerView was last
     * notified of.
     */
    public List<WaterMarkItemBean> items;

    private Context context;

    private OnItemClickListener itemClickListener;


    public PersonalityCustomAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // A single row layout is used for every item, so the view type argument is not read.
        View view = LayoutInflater.from(context).inflate(R.layout.item_personality_custom, viewGroup, false);
        return new PersonalityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PersonalityViewHolder viewHolder = (PersonalityViewHolder) holder;
        WaterMarkItemBean item = items.get(position);
        // Logs each bind at debug level with the item's toString output.
        Log.d("PersonalityCustomAdapte", "onBindViewHolder: " + items.get(position).toString());
        viewHolder.nameText.setText(item.name);
        // drawableID is a drawable resource id, so the image is set locally without a loader.
        viewHolder.imageView.setImageResource(item.drawableID);
        // The click listener keeps the position from bind time; it stays correct as long as
        // callers notify after every change to items.
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener means the tap is dropped.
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

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Looks up the row's container, image and name once when the row is inflated.
     */
    class PersonalityViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        ImageView imageView;
        TextView nameText;

        public PersonalityViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_personality_custom_linear);
            imageView = itemView.findViewById(R.id.item_personality_custom_img);
            nameText = itemView.findViewById(R.id.item_personality_custom_name);
        }
    }
}
