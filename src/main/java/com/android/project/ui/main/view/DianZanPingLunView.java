/*
 * Binds the like and comment area under one team camera image item and handles taps in it. setData
 * takes a CameraTeamImageInfo, sets the like icon colour, hides or shows the like strip and
 * comment list, feeds the comment adapter, and re-attaches every click listener to that item. A
 * like tap changes the item in place: it flips isLike, edits the item's like list, notifies the
 * host listener and then posts the change to the server. setData relies on the views and adapter
 * that initViewsAndEvents sets up, so it must run after that.
 */
package com.android.project.ui.main.view;

import android.app.Activity;
import com.android.project.util.ConUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.application.BaseApplication;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.CameraCommentInfo;
import com.android.project.pro.bean.team.CameraLikeInfo;
import com.android.project.pro.bean.team.CameraTeamImageInfo;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.manage.adapter.PingLunAdapter;
import com.android.project.ui.main.team.manage.detail.UserInfoActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.AvatarUtil;
import com.android.project.util.ToastUtils;
import com.android.project.view.BaseView;

import java.util.HashMap;
import java.util.List;

public class DianZanPingLunView extends BaseView {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_dianzanpinglun;
    }

    /*点赞的图标*/
    ImageView dianZanImg;
    /*点赞的文本*/
    TextView dianZanText;
    /*点赞按钮*/
    View dianZanLinear;
    /*点赞列表左侧图标*/
    ImageView dianZanLeftImg;
    /*点赞列表*/
    LikesView likesView;
    /*评论列表*/
    RecyclerView recyclerView;
    /*评论按钮*/
    View pinglunLinear;
    /**
     * Divider that is shown and hidden together with the comment list.
     */
    View pinglunRecycleLine;
    /**
     * Created once in initViewsAndEvents and refilled on every setData; the item click handler
     * reads its comments list by index.
     */
    PingLunAdapter adapter;

    public DianZanPingLunView(@NonNull Context context) {
        super(context);
    }

    public DianZanPingLunView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        dianZanImg = findViewById(R.id.view_dianzanpinglun_dianzanImg);
        dianZanText = findViewById(R.id.view_dianzanpinglun_dianzanText);
        dianZanLeftImg = findViewById(R.id.view_dianzanpinglun_dianzanLeftImg);
        dianZanLinear = findViewById(R.id.view_dianzanpinglun_dianzanLinear);
        pinglunRecycleLine = findViewById(R.id.view_dianzanpinglun_pinglunRecycleLine);
        pinglunLinear = findViewById(R.id.view_dianzanpinglun_pinglunLinear);
        likesView = findViewById(R.id.view_dianzanpinglun_likesView);
        recyclerView = findViewById(R.id.view_dianzanpinglun_pinglunRecycle);
        // Vertical linear layout, so comments stack one per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PingLunAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    //评论操作监听器
    public interface CommentActionListener {
        void onLikeToggled();  // 点赞状态改变时的回调
        void onCommentClick(CameraCommentInfo comment, int position);  // 点击评论时的回调
    }

    /**
     * The position is the host list index and is passed back unchanged to the listener. Listeners
     * are replaced on each call, so a reused view acts only on the last item bound to it.
     */
    public void setData(int position, CameraTeamImageInfo d, CommentActionListener listener) {
        //点赞文本与图片
        if (d.isLike == 0) {
            //未点赞
            dianZanText.setText("");
            dianZanText.setTextColor(BaseApplication.getColorByResId(R.color.color_878787));
            dianZanImg.setImageResource(R.drawable.icon_like_gray);
        } else {
            //已点赞
            dianZanText.setText("");
            dianZanText.setTextColor(BaseApplication.getColorByResId(R.color.back_blue));
            dianZanImg.setImageResource(R.drawable.icon_like_blue);
        }
        //点赞布局
        if (d.cameraLikeInfos == null || d.cameraLikeInfos.size() == 0) {
            //无点赞
            likesView.setVisibility(GONE);
            dianZanLeftImg.setVisibility(GONE);
        } else {
            //有点赞
            dianZanLeftImg.setVisibility(VISIBLE);
            likesView.setVisibility(VISIBLE);
            likesView.setList(d.cameraLikeInfos);
        }
        //评论列表
        if (d.cameraCommentInfos == null || d.cameraCommentInfos.size() == 0) {
            recyclerView.setVisibility(GONE);
            pinglunRecycleLine.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
            pinglunRecycleLine.setVisibility(VISIBLE);
        }
        // Called even when the list is null or empty, so the adapter drops the comments of the
        // item this view showed before.
        adapter.setComments(d.cameraCommentInfos);
        /*至点赞按钮*/
        dianZanLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-zero value counts as liked and becomes 0. From 0 it becomes 1, the
                // user's like is added locally and the request is sent with type like.
                if (d.isLike == 0) {
                    d.isLike = 1;
                } else {
                    d.isLike = 0;
                }
                if (d.isLike == 0) {
                    updateLikes(d.cameraLikeInfos, false);
                } else {
                    updateLikes(d.cameraLikeInfos, true);
                }
                // Called after the like list is edited, so the host can refresh from the updated
                // item.
                if (listener != null) {
                    listener.onLikeToggled();
                }
                sendLikeRequest(d.mergeId, d.isLike);
            }
        });
        /*跳转到评论按钮*/
        pinglunLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A null comment tells the host the comment button was tapped rather than an
                    // existing comment.
                    listener.onCommentClick(null, position);
                }
                String detailId = "" + d.nickname;
            }
        });
        /*评论点击事件*/
        adapter.setOnItemClickListener(new PingLunAdapter.PingLunItemClickListener() {
            @Override
            public void onItemClick(int position1) {
                // position1 is the row inside the comment list; the host still gets the outer item
                // position.
                CameraCommentInfo comment = adapter.comments.get(position1);
                if (listener != null) {
                    listener.onCommentClick(comment, position);
                }
                TeamBean.Content c = TeamHolder.getInstance().currentTeam;
                UserBean u = LoginManager.getInstance().user;

                if (c.userRole <= 0) {
                    u.id.equals(comment.userId);
                }
            }
        });
        likesView.setClickLikeListener(new LikesView.ClickLikeListener() {
            @Override
            public void clickItem(CameraLikeInfo userId1) {
                // The cast needs the view to sit in an Activity context.
                UserInfoActivity.start((Activity) getContext(), userId1.userId, userId1.nickname);
            }
        });
    }

    //更新点赞状态
    private void updateLikes(List<CameraLikeInfo> oldList, boolean flag) {
        // With no like list there is nothing to edit locally; setData already hides the strip in
        // that case.
        if (oldList == null) {
            return;
        }
        // Adds only when the user's like is absent and removes only the first match, so repeated
        // taps never add the user twice.
        CameraLikeInfo myLike = findMyLike(oldList);
        if (flag == true) {
            //点赞
            if (myLike == null) {
                // The local entry carries only the logged-in user's id and nickname.
                CameraLikeInfo like = new CameraLikeInfo();
                like.userId = LoginManager.getInstance().user.id;
                like.nickname = LoginManager.getInstance().user.nickname;
                oldList.add(like);
            }
        } else {
            //取消点赞
            if (myLike != null) {
                oldList.remove(myLike);
            }
        }
    }

    //寻找自己的点赞数据
    private CameraLikeInfo findMyLike(List<CameraLikeInfo> list) {
        // Linear scan by user id; each entry's userId must be non-null for equals to be called on
        // it.
        for (CameraLikeInfo like : list) {
            if (like.userId.equals(LoginManager.getInstance().user.id)) {
                return like;
            }
        }
        return null;
    }

    //点赞接口请求
    public void sendLikeRequest(String mergeId, int isLike) {
        //网络请求
        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        params.put("mergeId", mergeId);
        if (isLike == 1) {
            params.put("type", "like");
        } else {
            params.put("type", "cancel");
        }
        HttpClient.request(ApiUrls.teamLike, params, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int requestCode, String path) {
                if (data != null) {
                    BaseBean baseBean = (BaseBean) data;
                    // When the server's success flag fails, only its message is shown as a toast.
                    if (!ConUtil.isRequestSuccess(baseBean.success)) {
                        ToastUtils.showToast(baseBean.message);
                        return;
                    }

                }
            }

            @Override
            public void onError(int error, String msg) {
                // Network or parse errors show the error message.
                ToastUtils.showToast(msg);
            }
        });
    }
}
