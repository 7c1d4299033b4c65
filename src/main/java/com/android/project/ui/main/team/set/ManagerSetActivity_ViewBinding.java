/*
 * Binds ManagerSetActivity's layout. Three views go into the activity's fields, and taps on the
 * add-manager view go, debounced, to the activity's onClick. unbind() nulls those fields and
 * detaches the listener, and it throws if the bindings were already cleared.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.project.R;

/** The view binding ButterKnife would generate for ManagerSetActivity. */
public class ManagerSetActivity_ViewBinding implements Unbinder {
    private ManagerSetActivity target;
    /**
     * Held only so that unbind() can remove the listener it attached.
     */
    private View viewactivitymanagersetaddManager;

    @UiThread
    public ManagerSetActivity_ViewBinding(final ManagerSetActivity target, View source) {
        this.target = target;
        // Each lookup is required: a missing id throws during construction, and the message names
        // the field.
        target.container = Utils.findRequiredViewAsType(source, R.id.activity_managerset_container, "field 'container'", View.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_managerset_progressRel, "field 'progressRel'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_managerset_recycle, "field 'recyclerView'", RecyclerView.class);
        viewactivitymanagersetaddManager = Utils.findRequiredView(source, R.id.activity_managerset_addManager, "method 'onClick'");
        viewactivitymanagersetaddManager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ManagerSetActivity target = this.target;
        // A second unbind() throws instead of passing silently, because the first call nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.container = null;
        target.progressRel = null;
        target.recyclerView = null;
        // Detaching the listener drops its reference to the activity, which the anonymous listener
        // captured.
        viewactivitymanagersetaddManager.setOnClickListener(null);
        viewactivitymanagersetaddManager = null;
    }
}
