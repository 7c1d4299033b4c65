/*
 * Binds each announcement's content, plus a line with the poster's nickname and the formatted
 * createTime, into a row. The mode, fixed at construction, only controls whether the delete button
 * is shown. setItems replaces the list and redraws everything. The listener fires from the delete
 * button, not the row, with the position in items, so the caller can find which announcement to
 * remove.
 */
package com.android.project.ui.main.team.manage.checkwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.TeamAnnouncementBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/** A team's announcements; mode 1 (a manager) shows each row's delete button, mode 0 hides it. */
public class TeamAnnouncementAdapter extends BaseRecyclerAdapter {

    public interface TeamAnnouncementItemListener {
        void onItemClick(int position);
    }

    private Context context;
    private int mode;
    private TeamAnnouncementItemListener listener;
    /**
     * The positions the listener reports index this list.
     */
    public List<TeamAnnouncementBean.Content> items = new ArrayList<>();

    public TeamAnnouncementAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setItems(List<TeamAnnouncementBean.Content> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(TeamAnnouncementItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_team_announcement, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        View view = holder.itemView;
        TeamAnnouncementBean.Content item = items.get(position);
        ((TextView) view.findViewById(R.id.item_team_announcement_content)).setText(item.content);
        ((TextView) view.findViewById(R.id.item_team_announcement_info)).setText(item.nickname + "  " + DateUtil.format(item.createTime));
        View delete = view.findViewById(R.id.item_team_announcement_delete);
        // Any mode other than 1 hides the button. GONE, rather than INVISIBLE, means it takes no
        // space in the row.
        delete.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // The listener is attached in every mode, but a GONE button cannot be tapped.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }
}
