/*
 * Builds the outer list of the puzzle preview. With an empty ptTag it shows one picture grid.
 * Otherwise it shows a theme header at position 0 and the grid at position 1, plus a bottom view
 * at position 2 once there are pictures. The grid item hosts its own RecyclerView, backed by a new
 * PingTuRecyclerAdapter that receives this adapter's pictures, span count, size type and spacing.
 * Removals reported by that inner adapter are taken out of mData and forwarded through
 * ClickListener. The header's edit button calls showEditFrame on the hosting PingTuActivity.
 */
package com.android.project.ui.pingtu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.pingtu.util.PTViewFactory;
import com.android.project.ui.pingtu.view.PTBaseHeadView;
import com.android.project.ui.pingtu.view.PTBottomView;

import java.util.ArrayList;

public class PingTuContentAdapter extends RecyclerView.Adapter {

    private int sizeType = 0;

    private Context mContext;
    private String ptTag;       //空=单拼

    private int spanCount;

    public ArrayList<PictureBean> mData;
    /**
     * Set whenever a header holder is created, so it refers to the most recently created header
     * view.
     */
    public View headerView;

    private final int type_header = 0;
    private final int type_content = 1;
    private final int type_bottom = 2;

    public PingTuContentAdapter(Context context, String ptTag, int spanCount, int sizeType) {
        this.mContext = context;
        this.ptTag = ptTag;
        this.sizeType = sizeType;
        this.spanCount = spanCount;
        mData = new ArrayList<>();
    }

    /**
     * Does not call notifyDataSetChanged, so the new values take effect only at the next rebind.
     */
    public void setPingTuContent(String ptTag, int spanCount, int sizeType) {
        this.ptTag = ptTag;
        this.sizeType = sizeType;
        this.spanCount = spanCount;
    }

    public void setData(ArrayList<PictureBean> pictures) {
        mData.clear();
        if (pictures != null) {
            mData.addAll(pictures);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, unlike setData.
     */
    public void addData(ArrayList<PictureBean> pictures) {
        if (pictures != null) {
            mData.addAll(pictures);
        }
        notifyDataSetChanged();
    }

    /**
     * Passed to each newly built inner grid adapter at bind time.
     */
    private int spaceType;

    public void setSpaceType(int spaceType) {
        this.spaceType = spaceType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (TextUtils.isEmpty(ptTag)) {
            return 1;           //单拼
        }
        // Example: with a theme tag and no pictures there are 2 items (header and grid); with 5
        // pictures there are 3, adding the bottom view.
        return mData == null || mData.size() == 0 ? 2 : 3;      //双拼 --> 提示主题， recyclerview
    }

    @Override
    public int getItemViewType(int position) {
        if (TextUtils.isEmpty(ptTag)) {
            return type_content;
        }
        // With a theme, position 1 is always the picture grid.
        return position == 0 ? type_header : position == 2 ? type_bottom : type_content;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Makes the header span the full width; every other item takes one column.
                    // This applies only when the outer list uses a GridLayoutManager.
                    return getItemViewType(position) == type_header ?
                            gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == type_header) {
            // The factory picks the header view for the tag; the holder casts it to
            // PTBaseHeadView.
            return new HaderViewHolder(PTViewFactory.getPTHeadView(mContext, ptTag));
        } if (viewType == type_bottom) {
            return new BottomViewHolder(new PTBottomView(mContext));
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pingtu_recycler, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (!TextUtils.isEmpty(ptTag)) {
            if (position == 0){
                bindHeader(viewHolder, position);
            }else if (position == 2){
                bindBottom(viewHolder,position);
            }else {
                // bindPicture does not use this index; the grid always receives all of mData.
                bindPicture(viewHolder, position-1);
            }
        } else{
            bindPicture(viewHolder, position);
        }
    }

    private void bindHeader(@NonNull RecyclerView.ViewHolder viewHolder, int position){
        HaderViewHolder holder = (HaderViewHolder) viewHolder;
        holder.baseHeadView.setData();
        holder.baseHeadView.setClickEditListener(new PTBaseHeadView.ClickEditListener() {
            @Override
            public void click() {
                PingTuActivity ptAct = (PingTuActivity) mContext;
                ptAct.showEditFrame();
            }
        });
    }

    private void bindBottom(@NonNull RecyclerView.ViewHolder viewHolder, int position){
        BottomViewHolder bottomViewHolder = (BottomViewHolder) viewHolder;
        bottomViewHolder.ptBottomView.setHeaderType(ptTag);
    }

    private void bindPicture(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        // A new layout manager and inner adapter are made on every bind, so any change to the
        // data, spacing or layout values rebuilds the grid from scratch.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        holder.recyclerView.setLayoutManager(layoutManager);
        PingTuRecyclerAdapter adapter = new PingTuRecyclerAdapter(mContext, ptTag, spanCount ,sizeType);
        holder.recyclerView.setAdapter(adapter);

        adapter.addData(mData);
        adapter.setSpaceType(spaceType);
        adapter.setClickListener(new PingTuRecyclerAdapter.ClickListener() {
            @Override
            public void clickItem(int position, int type) {
                // The position comes from the inner adapter; removing it here keeps mData in step
                // for the next rebind without refreshing this adapter.
                mData.remove(position);
                if (clickListener != null){
                    clickListener.clickItem(position, type);
                }
            }
        });
    }

    /**
     * 拼图内容开始
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.item_pingtu_recyclerView);
        }
    }

    /**
     * 头部view
     */
    class HaderViewHolder extends RecyclerView.ViewHolder {

        PTBaseHeadView baseHeadView;

        public HaderViewHolder(@NonNull View itemView) {
            super(itemView);
            baseHeadView = (PTBaseHeadView) itemView;
            // Publishes the header so code holding the adapter can reach the current header view.
            headerView = baseHeadView;
        }
    }

    /**
     * 底部view
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {

        PTBottomView ptBottomView;

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            ptBottomView = (PTBottomView) itemView;
        }
    }

    public interface ClickListener {
        void clickItem(int position, int type);
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
