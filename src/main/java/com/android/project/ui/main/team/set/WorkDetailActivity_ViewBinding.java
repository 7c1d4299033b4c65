/*
 * Binds WorkDetailActivity's list and its two tip text views into the activity's fields. unbind()
 * nulls them and throws if the bindings are already cleared.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.project.R;

/** The view binding ButterKnife would generate for WorkDetailActivity. */
public class WorkDetailActivity_ViewBinding implements Unbinder {
    private WorkDetailActivity target;

    @UiThread
    public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
        this.target = target;
        // Each lookup is required: a missing id throws at once, with the field name in the
        // message, rather than leaving the field null.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_workdetail_recycleView, "field 'recycleView'", RecyclerView.class);
        // The tips are bound as TextViews, unlike WorkDetail2Activity's single tipLinear View, so
        // text can be set on them directly.
        target.tipTop = Utils.findRequiredViewAsType(source, R.id.activity_workdetail_tipTop, "field 'tipTop'", TextView.class);
        target.tipBottom = Utils.findRequiredViewAsType(source, R.id.activity_workdetail_tipBottom, "field 'tipBottom'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WorkDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recycleView = null;
        target.tipTop = null;
        target.tipBottom = null;
    }
}
