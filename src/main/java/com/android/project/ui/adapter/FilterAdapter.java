/*
 * Shows a list of FilterBean rows, each with a name, an image and a border that is visible only
 * for the selected entry. setData replaces the list reference and redraws every row. Clicks go
 * from each ViewHolder to the ItemClickListener it received when it was created.
 */
package com.android.project.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.FilterBean;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * May be null until setData runs; getItemCount treats null as zero rows.
     */
    public List<FilterBean> mDatas;

    public void setData(List<FilterBean> list){
        mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public FilterAdapter() {
        // Inflates with the application context from BaseApplication instead of the parent's
        // context.
        this.mInflater = LayoutInflater.from(BaseApplication.getContext());
    }

    // inflates the row layout from xml when needed
    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter, parent, false);
        // The holder keeps the listener set at this moment, so setItemClickListener should be
        // called before rows are created; holders made earlier keep the old or null listener.
        FilterAdapter.ViewHolder viewHolder =   new FilterAdapter.ViewHolder(view, mItemClickListener);
        viewHolder.image  = (ImageView) view.findViewById(R.id.item_filter_image);
        viewHolder.imageBorder = (ImageView) view.findViewById(R.id.item_filter_imageBorder);
        viewHolder.text = (TextView) view.findViewById(R.id.item_filter_text);
        return viewHolder;
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(FilterAdapter.ViewHolder holder, final int position) {
        holder.text.setText(mDatas.get(position).name);
        holder.image.setImageResource(mDatas.get(position).imgResId);
        // INVISIBLE keeps the border's space, so selected and unselected rows stay the same size.
        if(mDatas.get(position).isSelected){
            holder.imageBorder.setVisibility(View.VISIBLE);
        }else {
            holder.imageBorder.setVisibility(View.INVISIBLE);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        ImageView imageBorder;
        TextView text;
        private ItemClickListener mListener;
        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the click happens, so it follows the row's current place
            // in the list.
            if (mListener != null) mListener.onItemClick(view, getPosition());
        }
    }


    // allows clicks events to be caught
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


}
