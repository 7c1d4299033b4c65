/*
 * Shows one editable row per BuildEditBean, each with a title, a content text, a switch image and
 * an optional arrow. Tapping a row sends its adapter position to ClickItemListener. Tapping the
 * switch flips the bean's isSelect and may ask BuildEditFragment to handle that bean. On each
 * bind, the fragment's mWaterMarkTag picks a util that receives the fragment and the bean before
 * the row reads them. setData copies the given references into the adapter's own list, so toggling
 * isSelect changes the caller's bean objects too.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.util.BuildingClickUtil;
import com.android.project.ui.main.watermark.util.CustomClickUtil;
import com.android.project.ui.main.watermark.util.YuandaoClickUtil;

import java.util.ArrayList;
import java.util.List;

public class BuildEditAdapter extends RecyclerView.Adapter {

    /**
     * Public and never reassigned after construction; setData replaces its contents, so anyone
     * holding this reference sees each new list.
     */
    public List<BuildEditBean> data;
    private Context mContext;
    private ClickItemListener clickItemListener;
    private BuildEditFragment buildEditFragment;

    public BuildEditAdapter(Context context, BuildEditFragment buildEditFragment) {
        mContext = context;
        this.buildEditFragment = buildEditFragment;
        data = new ArrayList<>();
    }

    /**
     * A null argument leaves the list empty. The full refresh then redraws every row from the new
     * contents.
     */
    public void setData(List<BuildEditBean> buildEditBeanList) {
        data.clear();
        if (buildEditBeanList != null) data.addAll(buildEditBeanList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_buildedit, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        BuildEditBean buildEditBean = data.get(position);
        // The callback gets the adapter position this row was bound at, not the bean's own
        // position field.
        myViewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItemListener != null) clickItemListener.clickItemContent(position);
            }
        });
        myViewHolder.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag lives on the bean, so it survives recycling and the next bind draws the
                // switch from it.
                buildEditBean.isSelect = !buildEditBean.isSelect;
                // The fragment is called only when switching on and the content is empty or equals
                // the hidden-already or no-permission string. In that case it gets the bean's
                // position field. Switching off never calls the fragment.
                if (buildEditBean.isSelect) { //判断是否展开可编辑
                    if (TextUtils.isEmpty(buildEditBean.content) || buildEditBean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) || buildEditBean.content.equals(BaseApplication.getStringByResId(R.string.no_permission))) {

                        buildEditFragment.clickItem(buildEditBean.position);
                    }
                }
                // A full refresh redraws the switch image and the empty-content text for the new
                // isSelect value.
                notifyDataSetChanged();
            }
        });
        // These utils run before the bean's fields are read below, so whatever they do to the bean
        // happens first. Any other tag runs no util.
        if ("Coordinates".equals(buildEditFragment.mWaterMarkTag)) {
            YuandaoClickUtil.setYuanDaoData(buildEditFragment, buildEditBean);
        } else if ("Custom".equals(buildEditFragment.mWaterMarkTag)) {
            CustomClickUtil.setBuildingData(buildEditFragment, buildEditBean);
        } else if ("Engineering".equals(buildEditFragment.mWaterMarkTag)) {
            BuildingClickUtil.setBuildingData(buildEditFragment, buildEditBean);
        }
        if (buildEditBean.isSelect) {
            myViewHolder.switchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            myViewHolder.switchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        // Every row is shown in the common layout with the icon layout hidden, whatever the bean
        // holds.
        myViewHolder.commonLinear.setVisibility(View.VISIBLE);
        myViewHolder.iconRel.setVisibility(View.GONE);
        myViewHolder.title.setText(buildEditBean.title);
        Log.e("ceshi", "onBindViewHolder: buildEditBean.content == " + buildEditBean.content);
        // Empty content shows "无" when selected and the hidden-already string when not. So an
        // empty, unselected row reads as hidden.
        if (TextUtils.isEmpty(buildEditBean.content)) {
            if (buildEditBean.isSelect)
                myViewHolder.content.setText("无");
            else
                myViewHolder.content.setText(BaseApplication.getStringByResId(R.string.hidden_already));
        } else {
            myViewHolder.content.setText(buildEditBean.content);
        }
        // The arrow is set both ways so a recycled row never keeps the previous bean's arrow.
        if (buildEditBean.isClick) {
            myViewHolder.arrowImg.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.arrowImg.setVisibility(View.GONE);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootRel;//根节点
        private View commonLinear;
        private View iconRel;
        private TextView iconTitle;
        private ImageView iconImg;
        private ImageView switchBtn;
        private TextView title;
        private TextView hint;
        private TextView content;
        private ImageView redImg;
        private ImageView arrowImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_buildedit_rootRel);
            commonLinear = itemView.findViewById(R.id.item_buildedit_commondLinear);
            iconRel = itemView.findViewById(R.id.item_buildedit_iconRel);
            iconTitle = itemView.findViewById(R.id.item_buildedit_iconTitle);
            iconImg = itemView.findViewById(R.id.item_buildedit_iconImg);
            switchBtn = itemView.findViewById(R.id.item_buildedit_switchBtn);
            title = itemView.findViewById(R.id.item_buildedit_title);
            hint = itemView.findViewById(R.id.item_buildedit_hint);
            content = itemView.findViewById(R.id.item_buildedit_content);
            redImg = itemView.findViewById(R.id.item_buildedit_redImg);
            arrowImg = itemView.findViewById(R.id.item_buildedit_arrowImg);
        }
    }

    public void setClickListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    /**
     * Receives the adapter position of the tapped row; a null listener means row taps do nothing.
     */
    public interface ClickItemListener {
        void clickItemContent(int pos);
    }
}
