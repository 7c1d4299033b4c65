/*
 * Supplies subclasses with a mutable item list, the count that RecyclerView reads from it, and two
 * listener fields for row clicks and long presses. addAll and clear change only the list and send
 * no change notification, so callers must notify the adapter themselves afterwards.
 */
package com.android.project.view.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表和条目点击/长按监听。
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> items = new ArrayList<>();

    protected OnItemClickListener onItemClickListener;

    protected OnItemClickListener onItemLongClickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int size() {
        return items.size();
    }

    public T getItem(int position) {
        // A position outside 0..size()-1 throws IndexOutOfBoundsException.
        return items.get(position);
    }

    public void addAll(Collection<T> collection) {
        // A null collection is ignored, and duplicates are appended as they come.
        if (collection != null) {
            items.addAll(collection);
        }
    }

    public void clear() {
        items.clear();
    }

    public void setOnItemClickListener(RecyclerView recyclerView, OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setItemOnLongClickListener(RecyclerView recyclerView, OnItemClickListener listener) {
        onItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
