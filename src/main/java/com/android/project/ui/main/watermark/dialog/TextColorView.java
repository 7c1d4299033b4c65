/*
 * Shows a grid of preset color swatches for watermark text or theme color. show() picks the
 * highlighted swatch in this order: a team bean's textColor, then the stored theme position for
 * the tag, then the stored text position. Tapping a swatch updates selectPosition, which the view
 * and adapter share. For the "PunchRecord" tag it only reports the position to the listener;
 * otherwise it writes the choice to the team bean or to per-tag storage through TextColorUtil.
 * After that, currentWaterMarkView, if set, reapplies its theme and data, and the grid redraws the
 * highlight.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.view.WaterMarkEnineView;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

/**
 * 文本颜色 从预设颜色中选取
 */
public class TextColorView extends BaseDialogView {

    private RecyclerView recyclerView;
    private ClickListener listener;
    /**
     * Set by the caller; after each pick it is refreshed so the preview shows the new color.
     */
    public BaseWaterMarkView currentWaterMarkView;
    private TextColorAdapter textColorAdapter;
    private String mWaterMarkTag;
    private boolean isThemeColor;
    /**
     * Index into TextColorUtil.backColors of the swatch that gets the highlight border.
     */
    private int selectPosition;
    private BaseTeamBean baseTeamBean;

    public TextColorView(Context context) {
        super(context);
    }

    public TextColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_textcolor;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView = (RecyclerView) findViewById(R.id.view_textcolor_recyclerView);
        // Columns = ceil(count / 2), which always gives two rows. For example, 9 colors gives 4 +
        // 1 = 5 columns. At least one color is needed, because GridLayoutManager rejects a span
        // count below 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), TextColorUtil.backColors.length / 2 + TextColorUtil.backColors.length % 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        textColorAdapter = new TextColorAdapter(getContext());
        recyclerView.setAdapter(textColorAdapter);
    }

    /**
     * A null tag returns before anything changes, so the view is not shown. A non-null
     * baseTeamBean takes priority over isThemeColor when choosing the highlight.
     */
    public void show(String tag, boolean isThemeColor, BaseTeamBean baseTeamBean, ClickListener listener) {
        if (tag == null) return;
        this.mWaterMarkTag = tag;
        this.isThemeColor = isThemeColor;
        this.baseTeamBean = baseTeamBean;
        this.listener = listener;

        setVisibility(View.VISIBLE);

        if (baseTeamBean != null) {
            selectPosition = TextColorUtil.getColorPosition(baseTeamBean.textColor);
        } else {
            if (isThemeColor) {
                selectPosition = TextColorUtil.getThemeColorPosition(mWaterMarkTag);
            } else {
                selectPosition = TextColorUtil.getTextColorPosition(mWaterMarkTag);
            }
        }

        textColorAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the highlight directly without reading storage or changing visibility. baseTeamBean and
     * isThemeColor keep the values from the last show().
     */
    public void setSelectPosition(String tag, int selectPosition, ClickListener listener) {
        this.mWaterMarkTag = tag;
        this.selectPosition = selectPosition;
        this.listener = listener;
        textColorAdapter.notifyDataSetChanged();
    }

    class TextColorAdapter extends RecyclerView.Adapter {

        private Context mContext;

        public TextColorAdapter(Context context) {
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_textcolor, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {

            MyViewHolder holder = (MyViewHolder) h;

            // The selected swatch gets a blue frame; every other swatch gets a gray one.
            if (selectPosition == position) {
                holder.imgRel.setBackgroundResource(R.drawable.kuang_blue5);
            } else {
                holder.imgRel.setBackgroundResource(R.drawable.kuang_gay3);
            }

            // backColors holds color resource ids, which are resolved here to actual colors.
            holder.icon.setCardBackgroundColor(mContext.getResources().getColor(TextColorUtil.backColors[position]));


            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the final value captured at bind time, so each click handler
                    // refers to the row as it was bound.
                    selectPosition = position;

                    // For PunchRecord nothing is saved here; the listener is the only receiver and
                    // is called only in this branch.
                    if ("PunchRecord".equals(mWaterMarkTag)) {
                        //如果为上下班打卡
                        if (listener != null) {
                            listener.setContent(position);
                        }
                    } else {
                        if (baseTeamBean == null) {
                            if (isThemeColor) {
                                TextColorUtil.setThemeColorPosition(mWaterMarkTag, position);
                                // A theme color change also resets the logo color init flag in
                                // WaterMarkEnineView.
                                WaterMarkEnineView.setKeySetlogocolorInit(false);
                            } else {
                                TextColorUtil.setTextColorPosition(mWaterMarkTag, position);
                            }
                        } else {
                            // backColorStr is indexed with the same position as backColors, so the
                            // two arrays must stay in the same order.
                            baseTeamBean.textColor = TextColorUtil.backColorStr[position];
                        }
                    }

                    if (currentWaterMarkView != null) {
                        currentWaterMarkView.setTheme();
                        currentWaterMarkView.setData();
                    }
                    // Every row is redrawn so the previously highlighted swatch loses its border.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null array gives an empty grid rather than failing here.
            if (TextColorUtil.backColors == null) {
                return 0;
            } else {
                return TextColorUtil.backColors.length;
            }
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout root;
            RelativeLayout imgRel;
            CardView icon;

            public MyViewHolder(View itemView) {
                super(itemView);
                root = (RelativeLayout) itemView.findViewById(R.id.item_textcolor_rel);
                imgRel = (RelativeLayout) itemView.findViewById(R.id.item_textcolor_imgRel);
                icon = (CardView) itemView.findViewById(R.id.item_textcolor_img);
            }
        }
    }

    public interface ClickListener {
        void setContent(int position);
    }
}
