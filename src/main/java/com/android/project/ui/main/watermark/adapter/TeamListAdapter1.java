/*
 * Shows a list of teams with a name, a line of today's photo counts and a round logo. setTeams
 * replaces the adapter's own list, and onBindViewHolder fills each row. It tints the round icon
 * with the team's logo colour and draws the logo through setLogo from BaseRecyclerAdapter. A row
 * tap clears the team's haveNew flag, redraws the whole list and reports the bound position to the
 * listener.
 */
package com.android.project.ui.main.watermark.adapter;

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
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.view.RoundRectLayout;

import java.util.ArrayList;
import java.util.List;

public class TeamListAdapter1 extends BaseRecyclerAdapter {

    private Context context;
    private OnTeamClickListener listener;
    public List<TeamBean.Content> teams;

    public TeamListAdapter1(Context context){
        this.context = context;
        this.teams = new ArrayList<>();
    }

    /**
     * A null argument clears the list, and the adapter keeps its own non-null list, so
     * getItemCount never sees null.
     */
    public void setTeams(List<TeamBean.Content> teams){
        this.teams.clear();
        if(null != teams) {
            this.teams.addAll(teams);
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
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_teamlist1,parent,false);
        return new Team1ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        Team1ViewHolder holder = (Team1ViewHolder) viewHolder;
        final TeamBean.Content team = teams.get(position);
        holder.nameText.setText(team.name);
        // The count line joins peopleNum and photoNum into fixed wording, and both values appear
        // exactly as stored.
        holder.infoText.setText("今天"+team.peopleNum+"人已经拍照，共"+team.photoNum+"张");

        holder.roundIcon.setBackColor(team.logoColour);
        // setLogo receives the logo url, the team name and all three icon views; which of them is
        // shown is decided there.
        setLogo(context, team.logoUrl, team.name, holder.roundIcon, holder.iconTopText, holder.iconBottomText, holder.iconImage);

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // haveNew is reset before the redraw so the row is rendered as seen; the position
                // reported is the one captured when this row was bound.
                team.haveNew = 0;
                notifyDataSetChanged();
                if(listener != null){
                    listener.onTeamClick(position);
                }
            }
        });
    }

    class Team1ViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout rootLayout;
        private TextView   iconTopText;
        private TextView   iconBottomText;
        private TextView   nameText;
        private TextView   infoText;
        private ImageView  iconImage;
        private RoundRectLayout roundIcon;

        public Team1ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_teamlist1_rootRel);
            iconTopText = itemView.findViewById(R.id.item_teamlist1_iconTextTop);
            iconBottomText = itemView.findViewById(R.id.item_teamlist1_iconTextBottom);
            nameText = itemView.findViewById(R.id.item_teamlist1_name);
            infoText = itemView.findViewById(R.id.item_teamlist1_info);
            iconImage = itemView.findViewById(R.id.item_teamlist1_iconImg);
            roundIcon = itemView.findViewById(R.id.item_teamlist1_iconRel);
        }
    }

    public interface OnTeamClickListener{
        /**
         * position indexes the teams list as it stood at bind time.
         */
        void onTeamClick(int position);
    }

    public void setOnTeamClickListener(OnTeamClickListener temListener){
        this.listener = temListener;
    }
}
