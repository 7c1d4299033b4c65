/*
 * Sets OtherWorkInfoActivity's container field from the source view on construction and clears it
 * on unbind. target also serves as the bound flag, so a second unbind throws
 * IllegalStateException.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.project.R;

/** The view binding ButterKnife would generate for OtherWorkInfoActivity. */
public class OtherWorkInfoActivity_ViewBinding implements Unbinder {
    private OtherWorkInfoActivity target;

    @UiThread
    public OtherWorkInfoActivity_ViewBinding(final OtherWorkInfoActivity target, View source) {
        this.target = target;
        // A required lookup: it throws if the id is missing from the source view.
        target.container = Utils.findRequiredViewAsType(source, R.id.activity_otherworkinfo_container, "field 'container'", View.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OtherWorkInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.container = null;
    }
}
