/*
 * Lists picture categories, each row showing an image count and either a title with a subtitle or
 * a single title on its own. setSorts copies the given list into sorts and calls the base
 * refresh(). onBindViewHolder picks the layout for each row by checking whether its subtitle is
 * empty, and taps on a row are passed by position to the optional PictureSortItemClickListener.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.PicturesSortBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片分类适配器
 */

public class PictureSortAdapter extends BaseRecyclerAdapter {

    public List<PicturesSortBean.Content> sorts;
    private Context context;
    /**
     * Null until setOnItemClickListener is called, and taps are dropped while it is null.
     */
    private PictureSortItemClickListener listener;

    public void setOnItemClickListener(PictureSortItemClickListener listener) {
        this.listener = listener;
    }

    public PictureSortAdapter(Context context) {
        this.context = context;
        sorts = new ArrayList<>();
    }


    /**
     * Null input just empties the list, and the adapter never keeps the caller's list object.
     */
    public void setSorts(List<PicturesSortBean.Content> sorts) {
        this.sorts.clear();
        if (sorts != null) {
            this.sorts.addAll(sorts);
        }
        refresh();
    }

    @Override
    public int getItemCount() {
        return sorts.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picturesort, parent, false);
        return new SortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (position == sorts.size()) {
            return;
        }
        SortViewHolder sortViewHolder = (SortViewHolder) holder;
        // Shows the count followed by " 张  ", so 12 shows as "12 张  ".
        sortViewHolder.countText.setText(sorts.get(position).imageNum + " 张  ");
        String subtitle = sorts.get(position).subtitle;
        // TextUtils.isEmpty treats null and "" alike, so a missing subtitle falls through to the
        // single-title layout.
        if (!TextUtils.isEmpty(subtitle)) {
            // Every branch sets the visibility of all three title views, because a recycled holder
            // may still be showing the other layout.
            sortViewHolder.titleText.setVisibility(View.VISIBLE);
            sortViewHolder.subtitleText.setVisibility(View.VISIBLE);
            sortViewHolder.title2Text.setVisibility(View.GONE);
            sortViewHolder.titleText.setText(sorts.get(position).title);
            sortViewHolder.subtitleText.setText(subtitle);
        } else {
            sortViewHolder.titleText.setVisibility(View.GONE);
            sortViewHolder.subtitleText.setVisibility(View.GONE);
            sortViewHolder.title2Text.setVisibility(View.VISIBLE);
            sortViewHolder.title2Text.setText(sorts.get(position).title);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the bound position captured through the final parameter, and it
                    // indexes sorts.
                    listener.onItemClick(position);
                }
            }
        });
    }


    class SortViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText, subtitleText, countText, title2Text;

        public SortViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.fragment_pictureSort_adapter_txtTitle);
            subtitleText = itemView.findViewById(R.id.fragment_pictureSort_adapter_txtSubTitle);
            countText = itemView.findViewById(R.id.fragment_pictureSort_adapter_txtCount);
            title2Text = itemView.findViewById(R.id.fragment_pictureSort_adapter_txtTitle2);
        }
    }

    public interface PictureSortItemClickListener {
        void onItemClick(int position);
    }
}
