/*
 * Supplies a RecyclerView with a header cell followed by one preview image per puzzle layout,
 * taken from one of three PTDataUtil lists chosen by the constructor's type. Binding loads each
 * preview with Glide and shows a badge when the layout's isMustDaKaWang flag is set. Tapping a
 * flagged preview while the user is not VIP opens VipActivity1. Tapping any other preview asks for
 * write-storage permission and, once it is granted, opens PingTuActivity with the layout's ptTag.
 * The Context must be an Activity that is also a FragmentActivity, since the click path casts it
 * to both.
 */
package com.android.project.ui.pingtu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.pt.PTBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.person.VipActivity1;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.pingtu.util.PTDataUtil;
import com.android.project.util.PermissionUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图布局预览适配器
 */
public class PingTuPreviewAdapter extends RecyclerView.Adapter {

    public PTBean selectPTBean; //选中的布局数据bean
    /**
     * Holds the constructor's type (0, 1 or 2) that picked which layout list is shown.
     */
    public int mState = 0;
    /**
     * View types returned by getItemViewType: only adapter position 0 is the header, and every
     * other position is content.
     */
    private final int type_header = 0;
    private final int type_content = 1;
    private Context mContext;
    private List<PTBean> previewList;

    /**
     * Any type other than 0, 1 or 2 keeps the empty list, so the adapter then shows only the
     * header.
     */
    public PingTuPreviewAdapter(final Context mContext, int type) {
        this.mContext = mContext;
        this.mState = type;
        previewList = new ArrayList<>();
        if (type == 0) {
            previewList = PTDataUtil.getCurrencyPT();
        } else if (type == 1) {
            previewList = PTDataUtil.getPropertyPT();
        } else if (type == 2) {
            previewList = PTDataUtil.getEngineerPT();
        }
    }

    public interface ClickListener {
        void clickItem(int currency);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header at position 0, so 5 layouts give a count of 6.
        return previewList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == type_header) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.header_left, parent, false);
            return new HaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_pingtu_preview, parent, false);
            return new MyViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header needs no binding, and content positions are shifted by one, so position 1
        // shows previewList index 0.
        if (position == 0) {
            return;
        }
        MyViewHolder holder1 = (MyViewHolder) holder;
        PTBean data = previewList.get(position - 1);
        Glide.with(mContext).load(data.preview).into(holder1.image);
        // Visibility is set in both branches because a recycled holder keeps whatever state its
        // last binding left.
        if (data.isMustDaKaWang) {
            holder1.dakaWangImg.setVisibility(View.VISIBLE);
        } else {
            holder1.dakaWangImg.setVisibility(View.GONE);
        }
        holder1.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flagged layouts require VIP; VIP users and unflagged layouts both fall
                // through to the permission path.
                if (data.isMustDaKaWang && !UserInfo.getInstance().isVip()) {
                    if (!UserInfo.getInstance().isVip()) {
                        VipActivity1.jump((Activity) mContext);
                        return;
                    }
                } else {
                    //跳转拼图
                    PermissionUtil.checkWriteStoragePermission((FragmentActivity) mContext, new PermissionUtil.CallLisenter() {
                        @Override
                        public void onCall(boolean result, int requestCode) {
                            // The layout opens only when the permission callback reports success,
                            // and a refusal leaves the screen unchanged.
                            if (result) {
                                PingTuActivity.jump(mContext, previewList.get(position - 1).ptTag);
                            }
                        }
                    });
                }
            }
        });
    }

    //添加Adapter点击事件监听器
    public void setClickListener(PingTuPreviewAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private PingTuPreviewAdapter.ClickListener clickListener;

    /**
     * Holder for a content row: the preview image and the badge shown for flagged layouts.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView dakaWangImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_pingtu_preview_img);
            dakaWangImg = (ImageView) itemView.findViewById(R.id.item_pingtu_preview_dakaWangimage);
        }
    }

    class HaderViewHolder extends RecyclerView.ViewHolder {
        View leftHeadView;

        public HaderViewHolder(View itemView) {
            super(itemView);
            leftHeadView = itemView.findViewById(R.id.header_left_view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return type_header;
        }
        return type_content;
    }
}
