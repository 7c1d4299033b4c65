/*
 * Shows a fixed strip of eight right-logo tags. Index 0 is the empty choice, drawn as a plain
 * image; the others are drawn by RightLogoUtil.getRLGView. The starting selection is whichever
 * entry equals RightLogoUtil.getRLGTag(). A tap saves the new tag back through
 * RightLogoUtil.setRLGTag and then calls the listener. The is… predicates read the current tag, so
 * callers can decide which edit controls to hide or show.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.RightLogoUtil;

public class RightLogoAdapter extends RecyclerView.Adapter {
    private Context mContext;
    public String[] data;
    /**
     * Default index 1, which is RLG_Tag7. It stays 1 when the stored tag matches no entry, for
     * example when getRLGTag() returns null, since equals(null) is false for every entry.
     */
    public int selectPosition = 1;
    private ClickListener clickListener;

    public RightLogoAdapter(Context mContext, ClickListener clickListener) {
        this.mContext = mContext;
        this.clickListener = clickListener;
        // Index 0 must stay RLG_TagEmpty, because onBindViewHolder treats position 0 as the empty
        // image rather than by name.
        data = new String[]{"RLG_TagEmpty", "RLG_Tag7", "RLG_Tag6", "RLG_Tag1", "RLG_Tag2", "RLG_Tag3", "RLG_Tag4", "RLG_Tag5"};
        for (int i = 0; i < data.length; i++) {
            if (data[i].equals(RightLogoUtil.getRLGTag())) {
                selectPosition = i;
                break;
            }
        }
    }

    /**
     * True only when the empty tag is selected.
     */
    public boolean isEmptyLGTag0() {
        if ("RLG_TagEmpty".equals(getTag())) return true;
        return false;
    }

    public boolean isGoneEditSecurity() {
        //空标志、标志6选中后没有防伪输入框
        if ("RLG_TagEmpty".equals(getTag()) || "RLG_Tag6".equals(getTag())) return true;
        return false;
    }

    public boolean isGoneContentEdit() {
        //标志6、标志2直接隐藏输入内容界面
        if ("RLG_Tag6".equals(getTag()) || "RLG_Tag2".equals(getTag())) return true;
        return false;
    }

    public boolean isShowSecuritySize() {
        //标志7是单独的。要显示防伪大小编辑
        if ("RLG_Tag7".equals(getTag())) return true;
        return false;
    }

    /**
     * True for four tags: empty, Tag6, Tag5 and Tag2. It overlaps isGoneEditSecurity and
     * isGoneContentEdit, so callers may check these together.
     */
    public boolean isGoneBottomEdit() {
        //选中空标志、标志5、标志6、标志2后默认没有输入选项
        if ("RLG_TagEmpty".equals(getTag()) || "RLG_Tag6".equals(getTag()) || "RLG_Tag5".equals(getTag()) || "RLG_Tag2".equals(getTag()))
            return true;
        return false;
    }

    /**
     * selectPosition is only ever set from a loop index or a bound position, so it stays within
     * 0..7 and this lookup cannot go out of range.
     */
    public String getTag() {
        return data[selectPosition];
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rightlogo, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        if (position == 0) {
            myViewHolder.img.setVisibility(View.VISIBLE);
            myViewHolder.contentRel.setVisibility(View.GONE);
        } else {
            myViewHolder.img.setVisibility(View.GONE);
            myViewHolder.contentRel.setVisibility(View.VISIBLE);
            // Recycled holders still hold the previous logo view, so it is removed before adding
            // the new one; otherwise the views would stack.
            myViewHolder.contentRel.removeAllViews();
            myViewHolder.contentRel.addView(RightLogoUtil.getRLGView(mContext, data[position]));
        }
        if (position == selectPosition) {
            myViewHolder.selectRel.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.selectRel.setVisibility(View.GONE);
        }
        myViewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters here: selection is updated and persisted before the listener runs,
                // so a listener that calls getTag() or the is… checks sees the new tag.
                selectPosition = position;
                notifyDataSetChanged();
                RightLogoUtil.setRLGTag(getTag());
                if (clickListener != null) clickListener.clickItem(position);
            }
        });

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootRel;
        private RelativeLayout contentRel;
        private RelativeLayout selectRel;
        private ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_rightlogo_rootRel);
            contentRel = itemView.findViewById(R.id.item_rightlogo_contentRel);
            selectRel = itemView.findViewById(R.id.item_rightlogo_selectRel);
            img = itemView.findViewById(R.id.item_rightlogo_img);
        }
    }

    public interface ClickListener {
        void clickItem(int pos);
    }
}
