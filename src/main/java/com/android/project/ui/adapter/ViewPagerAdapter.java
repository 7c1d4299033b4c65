/*
 * Pages through album items in a ViewPager, each shown in a PhotoView with a play button for
 * videos and an optional selection overlay for deleting. Page views are recycled through a cache
 * filled by destroyItem. Toggling an item's selection calls notifyDataSetChanged, and
 * getItemPosition then returns POSITION_NONE for the existing pages, so they are rebuilt and the
 * selection icon is redrawn. The list passed in is used directly, and isSelect is changed on its
 * beans.
 */
package com.android.project.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.android.project.R;
import com.android.project.db.bean.ALbumBean;
import com.android.project.ui.preview.VideoActivity;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<ALbumBean> mALbumBeans;
    private Context mContext;
    public View currentView;
    private LinkedList<View> mViewCache;
    /**
     * Maps a position to the last view built for it; destroyItem does not remove entries.
     */
    private HashMap<Integer, View> viewHashMap = new HashMap<>();

    /**
     * Remaining getItemPosition calls to answer with POSITION_NONE after a refresh.
     */
    private int mChildCount;
    /**
     * Set once in the constructor; controls whether the selection overlay is shown on every page.
     */
    private boolean isDeleteEdit;
    public boolean isOpenVideo;

    public ViewPagerAdapter(Context mContext, List<ALbumBean> mALbumBeans, boolean isDeleteEdit) {
        this.mContext = mContext;
        this.mALbumBeans = mALbumBeans;
        this.isDeleteEdit = isDeleteEdit;
        mViewCache = new LinkedList<>();
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mALbumBeans == null) {
            return 0;
        }
        return mALbumBeans.size();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view;
        if (mViewCache.size() == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_preview_layout, null);
        } else {
            // A reused view still has the image, visibilities and listeners of its previous page,
            // which is why each step below resets them.
            view = mViewCache.removeFirst();
        }

        final ProgressBar progress = view.findViewById(R.id.item_preview_layout_progress);
        PhotoView iageView = view.findViewById(R.id.item_preview_layout_img);
        RelativeLayout deleteRel = view.findViewById(R.id.item_preview_layout_deleteRel);
        final ImageView deleteIcon = view.findViewById(R.id.item_preview_layout_deleteIcon);
        ImageView playBtn = view.findViewById(R.id.item_preview_layout_playBtn);


        final ALbumBean albumBean = mALbumBeans.get(position);
        // An empty path shows the progress bar and clears any image left on a reused view.
        if (TextUtils.isEmpty(albumBean.albumPath)) {
            progress.setVisibility(View.VISIBLE);
            Glide.with(mContext).clear(iageView);
        } else {
            progress.setVisibility(View.GONE);
            Glide.with(mContext).load(new File(albumBean.albumPath)).into(iageView);
        }

        if (isDeleteEdit) {
            deleteRel.setVisibility(View.VISIBLE);
        } else {
            deleteRel.setVisibility(View.GONE);
        }

        // Type 0 hides the play button and type 1 shows it; any other type leaves the visibility
        // the reused view already had.
        if (albumBean.type == 0) {
            playBtn.setVisibility(View.INVISIBLE);
        } else if (albumBean.type == 1) {
            playBtn.setVisibility(View.VISIBLE);
        }
        iageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image opens the video screen only for type 1 items; for photos it
                // does nothing here.
                if (albumBean.type == 1) {
                    VideoActivity.jump(mContext, albumBean.albumPath);
                }
            }
        });

        if (albumBean.isSelect) {
            deleteIcon.setImageResource(R.drawable.icon_selected_p);
        } else {
            deleteIcon.setImageResource(R.drawable.icon_selected_n);
        }


        deleteRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                albumBean.isSelect = !albumBean.isSelect;
                notifyDataSetChanged();
            }
        });

        container.addView(view, -1, -1);
        // The -1 width and height are MATCH_PARENT, so the page fills the pager.
        viewHashMap.put(position, view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        mViewCache.add(view);
    }
}
