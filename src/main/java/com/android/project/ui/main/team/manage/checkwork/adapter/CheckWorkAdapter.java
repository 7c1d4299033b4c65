/*
 * Shows the fixed TITLES as text rows, and each tap reports its position. The row count depends on
 * TeamHolder's current team: the last title appears only when userRole is nonzero. Row 3 shows a
 * dot after setShowRedDot(true), and row 4 shows the team's isReceive. setShowRedDot redraws the
 * whole list.
 */
package com.android.project.ui.main.team.manage.checkwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.manage.session.TeamHolder;

/**
 * The function rows of the team's third tab, in the order FunctionFragment.onFunctionSelected
 * reads them. The approvals row carries the red dot, the sync row shows the team's isReceive, and
 * the team management row is there only for a manager or the owner.
 */
public class CheckWorkAdapter extends BaseRecyclerAdapter {

    public interface FunctionItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Positions are indices into this array, and the tab's handler works by position, so the order
     * matters. The role-gated entry must stay last, so that lowering the count hides only that
     * entry.
     */
    private static final String[] TITLES = {"同步管理", "工程水印", "转发管理", "审批通知", "拍照是否同步", "团队管理"};

    private Context context;
    private boolean showRedDot;
    private FunctionItemClickListener listener;

    public CheckWorkAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(FunctionItemClickListener listener) {
        this.listener = listener;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        TeamBean.Content team = TeamHolder.getInstance().currentTeam;
        // Example: with no current team, or with userRole 0, there are 5 rows and team management
        // is hidden; any other role gives 6 rows.
        return team != null && team.userRole != 0 ? TITLES.length : TITLES.length - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.item_text_row_title)).setText(TITLES[position]);
        // The empty default clears any value a recycled row still shows.
        String value = "";
        if (position == 3 && showRedDot) {
            value = "●";
        } else if (position == 4) {
            // Any isReceive other than 1 shows as closed.
            value = TeamHolder.getInstance().currentTeam.isReceive == 1 ? "已开启" : "已关闭";
        }
        ((TextView) view.findViewById(R.id.item_text_row_value)).setText(value);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is reported, not the title.
                    listener.onItemClick(position);
                }
            }
        });
    }
}
