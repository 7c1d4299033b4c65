// Stand-in for androidx.recyclerview.widget.RecyclerView: a FrameLayout around a scroll view whose lines hold every item the adapter creates and binds, rebuilt after each data change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();
    /** A ScrollView for vertical layouts, a HorizontalScrollView for horizontal ones. */
    private FrameLayout scroller;
    private LinearLayout items;
    private boolean dirty;
    private int pendingScrollPosition = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestRebuild();
        }
    };
    private final Runnable rebuild = new Runnable() {
        @Override
        public void run() {
            rebuildIfDirty();
        }
    };
    private final Runnable scrollStopped = new Runnable() {
        @Override
        public void run() {
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrollStateChanged(RecyclerView.this, SCROLL_STATE_IDLE);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.registerObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        requestRebuild();
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        if (layout != null) {
            // No check here; the real RecyclerView throws IllegalArgumentException for a
            // LayoutManager already attached to another RecyclerView.
            layout.recyclerView = this;
        }
        requestRebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        requestLayout();
    }

    public void smoothScrollToPosition(int position) {
        if (layoutManager != null) {
            layoutManager.smoothScrollToPosition(this, state, position);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroller != null && scroller.canScrollVertically(direction);
    }

    /** Like the real view, the items are laid out on the next pass (or looper turn), not at once. */
    void requestRebuild() {
        dirty = true;
        removeCallbacks(rebuild);
        post(rebuild);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        rebuildIfDirty();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingScrollPosition >= 0 && scroller != null && pendingScrollPosition < holders.size()) {
            int start = itemStart(holders.get(pendingScrollPosition).itemView);
            // Puts the item's start at the top or left edge even when it is already visible,
            // whereas LinearLayoutManager scrolls only as far as needed to show it.
            scroller.scrollTo(isVertical() ? 0 : start, isVertical() ? start : 0);
        }
        pendingScrollPosition = -1;
    }

    private boolean isVertical() {
        return scroller instanceof ScrollView;
    }

    private void rebuildIfDirty() {
        if (!dirty) {
            return;
        }
        dirty = false;
        for (ViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        if (adapter == null || layoutManager == null) {
            removeAllViews();
            scroller = null;
            return;
        }
        boolean vertical = layoutManager.orientation == VERTICAL;
        if (scroller == null || vertical != isVertical()) {
            removeAllViews();
            scroller = vertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
            items = new LinearLayout(getContext());
            items.setOrientation(layoutManager.orientation);
            scroller.addView(items, vertical ? new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            scroller.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                        listener.onScrolled(RecyclerView.this, scrollX - oldScrollX, scrollY - oldScrollY);
                    }
                    removeCallbacks(scrollStopped);
                    // Only SCROLL_STATE_IDLE is ever reported, 100 ms after the last scroll
                    // change; the real view also reports dragging and settling states.
                    postDelayed(scrollStopped, 100);
                }
            });
            addView(scroller, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            items.removeAllViews();
        }
        int spanCount = layoutManager.spanCount();
        LinearLayout line = null;
        int usedSpans = 0;
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            // Every item gets a new holder that is created and bound on each rebuild, whether on
            // screen or not; the real RecyclerView binds only the items it lays out and reuses
            // holders by view type.
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            LinearLayout.LayoutParams params = itemParams(holder.itemView.getLayoutParams());
            if (spanCount <= 1) {
                items.addView(holder.itemView, params);
            } else {
                // Out-of-range span sizes are clamped to 1..spanCount, so 5 spans with a count of
                // 3 takes 3; GridLayoutManager throws IllegalArgumentException when an item needs
                // more spans than the count.
                int span = Math.max(1, Math.min(spanCount, layoutManager.spanSize(position)));
                if (line == null || usedSpans + span > spanCount) {
                    fillLine(line, spanCount - usedSpans);
                    line = new LinearLayout(getContext());
                    line.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                    items.addView(line, vertical ? new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                    usedSpans = 0;
                }
                if (vertical) {
                    params.width = 0;
                } else {
                    params.height = 0;
                }
                params.weight = span;
                line.addView(holder.itemView, params);
                usedSpans += span;
            }
            // Called right after binding, before the view is necessarily in a window, and no
            // detach or recycle callback ever follows; the real adapter hears of each attach and
            // detach.
            adapter.onViewAttachedToWindow(holder);
        }
        fillLine(line, spanCount - usedSpans);
    }

    /** Keeps the items of a short last line at their span's width. */
    private void fillLine(LinearLayout line, int freeSpans) {
        if (line != null && freeSpans > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            params.weight = freeSpans;
            line.addView(new View(getContext()), params);
        }
    }

    private static LinearLayout.LayoutParams itemParams(ViewGroup.LayoutParams source) {
        if (source instanceof MarginLayoutParams) {
            return new LinearLayout.LayoutParams((MarginLayoutParams) source);
        }
        if (source != null) {
            return new LinearLayout.LayoutParams(source);
        }
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /** The item's offset along the scroll axis inside the scrolled content. */
    private int itemStart(View view) {
        int start = 0;
        for (View v = view; v != items && v != null; v = (View) v.getParent()) {
            start += isVertical() ? v.getTop() : v.getLeft();
        }
        return start;
    }

    private int itemSize(View view) {
        return isVertical() ? view.getHeight() : view.getWidth();
    }

    private int scrollOffset() {
        return isVertical() ? scroller.getScrollY() : scroller.getScrollX();
    }

    private int viewportSize() {
        return isVertical() ? scroller.getHeight() : scroller.getWidth();
    }

    int findLastCompletelyVisiblePosition() {
        int last = -1;
        if (scroller != null) {
            int from = scrollOffset();
            int to = from + viewportSize();
            for (ViewHolder holder : holders) {
                int start = itemStart(holder.itemView);
                if (start >= from && start + itemSize(holder.itemView) <= to) {
                    last = holder.position;
                }
            }
        }
        return last;
    }

    /** Scrolls by the distance the scroller asks for to bring its target item into view. */
    void scrollToFit(SmoothScroller smoothScroller) {
        rebuildIfDirty();
        int position = smoothScroller.getTargetPosition();
        if (scroller == null || position < 0 || position >= holders.size()) {
            return;
        }
        View view = holders.get(position).itemView;
        int start = itemStart(view) - scrollOffset();
        int dt = smoothScroller.dtToFit(start, start + itemSize(view), 0, viewportSize());
        // Moves in one jump with no animation, unlike the real smooth scroll.
        scroller.scrollBy(isVertical() ? 0 : -dt, isVertical() ? -dt : 0);
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        final DataSetObservable observable = new DataSetObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        @Deprecated
        public final int getPosition() {
            return position;
        }
    }

    /** Arranges the items: its orientation and spans decide the lines the RecyclerView builds. */
    public abstract static class LayoutManager {

        RecyclerView recyclerView;
        int orientation = VERTICAL;

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }

        public int getItemCount() {
            Adapter adapter = recyclerView == null ? null : recyclerView.adapter;
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        public void startSmoothScroll(SmoothScroller smoothScroller) {
            if (recyclerView != null) {
                recyclerView.scrollToFit(smoothScroller);
            }
        }
    }

    public abstract static class SmoothScroller {

        private int targetPosition = -1;

        public void setTargetPosition(int targetPosition) {
            this.targetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return targetPosition;
        }

        /** How far to move the item to fit it into the box. */
        abstract int dtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd);
    }

    public abstract static class OnScrollListener {

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
    }
}
