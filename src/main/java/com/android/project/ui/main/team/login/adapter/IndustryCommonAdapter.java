/*
 * Shows a flat list of strings in a RecyclerView, one text row per entry. setData replaces the
 * contents and refreshes the list. A tap on a row reports the row's position, not its text, to the
 * registered ClickListener, and the caller can look the text up in the public mData list.
 */
package com.android.project.ui.main.team.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndustryCommonAdapter extends BaseRecyclerAdapter {
    public List<String> mData;
    private Context mContext;
    public ClickListener clickListener;

    public IndustryCommonAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    /**
     * Copies the given elements into the existing list, and null clears it. The caller's list is
     * not kept.
     */
    public void setData(List<String> list) {
        this.mData.clear();
        if (list != null) {
            this.mData.addAll(list);
        }

        this.notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.view_industry_common, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Each bind replaces the row's listener, so the reported position is the one this row was last
     * bound with. clickListener is looked up at click time.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        IndustryCommonAdapter.MyViewHolder myViewHolder = (IndustryCommonAdapter.MyViewHolder)holder;
        myViewHolder.commonText.setText(this.mData.get(position));
        myViewHolder.commonText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.clickItem(position);
                }

            }
        });
    }

    /**
     * Returns 0 if mData has been set to null from outside, because the field is public.
     */
    public int getItemCount() {
        return this.mData == null ? 0 : this.mData.size();
    }

    public void setViewClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Looks up the text view once per inflated row, so binding only sets text and a listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView commonText;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.commonText = (TextView)itemView.findViewById(R.id.view_industry_commonText);
        }
    }

    public interface ClickListener {
        void clickItem(int position);
    }
}
