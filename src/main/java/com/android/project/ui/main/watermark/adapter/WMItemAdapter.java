/*
 * Lists watermark types from WaterMarkItemBean items, each with an image, a name, optional side
 * images and an edit overlay on selected items. Selection is stored in each bean's isSelected:
 * showEditData marks beans whose tag matches, and setEmpty clears them all. ClickListener receives
 * the bean when its edit overlay is tapped. ClickItemListener receives the position when any
 * item's root is tapped. Both listeners are optional; a null one makes that tap do nothing.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.view.recycler.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加水印item 水印类型下item条目
 */
public class WMItemAdapter extends BaseAdapter {
    /**
     * Public list that is filled in place by setData; its beans carry the selection state.
     */
    public List<WaterMarkItemBean> data;
    private Context mContext;
    private ClickListener clickListener;
    private ClickItemListener clickItemListener;
    private int type;

    public WMItemAdapter(Context context, int ty) {
        mContext = context;
        type = ty;
        data = new ArrayList<>();
    }

    /**
     * A null argument leaves the list empty and the refresh clears every item.
     */
    public void setData(List<WaterMarkItemBean> waterMarkItemBeanList) {
        data.clear();
        if (waterMarkItemBeanList != null) data.addAll(waterMarkItemBeanList);
        notifyDataSetChanged();
    }

    /**
     * After this, no item shows the edit overlay, because onBindViewHolder shows it only for
     * selected beans.
     */
    public void setEmpty() {
        for (WaterMarkItemBean item : data) {
            item.isSelected = false;
        }
        notifyDataSetChanged();
    }

    /**
     * A null tag changes nothing and triggers no refresh. Every bean whose tag equals it is
     * selected, so duplicate tags select several items.
     */
    public void showEditData(String tag) {
        if (tag != null && data != null) {
            for (WaterMarkItemBean wm : data) {
                if (tag.equals(wm.tag)) {
                    wm.isSelected = true;
                } else {
                    wm.isSelected = false;
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both for an empty list and for a null one.
        if (data == null || data.size() == 0) return 0;
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_watermark, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        myViewHolder.contentRootRel.setVisibility(View.VISIBLE);
        WaterMarkItemBean bean = data.get(position);
        // A null entry is skipped after the content area is made visible.
        if (bean == null) return;
        // WaterMarkTypeUtil decides per tag whether both side images are shown; they are always
        // shown or hidden as a pair.
        if (WaterMarkTypeUtil.showMarginImg(bean.tag)) {
            myViewHolder.leftImg.setVisibility(View.VISIBLE);
            myViewHolder.rightImg.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.leftImg.setVisibility(View.GONE);
            myViewHolder.rightImg.setVisibility(View.GONE);
        }
        // The EmptyWM item uses a fixed icon instead of its drawableID.
        if (bean.tag.equals("EmptyWM")) {
            myViewHolder.img.setImageResource(R.drawable.icon_emptywm);
        } else {
            myViewHolder.img.setImageResource(bean.drawableID);
        }
        myViewHolder.bottomText.setText(bean.name);
        // The edit overlay and its listener appear only on selected items. The listener passes the
        // bean itself, not its position.
        if (bean.isSelected) {
            myViewHolder.editRel.setVisibility(View.VISIBLE);
            myViewHolder.editRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) clickListener.click(bean);
                }
            });
        } else {
            myViewHolder.editRel.setVisibility(View.GONE);
        }
        // Any tap on the item, selected or not, reports the bound position.
        myViewHolder.rootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItemListener != null) clickItemListener.clickItem(position);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private View rootLinear;
        private View contentRootRel;
        private View leftImg;
        private View rightImg;

        private LinearLayout editRel;
        private ImageView img;
        private TextView bottomText;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootLinear = itemView.findViewById(R.id.item_watermark_rootLinear);
            contentRootRel = itemView.findViewById(R.id.item_watermark_contentRootRel);
            leftImg = itemView.findViewById(R.id.item_watermark_leftImg);
            rightImg = itemView.findViewById(R.id.item_watermark_rightImg);
            editRel = itemView.findViewById(R.id.item_watermark_editRel);
            img = itemView.findViewById(R.id.item_watermark_img);
            bottomText = itemView.findViewById(R.id.item_watermark_bottomTitle);
        }
    }

    public void setListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    /**
     * Called with the bean whose edit overlay was tapped.
     */
    public interface ClickListener {
        void click(WaterMarkItemBean waterMarkItemBean);
    }

    /**
     * Called with the adapter position of the tapped item.
     */
    public interface ClickItemListener {
        void clickItem(int pos);

    }
}
