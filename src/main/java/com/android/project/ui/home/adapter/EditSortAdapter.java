/*
 * Lists albums for editing, one row per CloudAlbumBean.Content showing its name with delete and
 * update buttons. setData replaces the contents of the adapter's own list and redraws every row.
 * Delete hands the album id to EditSortActivity.showDeleteDialog, so the context must be that
 * activity. Update packs the id and name into a FileInfoBean and opens AddNickActivity.
 */
package com.android.project.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.album.CloudAlbumBean;
import com.android.project.pro.bean.team.FileInfoBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.home.EditSortActivity;
import com.android.project.ui.main.team.login.AddNickActivity;

import java.util.ArrayList;
import java.util.List;

public class EditSortAdapter extends BaseRecyclerAdapter {

    public List<CloudAlbumBean.Content> data;
    private Context mContext;

    public EditSortAdapter(Context context) {
        this.mContext = context;
        data = new ArrayList<>();
    }

    /**
     * A null list leaves the adapter empty instead of failing.
     */
    public void setData(List<CloudAlbumBean.Content> list){
        data.clear();
        if (list != null){data.addAll(list);}
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_editsort,viewGroup,false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder mHolder = (MyViewHolder) viewHolder;
        // Captured as final so the listeners set below act on the album bound here; rebinding the
        // holder replaces them.
        final CloudAlbumBean.Content content = data.get(position);

        mHolder.nameText.setText(content.name);

        // The album id, not the row position, identifies what to delete.
        mHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditSortActivity)mContext).showDeleteDialog(content.id);
            }
        });


        mHolder.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album id goes in as labelId and its current name as title; no other field of
                // the bean is set here.
                FileInfoBean bean = new FileInfoBean();
                bean.labelId = content.id;
                bean.title = content.name;
                AddNickActivity.jump((Activity)mContext,bean);
            }
        });

    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText,secondNameText;
        private Button deleteBtn,updateBtn;

        public MyViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView)itemView.findViewById(R.id.item_editsort_nameText);
            secondNameText = (TextView)itemView.findViewById(R.id.item_editsort_secondNameText);
            deleteBtn = (Button)itemView.findViewById(R.id.item_editsort_deleteBtn);
            updateBtn = (Button)itemView.findViewById(R.id.item_editsort_updateBtn);
        }
    }
}
