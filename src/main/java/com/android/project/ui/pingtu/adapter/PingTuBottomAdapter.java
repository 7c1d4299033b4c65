/*
 * Drives the bottom option strip of the puzzle screen in three modes chosen by state: 0 lists
 * theme templates, 1 the three layout choices and 2 the two aspect ratios. The chosen theme tag,
 * span count and size type are read from SharedPreferences in the constructor and written back on
 * each accepted tap, so the choices persist between launches. Each bind hides every overlay and
 * then shows the ones the current mode needs. Tapping an item's cover calls setSelectPosition,
 * which records the choice, refreshes and reports it through ClickListener. A theme marked
 * isMustDaKaWang is refused for a non-VIP user, who is sent to the VIP screen instead. setState
 * switches modes and reloads the list.
 */
package com.android.project.ui.pingtu.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.pt.PTBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.person.VipActivity1;
import com.android.project.ui.pingtu.util.PTDataUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class PingTuBottomAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<PTBean> themeList;
    /**
     * Stores the ptTag string of the chosen theme, which selectPTBean matches against themeList.
     */
    private static final String KEY_HEADERTHEMEPTTAG = "key_pingtubottom_themePTTag";      //选择拼图主题
    private static final String KEY_SPANCOUNT = "key_pingtubottom_spancount";               //选择拼图排版
    private static final String KEY_SIZETYPE = "key_pingtubottom_sizetype";                 //选择拼图比例

    /**
     * Mode of the strip: 0 themes, 1 layouts, 2 ratios; any other value shows no items.
     */
    public int state = 0;
    /**
     * Updated only by selectPTBean() in the constructor; taps change selectPTBean but leave this
     * index as it was.
     */
    public int selectThemePosition;             //主题位置
    public PTBean selectPTBean;                 //主题
    /**
     * Ranges from 1 to 3 and maps to typesettingDrawableId index spanCount - 1.
     */
    public int spanCount = 3;                   //拼图行数
    /**
     * Either 0 or 1, used directly as the index into both ratio icon arrays.
     */
    public int sizeType = 0;                    //拼图比例

    private static int[] typesettingDrawableId = {R.drawable.back_pingtu_danpai, R.drawable.back_pingtu_shuangpai, R.drawable.back_pingtu_sanpai};
    /**
     * The two arrays are paired in opposite order: with sizeType 0 the 3:4 icon uses the _p
     * drawable and 9:16 the _n one, and with sizeType 1 the reverse, so exactly one ratio looks
     * selected.
     */
    private static int[] sizeDrawableId_34 = {R.drawable.icon_34_select_p, R.drawable.icon_34_select_n};
    private static int[] sizeDrawableId_916 = {R.drawable.icon_916_select_n, R.drawable.icon_916_select_p};


    public PingTuBottomAdapter(Context context) {
        this.mContext = context;
        themeList = PTDataUtil.getThemePT();
        // Both values are stored as longs and cast back to int.
        spanCount = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_SPANCOUNT, spanCount);
        sizeType = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_SIZETYPE, sizeType);
        selectPTBean();
    }

    private void selectPTBean() {
        if (themeList == null) {
            return;
        }

        // Falls back to the "Red_head" tag when nothing is stored; if no theme carries the tag,
        // selectPTBean and selectThemePosition keep their current values.
        String tag = SharedPreferencesUtil.getInstance().getValue(KEY_HEADERTHEMEPTTAG, "Red_head");
        for (int i = 0; i < themeList.size(); i++) {
            if (themeList.get(i).ptTag.equals(tag)) {
                selectPTBean = themeList.get(i);
                selectThemePosition = i;
                break;
            }
        }
    }

    /**
     * Static, so the stored theme tag can be written without an adapter instance.
     */
    public static void saveSelectThemePTTag(String ptTag) {
        SharedPreferencesUtil.getInstance().setValue(KEY_HEADERTHEMEPTTAG, ptTag);
    }

    public void setState(int state) {
        this.state = state;
        // The item count depends on state, so the whole list is reloaded.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {

        // Theme mode shows one item per theme, layout mode three and ratio mode a fixed two.
        if (state == 0) {
            return themeList.size();
        } else if (state == 1) {
            return typesettingDrawableId.length;
        } else if (state == 2) {
            return 2;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pingtu_bottom, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;

        // Holders are reused across modes and positions, so every overlay is hidden first and only
        // the ones this item needs are shown again.
        holder.image.setVisibility(View.INVISIBLE);
        holder.dakaWangimage.setVisibility(View.INVISIBLE);
        holder.size34Img.setVisibility(View.INVISIBLE);
        holder.size916Img.setVisibility(View.INVISIBLE);
        holder.selectImage.setVisibility(View.INVISIBLE);
        holder.editLinear.setVisibility(View.INVISIBLE);

        if (state == 0) {
            /// 模板
            holder.image.setVisibility(View.VISIBLE);
            PTBean ptBean = themeList.get(position);
            Glide.with(mContext).load(ptBean.themeIcon).into(holder.image);

            if (ptBean.isMustDaKaWang) {
                holder.dakaWangimage.setVisibility(View.VISIBLE);
            } else {
                holder.dakaWangimage.setVisibility(View.GONE);
            }

            // The edit panel appears only on the currently selected theme; its visibility is later
            // reported to the listener as haveShowEdit.
            if (!TextUtils.isEmpty(selectPTBean.ptTag) && selectPTBean.ptTag.equals(themeList.get(position).ptTag)) {
                holder.editLinear.setVisibility(View.VISIBLE);
            }

        } else if (state == 1) {
            /// 排版
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(typesettingDrawableId[position]).into(holder.image);
            // Marks the current layout: with spanCount 2, only position 1 shows the check image.
            if (spanCount - 1 == position) {
                holder.selectImage.setVisibility(View.VISIBLE);
            }
        } else if (state == 2) {

            /// 比例
            if (position == 0) {
                holder.size34Img.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                holder.size916Img.setVisibility(View.VISIBLE);
            }

            // Both ratio images are loaded at every position in ratio mode, but only one was made
            // visible above; e.g. with sizeType 1 the 3:4 image shows icon_34_select_n.
            Glide.with(mContext).load(sizeDrawableId_34[sizeType]).into(holder.size34Img);
            Glide.with(mContext).load(sizeDrawableId_916[sizeType]).into(holder.size916Img);
        }

        holder.coverImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean anim = setSelectPosition(position);
                if (anim) {
                    if (clickListener != null) {
                        // RecyclerView redraws after notifyDataSetChanged on a later layout pass,
                        // so this still reads the panel as bound before the tap: true means the
                        // tapped theme was already selected. In modes 1 and 2 the panel is always
                        // hidden, so this is false.
                        boolean isShowEdit = holder.editLinear.getVisibility() == View.VISIBLE ? true : false;
                        clickListener.clickItem(position, isShowEdit);
                    }
                } else {
                    // A refusal only comes from a non-VIP user picking a VIP-only theme, so this
                    // opens the VIP screen.
                    if (!UserInfo.getInstance().isVip()) {
                        VipActivity1.jump((Activity) mContext);
                    }
                }
            }
        });
    }

    private boolean setSelectPosition(int position) {
        if (state == 0) {
            PTBean ptBean = themeList.get(position);
            // VIP-only themes are refused for non-VIP users before anything is stored.
            if (ptBean.isMustDaKaWang && !UserInfo.getInstance().isVip()) {
                return false;
            }
            selectPTBean = ptBean;
            saveSelectThemePTTag(ptBean.ptTag);

        } else if (state == 1) {
            // Converts the zero-based position to a span count: position 0 gives a single column
            // and position 2 gives three.
            spanCount = position + 1;
            SharedPreferencesUtil.getInstance().setLongValue(KEY_SPANCOUNT, spanCount);
        } else if (state == 2) {
            sizeType = position;
            SharedPreferencesUtil.getInstance().setLongValue(KEY_SIZETYPE, sizeType);
        }

        // Runs only for an accepted choice, redrawing the check marks, ratio icons or edit panel.
        notifyDataSetChanged();

        return true;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView dakaWangimage;
        ImageView size34Img;
        ImageView size916Img;
        ImageView selectImage;
        /**
         * Takes the taps for the whole item.
         */
        ImageView coverImg;         //蒙层

        LinearLayout editLinear;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImg = itemView.findViewById(R.id.item_pingtu_bottom_coverImage);
            editLinear = itemView.findViewById(R.id.item_pingtu_bottom_editLinear);
            image = itemView.findViewById(R.id.item_pingtu_bottom_image);
            dakaWangimage = itemView.findViewById(R.id.item_pingtu_bottom_dakaWangimage);
            size34Img = itemView.findViewById(R.id.item_pingtu_bottom_size34Image);
            size916Img = itemView.findViewById(R.id.item_pingtu_bottom_size916Image);
            selectImage = itemView.findViewById(R.id.item_pingtu_bottom_selectImage);
        }
    }

    public interface ClickListener {
        void clickItem(int position, boolean haveShowEdit);
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
