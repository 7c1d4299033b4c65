/*
 * Connects IndustryActivity's three @BindView fields to the views with matching ids in the
 * inflated layout. The constructor looks each one up and assigns it to the target. unbind clears
 * them again.
 */
package com.android.project.ui.main.team.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.NestedExpandableListView;

public class IndustryActivity_ViewBinding implements Unbinder {
    private IndustryActivity target;

    @UiThread
    public IndustryActivity_ViewBinding(IndustryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_industry_commonRecycle, "field 'recyclerView'", RecyclerView.class);

        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.activity_industry_nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.allListview = Utils.findRequiredViewAsType(source, R.id.activity_industry_allListview, "field 'allListview'", NestedExpandableListView.class);
    }

    /**
     * Nulls the target reference first, so a second unbind call hits the IllegalStateException
     * above instead of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        IndustryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views once bindings are
        // released.
        target.recyclerView = null;

        target.nestedScrollView = null;
        target.allListview = null;
    }
}
