/*
 * Fills a RecyclerView with the bottom-right logo watermark choices and ends the list with one
 * extra tile that opens a picture picker. setData builds the list from the built-in logo entries
 * plus one entry for each picture path saved in the database. showEditData and setEmpty set the
 * selection flags and redraw. Binding reads each entry's tag to choose the margin width and the
 * image source. Taps are passed on through two listeners: ClickItemListener gets the tapped
 * position, and ClickListener gets the entry whose edit overlay was tapped.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.db.Util.DBWMRLPictureUtil;
import com.android.project.db.bean.WMRLPictureBean;
import com.android.project.ui.main.set.PictureUtilActivity;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.RightLogoData;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.util.GlidUtil;
import com.android.project.view.recycler.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 右下角 水印适配器
 */


public class WMItemRightLogoAdapter extends BaseAdapter {

    /**
     * Holds the built-in entries first, then the saved pictures in the order the database returns
     * them; a position in this list is what ClickItemListener reports.
     */
    public List<WaterMarkItemBean> mData;
    private Context mContext;
    private ClickListener clickListener;
    /**
     * Pixel widths read once from the dp_8 and dp_20 resources and given to the left and right
     * spacer views during binding.
     */
    private int marginDefault;
    private int marginBig;
    private ClickItemListener clickItemListener;

