package com.android.project.ui.main.team.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.CameraLikeInfo;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:点赞
 */
public class DianZanAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<CameraLikeInfo> likes;

    public DianZanAdapter(Context context) {
        this.context = context;
        this.likes = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dianzan, parent, false);
        return new DianZanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DianZanViewHolder dianZanViewHolder = (DianZanViewHolder) holder;

        CameraLikeInfo like = likes.get(position);
        //最后一个昵称后不加逗号
        if (position < likes.size() - 1) {
            dianZanViewHolder.nicknameText.setText(like.nickname + "，");
        } else {
            dianZanViewHolder.nicknameText.setText(like.nickname);
        }
    }

    @Override
    public int getItemCount() {
        if (likes == null) {
            return 0;
        } else {
            return likes.size();
        }
    }

    class DianZanViewHolder extends RecyclerView.ViewHolder {

        TextView nicknameText;

        public DianZanViewHolder(View itemView) {
            super(itemView);
            nicknameText = itemView.findViewById(R.id.item_dianzan_text);
        }
    }
}
