/*
 * Shows a fixed row of eight watermark preview images and reports which one was tapped. The
 * constructor fills the drawable array data and the waterMarkTags array in the same order.
 * getItemCount follows data, and each bound image passes its adapter position to the
 * ClickItemListener given at construction.
 */
package com.android.project.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.util.GlidUtil;

public class ActionWMAdapter extends RecyclerView.Adapter {

    /**
     * Drawable ids in display order; its length is the item count, so adding a preview here adds a
     * row.
     */
    private int[] data;
    private Context mContext;
    /**
     * Kept index-aligned with data: entry i belongs to the drawable at data[i], so both arrays
     * must be edited together.
     */
    public String[] waterMarkTags;
    private ClickItemListener clickItemListener;

    public ActionWMAdapter(Context context,ClickItemListener clickItemListener) {
        this.mContext = context;
        this.clickItemListener = clickItemListener;
        data = new int[]{R.drawable.jingweidu_01,R.drawable.daka_02,R.drawable.gongcheng_03,R.drawable.daka_04,
                R.drawable.daka_05,R.drawable.daka_06,R.drawable.dianzi_07,R.drawable.daka_08};
        waterMarkTags = new String[]{"Coordinates","JinRiPunch","Engineering","PunchRecord",
                "MarkPunch", "Weather","Electronics","Red"};
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_actionwm,viewGroup,false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder mHolder = (MyViewHolder) viewHolder;

        GlidUtil.showRoundIcon(data[position],mHolder.imageView);
        // The listener is replaced on every bind, so a recycled holder reports its new position;
        // with a null listener the tap is ignored.
        mHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) clickItemListener.clickItem(position);
            }
        });
    }

    /**
     * Receives the tapped index, which is a position into both data and waterMarkTags.
     */
    public interface ClickItemListener {
        void clickItem(int index);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView)itemView.findViewById(R.id.item_actionwm_image);
        }
    }
}
