/*
 * Shows the mark icons for the right-logo watermark, with an extra add tile in row 0 that opens
 * PictureUtilActivity. Data rows are shifted by one: row r shows mData[r - 1]. selectPosition
 * holds that data index and is saved through RightLogoThemeUtil under the tag from
 * RightLogoUtil.getRLGTag. Built-in icons come from RightLogoData's drawable table by
 * iconPosition, and icons with a path are loaded through GlidUtil.
 */
package com.android.project.ui.main.watermark.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.db.bean.WMRLMarkIconBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.set.PictureUtilActivity;
import com.android.project.ui.main.watermark.util.RightLogoData;
import com.android.project.ui.main.watermark.util.RightLogoThemeUtil;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.util.GlidUtil;

import java.util.List;

public class WMRLMarkIconAdapter extends BaseRecyclerAdapter {
    private List<WMRLMarkIconBean> mData;
    private Context mContext;
    private ViewClickListener viewClickListener;
    /**
     * Index into mData, not the adapter row. It starts from the saved value, defaulting to 0.
     */
    private int selectPosition;
    private int[] iconDrawables;

    public WMRLMarkIconAdapter(Context context, ViewClickListener viewClickListener) {
        mContext = context;
        this.viewClickListener = viewClickListener;

        iconDrawables = RightLogoData.getMarkIcons();
        selectPosition = RightLogoThemeUtil.getMarkIconPosition(RightLogoUtil.getRLGTag(), 0);
        setData();
    }

    /**
     * Reloads the icons. When data is null or the saved index is out of range, it resets the
     * selection to 0 and saves that; for example, a saved 5 with 3 icons becomes 0.
     */
    public void setData() {
        mData = RightLogoData.getTXIconData();

        if (mData == null || selectPosition >= mData.size()) {
            selectPosition = 0;
            RightLogoThemeUtil.setMarkIconPosition(RightLogoUtil.getRLGTag(), selectPosition);
        }
        notifyDataSetChanged();
    }

    /**
     * One row more than mData for the add tile, so null data still shows the add tile alone.
     */
    @Override
    public int getItemCount() {
        if (mData == null) {
            return 1;
        }
        return mData.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wmrlmark_icon, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int originPosition) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (originPosition == 0) {
            myViewHolder.addLinear.setVisibility(View.VISIBLE);
            myViewHolder.imageview.setVisibility(View.GONE);
            // The add tile never shows the check mark.
            myViewHolder.selectImg.setVisibility(View.GONE);
        } else {
            myViewHolder.addLinear.setVisibility(View.GONE);
            myViewHolder.imageview.setVisibility(View.VISIBLE);

            int position = getPosition(originPosition);
            WMRLMarkIconBean markIconBean = mData.get(position);
            // A null path means a built-in icon whose iconPosition indexes the drawable table;
            // otherwise the path is loaded as a round image.
            if (markIconBean.path == null)  myViewHolder.imageview.setImageResource(iconDrawables[markIconBean.iconPosition]);
            else GlidUtil.showRoundIcon(markIconBean.path, myViewHolder.imageview);

            if (position == selectPosition) {
                myViewHolder.selectImg.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.selectImg.setVisibility(View.GONE);
            }
        }

        myViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (originPosition == 0) {
                    // The add tile leaves the selection unchanged and opens the picture screen
                    // with 0 and the current right-logo tag.
                    PictureUtilActivity.jump(mContext, 0, RightLogoUtil.getRLGTag());
                } else {
                    selectPosition = getPosition(originPosition);

                    RightLogoThemeUtil.setMarkIconPosition(RightLogoUtil.getRLGTag(), selectPosition);
                    notifyDataSetChanged();
                    // The listener gets the adapter row, not the data index; for example, choosing
                    // mData[1] reports 2.
                    if (viewClickListener != null) viewClickListener.clickItem(originPosition);
                }
            }
        });
    }

    /**
     * Maps an adapter row to an mData index, for example row 3 to index 2. It is only meaningful
     * for rows above 0.
     */
    private int getPosition(int originPosition) {
        return originPosition - 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout addLinear;
        private ImageView imageview;
        private ImageView selectImg;
        private RelativeLayout rootView;

        public MyViewHolder(View view) {
            super(view);
            rootView = (RelativeLayout) view.findViewById(R.id.item_wmrlmark_icon_rootView);
            addLinear = (LinearLayout) view.findViewById(R.id.item_wmrlmark_icon_addLinear);
            imageview = (ImageView) view.findViewById(R.id.item_wmrlmark_icon_imageview);
            selectImg = (ImageView) view.findViewById(R.id.item_wmrlmark_icon_selectImg);
        }
    }
}
