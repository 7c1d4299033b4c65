/*
 * Lists past draws in the reverse of the order received. Each row shows the draw name, its
 * formatted draw time and 开奖 (drawn), plus a tag that reads won in red or not won in grey. Tapping
 * a row opens AwardDetailActivity for that draw's phase.
 */
package com.android.project.ui.main.luckdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.luckdraw.HistoryAwardBean;
import com.android.project.ui.main.luckdraw.AwardDetailActivity;
import com.android.project.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 历史开奖适配器
 */
public class HistoryAwardAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HistoryAwardBean.Content> contents;

    public HistoryAwardAdapter(Context context) {
        this.context = context;
        contents = new ArrayList<>();
    }

    /**
     * Reverses after copying, so the first entry supplied appears last: for input [p1, p2, p3] the
     * rows are p3, p2, p1. A null argument leaves an empty list and zero rows.
     */
    public void setContents(List<HistoryAwardBean.Content> contents) {
        this.contents.clear();
        if (contents != null) this.contents.addAll(contents);
        Collections.reverse(this.contents);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_historyaward, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // The title is the name, a space, the drawTime formatted by DateUtil.formatDate, then 开奖
        // with no space before it.
        String title = contents.get(position).name + " " + DateUtil.formatDate(contents.get(position).drawTime) + "开奖";
        viewHolder.titleText.setText(title);

        // isReward is a string parsed to an int. "0" shows 未中奖 (not won) in grey and any other
        // number shows 已中奖 (won) in red. A null or non-numeric value throws NumberFormatException
        // during binding.
        if (Integer.parseInt(contents.get(position).isReward) == 0) {
            viewHolder.tipsText.setText("未中奖");
            viewHolder.tipsText.setTextColor(context.getResources().getColor(R.color.color_878787));
        } else {
            viewHolder.tipsText.setText("已中奖");
            viewHolder.tipsText.setTextColor(context.getResources().getColor(R.color.color_FF4739));
        }

        // A new listener is set on each bind, replacing the one left from the holder's previous
        // row; it passes the row's phase and false to AwardDetailActivity.start.
        viewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AwardDetailActivity.start(context, contents.get(position).phase, false);
            }
        });
    }

    /**
     * Row holder whose three views are looked up once, when the row layout is inflated.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootRel;
        private TextView titleText;
        private TextView tipsText;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            rootRel = itemView.findViewById(R.id.item_historyaward_rootRel);
            titleText = itemView.findViewById(R.id.item_historyaward_titleText);
            tipsText = itemView.findViewById(R.id.item_historyaward_tipsText);
        }
    }
}
