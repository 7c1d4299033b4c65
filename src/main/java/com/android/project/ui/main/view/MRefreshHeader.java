/*
 * A pull-to-refresh header for SmartRefreshLayout that swaps a tip text for a progress bar while a
 * refresh is armed or running. onStateChanged handles the swap during the pull, and onFinish
 * restores the text as soon as the refresh ends, whether it succeeded or not. Every other callback
 * is a no-op, and the header moves with the content.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.project.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MRefreshHeader extends LinearLayout implements RefreshHeader {
    private TextView textView;
    private ProgressBar progressBar;

    public MRefreshHeader(Context context) {
        this(context, null);
    }

    public MRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.m_refresh_header, this);
        textView = view.findViewById(R.id.m_refresh_header_text);
        progressBar = view.findViewById(R.id.m_refresh_header_progress);
    }

    /**
     * While the progress bar is showing, the text view is GONE, so a new tip set here becomes
     * visible only after the header returns to the text state.
     */
    public void setTipsView(String tips) {
        textView.setText(tips);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only these two states switch to the progress bar. The text comes back in onFinish, or when
        // the pull falls back below the threshold or the header returns to idle.
        switch (newState) {
            case ReleaseToRefresh:
            case Refreshing:
                textView.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                break;
            case PullDownToRefresh:
            case None:
                textView.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The reset happens regardless of the success flag, so a failed refresh looks the same as
        // a successful one.
        textView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        // Zero means no extra delay before the layout closes the header.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    /**
     * Left empty, so unlike the footer this header changes no setting on the layout.
     */
    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }



}
