/*
 * Binds one TeamStatisticInfor per row into a text row, with the date as the title and value(day)
 * as the value. The type, fixed at construction, picks which statistic value returns. setItems
 * copies the given days into items and redraws the whole view. There is no click handling here.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamStatisticInfor;
import com.android.project.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One member's days with one statistic each: type 0 the hours from first to last photo, 1 the
 * photos taken, 2 the day counted as attended.
 */
public class WorkDetail2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int type;
    public List<TeamStatisticInfor> items = new ArrayList<>();

    public WorkDetail2Adapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setItems(List<TeamStatisticInfor> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The text of one day for the given statistic. */
    private String value(TeamStatisticInfor day) {
        if (type == 0) {
            // Takes the difference between the day's maxTime and minTime, formats it with
            // DateUtil.formatDuration and adds the hours unit.
            return DateUtil.formatDuration(day.maxTime - day.minTime) + "小时";
        } else if (type == 1) {
            return day.imageNum + "次";
        }
        // Any type other than 0 or 1 ends up here, so every row reads as attended, whatever the
        // day's data.
        return "出勤";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        TeamStatisticInfor day = items.get(position);
        ((TextView) view.findViewById(R.id.item_text_row_title)).setText(day.date);
        ((TextView) view.findViewById(R.id.item_text_row_value)).setText(value(day));
    }
}
