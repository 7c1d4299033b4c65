/*
 * Lists construction work days, one row per DayWorkBean.ItemBean, with the avatar, nickname, photo
 * count, the first and last times with the hours between them, and a marker when isOut is nonzero.
 * setItems replaces the backing list, and null leaves it empty. onBindViewHolder picks the time
 * text from whether minTime and maxTime are set (nonzero). A row tap refreshes the list and
 * reports the position to the DayWorkItemClickListener.
 */
package com.android.project.ui.main.team.manage.checkwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.DayWorkBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工工日
 */
public class DayWorkAdapter extends BaseRecyclerAdapter {

    public interface DayWorkItemClickListener{
        void onItemClick(int position);
    }

    private Context context;
    /**
     * Public so callers can map a reported position back to its ItemBean.
     */
    public List<DayWorkBean.ItemBean> items;
    private DayWorkItemClickListener listener;

    public DayWorkAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show until
     * setItems is called again.
     */
    public void setItems(List<DayWorkBean.ItemBean> items) {
        this.items.clear();
        if(items != null){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daywork, parent, false);
        return new DayWorkHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        DayWorkHolder vh = (DayWorkHolder) holder;

        DayWorkBean.ItemBean itemBean = items.get(position);

        setLogo(context, itemBean.portrait, itemBean.nickname, vh.iconLayout, vh.iconTextTop, vh.iconTextBottom, vh.iconImage);

        vh.nameText.setText(itemBean.nickname);
        // The count is inserted between fixed text, e.g. imageNum 3 shows "照片：3张".
        vh.pictureNumText.setText("照片："+itemBean.imageNum+"张");
        // Holders are reused, so both views are reset here before the branches below; only the
        // branch with both times shows the duration.
        vh.durationText.setVisibility(View.GONE);
        vh.workTimeText.setVisibility(View.VISIBLE);

        // Both times present shows the range and a duration; a time of 0 is treated as missing.
        if(itemBean.maxTime > 0 && itemBean.minTime > 0){
            vh.durationText.setVisibility(View.VISIBLE);
            // The times are in milliseconds, so the difference is divided by 1000 before toHours:
            // minTime 1,000,000 and maxTime 4,600,000 give 3,600,000 ms and 3600 is passed.
            long workTime = itemBean.maxTime - itemBean.minTime;
            vh.durationText.setText(DateUtil.toHours(workTime / 1000) + "小时");
            vh.workTimeText.setText(DateUtil.formatTime(itemBean.minTime) + "-" + DateUtil.formatTime(itemBean.maxTime));
        }else if(itemBean.maxTime == 0 && itemBean.minTime == 0){
            vh.workTimeText.setText("--/--");
        }else if(itemBean.maxTime == 0){
            vh.workTimeText.setText(DateUtil.formatTime(itemBean.minTime) + "/--");
        }else if(itemBean.minTime == 0){
            vh.workTimeText.setText("--/" + DateUtil.formatTime(itemBean.maxTime));
        }

        // isOut 0 hides the tip next to the name; any other value shows it.
        if(itemBean.isOut == 0){
            vh.nameTipsText.setVisibility(View.GONE);
        }else {
            vh.nameTipsText.setVisibility(View.VISIBLE);
        }

        vh.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is redrawn before the listener runs, so any change the listener
                // makes to items after this point needs its own refresh.
                notifyDataSetChanged();
                if(listener != null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(DayWorkItemClickListener listener) {
        this.listener = listener;
    }

    class DayWorkHolder extends RecyclerView.ViewHolder{

        private RelativeLayout rootLayout;
        private TextView iconTextTop;
        private TextView iconTextBottom;
        private TextView nameText;
        private TextView nameTipsText;
        private TextView durationText;
        private TextView workTimeText;
        private ImageView iconImage;
        private RelativeLayout iconLayout;
        private TextView pictureNumText;

        public DayWorkHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_daywork_rootRel);
            iconTextTop = itemView.findViewById(R.id.item_daywork_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_daywork_iconTextBottom);
            nameText = itemView.findViewById(R.id.item_daywork_name);
            nameTipsText = itemView.findViewById(R.id.item_daywork_nameTips);
            durationText = itemView.findViewById(R.id.item_daywork_duration);
            workTimeText = itemView.findViewById(R.id.item_daywork_workTime);
            iconImage = itemView.findViewById(R.id.item_daywork_iconImg);
            iconLayout = itemView.findViewById(R.id.item_daywork_iconRel);
            pictureNumText = itemView.findViewById(R.id.item_daywork_pictureNum);
        }
    }
}
