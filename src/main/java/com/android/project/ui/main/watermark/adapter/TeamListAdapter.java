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

/**
 * Team list with an optional header row at position 0, which shifts every team index by one.
 */
public class TeamListAdapter extends BaseRecyclerAdapter {

    private Context context;
    private OnTeamClickListener listener;
    public List<TeamBean.Content> teams;
    private View headerView;

    public TeamListAdapter(Context context){
        this.context = context;
        this.teams = new ArrayList<>();
    }

    public void setTeams(List<TeamBean.Content> teams){
        this.teams.clear();
        if(null != teams) {
            this.teams.addAll(teams);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row while a header is present.
        return headerView == null ? teams.size() : teams.size()+1;
    }

    // view type 0 is the header, 1 a team item
    @Override
    public int getItemViewType(int position) {
        if(headerView == null){
            return  1;
        }
        if(position == 0){
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The single header view is wrapped as it is. Its holder fields are never read because
        // binding returns early for type 0.
        if(headerView != null && viewType == 0){
            return new TeamViewHolder(headerView);
        }else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_teamlist, parent, false);
            return new TeamViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if(viewType == 0){
            return;
        }
        // This is an index into teams, not the adapter position, so the header is excluded.
        final int dataPosition = toDataPosition(viewHolder);
        TeamViewHolder holder = (TeamViewHolder) viewHolder;
        final TeamBean.Content team = teams.get(dataPosition);
        String name = team.name;
        holder.nameText.setText(name);
        holder.roundIcon.setBackColor(team.logoColour);
        setLogo(context, team.logoUrl, name, holder.roundIcon, holder.iconTopText, holder.iconBottomText, holder.iconImage);


        // With no unread count, the number is hidden and haveNew decides whether the red dot
        // shows.
        if(team.unreadNum == 0){
            holder.unreadText.setVisibility(View.GONE);
            if(team.haveNew == 0){
                holder.newDot.setVisibility(View.GONE);
            }else{
                holder.newDot.setVisibility(View.VISIBLE);
            }

        }else {
            holder.unreadText.setVisibility(View.VISIBLE);
            holder.unreadText.setText(team.unreadNum + "");
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the new flag and redraws before the listener runs. The listener gets the
                // teams index, without the header offset.
                team.haveNew = 0;
                notifyDataSetChanged();
                if(listener != null){
                    listener.onTeamClick(dataPosition);
                }
            }
        });
    }

    /**
     * Subtracts one while a header is shown, so adapter position 3 maps to teams index 2.
     */
    public int toDataPosition(RecyclerView.ViewHolder viewHolder){
        int position = viewHolder.getAdapterPosition();
        if(headerView != null){
            position--;
        }
        return position;
    }


    class TeamViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout rootLayout;
        private TextView   iconTopText;
        private TextView   iconBottomText;
        private TextView   nameText;
        private TextView   infoText;
        private TextView   unreadText;
        private View       newDot;
        private ImageView  iconImage;
        private ImageView  typeIcon;
        private RoundRectLayout roundIcon;

        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_teamlist_rootRel);
            iconTopText = itemView.findViewById(R.id.item_teamlist_iconTextTop);
            iconBottomText = itemView.findViewById(R.id.item_teamlist_iconTextBottom);
            nameText = itemView.findViewById(R.id.item_teamlist_name);
            infoText = itemView.findViewById(R.id.item_teamlist_info);
            unreadText =  itemView.findViewById(R.id.item_teamlist_notifyRedText);
            newDot =  itemView.findViewById(R.id.item_teamlist_notifyRedImg);
            iconImage = itemView.findViewById(R.id.item_teamlist_iconImg);
            typeIcon =  itemView.findViewById(R.id.item_teamlist_typeIcon);
            roundIcon = itemView.findViewById(R.id.item_teamlist_iconRel);
        }
    }

    public interface OnTeamClickListener{
        void onTeamClick(int position);
    }

    public void setOnTeamClickListener(OnTeamClickListener temListener){
        this.listener = temListener;
    }
}
