/*
 * Shows a short strip of team members followed by one trailing "add member" tile in a
 * RecyclerView. setMembers copies the given list into the adapter's own list and calls the base
 * refresh(). getItemCount caps the strip, and onBindViewHolder treats the last position as the add
 * tile and every earlier one as a member avatar drawn by the base class's setLogo. Taps read the
 * current team from TeamHolder: the add tile opens the team QR code screen, and a member tile
 * opens that member's info screen unless the team's isPublic and userRole values rule it out.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.app.Activity;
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
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.home.MyQRcodeActivity;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.manage.detail.UserInfoActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员适配器
 */

public class MemberAddAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Holds copies of the references passed to setMembers, not the caller's list object; its
     * positions match adapter positions for every item except the last.
     */
    public List<MemberBean.Member> members;

    public MemberAddAdapter(Context context) {
        this.context = context;
        members = new ArrayList<>();
    }

    public void setMembers(List<MemberBean.Member> members) {
        this.members.clear();
        if (members != null) {
            this.members.addAll(members);
        }
        refresh();
    }

    @Override
    public int getItemCount() {
        // At most four members are shown, plus the add tile: 0 members gives 1 item, 3 gives 4,
        // and 7 gives 5 (members 0 to 3, then the add tile).
        return members.size() > 4 ? 5 : members.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_member_add,parent,false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
        // The last position is always the add tile because getItemCount reserves one slot beyond
        // the members it shows.
        if (position == getItemCount() - 1) {
            memberViewHolder.addView.setVisibility(View.VISIBLE);
        } else {
            // The add overlay is hidden here on purpose, since this holder may have shown the add
            // tile on an earlier bind.
            memberViewHolder.addView.setVisibility(View.GONE);
            MemberBean.Member member = members.get(position);
            setLogo(context, member.portrait, member.nickname,
                    memberViewHolder.iconLayout, memberViewHolder.iconTextTop, memberViewHolder.iconTextBottom, memberViewHolder.iconImage);
        }
        memberViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == getItemCount() - 1) {
                    //最后一个条目是添加成员
                    TeamBean.Content team = TeamHolder.getInstance().currentTeam;
                    MyQRcodeActivity.start(context, team);
                } else {
                    TeamBean.Content team = TeamHolder.getInstance().currentTeam;
                    //条目点击
                    MemberBean.Member member = members.get(position);
                    // When both isPublic and userRole are 0, a member may open only their own
                    // profile, found by comparing the logged-in user's id with the member id;
                    // tapping anyone else shows a toast instead. Any other value of either field
                    // lets every member be opened.
                    if (team.isPublic == 0 && team.userRole == 0) {
                        if (LoginManager.getInstance().user.id.equals(member.id)) {
                            // This cast requires the adapter to have been built with an Activity
                            // context.
                            UserInfoActivity.start((Activity) context, member.id, member.nickname);
                        } else {
                            ToastUtils.showToast("仅管理员可以查看");
                        }
                    } else {
                        UserInfoActivity.start((Activity) context, member.id, member.nickname);
                    }
                }
            }
        });
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        RelativeLayout iconLayout;
        TextView iconTextTop, iconTextBottom;
        ImageView iconImage;
        View addView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_member_add_rootRel);
            iconLayout = itemView.findViewById(R.id.item_member_add_iconRel);
            iconTextTop = itemView.findViewById(R.id.item_member_add_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_member_add_iconTextBottom);
            iconImage = itemView.findViewById(R.id.item_member_add_iconImg);
            addView = itemView.findViewById(R.id.item_member_addView);
        }
    }
}
