/*
 * Pages through a list of CameraTeamImage, inflating one zoomable PhotoView per page and loading
 * its url with Glide; each page's view is its own key. After items change, notifyItemsChanged
 * makes the pager drop and rebuild the pages it holds instead of keeping stale ones.
 */
package com.android.project.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.android.project.R;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.ui.main.team.manage.detail.TeamBigImgActivity;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

/**
 * Full-screen pages of team images. A tap on a page shows or hides the viewer's bars.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<CameraTeamImage> items;
    private Context mContext;
    private int mChildCount;

    public ImagePagerAdapter(Context context, ArrayList<CameraTeamImage> items) {
        this.mContext = context;
        this.items = items;
    }

    /** Rebuilds every page after items changed (an image was removed). */
    public void notifyItemsChanged() {
        // The number of pages to force out is set before the refresh, and each getItemPosition
        // call below spends one.
        mChildCount = getCount();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // While the count lasts, a page answers POSITION_NONE, so the pager destroys it and calls
        // instantiateItem again; with 4 items left and 3 pages held, all 3 are rebuilt and the
        // count ends at 1.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, so the page's size is given when it is added to the container
        // below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photobig_layout, null);
        PhotoView imageView = view.findViewById(R.id.item_photobig_layout_img);
        Glide.with(mContext).load(items.get(position).url).into(imageView);
        // The context must be a TeamBigImgActivity, because a tap casts it to one.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TeamBigImgActivity) mContext).toggleBars();
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
