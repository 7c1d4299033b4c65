/*
 * Pages through full-size pictures, recycling page views and letting each page toggle its
 * picture's selection. destroyItem puts removed pages into a cache, and instantiateItem reuses a
 * cached view before inflating a new one. notifyDataSetChanged stores the item count, and
 * getItemPosition then answers POSITION_NONE for that many queries, so the ViewPager drops and
 * rebuilds its live pages and a toggled selection appears on screen. setData keeps the caller's
 * list by reference, so selection changes land in the caller's PictureBean objects.
 */
package com.android.project.ui.pingtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.util.GlidUtil;

import java.util.ArrayList;
import java.util.LinkedList;

public class PTViewPagerAdapter extends PagerAdapter {

    private Context mContext;

    private ArrayList<PictureBean> pictureData;

    /**
     * Views removed by destroyItem, waiting to be reused by instantiateItem before any new
     * inflation.
     */
    private LinkedList<View> mViewCache;

    /**
     * Set to the item count on each notify and decremented by each getItemPosition query.
     */
    private int mChildCount;

    public PTViewPagerAdapter(Context context) {
        this.mContext = context;
        mViewCache = new LinkedList<>();
    }

    public void setData(ArrayList<PictureBean> data) {
        this.pictureData = data;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Must be set before super, because super makes the ViewPager query getItemPosition for
        // its current pages.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pictureData == null ? 0 : pictureData.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Example: with 5 pictures and 3 live pages, each of the 3 queries returns POSITION_NONE
        // and its page is re-instantiated with fresh selection state.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        if (mViewCache.size() == 0) {
            // Inflated without a parent; the match-parent size comes from the addView call below.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_ptpicturebig, null);
        } else {
            view = mViewCache.removeFirst();
        }

        ImageView image = view.findViewById(R.id.item_ptpicturebig_img);
        RelativeLayout selectRel = view.findViewById(R.id.item_ptpicturebig_selectRel);
        ImageView selectIcon = view.findViewById(R.id.item_ptpicturebig_selectIcon);
        View coverImg = view.findViewById(R.id.item_ptpicturebig_coverImg);

        PictureBean bean = pictureData.get(position);
        GlidUtil.showZhiJiaoIcon(bean.albumPath,image);

        // A reused view still shows its previous page's state, so both branches set the icon and
        // the cover explicitly.
        if (bean.isSelect) {
            coverImg.setVisibility(View.VISIBLE);
            selectIcon.setImageResource(R.drawable.icon_selected_p);
        }else {
            selectIcon.setImageResource(R.drawable.icon_selected_n);
            coverImg.setVisibility(View.GONE);
        }

        // Replaced on every instantiation so a recycled view never toggles the picture of the page
        // it showed before.
        selectRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectItem(position);
            }
        });

        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    private void setSelectItem(int position) {
        pictureData.get(position).isSelect = !pictureData.get(position).isSelect;
        if (pictureData.get(position).isSelect) {
            // Only turning a picture on records the time; turning it off leaves the old value.
            pictureData.get(position).selectTime = System.currentTimeMillis();
        }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // The removed view is kept for reuse instead of being discarded.
        mViewCache.add(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are the views themselves, so identity comparison links each page to its object.
        return view == object;
    }
}
