/*
 * Feeds a row of title chips for team sync content: a fixed first chip followed by one chip per
 * content entry. selectedIndex marks the highlighted chip. It changes on a tap or on selectTitle
 * with a matching id, and falls back to 0 when a new list is too short for it. getSelectedId maps
 * the index back to the content list, and taps are also passed on by position to the listener.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamSyncBean;
import com.android.project.pro.bean.view.WMTtitleBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeamTilteAdapter extends BaseRecyclerAdapter {

    private Context context;
    private OnTitleClickListener listener;
    public List<WMTtitleBean> titles;
    private List<TeamSyncBean.Content> contents;
    /**
     * Index into titles, not contents; position 0 is always the fixed entry when any titles exist.
     */
    public int selectedIndex = 0;

    public TeamTilteAdapter(Context context){
        this.context = context;
        titles = new ArrayList<>();
    }

    public void setContents(List<TeamSyncBean.Content> contents) {
        this.titles.clear();
        if (contents != null) {
            // The list is held, not copied, so getSelectedId reads the caller's list.
            this.contents = contents;

            WMTtitleBean syncTitle = new WMTtitleBean();
            // The fixed entry has its own id, so selectTitle with that id selects position 0.
            syncTitle.id = "commonMomentId";
            syncTitle.name = "常用";
            titles.add(syncTitle);
            for (int i = 0; i < contents.size(); i ++){
                WMTtitleBean bean = new WMTtitleBean();
                bean.id = contents.get(i).id;
                bean.name = contents.get(i).name;
                titles.add(bean);
            }
        } else {
            // A null argument leaves no titles at all, not even the fixed entry, and an empty
            // contents list makes getSelectedId return null.
            this.contents = new ArrayList<>();
        }
        // Keeps the index in range: with selectedIndex 3 and two new contents, titles has 3
        // entries, so the index falls back to 0.
        if (selectedIndex >= titles.size()) selectedIndex = 0;
        notifyDataSetChanged();
    }

    /**
     * The first title with a matching id wins; a null or unknown id leaves both the selection and
     * the display unchanged.
     */
    public void selectTitle(String tid) {
        for (int i = 0; i < titles.size(); i++) {
            WMTtitleBean obj = titles.get(i);
            if (tid != null && tid.equals(obj.id)) {
                selectedIndex = i;
                notifyDataSetChanged();
                return;
            }
        }
    }

    // index 0 is the fixed common entry, so contents are shifted by one
    public String getSelectedId() {
        // For titles [fixed, A, B] with selectedIndex 2, this returns contents.get(1), which is
        // B's id; null means the fixed entry or no content.
        if(contents.size() == 0 || selectedIndex == 0) return null;
        return contents.get(selectedIndex -1).id;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_teamtitle, parent, false);
        return new TitleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        TitleViewHolder holder = (TitleViewHolder) viewHolder;
        final WMTtitleBean titleBean = titles.get(position);
        holder.titleView.setText(titleBean.name);
        // Any selection change redraws every row, so this is where each chip's highlight or gray
        // background is set.
        if(position == selectedIndex){
            holder.titleView.setBackgroundResource(R.drawable.back_btn_green1);
        }else{
            holder.titleView.setBackgroundResource(R.drawable.back_btn_gray3);
        }

        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; the full redraw moves the highlight
                // before the listener is told.
                selectedIndex = position;
                notifyDataSetChanged();
                if(listener != null){
                    listener.onTitleClick(position);
                }
            }
        });
    }

    class TitleViewHolder extends RecyclerView.ViewHolder{

        private TextView   titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView =  itemView.findViewById(R.id.item_teamtitle_text);
        }
    }

    public interface OnTitleClickListener{
        void onTitleClick(int position);
    }

    public void setOnTitleClickListener(OnTitleClickListener titleListener){
        this.listener = titleListener;
    }
}
