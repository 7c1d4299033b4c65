/*
 * Shows font groups as rows, each with a title and its own horizontal FontAdapter for that group's
 * fonts. Each row's preselected font comes from FontUtil.getFontName for the current tag and the
 * group's type. Every nested adapter reports clicks to the one shared ClickFontListener, with the
 * row index as parentPosition.
 */
package com.android.project.ui.main.watermark.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.view.ThemeFontBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.watermark.theme.util.PushRecordUtil;
import com.android.project.ui.main.watermark.util.FontUtil;

import java.util.List;

public class ThemeFontAdapter extends BaseRecyclerAdapter {
    private List<ThemeFontBean> data;
    private Context mContext;
    private String mWaterMarkTag;
    private FontAdapter.ClickFontListener clickFontListener;

    public ThemeFontAdapter(Context context, FontAdapter.ClickFontListener clickFontListener){
        mContext = context;
        this.clickFontListener = clickFontListener;
    }

    public void setData(String waterMarkTag) {
        mWaterMarkTag = waterMarkTag;
        // Only the PunchRecord tag loads groups. Any other tag keeps whatever data was loaded
        // before, which is null until a PunchRecord call and then shows an empty list.
        if ("PunchRecord".equals(waterMarkTag)) data = PushRecordUtil.getData();
        notifyDataSetChanged();
    }

    /**
     * Returns the type of the group at index, or null when no data is loaded or index is not below
     * the size.
     */
    public String getType(int index) {
        String type = null;
        if (data != null && index < data.size()) {
            type = data.get(index).type;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_themefont, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        String fontName = FontUtil.getFontName(mWaterMarkTag, data.get(position).type);
        // A new FontAdapter is built on every bind, so a row's highlighted font is rebuilt from
        // FontUtil each time the row is bound.
        FontAdapter adapter = new FontAdapter(mContext,
                position, fontName, data.get(position).fonts, clickFontListener);
        myViewHolder.recyclerView.setAdapter(adapter);
        myViewHolder.title.setText(data.get(position).title);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView recyclerView;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.item_themefont_title);
            recyclerView = (RecyclerView) view.findViewById(R.id.item_themefont_recycler);

            // The orientation is set once per holder, since only the nested adapter changes
            // between binds.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
    }
}
