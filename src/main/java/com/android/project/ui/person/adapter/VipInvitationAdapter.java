/*
 * Feeds the invitation RecyclerView from an in-memory list. setData replaces the list and addData
 * appends a page; both redraw every row with notifyDataSetChanged. Each row is inflated once with
 * its views cached in MyViewHolder, and onBindViewHolder fills the avatar, nickname and activation
 * status line.
 */
package com.android.project.ui.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.luckdraw.DKWListItem;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.view.RoundRectLayout;

import java.util.ArrayList;

/**
 * Holds invited users for the invitation list and shows each of them.
 */
public class VipInvitationAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    /**
     * Rows map one to one to entries of this list, as getItemCount returns its size.
     */
    public ArrayList<DKWListItem> data;
    private int type;

    public VipInvitationAdapter(Context context, int type) {
        mContext = context;
        this.type = type;
        data = new ArrayList<>();
    }

    public void setData(ArrayList<DKWListItem> data) {
        this.data.clear();
        // A null argument leaves the list empty after the clear, and the view still refreshes.
        if (data != null)
            this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(ArrayList<DKWListItem> data) {
        // A null page leaves the list unchanged but still triggers a full redraw.
        if (data != null)
            this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        count = data.size();
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vipinvitation, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        DKWListItem dkwListItem = data.get(position);

        if (dkwListItem != null) {
            // The inherited setLogo receives the portrait, the nickname and the four avatar views.
            setLogo(mContext, dkwListItem.portrait, dkwListItem.nickname, myViewHolder.iconRel, myViewHolder.iconTextTop, myViewHolder.iconTextBottom, myViewHolder.iconImg);
            myViewHolder.name.setText(dkwListItem.nickname);
        }

        // Only the exact string "1" counts as active and shows "activated, +30 days". Any other
        // value, null, or a null item shows the text saying the user has not logged in to the app
        // with WeChat.
        if (dkwListItem != null && "1".equals(dkwListItem.isActive)) {
            myViewHolder.info.setText("已激活，+30天");
        } else {
            myViewHolder.info.setText("未用微信登录APP");
        }
    }

    /**
     * Caches each row's six views once per inflated row, so rebinding a recycled row skips the
     * lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundRectLayout iconRel;
        private TextView iconTextTop;
        private TextView iconTextBottom;
        private ImageView iconImg;
        private TextView name;
        private TextView info;

        public MyViewHolder(View itemView) {
            super(itemView);
            iconRel = itemView.findViewById(R.id.item_vipinvitation_iconRel);
            iconTextTop = itemView.findViewById(R.id.item_vipinvitation_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_vipinvitation_iconTextBottom);
            iconImg = itemView.findViewById(R.id.item_vipinvitation_iconImg);
            name = itemView.findViewById(R.id.item_vipinvitation_name);
            info = itemView.findViewById(R.id.item_vipinvitation_info);
        }
    }
}
