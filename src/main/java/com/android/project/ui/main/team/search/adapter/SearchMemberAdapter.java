/*
 * Shows searched users as rows in a RecyclerView. setUsers replaces the contents of the adapter's
 * own list and redraws everything. onCreateViewHolder inflates one item layout, and
 * MemberViewHolder looks up its four views once. onBindViewHolder passes each user's portrait and
 * nickname, together with those views, to the inherited setLogo. The list object is created once
 * in the constructor, and after that only its contents change.
 */
package com.android.project.ui.main.team.search.adapter;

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
import com.android.project.pro.bean.team.SearchTeamBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchMemberAdapter extends BaseRecyclerAdapter {

    /**
     * Used to inflate rows and passed to setLogo on every bind.
     */
    private Context context;
    public List<SearchTeamBean.CameraUser> users;

    public SearchMemberAdapter(Context context) {
        this.context = context;
        this.users = new ArrayList<>();
    }

    /**
     * Copies the entries into the existing list instead of keeping the caller's list, so later
     * changes to the passed list don't reach the adapter. Passing null just empties it.
     */
    public void setUsers(List<SearchTeamBean.CameraUser> users) {
        this.users.clear();
        if (users != null) {
            this.users.addAll(users);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_search_memberitem, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
        // position is bounded by getItemCount, so it stays valid as long as users is only changed
        // through setUsers, which calls notifyDataSetChanged.
        SearchTeamBean.CameraUser user = users.get(position);
        setLogo(context, user.portrait, user.nickname,
                memberViewHolder.iconLayout, memberViewHolder.topText, memberViewHolder.bottomText, memberViewHolder.iconImage);
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    /**
     * Holds the row's views so a recycled row is bound without repeating findViewById.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {

        private TextView topText;
        private TextView bottomText;
        private ImageView iconImage;
        private RelativeLayout iconLayout;

        public MemberViewHolder(View itemView) {
            super(itemView);
            topText = (TextView) itemView.findViewById(R.id.view_search_memberitem_iconTextTop);
            bottomText = (TextView) itemView.findViewById(R.id.view_search_memberitem_iconTextBottom);
            iconImage = (ImageView) itemView.findViewById(R.id.view_search_memberitem_iconImg);
            iconLayout = (RelativeLayout) itemView.findViewById(R.id.view_search_memberitem_iconRel);
        }
    }
}
