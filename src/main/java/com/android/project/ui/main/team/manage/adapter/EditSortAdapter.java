package com.android.project.ui.main.team.manage.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.FileInfoBean;
import com.android.project.pro.bean.team.PicturesSortBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.manage.detail.EditSortActivity;

import java.util.ArrayList;
import java.util.List;

public class EditSortAdapter extends BaseRecyclerAdapter {
    private Context context;
    public List<PicturesSortBean.Content> items;

    public EditSortAdapter(Context mContext) {
        this.context = mContext;
        this.items = new ArrayList<>();
    }

    public void setItems(List<PicturesSortBean.Content> items) {
        this.items.clear();
        if (items != null)
            this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_editsort, parent, false);
        return new EditSortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EditSortViewHolder viewHolder = (EditSortViewHolder) holder;
        final PicturesSortBean.Content content = items.get(position);
        viewHolder.nameText.setText(content.title);
        if (TextUtils.isEmpty(content.subtitle)) {
            viewHolder.secondNameText.setVisibility(View.GONE);
        } else {
            viewHolder.secondNameText.setText(content.subtitle);
            viewHolder.secondNameText.setVisibility(View.VISIBLE);
        }

        //teamId和id相同则不显示删除按钮，不同则显示
        if (content.teamId.equals(content.id)) {
            viewHolder.deleteBtn.setVisibility(View.GONE);
        } else {
            viewHolder.deleteBtn.setVisibility(View.VISIBLE);
        }
        viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditSortActivity) context).confirmDelete(content.id);
            }
        });

        viewHolder.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileInfoBean bean = new FileInfoBean();
                bean.teamId = content.teamId;
                bean.labelId = content.id;
                bean.title = content.title;
                bean.subtitle = content.subtitle;
                AddNickActivity.jump((Activity) context, bean);
            }
        });
    }

    class EditSortViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView secondNameText;
        private Button deleteBtn;
        private Button updateBtn;

        public EditSortViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.item_editsort_nameText);
            secondNameText = (TextView) itemView.findViewById(R.id.item_editsort_secondNameText);
            deleteBtn = (Button) itemView.findViewById(R.id.item_editsort_deleteBtn);
            updateBtn = (Button) itemView.findViewById(R.id.item_editsort_updateBtn);
        }
    }
}
