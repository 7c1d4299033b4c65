/*
 * Shows an invitation list. setUserCodes copies the entries in. Each row inflates
 * item_invitationluckdraw and shows the nickname, the team name after 加入工程： (joined project), and
 * the formatted code. The avatar is filled by the inherited setLogo from the portrait and
 * nickname.
 */
package com.android.project.ui.main.luckdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.luckdraw.LuckDrawJoinInfoBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.luckdraw.util.CodeFormatter;
import com.android.project.ui.main.view.RoundRectLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请榜适配器
 */
public class InvitationAdapter extends BaseRecyclerAdapter {
    private Context context;
    private List<LuckDrawJoinInfoBean.UserCodeInfo> userCodes;

    public InvitationAdapter(Context context) {
        this.context = context;
        userCodes = new ArrayList<>();
    }

    /**
     * Copies into the adapter's own list, so the caller may go on changing theirs. Null yields an
     * empty list, and each call redraws every row.
     */
    public void setUserCodes(List<LuckDrawJoinInfoBean.UserCodeInfo> userCodes) {
        this.userCodes.clear();
        if (userCodes != null) this.userCodes.addAll(userCodes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return userCodes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invitationluckdraw, parent, false);
        return new InvitationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InvitationViewHolder viewHolder = (InvitationViewHolder) holder;
        // Uses the same entry type as AwardCodeAdapter, so one UserCodeInfo list can feed both
        // adapters; this row reads nickname, teamName, code and portrait.
        LuckDrawJoinInfoBean.UserCodeInfo userCode = userCodes.get(position);

        viewHolder.nameText.setText(userCode.nickname);
        // Java string concatenation writes "null" after the label when teamName is null.
        viewHolder.detailText.setText("加入工程：" + userCode.teamName);
        String code = userCode.code;
        viewHolder.codeText.setText(CodeFormatter.format(code));
        // The argument order matches AwardDetailAdapter: context, portrait, nickname, the
        // RoundRectLayout container, the top and bottom text views, then the image view.
        setLogo(context, userCode.portrait, userCode.nickname, viewHolder.iconRel,
                viewHolder.iconTextTop, viewHolder.iconTextBottom, viewHolder.iconImg);
    }

    /**
     * Finds its seven views once per inflated row, so onBindViewHolder only sets values.
     */
    class InvitationViewHolder extends RecyclerView.ViewHolder {

        private RoundRectLayout iconRel;
        private TextView iconTextTop;
        private TextView iconTextBottom;
        private ImageView iconImg;
        private TextView nameText;
        private TextView detailText;
        private TextView codeText;

        public InvitationViewHolder(@NonNull View itemView) {
            super(itemView);
            iconRel = itemView.findViewById(R.id.item_invitationluckdraw_iconRel);
            iconTextTop = itemView.findViewById(R.id.item_invitationluckdraw_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_invitationluckdraw_iconTextBottom);
            iconImg = itemView.findViewById(R.id.item_invitationluckdraw_iconImg);
            nameText = itemView.findViewById(R.id.item_invitationluckdraw_name);
            detailText = itemView.findViewById(R.id.item_invitationluckdraw_detail);
            codeText = itemView.findViewById(R.id.item_invitationluckdraw_code);
        }
    }
}
