/*
 * Binds the single RecyclerView of MemberSetActivity's layout into the activity's recyclerView
 * field and nulls it again on unbind(). unbind() may run only once; a second call throws.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.project.R;

/** The view binding ButterKnife would generate for MemberSetActivity. */
public class MemberSetActivity_ViewBinding implements Unbinder {
    private MemberSetActivity target;

    @UiThread
    public MemberSetActivity_ViewBinding(final MemberSetActivity target, View source) {
        this.target = target;
        // Throws when the layout has no view with this id, so the layout must be set before this
        // runs.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_memberset_recycle, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MemberSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
