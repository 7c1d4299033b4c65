/*
 * Binds check-in posts into a list. Type 0 puts one header row at position 0, so list positions
 * sit one past item indices. Each post row gets a fresh three-column PictureAdapter. Name taps go
 * to UserInfoActivity and image taps go to the big-image viewer. Likes and comment taps are
 * handled through DianZanPingLunView and PingLunView. Adding, replying to or deleting a comment
 * goes through sendComment, whose reply replaces the post's comment list before the whole list is
 * refreshed.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.CameraCommentInfo;
import com.android.project.pro.bean.team.CameraTeamImageInfo;
import com.android.project.pro.bean.team.DaKaDetailBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.manage.detail.TeamBigImgActivity;
import com.android.project.ui.main.team.manage.detail.UserInfoActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.view.DianZanPingLunView;
import com.android.project.ui.main.view.PingLunView;
import com.android.project.ui.main.view.TeamWorkHeader;
import com.android.project.util.ConUtil;
import com.android.project.util.DateUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Check-in posts: who, when, where, the images, likes and comments. Type 0 (the day's feed) puts a
 * header with the date and the signed / not signed counts above the posts; type 1 shows posts only.
 * A post's images open the viewer, whose result comes back with the post's index in items.
 */
public class DaKaCircleAdapter extends BaseRecyclerAdapter {
    protected Context context;
    private int type;
    /**
     * date and both counts are read only when the header binds. Set them before a refresh for the
     * header to show the new values.
     */
    public String date;
    public int signNum, unSignNum;
    /**
     * Indices into this list, without the header offset, are what the viewer and
     * DianZanPingLunView receive.
     */
    public List<CameraTeamImageInfo> items = new ArrayList<>();

    public DaKaCircleAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Clears first, then appends through addData. A null list leaves the adapter empty but still
     * refreshes.
     */
    public void setData(List<CameraTeamImageInfo> list) {
        items.clear();
        addData(list);
    }

    /**
     * Appends for paging. refresh() runs even when list is null.
     */
    public void addData(List<CameraTeamImageInfo> list) {
        if (list != null) {
            items.addAll(list);
        }
        refresh();
    }

