// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout: a vertical LinearLayout of its XML header, content and footer; pulling the content down from its top refreshes, pulling it up from its bottom loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The content never follows the finger here, and headers and footers get no onMoving or onReleased
 * calls, while SmartRefreshLayout moves the content with the drag and reports each step.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private RefreshState state = RefreshState.None;
    private OnRefreshLoadMoreListener listener;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    /** Takes on the header and footer among the XML children; the other child is the content. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RefreshKernel kernel = new RefreshKernel() {
            @Override
            public RefreshLayout getRefreshLayout() {
                return SmartRefreshLayout.this;
            }
        };
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else {
                content = child;
            }
        }
        for (RefreshInternal part : new RefreshInternal[]{header, footer}) {
            if (part != null) {
                // Height and max drag height are passed as 0, unlike SmartRefreshLayout, which
                // passes the measured sizes.
                part.onInitialized(kernel, 0, 0);
                part.getView().setVisibility(GONE);
            }
        }
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** This stand-in loads more only on a pull-up, as the real layout does with auto load-more off. */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            if (footer != null) {
                // The delay onFinish returns is ignored and the state resets at once, while
                // SmartRefreshLayout waits that long first.
                footer.onFinish(this, true);
            }
            setState(RefreshState.None);
        }
        return this;
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        state = newState;
        if (header != null) {
            header.getView().setVisibility(newState == RefreshState.ReleaseToRefresh || newState == RefreshState.Refreshing ? VISIBLE : GONE);
            header.onStateChanged(this, oldState, newState);
        }
        if (footer != null) {
            footer.getView().setVisibility(newState == RefreshState.PullUpToLoad || newState == RefreshState.LoadReleased
                    || newState == RefreshState.Loading ? VISIBLE : GONE);
            footer.onStateChanged(this, oldState, newState);
        }
    }

    private boolean canRefresh() {
        return enableRefresh && content != null && !content.canScrollVertically(-1);
    }

    private boolean canLoadMore() {
        return enableLoadMore && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None
                && (dy > touchSlop && canRefresh() || dy < -touchSlop && canLoadMore());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.None && dy > triggerDistance && canRefresh()) {
                    setState(RefreshState.ReleaseToRefresh);
                } else if (state == RefreshState.None && dy < -touchSlop && canLoadMore()) {
                    setState(RefreshState.PullUpToLoad);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (state == RefreshState.ReleaseToRefresh) {
                    // Nothing in this stub leaves Refreshing, so after one refresh no pull is
                    // intercepted again, unlike SmartRefreshLayout, whose finishRefresh returns to
                    // None.
                    setState(RefreshState.Refreshing);
                    if (header != null) {
                        header.onStartAnimator(this, header.getView().getHeight(), 0);
                    }
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (state == RefreshState.PullUpToLoad && dy < -triggerDistance) {
                    setState(RefreshState.LoadReleased);
                    setState(RefreshState.Loading);
                    if (footer != null) {
                        footer.onStartAnimator(this, footer.getView().getHeight(), 0);
                    }
                    if (listener != null) {
                        listener.onLoadMore(this);
                    }
                } else if (state == RefreshState.PullUpToLoad) {
                    setState(RefreshState.None);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
