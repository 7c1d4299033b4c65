// Stand-in for androidx.viewpager.widget.ViewPager: a FrameLayout that keeps its adapter's pages near the current one and shows only the current page.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTLING = 2;

    private PagerAdapter adapter;
    /** The page object of each position, null where the page is not instantiated. */
    private final List<Object> pages = new ArrayList<>();
    private int currentItem;
    private int offscreenPageLimit = 1;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PageTransformer pageTransformer;
    private final int touchSlop;
    private float downX;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i) != null) {
                    this.adapter.destroyItem(this, i, pages.get(i));
                }
            }
            pages.clear();
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        if (adapter != null) {
            populate();
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * The drawing-order flag is ignored, unlike in the library, and the transformer gets each
     * page's whole-page distance from the current one instead of a fractional scroll offset.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        pageTransformer = transformer;
        showCurrentPage();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * Jumps at once even when smoothScroll is true: the library animates and reports IDLE only
     * when the scroll ends, while here SETTLING, IDLE and one zero-offset onPageScrolled all come
     * within this call.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        if (smoothScroll) {
            dispatchScrollStateChanged(SCROLL_STATE_SETTLING);
        }
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(item, 0f, 0);
        }
        if (smoothScroll) {
            dispatchScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    private void dispatchScrollStateChanged(int state) {
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /** Moves kept pages to their new positions and destroys the pages the adapter no longer has. */
    private void dataSetChanged() {
        int count = adapter.getCount();
        List<Object> kept = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            kept.add(null);
        }
        for (int i = 0; i < pages.size(); i++) {
            Object page = pages.get(i);
            if (page == null) {
                continue;
            }
            int position = adapter.getItemPosition(page);
            if (position == PagerAdapter.POSITION_UNCHANGED) {
                position = i;
            }
            if (position == PagerAdapter.POSITION_NONE || position >= count || kept.get(position) != null) {
                adapter.destroyItem(this, i, page);
            } else {
                kept.set(position, page);
            }
        }
        pages.clear();
        pages.addAll(kept);
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        populate();
    }

    /** Instantiates the pages within the offscreen limit of the current one. */
    private void populate() {
        int count = adapter.getCount();
        while (pages.size() < count) {
            pages.add(null);
        }
        int last = Math.min(count - 1, currentItem + offscreenPageLimit);
        for (int i = Math.max(0, currentItem - offscreenPageLimit); i <= last; i++) {
            if (pages.get(i) == null) {
                pages.set(i, adapter.instantiateItem(this, i));
            }
        }
        showCurrentPage();
    }

    private void showCurrentPage() {
        for (int i = 0; i < getChildCount(); i++) {
            showIfCurrent(getChildAt(i));
        }
    }

    private void showIfCurrent(View child) {
        int position = -1;
        for (int i = 0; i < pages.size() && position < 0; i++) {
            if (pages.get(i) != null && adapter.isViewFromObject(child, pages.get(i))) {
                position = i;
            }
        }
        // Hides every page but the current one, unlike the library, which lays neighbouring pages
        // side by side off screen.
        child.setVisibility(position == currentItem ? VISIBLE : GONE);
        if (pageTransformer != null && position >= 0) {
            pageTransformer.transformPage(child, position - currentItem);
        }
    }

    /** Page views arrive through instantiateItem or, for fragments, later through their transactions. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (adapter != null) {
            showIfCurrent(child);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        // Takes any horizontal move past the slop, without the library's check that it outweighs
        // the vertical movement.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    /** A horizontal swipe moves one page towards the swipe. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - downX) > touchSlop) {
            // The page never follows the finger and fling speed is ignored, whereas the library
            // drags the pages and settles by velocity and distance.
            setCurrentItem(currentItem + (ev.getX() < downX ? 1 : -1), true);
        }
        return adapter != null;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
