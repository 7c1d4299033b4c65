/*
 * Binds a list of watermark templates to rows that show each template's title, a usage count and a
 * preview image, and reports row taps to one registered listener by adapter position. The adapter
 * owns its list: setWatermarkTemplates copies the given elements into it and refreshes every row,
 * so later changes to the caller's list are not seen until it is set again. Callers read the
 * public list back to map a tapped position to its template.
 */
package com.android.project.ui.main.team.teamwatermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.WMTemplateBean;
import com.android.project.util.GlidUtil;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WMMouldContentAdapter extends BaseRecyclerAdapter {
    private Context context;

    /**
     * Never null, and index i here is adapter position i. Its contents change only through
     * setWatermarkTemplates.
     */
    public List<WMTemplateBean.WatermarkTemplates> watermarkTemplates;

    public WMMouldContentAdapter(Context context) {
        this.context = context;
        watermarkTemplates = new ArrayList<>();
    }

    /**
     * A null argument clears the rows instead of failing. For example, passing null before data
     * has loaded leaves zero items.
     */
    public void setWatermarkTemplates(List<WMTemplateBean.WatermarkTemplates> watermarkTemplates) {
        this.watermarkTemplates.clear();
        if (watermarkTemplates != null)
            this.watermarkTemplates.addAll(watermarkTemplates);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return watermarkTemplates.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wmmouldcontent, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ContentHolder contentHolder = (ContentHolder) holder;
        WMTemplateBean.WatermarkTemplates templates = watermarkTemplates.get(position);
        contentHolder.titleText.setText(templates.title);
        // free1 is shown as the count, with a fixed label appended.
        contentHolder.numberText.setText(templates.free1 + "人在使用");

        GlidUtil.showIcon(templates.preview, contentHolder.wmImage);

        // The position is captured at bind time, but the listener is looked up at click time, so a
        // listener set after binding still gets taps.
        contentHolder.wmRelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItemClick(position);
            }
        });
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        private TextView titleText, numberText;
        private RelativeLayout wmRelLayout;
        private ImageView wmImage;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_wmmouldcontent_title);
            numberText = (TextView) itemView.findViewById(R.id.item_wmmouldcontent_number);
            wmRelLayout = (RelativeLayout) itemView.findViewById(R.id.item_wmmouldcontent_wmRel);
            wmImage = (ImageView) itemView.findViewById(R.id.item_wmmouldcontent_wmImg);
        }
    }

    /**
     * Optional. While it is null, taps are ignored.
     */
    private OnContentClickListener clickListener;

    public interface OnContentClickListener {
        void onItemClick(int position);
    }

    public void setOnContentClickListener(OnContentClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
