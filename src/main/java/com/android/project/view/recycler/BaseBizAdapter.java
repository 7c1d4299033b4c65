/*
 * Lets one RecyclerView show an optional header at position 0, the data rows, and an optional
 * load-more footer as the last row, or swap all data rows for a single empty or error row based on
 * status. getItemCount and getItemViewType build that layout from isHasHeadView, isHasLoadMore and
 * status. onCreateViewHolder and onBindViewHolder dispatch on the resulting type and pass data
 * rows to the subclass's abstract create and bind methods. The attach hooks make header, footer
 * and status rows fill the full width in grid and staggered layouts.
 */
package com.android.project.view.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.project.R;

public abstract class BaseBizAdapter<T, H extends RecyclerView.ViewHolder> extends BaseAdapter<T, RecyclerView.ViewHolder> {
    /**
     * View type codes are these ordinals, so reordering the constants changes the ints that
     * getItemViewType returns and onCreateViewHolder compares.
     */
    public enum ItemType {
        TYPE_CONTENT,
        TYPE_HEADER,
        TYPE_FOOTER,
        TYPE_EMPTY,
        TYPE_ERROR,
    }

    public boolean isHasLoadMore = true;
    public boolean isHasHeadView = false;
    /**
     * Read on each footer bind to switch the footer between its progress row and its end row.
     */
    private boolean isLoadMoreEnd = false;
    /**
     * Holds one of MyRecyclerView's STATUS_ constants; EMPTY and ERROR collapse the data rows into
     * one placeholder row.
     */
    private int status = MyRecyclerView.STATUS_NORMAL;
    /**
     * Holds the footer holder created last; footer binding updates this instance rather than the
     * holder passed to onBindViewHolder.
     */
    private MyFooterView mMyFooterView;


    @Override
    public int getItemViewType(int position) {
        // Header and footer are tested before status, so in the empty or error state position 0
        // can still be the header and the last position the footer, and every other position gets
        // the placeholder type.
        if (isHeader(position)) {
            return ItemType.TYPE_HEADER.ordinal();
        } else if (isFooter(position)) {
            return ItemType.TYPE_FOOTER.ordinal();
        } else {
            switch (status) {
                case MyRecyclerView.STATUS_EMPTY:
                    return ItemType.TYPE_EMPTY.ordinal();
                case MyRecyclerView.STATUS_ERROR:
                    return ItemType.TYPE_ERROR.ordinal();
                default:
                    return ItemType.TYPE_CONTENT.ordinal();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with header and load-more gives 7; status EMPTY with both flags on
        // gives 3 (header, placeholder, footer).
        int count = (status == MyRecyclerView.STATUS_EMPTY || status == MyRecyclerView.STATUS_ERROR) ? 1 : size();
        if (isHasHeadView) {
            count += 1;
        }
        if (isHasLoadMore) {
            count += 1;
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ItemType.TYPE_HEADER.ordinal()) {
            // The header holder is returned as the subclass creates it.
            return onCreateHeadViewHolder(parent);
        } else if (viewType == ItemType.TYPE_FOOTER.ordinal()) {
            mMyFooterView = new MyFooterView(parent);
            return mMyFooterView;
        } else if (viewType == ItemType.TYPE_EMPTY.ordinal()) {
            return new SimpleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_empty_view, parent, false));
        } else if (viewType == ItemType.TYPE_ERROR.ordinal()) {
            return new SimpleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.network_error, parent, false));
        } else {
            return onCreateItemViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // In the empty or error state nothing is bound, so the placeholder layouts show as
        // inflated and the footer is not updated.
        if (status == MyRecyclerView.STATUS_EMPTY || status == MyRecyclerView.STATUS_ERROR) {
            //只会存在一个standard
        } else {
            if (getItemViewType(position) == ItemType.TYPE_HEADER.ordinal()) {

            } else if (getItemViewType(position) == ItemType.TYPE_FOOTER.ordinal()) {

                mMyFooterView.setIsLoadMoreEnd(isLoadMoreEnd);

            } else {
                // The listeners capture the adapter position at bind time and report it unchanged,
                // header slot included; getRealPosition maps it to an items index.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(view, position);
                        }
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onItemLongClickListener != null) {
                            onItemLongClickListener.onItemClick(view, position);
                            return true;
                        }
                        return false;
                    }
                });

                // Unchecked cast: content rows must come from onCreateItemViewHolder so the holder
                // really is an H.
                onBindItemViewHolder((H) holder, position);
            }
        }
    }

    /**
     * 是否是头部
     *
     * @param position
     * @return
     */
    public boolean isHeader(int position) {
        return position == 0 && isHasHeadView;
    }

    /**
     * 是否是尾部
     *
     * @param position
     * @return
     */
    public boolean isFooter(int position) {
        // The footer is the last slot only when load-more is on; otherwise the lower bound equals
        // getItemCount and no position passes. Example: a count of 7 with load-more is true only
        // for 6.
        return position < getItemCount() && position >= (getItemCount() - (isHasLoadMore ? 1 : 0));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // Replaces any span lookup already on the grid manager, and is installed only if that
            // manager was set before the adapter was attached.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) { // 返回当前item占用的列数
                    if (status == MyRecyclerView.STATUS_EMPTY || status == MyRecyclerView.STATUS_ERROR) {
                        return gridManager.getSpanCount();
                    } else {
                        return (isHeader(position)
                                || isFooter(position)) ? gridManager.getSpanCount() : 1;
                    }
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered layouts have no span lookup, so header and footer are made full span each time
        // their view is attached.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && (isHeader(holder.getLayoutPosition())
                || isFooter(holder.getLayoutPosition()))) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    @Override
    public T getItem(int position) {
        // Subtracts one when a header is present, so position 1 maps to items index 0.
        return items.get(getRealPosition(position));
    }

    /**
     * 直接按items下标取数据，不计头部偏移
     *
     * @param position
     * @return
     */
    public T getItemByRealPosition(int position) {
        return items.get(position);
    }

    public int getRealPosition(int position) {
        return isHasHeadView ? position - 1 : position;
    }

    /**
     * 绑定viewholder
     *
     * @param holder
     * @param position
     */
    public abstract void onBindItemViewHolder(H holder, int position);

    /**
     * 返回viewholder
     *
     * @param parent
     * @return
     */
    public abstract H onCreateItemViewHolder(ViewGroup parent);

    /**
     * 返回顶部viewholder
     *
     * @param parent
     * @return
     */
    public abstract H onCreateHeadViewHolder(ViewGroup parent);

    public boolean isLoadMoreEnd() {
        return isLoadMoreEnd;
    }

    /**
     * Only stores the flag; the footer changes on its next bind.
     */
    public void setLoadMoreEnd(boolean loadMoreEnd) {
        this.isLoadMoreEnd = loadMoreEnd;
    }

    public void setHasLoadMore(boolean loadMore) {
        isHasLoadMore = loadMore;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Does not notify the adapter; the count and view types change once the list is refreshed.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHasLoadMore() {
        return isHasLoadMore;
    }

    public boolean isHasHeadView() {
        return isHasHeadView;
    }

    /**
     * Shifts every data position by one and changes the count, so the adapter needs a refresh
     * after this.
     */
    public void setHasHeadView(boolean hasHeadView) {
        isHasHeadView = hasHeadView;
    }
}
