/*
 * Lists the fonts of one font group as buttons, highlighting the one whose fontName equals the
 * selected name. Each click is reported to a ClickFontListener together with the group's
 * parentPosition, so one listener can serve many instances. The highlight itself only moves when
 * FontUtil reports the font as a system font or an existing font.
 */
package com.android.project.ui.main.watermark.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.view.ThemeFontBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.watermark.util.FontUtil;

import java.util.List;

public class FontAdapter extends BaseRecyclerAdapter {
    private List<ThemeFontBean.Font> data;
    private Context mContext;
    private ClickFontListener clickFontListener;
    private String selectFontName;
    /**
     * Index of the owning group in the outer list, passed back unchanged with every click.
     */
    private int parentPosition;

    public FontAdapter(Context content, int parentPosition, String selectFontName, List<ThemeFontBean.Font> data, ClickFontListener clickFontListener){
        this.mContext = content;
        this.parentPosition = parentPosition;
        this.data = data;
        this.clickFontListener = clickFontListener;

        // Runs after data is assigned, so a null selection can fall back to the first font.
        setSelectFontName(selectFontName);
    }

    /**
     * A null name selects the first entry; for example, data [A, B] with null gives A. With null
     * or empty data the selection stays null and nothing is highlighted.
     */
    public void setSelectFontName(String selectFontName) {
        this.selectFontName = selectFontName;
        if (selectFontName == null) {
            if (data != null && data.size() > 0)
                this.selectFontName = data.get(0).fontName;
        }
        notifyDataSetChanged();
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_font, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final ThemeFontBean.Font font = data.get(position);
        myViewHolder.title.setText(font.name);

        // equals is called on the font's own name, so a null selectFontName just matches nothing.
        if (font.fontName.equals(selectFontName)) {
            myViewHolder.title.setBackgroundResource(R.drawable.back_btn1);
            myViewHolder.title.setTextColor(BaseApplication.getColorByResId(R.color.white));
        } else {
            myViewHolder.title.setBackgroundResource(R.drawable.back_btn1_gray);
            myViewHolder.title.setTextColor(BaseApplication.getColorByResId(R.color.black));
        }

        myViewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told about every click, even when the highlight stays put
                // because neither FontUtil check passes.
                if (clickFontListener != null) clickFontListener.clickFont(parentPosition, font);
                if (FontUtil.isSystemFont(font.fontName) || FontUtil.isFontExists(font.fontName)) {
                    selectFontName = font.fontName;
                    notifyDataSetChanged();
                }
            }
        });
    }

    public interface ClickFontListener{
        public void clickFont(int position, ThemeFontBean.Font font);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.item_font_title);
        }
    }
}
