/*
 * Lists album sync entries in a RecyclerView, each row showing the entry name and an on/off switch
 * image picked from its isOpen value. A switch tap never edits the row data; it asks the owning
 * SyncPhotoFragment to request the opposite state, and rows only redraw when setData is called
 * again. Row taps go, by position, to an optional ClickItemListener. getSyncSize counts the
 * enabled entries and also stores that count in WaterMarkPictureUtil's syncAlbumSize.
 */
package com.android.project.ui.main.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.AlbumSyncBean;
import com.android.project.ui.main.team.SyncPhotoFragment;
import com.android.project.util.camera.WaterMarkPictureUtil;

import java.util.ArrayList;
import java.util.List;

public class SyncPhotoAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list: setData copies into it instead of replacing the reference, so
     * the object stays the same for the adapter's whole life.
     */
    public List<AlbumSyncBean.Content> data;
    private SyncPhotoFragment syncPhotoFragment;


    public SyncPhotoAdapter(SyncPhotoFragment syncPhotoFragment) {
        this.syncPhotoFragment = syncPhotoFragment;
        this.data = new ArrayList<>();
    }


    /**
     * A null list leaves the adapter empty; every call redraws all rows, because no item-level
     * change is reported.
     */
    public void setData(List<AlbumSyncBean.Content> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选择中的数量
     */
    public int getSyncSize() {
        // Only isOpen == 1 counts, so isOpen values 1, 0, 1 give 2; any other value counts as off.
        int size = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isOpen == 1) {
                size = size + 1;
            }
        }
        //同步上传相册个数
        WaterMarkPictureUtil.getInstance().syncAlbumSize = size;
        return size;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(syncPhotoFragment.getContext()).inflate(
                R.layout.item_syncphoto, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final AlbumSyncBean.Content content = data.get(position);
        myViewHolder.title.setText(content.name);
        // Any value other than 1 shows the off image, matching how getSyncSize counts.
        if (content.isOpen == 1) {
            myViewHolder.switchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            myViewHolder.switchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        myViewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    // The position passed is the one captured when this row was last bound.
                    clickItemListener.clickItemContent(position);
                }
            }
        });

        myViewHolder.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only isOpen == 0 requests 1; every other value, 1 included, requests 0.
                int type = 0;//0关1开
                if (content.isOpen == 0) {
                    type = 1;
                } else {
                    type = 0;
                }
                // The row keeps its old state until the fragment supplies fresh data through
                // setData.
                syncPhotoFragment.requestSetSync(content.id, type);
            }
        });
    }


    private ClickItemListener clickItemListener;

    public interface ClickItemListener {
        void clickItemContent(int position);
    }

    public void setClickListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }


    /**
     * Caches the three row views once per inflated row so binding does no lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootRel;
        private ImageView switchBtn;
        private TextView title;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_syncphoto_rootRel);
            switchBtn = itemView.findViewById(R.id.item_syncphoto_switchBtn);
            title = itemView.findViewById(R.id.item_syncphoto_title);
        }
    }

}
