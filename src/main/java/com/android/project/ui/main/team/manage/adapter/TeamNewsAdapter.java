/*
 * Lists team activity entries, each showing who acted, either a like heart or a comment text, a
 * formatted time, the related image loaded with Glide, and an avatar drawn by the base class's
 * setLogo. setNews replaces the list and addNews appends to it, and both then call the base
 * refresh(). Tapping an entry's content area opens DaKaDetailActivity for that entry's mergeId.
 */
package com.android.project.ui.main.team.manage.adapter;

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
import com.android.project.pro.bean.teamwm.TeamNewsBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.manage.detail.DaKaDetailActivity;
import com.android.project.util.DateUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队动态适配器
 */

public class TeamNewsAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Set up when it is declared, so setNews and addNews can be called straight after
     * construction.
     */
    public List<TeamNewsBean> newsList = new ArrayList<>();

    public TeamNewsAdapter(Context context) {
        this.context = context;
    }

    public void setNews(List<TeamNewsBean> newsList) {
        this.newsList.clear();
        if (newsList != null) {
            this.newsList.addAll(newsList);
        }
        refresh();
    }

    /**
     * Appends without clearing, so passing the same page twice shows duplicate rows; null input
     * only triggers refresh().
     */
    public void addNews(List<TeamNewsBean> newsList) {
        if (newsList != null) {
            this.newsList.addAll(newsList);
        }
        refresh();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teamnews, parent, false);
        return new TeamNewsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TeamNewsViewHolder teamNewsViewHolder = (TeamNewsViewHolder) holder;
        final TeamNewsBean news = newsList.get(position);
        teamNewsViewHolder.nameText.setText(news.nickname);
        // The match ignores case, so "Like" and "LIKE" also count, but type itself must be
        // non-null.
        if ("like".equals(news.type.toLowerCase())) {
            teamNewsViewHolder.loveImage.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the comment's space in the layout while the heart shows, whereas the
            // heart uses GONE on comment rows.
            teamNewsViewHolder.commentText.setVisibility(View.INVISIBLE);
        } else {
            teamNewsViewHolder.loveImage.setVisibility(View.GONE);
            teamNewsViewHolder.commentText.setVisibility(View.VISIBLE);
            // Both branches set both views because holders are reused across like and comment
            // rows.
            teamNewsViewHolder.commentText.setText(news.content);
        }
        String time = DateUtil.format(news.createTime);
        teamNewsViewHolder.timeText.setText(time);
        // Every row loads its image again, so a recycled holder's old picture is replaced by this
        // entry's image.
        Glide.with(context).load(news.imageUrl).into(teamNewsViewHolder.rightImage);
        setLogo(context, news.portrait, news.nickname, teamNewsViewHolder.iconLayout, teamNewsViewHolder.iconTextTop, teamNewsViewHolder.iconTextBottom, teamNewsViewHolder.headImage);
        teamNewsViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // news is final and captured at each bind, so the tap opens the entry shown now
                // rather than one read from the list at click time.
                DaKaDetailActivity.start3(context,news.mergeId);
            }
        });
    }

    class TeamNewsViewHolder extends RecyclerView.ViewHolder {
        View contentLayout;
        ImageView headImage;
        TextView nameText, commentText;
        ImageView loveImage;
        TextView timeText;
        ImageView rightImage;
        TextView iconTextTop, iconTextBottom;
        RelativeLayout iconLayout;

        public TeamNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.item_teamNews_con);
            headImage = itemView.findViewById(R.id.item_teamNews_headImg);
            nameText = itemView.findViewById(R.id.item_teamNews_name);
            commentText = itemView.findViewById(R.id.item_teamNews_comment);
            loveImage = itemView.findViewById(R.id.item_teamNews_love);
            timeText = itemView.findViewById(R.id.item_teamNews_time);
            rightImage = itemView.findViewById(R.id.item_teamNews_rightImg);
            iconTextTop = itemView.findViewById(R.id.item_teamNews_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_teamNews_iconTextBottom);
            iconLayout = itemView.findViewById(R.id.item_teamNews_iconRel);
        }
    }
}
