/*
 * Lists team notifications, each with a message, a description, an avatar and a formatted time,
 * and lets only application notices be tapped. setNews replaces the adapter's list and calls the
 * base refresh(). onBindViewHolder shows a trailing arrow only for type "TEAMAPPLY", and its click
 * handler passes the position to the registered NotifyItemClickListener only while that arrow is
 * visible, so the arrow's visibility also serves as the clickable flag.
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
import com.android.project.pro.bean.team.NotifyBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息适配器
 */

public class NotifyAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Filled only through setNews, which clears it first, so each call replaces the previous
     * contents rather than appending to them.
     */
    public List<NotifyBean.News> newsList;
    /**
     * May stay null, and clicks are then ignored.
     */
    private NotifyItemClickListener listener;

    public NotifyAdapter(Context context) {
        this.context = context;
        newsList = new ArrayList<>();
    }

    public void setNews(List<NotifyBean.News> news) {
        this.newsList.clear();
        if (news != null) {
            newsList.addAll(news);
        }
        refresh();
    }
    
    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notify,parent,false);
        return new NotifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotifyViewHolder notifyViewHolder = (NotifyViewHolder) holder;
        NotifyBean.News news = newsList.get(position);
        notifyViewHolder.nameText.setText(news.message);
        notifyViewHolder.infoText.setText(news.des);
        setLogo(context, news.imageUrl, news.nickname,
                notifyViewHolder.iconLayout, notifyViewHolder.iconTextTop, notifyViewHolder.iconTextBottom, notifyViewHolder.iconImage);
        notifyViewHolder.timeText.setText(DateUtil.format(news.createTime));
        // The comparison is exact and case-sensitive, and type must be non-null or binding throws.
        // Both branches set the arrow's visibility because the holder is reused for rows of other
        // types.
        if (news.type.equals("TEAMAPPLY")) {
            notifyViewHolder.arrowImage.setVisibility(View.VISIBLE);
        } else {
            notifyViewHolder.arrowImage.setVisibility(View.GONE);
        }
        notifyViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the arrow state at click time keeps the rule in one place: a "TEAMAPPLY"
                // row has a visible arrow and reports its position, and any other row does
                // nothing.
                if (listener != null && notifyViewHolder.arrowImage.getVisibility() == View.VISIBLE) {
                    // position is the value captured when this row was bound, and it indexes
                    // newsList as it was at that time.
                    listener.onItemClick(position);
                }
            }
        });
    }

    class NotifyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootLayout;
        private TextView iconTextTop, iconTextBottom, nameText, infoText;
        private ImageView iconImage;
        private RelativeLayout iconLayout;
        private TextView timeText;
        private ImageView arrowImage;

        public NotifyViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_notify_rootRel);
            iconTextTop = itemView.findViewById(R.id.item_notify_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_notify_iconTextBottom);
            nameText = itemView.findViewById(R.id.item_notify_name);
            infoText = itemView.findViewById(R.id.item_notify_info);
            iconImage = itemView.findViewById(R.id.item_notify_iconImg);
            iconLayout = itemView.findViewById(R.id.item_notify_iconRel);
            timeText = itemView.findViewById(R.id.item_notify_time);
            arrowImage = itemView.findViewById(R.id.item_notify_iconArrow);
        }
    }

    public void setOnItemClickListener(NotifyItemClickListener listener) {
        this.listener = listener;
    }
    public interface NotifyItemClickListener {
        void onItemClick(int position);
    }
}