    public WMItemRightLogoAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        marginDefault = (int) mContext.getResources().getDimension(R.dimen.dp_8);
        marginBig = (int) mContext.getResources().getDimension(R.dimen.dp_20);
    }

    /**
     * Clears the list and rebuilds it on each call, so calling it again does not create
     * duplicates; a null built-in list or an empty database just leaves that part out.
     */
    public void setData() {
        mData.clear();
        List<WaterMarkItemBean> list = RightLogoData.getRightLogoAllData();
        if (list != null)
            mData.addAll(list);

        List<WMRLPictureBean> listPicture = DBWMRLPictureUtil.getAllData();
        if (listPicture != null && listPicture.size() > 0) {
            for (int i = 0; i < listPicture.size(); i++) {
                WMRLPictureBean bean = listPicture.get(i);
                WaterMarkItemBean waterMarkItemBean = new WaterMarkItemBean();
                // Every saved picture shares this one tag, so binding and click handling tell
                // pictures apart only by picturePath, and a tag match in showEditData selects all
                // pictures at once.
                waterMarkItemBean.tag = "RLG_TagPicture";
                waterMarkItemBean.picturePath = bean.path;

                mData.add(waterMarkItemBean);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Clears the selection on every entry, which hides all edit overlays on the next bind.
     */
    public void setEmpty() {
        for (WaterMarkItemBean wmBean : mData) {
            wmBean.isSelected = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Selects each entry whose tag equals the given one and deselects the rest, so at most one
     * built-in entry ends up selected; a null tag changes nothing.
     */
    public void showEditData(String tag) {
        if (tag == null || mData == null) return;
        for (WaterMarkItemBean wmBean : mData) {
            if (tag.equals(wmBean.tag)) {
                wmBean.isSelected = true;
            } else {
                wmBean.isSelected = false;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Adds one to the entry count for the trailing add tile, so an empty list still shows that
     * tile alone; for example, 5 entries give 6 items.
     */
    @Override
    public int getItemCount() {
        if (mData == null || mData.size() == 0) {
            return 1;
        } else {
            return mData.size() + 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_watermark, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final int finalPosition = position;
        // Positions below the list size are entries; the single position equal to the size is the
        // add tile.
        if (position < mData.size()) {
            // Holders are recycled between entry rows and the add tile, so the visibility of all
            // three sections is set again on every bind.
            myViewHolder.contentRootRel.setVisibility(View.VISIBLE);
            myViewHolder.bottomText.setVisibility(View.VISIBLE);
            myViewHolder.addLinear.setVisibility(View.GONE);
            final WaterMarkItemBean bean = mData.get(finalPosition);
            if (bean == null) {
                return;
            }

            myViewHolder.leftImg.setVisibility(View.VISIBLE);
            myViewHolder.rightImg.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParamsLeft = (RelativeLayout.LayoutParams) myViewHolder.leftImg.getLayoutParams();
            RelativeLayout.LayoutParams layoutParamsRight = (RelativeLayout.LayoutParams) myViewHolder.rightImg.getLayoutParams();
            // The spacer widths are written on every bind because a recycled holder keeps the
            // layout params from its previous entry.
            if (!WaterMarkTypeUtil.showRLGMarginBig(bean.tag)) {
                layoutParamsLeft.width = marginDefault;
                layoutParamsRight.width = marginDefault;
            } else {
                layoutParamsLeft.width = marginBig;
                layoutParamsRight.width = marginBig;
            }
            myViewHolder.leftImg.setLayoutParams(layoutParamsLeft);
            myViewHolder.rightImg.setLayoutParams(layoutParamsRight);

            // Picture entries load their file path through GlidUtil; all other entries use their
            // drawable resource.
            if (bean.tag.equals("RLG_TagPicture")) {
                GlidUtil.showEmptyIcon(bean.picturePath, myViewHolder.img);
            } else {
                myViewHolder.img.setImageResource(bean.drawableID);
            }
            myViewHolder.bottomText.setText(bean.name);

            // The edit overlay appears only on the selected entry, and tapping it hands that entry
            // to ClickListener.
            if (bean.isSelected) {
                myViewHolder.editRel.setVisibility(View.VISIBLE);
                myViewHolder.editRel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.click(bean);
                        }
                    }
                });
            } else {
                myViewHolder.editRel.setVisibility(View.GONE);
            }

            // Stores the picture path in RightLogoUtil before notifying the listener, and clears
            // it for built-in entries, so the stored path always matches the last tapped entry;
            // the position reported is the one captured at bind time.
            myViewHolder.rootLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.tag.equals("RLG_TagPicture")) {
                        RightLogoUtil.setRLGPicturePath(bean.picturePath);
                    } else {
                        RightLogoUtil.setRLGPicturePath(null);
                    }
                    if (clickItemListener != null) {
                        clickItemListener.clickItem(finalPosition);
                    }
                }
            });
        } else {
            //多的一项
            myViewHolder.contentRootRel.setVisibility(View.GONE);
            myViewHolder.bottomText.setVisibility(View.GONE);
            myViewHolder.addLinear.setVisibility(View.VISIBLE);
            myViewHolder.addLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add tile opens the picture screen with the same tag that setData gives
                    // to saved pictures.
                    PictureUtilActivity.jump(mContext, 0, "RLG_TagPicture");
                }
            });
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private View leftImg;
        private View rightImg;
        private View rootLinear;
        private View contentRootRel;
        private LinearLayout addLinear;
        private ImageView img;
        private LinearLayout editRel;
        private TextView bottomText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            rootLinear = itemView.findViewById(R.id.item_watermark_rootLinear);
            contentRootRel = itemView.findViewById(R.id.item_watermark_contentRootRel);
            leftImg = itemView.findViewById(R.id.item_watermark_leftImg);
            rightImg = itemView.findViewById(R.id.item_watermark_rightImg);
            editRel = itemView.findViewById(R.id.item_watermark_editRel);
            img = itemView.findViewById(R.id.item_watermark_img);
            bottomText = itemView.findViewById(R.id.item_watermark_bottomTitle);
            addLinear = itemView.findViewById(R.id.item_watermark_addLinear);

        }
    }

    public void setListener(ClickListener listener) {
        clickListener = listener;
    }

    public interface ClickListener {
        void click(WaterMarkItemBean bean);
    }

    public interface ClickItemListener {
        void clickItem(int position);
    }

    public void setClickItemListener(ClickItemListener listener) {
        clickItemListener = listener;
    }
}
