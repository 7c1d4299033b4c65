/*
 * Panel for choosing the date format. It hides itself on any tap and reports a choice to its
 * listener for only the first format row. Every row and the empty backdrop are wired to this
 * view's onClick, and the listener is set separately through setClickListener.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.android.project.R;

/**
 * Des: 时间格式 弹出框
 */


public class DateView extends BaseDialogView implements View.OnClickListener {

    private ImageView dateSelectImg;
    private ImageView date1SelectImg;
    private ImageView date2SelectImg;
    private ImageView date3SelectImg;
    private ClickListener listener;

    public DateView(Context context) {
        super(context);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.view_date_emptyView).setOnClickListener(this);
        findViewById(R.id.view_date_dateRel).setOnClickListener(this);
        findViewById(R.id.view_date_date1Rel).setOnClickListener(this);
        findViewById(R.id.view_date_date2Rel).setOnClickListener(this);
        findViewById(R.id.view_date_date3Rel).setOnClickListener(this);

        dateSelectImg = findViewById(R.id.view_date_dateSelectImg);
        date1SelectImg = findViewById(R.id.view_date_date1SelectImg);
        date2SelectImg = findViewById(R.id.view_date_date2SelectImg);
        date3SelectImg = findViewById(R.id.view_date_date3SelectImg);
    }

    public void showView() {
    }

    @Override
    public void onClick(View v) {
        // Each handled id hides the panel; the backdrop and the three numbered rows do nothing
        // more.
        switch (v.getId()) {
            case R.id.view_date_emptyView:
                setVisibility(GONE);
                break;
            case R.id.view_date_dateRel:
                setVisibility(GONE);

                if (listener != null) {
                    // Reports type 2 with data 0, and only when a listener is set; the listener
                    // receives nothing when the panel is dismissed.
                    listener.setContent(2, 0);
                }
                break;
            case R.id.view_date_date1Rel:
                setVisibility(GONE);
                break;
            case R.id.view_date_date2Rel:
                setVisibility(GONE);
                break;
            case R.id.view_date_date3Rel:
                setVisibility(GONE);
                break;
        }
    }

    public void setClickListener(ClickListener sListener) {
        listener = sListener;
    }

    public interface ClickListener {
        void setContent(int type, int data);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_date;
    }
}
