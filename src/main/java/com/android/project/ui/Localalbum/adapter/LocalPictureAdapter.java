/*
 * Fills a recycler list with PictureBean thumbnails. Each item holder is a PictrueView inflated
 * from item_localpicture; it loads the bean's albumPath through GlidUtil and shows a play overlay
 * for any type other than 0. Taps on a thumbnail go to the listener given to
 * setOnItemClickListener, together with the bound position, and no header holder is built.
 */
package com.android.project.ui.Localalbum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.util.GlidUtil;
import com.android.project.view.recycler.BaseBizAdapter;
import com.android.project.view.recycler.SimpleHolder;

public class LocalPictureAdapter extends BaseBizAdapter<PictureBean, SimpleHolder> {
    private ItemClickListener mItemClickListener;
    @Override
    public SimpleHolder onCreateItemViewHolder(ViewGroup parent) {
        return new PictrueView(parent);
    }

    @Override
    public void onBindItemViewHolder(SimpleHolder holder, int position) {
        PictureBean pictureBean = getItem(position);
        // The cast holds because onCreateItemViewHolder only ever returns a PictrueView.
        PictrueView pictrueView = (PictrueView) holder;
        pictrueView.setData(pictureBean,position);
    }

    @Override
    public SimpleHolder onCreateHeadViewHolder(ViewGroup parent) {
        return null;
    }

    public void setOnItemClickListener(ItemClickListener clickListener){
        // The field is read at click time, so a listener set after binding still receives taps on
        // rows that are already shown.
        mItemClickListener = clickListener;
    }

    class PictrueView extends SimpleHolder {

        ImageView imageView;
        Context context;
        //type 0照片  other，视频
        ImageView videoPlay;

        public PictrueView(ViewGroup parent) {
            this(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_localpicture, parent, false));
        }

        public PictrueView(Context context, View itemView) {
            super(itemView);
            this.context = context;
            imageView = itemView.findViewById(R.id.item_localpicture_image);
            videoPlay = itemView.findViewById(R.id.item_localpicture_videoPlay);
        }

        public void setData(final PictureBean bean,final int position) {
            // A null item returns early, so the holder keeps the image, overlay and click listener
            // of whatever it showed before.
            if(bean == null) return;
            // Both branches set the visibility because holders are reused, and a row that showed a
            // video would otherwise keep its overlay.
            if(bean.type == 0){
                videoPlay.setVisibility(View.GONE);
            }else{
                videoPlay.setVisibility(View.VISIBLE);
            }
            GlidUtil.showZhiJiaoIcon(bean.albumPath, imageView);
            // Each bind replaces the previous listener, so the position reported is the one from
            // the latest bind of this holder.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener != null){
                        mItemClickListener.onClick(v, position);
                    }
                }
            });
        }
    }

    public interface ItemClickListener{
        void onClick(View view,int position);
    }
}
