/*
 * Lists the winners of a draw. setWinnings copies the entries in. Each row inflates
 * item_awarddetail and passes the winner's portrait, nickname and four avatar views to the
 * inherited setLogo. The row also shows the nickname followed by the formatted winning code.
 */
package com.android.project.ui.main.luckdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.luckdraw.Winning;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.luckdraw.util.CodeFormatter;
import com.android.project.ui.main.view.RoundRectLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 获奖详情适配器
 */
public class AwardDetailAdapter extends BaseRecyclerAdapter {
    private Context context;
    private List<Winning> winnings;

    public AwardDetailAdapter(Context context) {
        this.context = context;
        winnings = new ArrayList<>();
    }

    /**
     * Copies the caller's list instead of keeping it. A null argument empties the adapter, so no
     * rows show, and every call redraws all rows.
     */
    public void setWinnings(List<Winning> winnings) {
        this.winnings.clear();
        if (winnings != null) this.winnings.addAll(winnings);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return winnings.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_awarddetail, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        Winning winning = winnings.get(position);
        // setLogo comes from BaseRecyclerAdapter; InvitationAdapter calls it with the same
        // argument order, so a change to its signature touches both adapters.
        setLogo(context, winning.portrait, winning.nickname, viewHolder.iconRel, viewHolder.iconTextTop,
                viewHolder.iconTextBottom, viewHolder.iconImg);

        // A row reads as the nickname, one space, then whatever CodeFormatter.format returns for
        // the winning code.
        viewHolder.nameText.setText(winnings.get(position).nickname + " "
                + CodeFormatter.format(winnings.get(position).code));
    }

    /**
     * Looks up the row's five views once per inflated layout, so binding does no id lookups.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {

        private RoundRectLayout iconRel;
        private TextView iconTextTop;
        private TextView iconTextBottom;
        private ImageView iconImg;
        private TextView nameText;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            iconTextTop = itemView.findViewById(R.id.item_awarddetail_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_awarddetail_iconTextBottom);
            nameText = itemView.findViewById(R.id.item_awarddetail_name);
            iconImg = itemView.findViewById(R.id.item_awarddetail_iconImg);
            iconRel = itemView.findViewById(R.id.item_awarddetail_iconRel);
        }
    }
}
