/*
 * Lists brand watermark search results with the shared item_teamwatermark row layout: each row
 * shows the item's title and its preview image loaded through GlidUtil, and a tap passes the row's
 * position to clickItemListener. No method in this class changes items, so callers fill the public
 * list and notify the adapter themselves.
 */
package com.android.project.ui.main.team.teamwatermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.util.GlidUtil;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌水印搜索
 */
public class BrandWMSearchAdapter extends BaseRecyclerAdapter {

    /**
     * Starts empty; its contents come only from outside, because this class never adds to it.
     */
    public List<BrandPreviewItemBean> items;

    private Context context;

    /**
     * Public, so it can be assigned directly as well as through setOnClickItemListener; while it
     * is null, taps do nothing.
     */
    public OnClickItemListener clickItemListener;

    public BrandWMSearchAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Reuses the team watermark row layout and its ids, the same ones TeamWMAdapter binds.
        View view = LayoutInflater.from(context).inflate(R.layout.item_teamwatermark, viewGroup, false);
        return new SearchItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        SearchItemViewHolder holder = (SearchItemViewHolder) viewHolder;
        holder.titleText.setText(items.get(position).title);
        // Loads preview rather than logoUrl, unlike the two brand picture adapters that use the
        // same bean type.
        GlidUtil.showIcon(items.get(position).preview, holder.imageView);
        // The listener keeps the bind-time position; if callers change items without notifying, a
        // tap can report an index that no longer matches the list.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener means the tap is ignored.
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(position);
                }
            }
        });
    }


    /**
     * Caches the root, image and title views of one row so binding does not look them up again.
     */
    class SearchItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootLayout;
        private ImageView imageView;
        private TextView titleText;

        public SearchItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_teamwatermark_rootLinear);
            imageView = itemView.findViewById(R.id.item_teamwatermark_img);
            titleText = itemView.findViewById(R.id.item_teamwatermark_bottomTitle);
        }
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.clickItemListener = listener;
    }

    public interface OnClickItemListener {
        void onItemClick(int position);
    }
}
