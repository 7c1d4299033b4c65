/*
 * Renders each CustomItemEditBean as a single text line for a watermark preview. Font size and
 * maximum width scale with values passed in through setData. Each bind joins title and content,
 * picks the text color by stored index, sets a half background when lightType is 1, and bolds
 * JinRiPunch items. Taps report the row position to the listener set through setClickListener.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.CustomItemEditBean;
import com.android.project.ui.main.watermark.util.TextColorUtil;

import java.util.ArrayList;
import java.util.List;

public class WMCustomItemAdapter extends RecyclerView.Adapter {
    private List<CustomItemEditBean> mData;
    private Context mContext;
    private ClickListener clickListener;
    /**
     * Unscaled maximum text width in dp; onBindViewHolder multiplies it by mWidthScale and then
     * mScale.
     */
    private float mMaxSize = 260;
    private float mScale = 1.0f;
    private float mWidthScale = 1.0f;
    /**
     * Index into TextColorUtil.backColors, so it must be within that array's bounds.
     */
    private int mColorPosotion = 0;

    /**
     * The layout values are replaced together with the list, so one refresh applies them to every
     * row.
     */
    public void setData(List<CustomItemEditBean> customItemEditBeans, float maxSize, float scale, float widthScale, int colorPosition) {
        mData.clear();
        mMaxSize = maxSize;
        mScale = scale;
        mWidthScale = widthScale;
        mColorPosotion = colorPosition;
        if (customItemEditBeans != null) mData.addAll(customItemEditBeans);
        notifyDataSetChanged();
    }

    public WMCustomItemAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wmcustomitem, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        CustomItemEditBean data = mData.get(position);
        // Title "A" with content "B" shows "A：B", using a full-width colon. Only a title shows
        // "A", only content shows "B", and neither shows an empty string.
        if (!TextUtils.isEmpty(data.title) && !TextUtils.isEmpty(data.content)) {
            myViewHolder.name.setText(data.title + "：" + data.content);
        } else if (!TextUtils.isEmpty(data.title) && TextUtils.isEmpty(data.content)) {
            myViewHolder.name.setText(data.title);
        } else if (TextUtils.isEmpty(data.title) && !TextUtils.isEmpty(data.content)) {
            myViewHolder.name.setText(data.content);
        } else {
            myViewHolder.name.setText("");
        }
        // Base 14.5 dp times the scale; for example, scale 1.2 gives 17.4 dp.
        setWMTextSize(myViewHolder.name, 14.5f, mScale);
        myViewHolder.name.setTextColor(BaseApplication.getColorByResId(TextColorUtil.backColors[mColorPosotion]));
        // Both branches set the background, so a recycled view never keeps the previous row's half
        // background.
        if (data.lightType == 1) {
            myViewHolder.name.setBackgroundResource(R.drawable.count_show_half);
        } else {
            myViewHolder.name.setBackgroundColor(BaseApplication.getColorByResId(R.color.empty));
        }
        if ("JinRiPunch".equals(data.waterMarkTag)) {
            myViewHolder.name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            myViewHolder.name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Width is mMaxSize × mWidthScale × mScale; for example, 260 × 0.5 × 2 gives 260 dp before
        // conversion to pixels.
        setWMTextViewMaxSize(myViewHolder.name, mMaxSize*mWidthScale, mScale);
        myViewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) clickListener.clickItem(position);
            }
        });

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootRel;
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_wmcustomitem_rootRel);
            name = itemView.findViewById(R.id.item_wmcustomitem_text);
        }
    }

    public void setWMTextSize(TextView textView, float textSize, float scale) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * scale);
    }

    public void setWMTextViewMaxSize(TextView textView, float maxSize, float scale) {
        // applyDimension turns dp into pixels with the display density, and the int cast drops any
        // fraction.
        textView.setMaxWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxSize * scale, mContext.getResources().getDisplayMetrics()));
    }

    /**
     * Looks up a string resource through the application object rather than mContext.
     */
    public String getStrId(int id) {
        return BaseApplication.mApplication.getResources().getString(id);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickItem(int pos);

    }
}