    /**
     * For example, type 0 with 5 posts gives 6 rows, and position 3 shows items[2]. Type 1 with 5
     * posts gives 5 rows, and position 3 shows items[3].
     */
    private int headerCount() {
        return type == 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and 1 is a post. Only position 0 of a type-0 adapter is a header.
        return position < headerCount() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size() + headerCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderViewHolder(new TeamWorkHeader(context));
        }
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it twice.
        return new PostViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dakacircle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            TeamWorkHeader header = ((HeaderViewHolder) holder).header;
            header.setDate(date);
            header.setData(unSignNum, signNum);
            // The date tap opens the host's time bar. findViewById returns null when the host
            // layout lacks that view, and the check allows for that.
            header.showTipsView(false);
            // The date opens the host's (TeamManagerActivity's) calendar time bar.
            header.setCallBackListener(() -> {
                View timeBar = ((Activity) context).findViewById(R.id.activity_teammanager_timeRel);
                if (timeBar != null) {
                    timeBar.setVisibility(View.VISIBLE);
                }
            });
            return;
        }
        // This subtracts the header offset. For type 0, position 1 maps to index 0.
        final int index = position - headerCount();
        final CameraTeamImageInfo item = items.get(index);
        final PostViewHolder viewHolder = (PostViewHolder) holder;
        viewHolder.nameText.setText(item.nickname);
        setLogo(context, item.portrait, item.nickname, viewHolder.iconRel, viewHolder.iconTextTop, viewHolder.iconTextBottom, viewHolder.headImg);
        // The first image supplies the time and the place. A post without images shows empty
        // strings for both.
        boolean hasImage = item.cameraTeamImageInfos != null && item.cameraTeamImageInfos.size() > 0;
        viewHolder.timeText.setText(hasImage ? DateUtil.format(item.cameraTeamImageInfos.get(0).createTime) : "");
        viewHolder.positionText.setText(hasImage && item.cameraTeamImageInfos.get(0).position != null ? item.cameraTeamImageInfos.get(0).position : "");
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.start((Activity) context, item.userId, item.nickname);
            }
        });
        // A new PictureAdapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous post's images.
        PictureAdapter pictureAdapter = new PictureAdapter(context, 0);
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        viewHolder.recyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setData(item.cameraTeamImageInfos);
        pictureAdapter.setOnItemClickListener(new PictureAdapter.PictureItemClickListener() {
            @Override
            public void onItemClick(int imageIndex) {
                // Passes the post's index in items, not the row position, together with the tapped
                // image's index.
                TeamBigImgActivity.start((Activity) context, item.cameraTeamImageInfos, index, imageIndex);
            }
        });
        viewHolder.dianZanPingLunView.setData(index, item, new DianZanPingLunView.CommentActionListener() {
            @Override
            public void onLikeToggled() {
                // A like toggle only redraws the list. No request is sent from here.
                refresh();
            }

            @Override
            public void onCommentClick(final CameraCommentInfo comment, int position) {
                // A null comment starts a new top-level comment instead of acting on an existing
                // one.
                if (comment == null) {
                    editComment(item, null);
                    return;
                }
                // The delete action's flag is true for the comment's author, or when the user's
                // role in the current team is above 0.
                boolean mine = LoginManager.getInstance().user.id.equals(comment.userId);
                viewHolder.pingLunView.isGoneDeleteText(mine || TeamHolder.getInstance().currentTeam.userRole > 0);
                viewHolder.pingLunView.setClickListenr(new PingLunView.ClickListenr() {
                    @Override
                    public void clickBtn(int type) {
                        // Button type 0 replies to the comment. Any other type deletes it by its
                        // id.
                        if (type == 0) {
                            editComment(item, comment);
                        } else {
                            sendComment(ApiUrls.SIGN_COMMENT_DELETE, item, "commentId", comment.id);
                        }
                    }
                });
            }
        });
    }

    /** A new comment on the post, or a reply to one of its comments. */
    private void editComment(final CameraTeamImageInfo item, final CameraCommentInfo replyTo) {
        // The title is "评论" for a new comment and "回复" plus the author's nickname for a reply.
        String title = replyTo == null ? "评论" : "回复" + replyTo.nickname;
        DialogUtil.showChatEditDialog(context, "", title, true, new DialogUtil.ClickContentListener() {
            @Override
            public void onClick(boolean isOK, String content) {
                // Whitespace-only text is dropped. Otherwise the trimmed text is sent.
                if (isOK && !TextUtils.isEmpty(content.trim())) {
                    // For a new comment replyCommentId is null, and sendComment then leaves it
                    // out.
                    sendComment(ApiUrls.SIGN_COMMENT, item, "content", content.trim(), "replyCommentId", replyTo == null ? null : replyTo.id);
                }
            }
        });
    }

    /** Posts the change; the answer is the post as it now stands, whose comments replace ours. */
    private void sendComment(String url, final CameraTeamImageInfo item, String... pairs) {
        // teamId and mergeId are always sent. The rest come from pairs.
        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        params.put("mergeId", item.mergeId);
        // pairs is read as key then value. A trailing key without a value is ignored, and a null
        // value drops its key. For example, ("content","hi","replyCommentId",null) adds only
        // content=hi.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                params.put(pairs[i], pairs[i + 1]);
            }
        }
        HttpClient.post(url, params, DaKaDetailBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                if (data != null) {
                    DaKaDetailBean bean = (DaKaDetailBean) data;
                    if (ConUtil.isRequestSuccess(bean.success) && bean.content != null) {
                        // Only the comment list is taken from the reply. The post's other fields
                        // stay as they were.
                        item.cameraCommentInfos = bean.content.cameraCommentInfos;
                        refresh();
                    } else {
                        // A reply that reports failure, or has no content, shows the server's
                        // message instead.
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Holds the TeamWorkHeader, which is itself the row view.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TeamWorkHeader header;

        HeaderViewHolder(@NonNull TeamWorkHeader header) {
            super(header);
            this.header = header;
        }
    }

    class PostViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout iconRel;
        TextView iconTextTop, iconTextBottom, nameText, timeText, positionText;
        ImageView headImg;
        RecyclerView recyclerView;
        DianZanPingLunView dianZanPingLunView;
        PingLunView pingLunView;

        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        PostViewHolder(@NonNull View itemView) {
            super(itemView);
            iconRel = itemView.findViewById(R.id.item_dakacircle_iconRel);
            iconTextTop = itemView.findViewById(R.id.item_dakacircle_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_dakacircle_iconTextBottom);
            headImg = itemView.findViewById(R.id.item_dakacircle_headImg);
            nameText = itemView.findViewById(R.id.item_dakacircle_name);
            timeText = itemView.findViewById(R.id.item_dakacircle_time);
            positionText = itemView.findViewById(R.id.item_dakacircle_position);
            recyclerView = itemView.findViewById(R.id.item_dakacircle_recycle);
            dianZanPingLunView = itemView.findViewById(R.id.item_dakacircle_dianZanPingLunView);
            pingLunView = itemView.findViewById(R.id.item_dakacircle_pingLunView);
        }
    }
}
