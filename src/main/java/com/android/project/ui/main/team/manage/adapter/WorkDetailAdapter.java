/*
 * Binds one row per member: the nickname, and a statistic that value aggregates over that member's
 * cameraTeamImageInfos days. The type, fixed at construction, picks the statistic and is passed
 * back with each tap, so one listener can serve lists of several types. setItems replaces the rows
 * and redraws the whole view.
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
import com.android.project.pro.bean.team.TeamStatisticBean;
import com.android.project.pro.bean.team.TeamStatisticInfor;
import com.android.project.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The members with one statistic each over the range: type 0 the average hours a day, 1 the
 * average photos a day, 2 the days attended. A tap hands on the row and the type.
 */
public class WorkDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position, int type);
    }

    private Context context;
    private int type;
    private ItemClickListener listener;
    public List<TeamStatisticBean.UserStatistic> items = new ArrayList<>();

    public WorkDetailAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setItems(List<TeamStatisticBean.UserStatistic> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private String value(List<TeamStatisticInfor> days) {
        // A null list counts as zero days, so the loop below never touches it.
        int count = days == null ? 0 : days.size();
        if (type == 2) {
            // Type 2 only counts entries: three days gives "3天".
            return count + "天";
        }
        long time = 0;
        int photos = 0;
        for (int i = 0; i < count; i++) {
            // The span of each day (maxTime minus minTime) is summed. Example: spans of 2, 4 and 3
            // give a total of 9.
            time += days.get(i).maxTime - days.get(i).minTime;
            photos += days.get(i).imageNum;
        }
        if (type == 0) {
            // This is long integer division, so the result is truncated: a total of 10 over 3 days
            // gives 3. Zero days gives 0 instead of dividing by zero.
            return DateUtil.formatDuration(count == 0 ? 0 : time / count) + "小时";
        }
        // Reached for any type other than 0 or 2. The float division keeps one decimal: 7 photos
        // over 2 days gives "3.5次". Locale.US keeps a dot as the decimal separator whatever the
        // device's locale.
        return String.format(Locale.US, "%.1f次", count == 0 ? 0f : photos / (float) count);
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        View view = holder.itemView;
        TeamStatisticBean.UserStatistic user = items.get(position);
        ((TextView) view.findViewById(R.id.item_text_row_title)).setText(user.nickname);
        ((TextView) view.findViewById(R.id.item_text_row_value)).setText(value(user.cameraTeamImageInfos));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, type);
                }
            }
        });
    }
}
