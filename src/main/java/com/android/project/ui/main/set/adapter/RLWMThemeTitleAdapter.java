/*
 * Shows a row of theme titles with one selected entry, drawn in white bold text on back_btn1,
 * while the others are black on back_empty. The list passed to the constructor is kept by
 * reference, not copied, and stays public in mData. A tap first moves the selection and redraws
 * every row, then tells the ViewClickListener the position. getType reads the type of whichever
 * bean is selected.
 */
package com.android.project.ui.main.set.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.watermark.RLWMThemeTitleBean;
import com.android.project.ui.interinface.ViewClickListener;

import java.util.List;

public class RLWMThemeTitleAdapter extends RecyclerView.Adapter {

    private Context mContext;
    public List<RLWMThemeTitleBean> mData ;
    private ViewClickListener viewClickListener;
    public RLWMThemeTitleAdapter(Context context, List<RLWMThemeTitleBean> data, ViewClickListener viewClick) {
        this.mContext = context;
        mData = data;
        this.viewClickListener = viewClick;
    }
    /**
     * Falls back to 0 when there is no list or the selection lies past its end, for example
     * selectPosition 3 with a two-item list.
     */
    public int getType(){
        if (mData==null||selectPosition>=mData.size()) {
            return 0;
        }
        return mData.get(selectPosition).type;
    }
    /**
     * Starts at the first item and changes through taps or setSelectPosition.
     */
    private int selectPosition = 0;
    /**
     * Redraws all rows rather than just the old and new ones, so the previously selected row goes
     * back to the plain style.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        if (mData==null) {
            return 0;
        }
        return mData.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_rlwmthemetitle, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        RLWMThemeTitleBean bean = mData.get(position);
        viewHolder.nameText.setText(bean.name);

        // Both branches set all three attributes because holders are recycled. Without that, a
        // holder last bound as selected would keep white bold text on a plain row.
        if (selectPosition == position) {
            viewHolder.nameText.setTextColor(Color.WHITE);
            viewHolder.nameText.setBackgroundResource(R.drawable.back_btn1);
            viewHolder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.nameText.setTextColor(Color.BLACK);
            viewHolder.nameText.setBackgroundResource(R.drawable.back_empty);
            viewHolder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPosition(position);
                if (viewClickListener!=null) {
                    viewClickListener.clickItem(position);
                }
            }
        });
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView nameText;
        public MyViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_rlwmthemetitle_nameText);
        }
    }
}
