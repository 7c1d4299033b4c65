/*
 * Shows a fixed set of drawable images as ViewPager pages, picking a five-image or four-image
 * array from the type given to the constructor. Page views are recycled: destroyItem puts each
 * removed view into a cache, and instantiateItem takes views from it before inflating new ones.
 * The last page shows an entry button, blue or plain depending on the type, and every other page
 * shows a next arrow; all buttons report the page index to the listener. notifyDataSetChanged and
 * getItemPosition work together so that the pages already built are rebuilt after a refresh.
 */
package com.android.project.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.project.R;
import com.bumptech.glide.Glide;

import java.util.LinkedList;

public class ActionAdapter extends PagerAdapter {
    /**
     * Images used when type is 0: five pages.
     */
    private static int[] actionPageIDs = {
            R.drawable.pic_01,
            R.drawable.pic_02,
            R.drawable.pic_03,
            R.drawable.pic_04,
            R.drawable.pic_05};

    /**
     * Images used for any other type: four pages.
     */
    private static int[] actionPageIDs_update = {
            R.drawable.pic_01,
            R.drawable.pic_02,
            R.drawable.pic_03,
            R.drawable.pic_04};


    private Context mContext;
    private LinkedList<View> mViewCache;
    /**
     * The active image array; its length is the page count, and its last index marks the final
     * page.
     */
    public int[] data;
    private int type;
    private ClickItemListener clickItemListener;

    /**
     * Number of getItemPosition calls still to answer with POSITION_NONE after the last refresh.
     */
    private int mChildCount;

    public ActionAdapter(Context mContext, int type, ClickItemListener clickItemListener) {
        this.mContext = mContext;
        this.type = type;
        // Only 0 selects the five-image array; any other value, such as 1 or -1, gives four pages.
        if (type == 0) {
            this.data = actionPageIDs;
        }else {
            this.data = actionPageIDs_update;
        }
        this.clickItemListener = clickItemListener;

        mViewCache = new LinkedList<>();
    }

    @Override
    public void notifyDataSetChanged() {
        // Arms the counter so the pager drops and recreates its current pages instead of keeping
        // them.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // The first getCount() calls after a refresh return POSITION_NONE; once the counter
        // reaches zero, the default answer applies.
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
        // A reused view still has the visibilities and listeners of its previous page, so every
        // branch below sets all five views explicitly.
        if (mViewCache.size() == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_action_layout, null);
        }else {
            view = mViewCache.removeFirst();
        }

        final View blueBack = view.findViewById(R.id.item_action_layout_blueBack);
        final View whiteBack = view.findViewById(R.id.item_action_layout_whiteBack);
        ImageView nextImg = view.findViewById(R.id.item_action_layout_nextImg);
        TextView intoBtn = view.findViewById(R.id.item_action_layout_intoBtn);
        TextView intoBtnBlue = view.findViewById(R.id.item_action_layout_intoBtn_blue);
        ImageView imgView = view.findViewById(R.id.item_action_layout_img);
        Glide.with(mContext).load(data[position]).into(imgView);

        // Index 4 is last for type 0 and index 3 for the others.
        if (position == data.length - 1) {

            if (type == 0) {
                blueBack.setVisibility(View.VISIBLE);
                whiteBack.setVisibility(View.GONE);
                intoBtn.setVisibility(View.VISIBLE);
                intoBtnBlue.setVisibility(View.GONE);
            }else {
                whiteBack.setVisibility(View.VISIBLE);
                blueBack.setVisibility(View.GONE);
                intoBtn.setVisibility(View.GONE);
                intoBtnBlue.setVisibility(View.VISIBLE);
            }

            nextImg.setVisibility(View.GONE);
        }else {
            whiteBack.setVisibility(View.VISIBLE);
            blueBack.setVisibility(View.GONE);
            nextImg.setVisibility(View.VISIBLE);
            intoBtn.setVisibility(View.GONE);
            intoBtnBlue.setVisibility(View.GONE);
        }


        // All three buttons send the same index, so the listener can only tell them apart by
        // position, for example whether it is the last index.
        nextImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.clickBtn(position);
                }
            }
        });

        intoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.clickBtn(position);
                }
            }
        });

        intoBtnBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.clickBtn(position);
                }
            }
        });

        // -1 is MATCH_PARENT for both width and height, so the page fills the pager.
        container.addView(view, -1, -1);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The view goes back into the cache for the next instantiateItem.
        mViewCache.add(view);
    }

    public interface ClickItemListener {
        void clickBtn(int index);
    }

}
