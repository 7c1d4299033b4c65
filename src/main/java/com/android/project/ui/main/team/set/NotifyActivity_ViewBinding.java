/*
 * Binds NotifyActivity's layout: the progress, empty-state and list views are looked up by id into
 * the activity's fields. unbind() nulls them and throws if it has already run.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.project.R;

/** The view binding ButterKnife would generate for NotifyActivity. */
public class NotifyActivity_ViewBinding implements Unbinder {
    private NotifyActivity target;

    @UiThread
    public NotifyActivity_ViewBinding(final NotifyActivity target, View source) {
        this.target = target;
        // Unlike the other ids here, this one has no screen prefix, so it resolves to whichever
        // view in this layout carries the shared progressRel id.
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.progressRel, "field 'progressRel'", RelativeLayout.class);
        // emptyText is typed as a plain View, so without a cast only View-level calls such as
        // visibility are available on it.
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.activity_notify_emptyText, "field 'emptyText'", View.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_notify_recycleView, "field 'recycleView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NotifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.progressRel = null;
        target.emptyText = null;
        target.recycleView = null;
    }
}
