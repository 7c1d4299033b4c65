/*
 * Loads each CameraTeamImage url into an image cell with Glide and reports taps by position. The
 * type, fixed at construction, sets the cell count: 0 caps it at nine and any other value shows
 * every image. setData swaps in a new list and then appends through addData, so the public
 * dataList reference changes on each setData, while addData appends to whatever list is current.
 * The listener is optional; taps made while none is set are ignored.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of team images. Type 0 shows at most nine (inside a post or a day group), type 1 all of
 * them (a folder's day page). A tap hands the image's index to the listener.
 */
public class PictureAdapter extends BaseRecyclerAdapter {
    private Context context;
    private int type;
    public List<CameraTeamImage> dataList = new ArrayList<>();
    private PictureItemClickListener listener;

    public PictureAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setData(List<CameraTeamImage> list) {
        dataList = new ArrayList<>();
        addData(list);
    }

    public void addData(List<CameraTeamImage> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        refresh();
    }

    public void setOnItemClickListener(PictureItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: with 14 images, type 0 gives 9 cells (positions 0 to 8) and type 1 gives 14.
        // Bound positions are always below the count, so dataList.get stays in range.
        return type == 0 ? Math.min(9, dataList.size()) : dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureViewHolder(LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ImageView imageView = ((PictureViewHolder) holder).imageView;
        Glide.with(context).load(dataList.get(position).url).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Cells map one to one onto the start of dataList, so this position is the
                    // image's index in the list.
                    listener.onItemClick(position);
                }
            }
        });
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        PictureViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_picture_img);
        }
    }

    public interface PictureItemClickListener {
        void onItemClick(int index);
    }
}
