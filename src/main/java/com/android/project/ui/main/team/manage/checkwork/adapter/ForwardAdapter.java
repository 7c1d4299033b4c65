/*
 * Lists forwarding options, one row per ForwardBean.Content, each showing a name and an on or off
 * switch. isOpen 0 draws the off state; any other value draws the on state. Tapping the row
 * reports its position to the ForwardItemClickListener. Tapping the switch skips that listener and
 * calls ForwardActivity.submitRobot directly. setItems replaces the whole list and is the only way
 * the shown state changes.
 */
package com.android.project.ui.main.team.manage.checkwork.adapter;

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
import com.android.project.pro.bean.team.ForwardBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.manage.checkwork.activity.ForwardActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发
 */
public class ForwardAdapter extends BaseRecyclerAdapter {

    /**
     * Receives only the row position; callers resolve it through the public items list.
     */
    public interface ForwardItemClickListener{
        void onItemClick(int position);
    }

    private Context context;
    public List<ForwardBean.Content> items;
    private ForwardItemClickListener listener;

    public ForwardAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * A null list clears the adapter, and every call redraws all rows.
     */
    public void setItems(List<ForwardBean.Content> items) {
        this.items.clear();
        if(items != null){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forward, parent, false);
        return new ForwardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ForwardHolder vh = (ForwardHolder) holder;

        // final so the switch listener can read this row's isOpen, teamId and id when it is
        // tapped.
        final ForwardBean.Content content = items.get(position);
        vh.titleText.setText(content.name);

        // The label and the switch image are set together, so they always show the same state.
        if(content.isOpen == 0){
            vh.contentText.setText("已关闭");
            vh.switchImage.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }else {
            vh.contentText.setText("已开启");
            vh.switchImage.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        }

        // Row taps and switch taps are separate: the row goes to the listener, and the switch goes
        // to the host activity.
        vh.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick(position);
                }
            }
        });

        // Set again on each bind so a reused holder acts on the content of its current row.
        vh.switchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch only acts when the adapter was created with a ForwardActivity
                // context; other hosts ignore it. The flipped isOpen is passed, along
                // with teamId and id. The displayed state only changes when new items arrive
                // through setItems.
                if(context instanceof ForwardActivity){
                    ((ForwardActivity) context).submitRobot(content.isOpen == 1 ? 0 : 1, content.teamId, content.id);
                }
            }
        });
    }

    public void setOnItemClickListener(ForwardItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the row's four views once per inflated row.
     */
    class ForwardHolder extends RecyclerView.ViewHolder{

        private RelativeLayout contentLayout;
        private ImageView switchImage;
        private TextView titleText;
        private TextView contentText;

        public ForwardHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.item_forward_contentRel);
            switchImage = itemView.findViewById(R.id.item_forward_switchBtn);
            titleText = itemView.findViewById(R.id.item_forward_title);
            contentText = itemView.findViewById(R.id.item_forward_content);
        }
    }
}
