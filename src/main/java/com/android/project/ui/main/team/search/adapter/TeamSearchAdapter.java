/*
 * Shows at most one search result in a RecyclerView. setTeamInfo stores the team and refreshes the
 * list, and getItemCount turns that into zero or one row. onBindViewHolder fills that single row
 * from the stored team. The row's logo is filled by the inherited setLogo, which is given the
 * team's logo URL, its name and the icon views.
 */
package com.android.project.ui.main.team.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.view.RoundRectLayout;

/** The team a search found (one row: logo, name and team number), or no row. */
public class TeamSearchAdapter extends BaseRecyclerAdapter {

    private final Context context;
    /**
     * Null means there is no result. The field is public, so callers can read the shown team
     * directly.
     */
    public TeamBean.Content teamInfo;

    public TeamSearchAdapter(Context context) {
        this.context = context;
    }

    public void setTeamInfo(TeamBean.Content teamInfo) {
        this.teamInfo = teamInfo;
        // A full refresh is needed because the row count itself changes between zero and one.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teamlist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TeamViewHolder holder = (TeamViewHolder) viewHolder;
        // teamInfo is read without a null check. Binding is only reached when getItemCount returns
        // 1, which happens only when teamInfo is set.
        holder.nameText.setText(teamInfo.name);
        // The second line is a fixed label followed by the team code.
        holder.infoText.setText("工程号：" + teamInfo.teamCode);
        holder.roundIcon.setBackColor(teamInfo.logoColour);
        setLogo(context, teamInfo.logoUrl, teamInfo.name, holder.roundIcon, holder.iconTopText, holder.iconBottomText, holder.iconImage);
    }

    @Override
    public int getItemCount() {
        return teamInfo == null ? 0 : 1;
    }

    /**
     * Caches the row's views once per inflated row, so binding does not repeat the id lookups.
     */
    static class TeamViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView infoText;
        final TextView iconTopText;
        final TextView iconBottomText;
        final ImageView iconImage;
        final RoundRectLayout roundIcon;

        TeamViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_teamlist_name);
            infoText = itemView.findViewById(R.id.item_teamlist_info);
            iconTopText = itemView.findViewById(R.id.item_teamlist_iconTextTop);
            iconBottomText = itemView.findViewById(R.id.item_teamlist_iconTextBottom);
            iconImage = itemView.findViewById(R.id.item_teamlist_iconImg);
            roundIcon = itemView.findViewById(R.id.item_teamlist_iconRel);
        }
    }
}
