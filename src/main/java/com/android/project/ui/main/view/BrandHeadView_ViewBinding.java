/*
 * Wires BrandHeadView's views and click handlers after inflation and undoes this on unbind. The
 * switch image is both a field and a click source, while the root layout is only a click source;
 * both call the same onClick, which tells them apart by id. Clicks pass through a debouncing
 * listener, which drops further clicks until the main thread re-enables it after the current one.
 */
package com.android.project.ui.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class BrandHeadView_ViewBinding implements Unbinder {
    private BrandHeadView target;

    /**
     * Kept so that unbind can remove the listeners set here.
     */
    private View selectImgView;
    private View rootRelView;

    @UiThread
    public BrandHeadView_ViewBinding(BrandHeadView target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field and method if the id is missing.
        view = Utils.findRequiredView(source, R.id.view_brandheader_selectImg, "field 'selectImg' and method 'onClick'");
        target.selectImg = Utils.castView(view, R.id.view_brandheader_selectImg, "field 'selectImg'", ImageView.class);
        selectImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.view_brandheader_title, "field 'title'", TextView.class);
        target.decText = Utils.findRequiredViewAsType(source, R.id.view_brandheader_decText, "field 'decText'", TextView.class);
        target.brandImg = Utils.findRequiredViewAsType(source, R.id.view_brandheader_brandImg, "field 'brandImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.view_brandheader_rootRel, "method 'onClick'");
        rootRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandHeadView target = this.target;
        // The target reference is cleared on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectImg = null;
        target.title = null;
        target.decText = null;
        target.brandImg = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the target.
        selectImgView.setOnClickListener(null);
        selectImgView = null;
        rootRelView.setOnClickListener(null);
        rootRelView = null;
    }
}
