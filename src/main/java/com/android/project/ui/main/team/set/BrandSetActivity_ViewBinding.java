/*
 * Attaches a debouncing listener that forwards clicks on BrandSetActivity's link button to its
 * onClick. It keeps the button in a field so that unbind can detach the listener again.
 */
package com.android.project.ui.main.team.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class BrandSetActivity_ViewBinding implements Unbinder {
    private BrandSetActivity target;
    private View linkBtnView;

    /**
     * Searches under the window's decor view, so the activity's content view must already be set
     * before this runs.
     */
    public BrandSetActivity_ViewBinding(BrandSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrandSetActivity_ViewBinding(final BrandSetActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.activity_brandset_linkBtn, "method 'onClick'");
        this.linkBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Works once. A second call throws because target is already null, and removing the listener
     * stops the button from holding on to the activity.
     */
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.linkBtnView.setOnClickListener((View.OnClickListener)null);
            this.linkBtnView = null;
        }
    }
}
