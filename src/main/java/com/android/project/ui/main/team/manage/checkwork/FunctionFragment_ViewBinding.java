/*
 * Connects FunctionFragment to its inflated layout. The constructor looks up the nine required
 * views for the fragment's fields, and wires three clickable views (header, all-members row, quit
 * button) to the fragment's single onClick, which switches on the view id. unbind clears those
 * fields and detaches the three listeners, and throws if called a second time.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

/**
 * @path com.android.project.ui.main.team.manage.checkwork.FunctionFragment_ViewBinding
 */

public class FunctionFragment_ViewBinding implements Unbinder {
    private FunctionFragment target;

    /**
     * The three clickable views are held here because they are not fields of the fragment, and
     * unbind needs them to remove the listeners.
     */
    private View headRelView;
    private View memberAllView;
    private View logoutView;

    @UiThread
    public FunctionFragment_ViewBinding(final FunctionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing from the layout or its view has another
        // type, so the layout must contain all nine views.
        target.iconRel = Utils.findRequiredViewAsType(source, R.id.ifragment_function_iconRel, "field 'iconRel'", RelativeLayout.class);
        target.iconTextTop = Utils.findRequiredViewAsType(source, R.id.ifragment_function_iconTextTop, "field 'iconTextTop'", TextView.class);
        target.iconTextBottom = Utils.findRequiredViewAsType(source, R.id.ifragment_function_iconTextBottom, "field 'iconTextBottom'", TextView.class);
        target.iconImg = Utils.findRequiredViewAsType(source, R.id.ifragment_function_iconImg, "field 'iconImg'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.ifragment_function_name, "field 'name'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.ifragment_function_info, "field 'info'", TextView.class);
        target.memberNumText = Utils.findRequiredViewAsType(source, R.id.fragment_function_memberNumText, "field 'memberNumText'", TextView.class);
        target.memberRecycle = Utils.findRequiredViewAsType(source, R.id.fragment_function_memberRecycle, "field 'memberRecycle'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_function_recycle, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ifragment_function_headRel, "method 'onClick'");
        headRelView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that closely follows another, so
        // a double tap on the quit button starts one member lookup, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_function_memberAllLinear, "method 'onClick'");
        memberAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_function_logoutBtn, "method 'onClick'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FunctionFragment target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling name is what lets a late refreshTeamInfo return early instead of touching views
        // that are gone.
        target.iconRel = null;
        target.iconTextTop = null;
        target.iconTextBottom = null;
        target.iconImg = null;
        target.name = null;
        target.info = null;
        target.memberNumText = null;
        target.memberRecycle = null;
        target.recyclerView = null;

        // Each listener is removed before its reference is dropped, so no click on a retained view
        // reaches the fragment after unbind.
        headRelView.setOnClickListener(null);
        headRelView = null;
        memberAllView.setOnClickListener(null);
        memberAllView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
