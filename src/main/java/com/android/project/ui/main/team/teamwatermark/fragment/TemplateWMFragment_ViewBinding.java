/*
 * Binds the fragment's two RecyclerView fields from the inflated view at construction and clears
 * them on unbind. Each lookup throws an exception naming the field if the id is missing or the
 * view has another type.
 */
package com.android.project.ui.main.team.teamwatermark.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class TemplateWMFragment_ViewBinding implements Unbinder {
    private TemplateWMFragment fragment;

    @UiThread
    public TemplateWMFragment_ViewBinding(TemplateWMFragment fragment, View source) {
        this.fragment = fragment;
        fragment.titleRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_wmtemplate_titleRecycleView, "field 'titleRecycleView'", RecyclerView.class);
        fragment.mouldRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_wmtemplate_mouldRecycleView, "field 'mouldRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplateWMFragment fragment = this.fragment;
        // The fragment reference is dropped on the first unbind, so a second call is rejected.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.titleRecycleView = null;
        fragment.mouldRecycleView = null;
    }
}
