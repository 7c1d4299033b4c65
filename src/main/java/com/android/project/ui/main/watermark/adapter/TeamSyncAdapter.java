/*
 * Shows each team as a one-level row with its name and sync state, and turns a row tap into a call
 * to the fragment's syncTeam. Beyond its own copy of the teams it holds no state.
 */
package com.android.project.ui.main.watermark.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamSyncBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.SyncTeamFragment;

import java.util.ArrayList;
import java.util.List;

/** The teams with one photo-sync switch each (at most one folder); a tap flips the team's switch. */
public class TeamSyncAdapter extends BaseRecyclerAdapter {

    private SyncTeamFragment fragment;
    private List<TeamSyncBean.Content> teams = new ArrayList<>();

    public TeamSyncAdapter(SyncTeamFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list stay
     * hidden until setTeams is called again. Null clears the list.
     */
    public void setTeams(List<TeamSyncBean.Content> list) {
        teams.clear();
        if (list != null) {
            teams.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass, and the row's
        // views are looked up again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        final TeamSyncBean.Content team = teams.get(position);
        ((TextView) view.findViewById(R.id.item_text_row_title)).setText(team.name);
        ((TextView) view.findViewById(R.id.item_text_row_value)).setText(team.isSync == 1 ? "同步" : "不同步");
        // A new listener is set on every bind because recycled rows move between teams, and each
        // listener holds the team of its own position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the flipped state, 0 for a team whose isSync is 1 and 1 for any other
                // value, along with the first folder's id, or null when the team has no folders.
                String labelId = team.cameraTeamLabelInfos == null || team.cameraTeamLabelInfos.isEmpty() ? null : team.cameraTeamLabelInfos.get(0).id;
                fragment.syncTeam(team.id, team.isSync == 1 ? 0 : 1, labelId);
            }
        });
    }
}
