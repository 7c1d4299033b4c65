/*
 * Shows pending requests to join a team, one row per CheckWorkApplyBean, with an avatar, time,
 * nickname, team name, info text, and refuse and agree buttons. setItems replaces the backing list
 * and addItems appends to it; both end in a full notifyDataSetChanged. Each bind sets new button
 * listeners that report the row position and a "no" or "yes" option to the single
 * OnItemClickListener. The caller then reads the request from the public items list by that
 * position.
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
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.manage.checkwork.response.ApplyListResponse;
import com.android.project.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 待审核
 */
public class AuditNoticeAdapter extends BaseRecyclerAdapter {

    /**
     * option is "no" for the refuse button and "yes" for the agree button.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, String option);
    }

    private Context context;
    /**
     * Public so listeners can turn a reported position back into its request with
     * items.get(position).
     */
    public List<ApplyListResponse.CheckWorkApplyBean> items;
    public OnItemClickListener listener;

    public AuditNoticeAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * A null list empties the adapter rather than leaving the old rows.
     */
    public void setItems(List<ApplyListResponse.CheckWorkApplyBean> list){
        items.clear();
        if(list != null){
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows; a null list adds nothing but still triggers a refresh.
     */
    public void addItems(List<ApplyListResponse.CheckWorkApplyBean> list){
        if(list != null){
            items.addAll(list);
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_audit_notice, parent, false);
        return new AuditNoticeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AuditNoticeHolder vh = (AuditNoticeHolder) holder;
        ApplyListResponse.CheckWorkApplyBean bean = items.get(position);

        // setLogo gets both the portrait and the nickname together with every icon view, so the
        // avatar area is filled from this row's data on each bind.
        setLogo(context, bean.portrait, bean.nickname, vh.iconLayout, vh.iconTextTop, vh.iconTextBottom, vh.iconImage);
        vh.timeText.setText(DateUtil.formatDate(bean.time));
        vh.nameText.setText(bean.nickname);
        // The title prefixes the team name with fixed text and a space, e.g. teamName "A" shows
        // "申请加入 A".
        vh.titleText.setText("申请加入 "+bean.teamName);
        vh.infoText.setText(bean.info);

        // Listeners are replaced on every bind, so a reused holder reports the position of its
        // current row, not an earlier one.
        vh.refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick(position, "no");
                }
            }
        });
        vh.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick(position, "yes");
                }
            }
        });
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up all of the row's views once when the row is inflated; binding only sets their
     * contents.
     */
    class AuditNoticeHolder extends RecyclerView.ViewHolder{

        RelativeLayout iconLayout;
        TextView iconTextTop;
        TextView iconTextBottom;
        ImageView iconImage;
        TextView nameText;
        TextView titleText;
        TextView infoText;
        TextView refuseButton;
        TextView agreeButton;
        TextView timeText;

        public AuditNoticeHolder(@NonNull View itemView) {
            super(itemView);
            iconLayout = itemView.findViewById(R.id.item_audit_notice_iconRel);
            iconTextTop = itemView.findViewById(R.id.item_audit_notice_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_audit_notice_iconTextBottom);
            iconImage = itemView.findViewById(R.id.item_audit_notice_iconImg);
            nameText = itemView.findViewById(R.id.item_audit_notice_name);
            titleText = itemView.findViewById(R.id.item_audit_notice_title);
            infoText = itemView.findViewById(R.id.item_audit_notice_info);
            refuseButton = itemView.findViewById(R.id.item_audit_notice_refused);
            agreeButton = itemView.findViewById(R.id.item_audit_notice_agree);
            timeText = itemView.findViewById(R.id.item_audit_notice_time);
        }
    }
}
