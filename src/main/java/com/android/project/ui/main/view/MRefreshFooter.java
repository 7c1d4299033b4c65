/*
 * A load-more footer for SmartRefreshLayout that shows a tip text while idle or being pulled, and
 * a progress bar while loading. onStateChanged switches between the two, and onInitialized turns
 * off auto load-more for the whole layout, so loading starts only from a pull. Unlike the header,
 * onFinish does not reset the views; the text returns when the state changes back to None or
 * PullUpToLoad.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.project.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MRefreshFooter extends LinearLayout implements RefreshFooter {
    private TextView textView;
    private ProgressBar progressBar;

    public MRefreshFooter(Context context) {
        this(context, null);
    }

    public MRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.m_refresh_footer, this);
        textView = view.findViewById(R.id.m_refresh_footer_text);
        progressBar = view.findViewById(R.id.m_refresh_footer_progress);
    }

    public void setTipsView(String tips) {
        textView.setText(tips);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        Log.d("ceshi", "onStateChanged: newState == " + newState);
        switch (newState) {
            case None:
            case PullUpToLoad:
                textView.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                break;
            case Loading:
            case LoadReleased:
                textView.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Zero asks the layout for no extra delay before it finishes loading.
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

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // This changes a setting on the layout itself, not on the footer, so attaching this footer
        // also disables auto load-more for that layout.
        kernel.getRefreshLayout().setEnableAutoLoadMore(false);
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
        // Translate makes the footer move together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }


    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false tells the layout that this footer has no no-more-data display, so no
        // such text is ever shown here.
        return false;
    }


}
