/*
 * Shows the album pictures for the puzzle screen as a grid in which each cell can be toggled
 * selected. setData copies the caller's list into the adapter's own list and clears every
 * selection flag. Binding draws the thumbnail and sets the select icon and cover overlay from
 * isSelect. Tapping the image opens the large-picture fragment of the hosting PingTuActivity with
 * the same list and index, so the context must be a PingTuActivity or the cast throws. Tapping the
 * select icon flips the flag, stamps selectTime and redraws the grid.
 */
package com.android.project.ui.pingtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.util.GlidUtil;

import java.util.ArrayList;

public class PTPictureAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Owned by the adapter, but addAll copies only references, so the PictureBean objects are
     * shared with the caller and flag changes show up in the caller's beans too.
     */
    private ArrayList<PictureBean> mData;

    public PTPictureAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    public void setData(ArrayList<PictureBean> pictures) {
        mData.clear();
        if (pictures!=null){
            mData.addAll(pictures);
        }

        // Every supplied picture starts unselected; because the beans are shared, this also clears
        // selections on the caller's objects.
        if (mData.size()>0){
            for (PictureBean picture : mData){
                picture.isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pt_picture, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        GlidUtil.showZhiJiaoIcon(mData.get(position).albumPath, holder.image);

        if (mData.get(position).isSelect) {
            holder.coverImg.setVisibility(View.VISIBLE);
            holder.selectImg.setImageResource(R.drawable.icon_selected_p);
        } else {
            holder.selectImg.setImageResource(R.drawable.icon_selected_n);
            holder.coverImg.setVisibility(View.GONE);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PingTuActivity pingTuActivity = (PingTuActivity) mContext;
                // Passes the adapter's own list rather than a copy, so the big view works on the
                // same PictureBean objects as this grid.
                pingTuActivity.ptPictureBigFragment.show(mData, position);
            }
        });

        holder.selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time; it stays correct because every change
                // redraws the whole data set.
                setSelectItem(position);
            }
        });
    }

    public interface ClickListener {
        void clickItem(int position);
    }

    /**
     * Flips the selection of one picture; selectTime is written only when turning it on, so
     * unselecting keeps the earlier timestamp.
     */
    private void setSelectItem(int position) {
        mData.get(position).isSelect = !mData.get(position).isSelect;
        if (mData.get(position).isSelect) {
            mData.get(position).selectTime = System.currentTimeMillis();
        }
        // Redraws every cell, not only the toggled one.
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        View coverImg;
        ImageView selectImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_ptpicture_image);
            coverImg = itemView.findViewById(R.id.item_ptpicture_coverImg);
            selectImg = itemView.findViewById(R.id.item_ptpicture_selectImage);
        }
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
