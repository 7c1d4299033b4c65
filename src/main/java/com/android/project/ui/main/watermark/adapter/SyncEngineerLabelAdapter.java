/*
 * Lists team sync labels, each with a title, an optional subtitle and an on/off switch image.
 * setLabels copies the given items into the adapter's own list and redraws. Tapping the switch
 * does not change the label itself; it reports the opposite of its current isSelect state to the
 * registered listener. The switch image therefore only changes after setLabels runs again with
 * updated labels.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamSyncBean;

import java.util.ArrayList;
import java.util.List;

public class SyncEngineerLabelAdapter extends RecyclerView.Adapter {

    private Context   context;
    public List<TeamSyncBean.TeamTitle> labels;

    public SyncEngineerLabelAdapter(Context context){
        this.context = context;
        this.labels = new ArrayList<>();
    }

    /**
     * A null argument empties the list instead of failing, and since items are copied into the
     * adapter's list, later changes to the caller's list are not seen until this runs again.
     */
    public void setLabels(List<TeamSyncBean.TeamTitle> labels){
        this.labels.clear();
        if(labels != null){
            this.labels.addAll(labels);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_synclabel,parent,false);
        return new LabelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder viewHolder = (LabelViewHolder) holder;
        final TeamSyncBean.TeamTitle teamTitle = labels.get(position);
        viewHolder.titleView.setText(teamTitle.title);
        // A null or empty subtitle hides the view; VISIBLE is set again in the other branch
        // because a recycled holder may have hidden it earlier.
        if(TextUtils.isEmpty(teamTitle.subtitle)){
            viewHolder.subtitleView.setVisibility(View.GONE);
        }else{
            viewHolder.subtitleView.setVisibility(View.VISIBLE);
            viewHolder.subtitleView.setText(teamTitle.subtitle);
        }
        if(teamTitle.isSelect) {
            viewHolder.switchView.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        }else{
            viewHolder.switchView.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        viewHolder.switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The requested state is sent as 1 or 0: a label with isSelect true sends 0, and
                // one with false sends 1. teamTitle itself is left untouched.
                boolean isSelect = !teamTitle.isSelect;
                int selectInt = isSelect? 1: 0;
                if(listener != null){
                    listener.onLabelSwitch(teamTitle.teamId,selectInt,teamTitle.id);
                }
            }
        });
    }

    class LabelViewHolder extends RecyclerView.ViewHolder{

        private ImageView switchView;
        private TextView  titleView;
        private TextView  subtitleView;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_synclabel_title);
            subtitleView = itemView.findViewById(R.id.item_synclabel_subtitle);
            switchView = itemView.findViewById(R.id.item_synclabel_labelSwitchBtn);
        }
    }

    public interface OnLabelSwitchListener{
        /**
         * isTeamUsable carries the requested switch state, 1 for on and 0 for off, and titleId is
         * the label's id.
         */
        void onLabelSwitch(String teamId,int isTeamUsable,String titleId);
    }

    private OnLabelSwitchListener listener;

    public void setOnLabelSwitchListener(OnLabelSwitchListener labelSwitchListener){
        this.listener = labelSwitchListener;
    }
}
