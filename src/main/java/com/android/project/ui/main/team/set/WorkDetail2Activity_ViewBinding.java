/*
 * Binds WorkDetail2Activity's list and tip views into its fields and nulls them on unbind().
 * unbind() throws if it runs a second time.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.project.R;

/** The view binding ButterKnife would generate for WorkDetail2Activity. */
public class WorkDetail2Activity_ViewBinding implements Unbinder {
    private WorkDetail2Activity target;

    @UiThread
    public WorkDetail2Activity_ViewBinding(final WorkDetail2Activity target, View source) {
        this.target = target;
        // The list id is the same one that WorkDetailActivity's binding uses; only the tip view
        // differs.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_workdetail_recycleView, "field 'recycleView'", RecyclerView.class);
        target.tipLinear = Utils.findRequiredViewAsType(source, R.id.activity_workdetail_tipLinear, "field 'tipLinear'", View.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WorkDetail2Activity target = this.target;
        // target is nulled right after this check, so a repeated call reaches the check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recycleView = null;
        target.tipLinear = null;
    }
}
