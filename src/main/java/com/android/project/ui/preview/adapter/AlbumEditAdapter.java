/*
 * Shows album entries, each a local image or video file, in a recycler list and lets the user view
 * or select them. An entry shows its file thumbnail, plus a play marker unless its type is 0.
 * Selected entries show a cover overlay and a checked icon. The select/delete icon is visible only
 * while the public isEdit flag is true. Both the thumbnail and the icon report clicks to one
 * ItemClickListener with the same position, so the listener has to tell them apart by the View it
 * receives.
 */
package com.android.project.ui.preview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.project.R;
import com.android.project.db.bean.ALbumBean;
import com.android.project.view.recycler.BaseBizAdapter;
import com.android.project.view.recycler.SimpleHolder;
import com.bumptech.glide.Glide;

import java.io.File;

public class AlbumEditAdapter extends BaseBizAdapter<ALbumBean,SimpleHolder> {

    /**
     * Read only inside setData, so changing it has no effect on visible rows until the adapter
     * rebinds them.
     */
    public boolean isEdit;
    private ItemClickListener mItemClickListener;

    @Override
    public SimpleHolder onCreateItemViewHolder(ViewGroup parent) {
        return new AlbumView(parent);
    }

    @Override
    public void onBindItemViewHolder(SimpleHolder holder, int position) {
        AlbumView albumView = (AlbumView) holder;
        // The cast holds because onCreateItemViewHolder only ever creates AlbumView holders.
        albumView.setData(getItem(position),position);
    }


    class AlbumView extends SimpleHolder {
        Context context;
        ImageView videoPlay;
        ImageView imageView;
        ImageView coverImg;
        ImageView deleteIcon;

        public AlbumView(ViewGroup parent) {
            // Inflating against parent gives the row the list's layout params, and false leaves
            // attaching the view to the list itself.
            this(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
        }

        public AlbumView(Context cxt, View itemView) {
            super(itemView);
            this.context = cxt;
            imageView = itemView.findViewById(R.id.item_album_image);
            coverImg = itemView.findViewById(R.id.item_album_coverImg);
            videoPlay = itemView.findViewById(R.id.item_album_videoPlay);
            deleteIcon = itemView.findViewById(R.id.item_album_deleteIcon);
        }

        public void setData(final ALbumBean albumBean, final int position) {
            // A null item returns before any view is touched, so a recycled holder keeps showing
            // what it last bound.
            if (albumBean == null)
                return;
            if(isEdit){
                deleteIcon.setVisibility(View.VISIBLE);
            }else{
                deleteIcon.setVisibility(View.GONE);
            }
            // Only type 0 hides the play marker; any other type value shows it.
            if(albumBean.type == 0){
                videoPlay.setVisibility(View.GONE);
            }else{
                videoPlay.setVisibility(View.VISIBLE);
            }
            Glide.with(context).load(new File(albumBean.albumPath)).into(imageView);

            // Icon image and overlay are set on every bind, in both branches, so a recycled row
            // never keeps the previous item's selection look.
            if(albumBean.isSelect){
                deleteIcon.setImageResource(R.drawable.icon_selected_p);
                coverImg.setVisibility(View.VISIBLE);
            }else{
                deleteIcon.setImageResource(R.drawable.icon_selected_n);
                coverImg.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind and captures the position passed to that
            // bind, so a click reports the position the row had when it was last bound.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives clicks.
                    if (mItemClickListener != null){
                        mItemClickListener.onClick(v,position);
                    }
                }
            });
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null){
                        mItemClickListener.onClick(v,position);
                    }
                }
            });
        }

    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onClick(View view, int potion);
    }

    /**
     * No header holder is created; the method always returns null.
     */
    @Override
    public SimpleHolder onCreateHeadViewHolder(ViewGroup parent) {
        return null;
    }
}
