/*
 * Lists the team's members except the logged-in user, drawing each row with the base adapter's
 * setLogo and the member's nickname. Each setMembers call rebuilds the list, dropping the member
 * whose id equals the id of LoginManager's current user, then redraws the whole view. Taps report
 * positions in this filtered list, so callers must index members, not the list they passed in.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

/** The members the team can be handed to: everyone but the logged-in user; a tap picks one. */
public class TransferMemberAdapter extends BaseRecyclerAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    /**
     * Holds only the filtered members; the positions the listener reports point into this list.
     */
    public List<MemberBean.Member> members = new ArrayList<>();
    private OnItemClickListener listener;

    public TransferMemberAdapter(Context context) {
        this.context = context;
    }

    public void setMembers(List<MemberBean.Member> list) {
        members.clear();
        UserBean user = LoginManager.getInstance().user;
        if (list != null) {
            for (MemberBean.Member member : list) {
                // With no logged-in user nothing is dropped. Example: passing [A, B, C] while B is
                // logged in keeps [A, C], and a tap on C reports 1.
                if (user == null || !user.id.equals(member.id)) {
                    members.add(member);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The anonymous subclass exists only because ViewHolder is abstract. Child views are
        // looked up again on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        View view = holder.itemView;
        MemberBean.Member member = members.get(position);
        setLogo(context, member.portrait, member.nickname, view.findViewById(R.id.item_member_iconRel),
                (TextView) view.findViewById(R.id.item_member_iconTextTop), (TextView) view.findViewById(R.id.item_member_iconTextBottom),
                (ImageView) view.findViewById(R.id.item_member_iconImg));
        ((TextView) view.findViewById(R.id.item_member_name)).setText(member.nickname);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap made while no listener is set does nothing.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }
}
