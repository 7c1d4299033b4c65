/*
 * Base for the overlay panels: it inflates the subclass's layout into this FrameLayout, binds
 * ButterKnife, and then calls the subclass's setup hook. This happens from both constructors.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Des: view 基类
 */


public abstract class BaseDialogView extends FrameLayout {

    protected Unbinder unbinder;

    public BaseDialogView(Context context) {
        super(context);
        init();
    }

    public BaseDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The hook runs inside the superclass constructor, before the subclass's own field
     * initializers; a subclass field that has an initializer would overwrite what
     * initViewsAndEvents set.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(getContentViewLayoutID(), this);
        ButterKnife.bind(this);

        initViewsAndEvents();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();
}
