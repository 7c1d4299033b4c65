/*
 * Footer row holder that inflates view_footer and switches between a progress row and an
 * end-of-list row. BaseBizAdapter creates it for the footer view type and calls setIsLoadMoreEnd
 * on each footer bind.
 */
package com.android.project.view.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.project.R;

public class MyFooterView extends SimpleHolder {

    private LinearLayout progressLinear;
    private LinearLayout endLinear;


    public MyFooterView(ViewGroup parent) {
        this(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.view_footer, parent, false));
    }

    public MyFooterView(Context context, View footerView) {
        super(footerView);
        progressLinear = footerView.findViewById(R.id.view_footer_progress);
        endLinear = footerView.findViewById(R.id.view_footer_end);
    }

    /**
     * Exactly one of the two rows is visible, and GONE drops the other from layout, so the
     * footer's height follows the row that is shown.
     */
    public void setIsLoadMoreEnd(boolean isLoadMoreEnd) {
        if (isLoadMoreEnd) {
            progressLinear.setVisibility(View.GONE);
            endLinear.setVisibility(View.VISIBLE);
        } else {
            progressLinear.setVisibility(View.VISIBLE);
            endLinear.setVisibility(View.GONE);
        }
    }
}
