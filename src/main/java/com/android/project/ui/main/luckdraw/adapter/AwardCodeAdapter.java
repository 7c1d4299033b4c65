/*
 * Shows a list of draw codes. setCodes replaces the held list and refreshes it, getItemCount
 * reports that list's size, and each row inflates item_awardcode and shows the entry's code after
 * passing it through CodeFormatter.format.
 */
package com.android.project.ui.main.luckdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.luckdraw.LuckDrawJoinInfoBean;
import com.android.project.ui.main.luckdraw.util.CodeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 中奖码适配器
 */
public class AwardCodeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Public and mutable, so outside code can change it directly. Only setCodes calls
     * notifyDataSetChanged, so such direct changes stay hidden until something notifies.
     */
    public List<LuckDrawJoinInfoBean.UserCodeInfo> codes;

    public AwardCodeAdapter(Context context) {
        this.context = context;
        codes = new ArrayList<>();
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * don't reach the rows. Null clears the list, which leaves zero rows, and every call redraws
     * all rows.
     */
    public void setCodes(List<LuckDrawJoinInfoBean.UserCodeInfo> codes) {
        this.codes.clear();
        if (codes != null) this.codes.addAll(codes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_awardcode, parent, false);
        return new CodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CodeViewHolder viewHolder = (CodeViewHolder) holder;
        String code = codes.get(position).code;
        viewHolder.codeText.setText(CodeFormatter.format(code));
    }

    class CodeViewHolder extends RecyclerView.ViewHolder {

        private TextView codeText;

        public CodeViewHolder(@NonNull View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.item_awardcode_name);
        }
    }
}
