/*
 * Connects WMShareViewDialog to its inflated views: it looks up the QR image view and attaches
 * click handlers to the button and the backdrop. Both handlers call target.onClick with the
 * clicked view, so its switch can tell them apart. unbind releases these references and may be
 * called only once.
 */
package com.android.project.ui.main.watermark.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class WMShareViewDialog_ViewBinding implements Unbinder {
    private WMShareViewDialog target;

    private View btnView;
    private View rootLinearView;


    public WMShareViewDialog_ViewBinding(WMShareViewDialog target) {
        // Uses the dialog itself as the root for the view lookups.
        this(target, target);
    }

    public WMShareViewDialog_ViewBinding(final WMShareViewDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing from
        // the layout.
        target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.view_wmsharedialog_qrCodeImg, "field 'qrCodeImg'", ImageView.class);


        View view = Utils.findRequiredView(source, R.id.view_wmsharedialog_btn, "method 'onClick'");
        btnView = view;
        // The debouncing listener ignores a repeat click that arrives before the first has been
        // handled, so a double tap shares only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_wmsharedialog_rootLinear, "method 'onClick'");
        rootLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

    }


    @Override
    public void unbind() {
        WMShareViewDialog target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.qrCodeImg = null;


        btnView.setOnClickListener(null);
        btnView = null;
        rootLinearView.setOnClickListener(null);
        rootLinearView = null;
    }
}
