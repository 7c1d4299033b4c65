/*
 * Renders a vertical list of category titles. Row 0 is a fixed entry for all templates, and each
 * later row is one category from contents, shifted down by one. selectedPosition marks the
 * highlighted row, drawn bold on white, while other rows get normal weight on the empty colour.
 * The adapter never changes selectedPosition itself: a tap only reports its position to the
 * listener, so the caller must update the field and refresh.
 */
package com.android.project.ui.main.team.teamwatermark.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.teamwm.WMTemplateBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WMMouldTitleAdapter extends BaseRecyclerAdapter {
    private Context context;

    public List<WMTemplateBean.Content> contents;

    public WMMouldTitleAdapter(Context context) {
        this.context = context;
        contents = new ArrayList<>();
    }

    public void setContents(List<WMTemplateBean.Content> contents) {
        this.contents.clear();
        if (contents != null) this.contents.addAll(contents);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the fixed first entry. Three categories give four rows, and an empty
        // list still gives one.
        return contents.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wmmouldtitle, parent, false);
        return new TitleHolder(view);
    }

    /**
     * An adapter position, not an index into contents. 0 means the fixed first entry.
     */
    public int selectedPosition = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TitleHolder titleHolder = (TitleHolder) holder;
        if (position == 0) {
            titleHolder.titleText.setText("全部");
        } else {
            // Row 0 has no backing item, so position 2 maps to contents.get(1).
            WMTemplateBean.Content content = contents.get(position - 1);
            titleHolder.titleText.setText(content.typeName);
        }
        // Both branches set typeface and background, because a recycled holder keeps the styling
        // of the row it showed before.
        if (position == selectedPosition) {
            titleHolder.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleHolder.titleText.setBackgroundColor(BaseApplication.getColorByResId(R.color.white));
        } else {
            titleHolder.titleText.setBackgroundColor(BaseApplication.getColorByResId(R.color.empty));
            titleHolder.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        titleHolder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItemClick(position);
            }
        });
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_wmmouldtitle_title);
        }
    }

    /**
     * Optional. When it is null, taps do nothing.
     */
    private OnTitleClickListener clickListener;

    public interface OnTitleClickListener {
        void onItemClick(int position);
    }

    public void setOnTitleClickListener(OnTitleClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
