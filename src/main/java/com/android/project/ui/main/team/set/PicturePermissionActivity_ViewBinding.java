/*
 * Binds PicturePermissionActivity's layout. Two selection-mark images go into the activity's
 * fields. Taps on the manager row and the all-members row are sent, debounced, to the activity's
 * onClick with the tapped row as the argument. unbind() nulls the images, detaches both row
 * listeners and throws if called again.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.project.R;

/** The view binding ButterKnife would generate for PicturePermissionActivity. */
public class PicturePermissionActivity_ViewBinding implements Unbinder {
    private PicturePermissionActivity target;
    /**
     * The rows are kept only as click targets, so that unbind() can detach them; the activity gets
     * no field for them.
     */
    private View viewactivitypicturepermissionmanagerRel;
    private View viewactivitypicturepermissionallRel;

    @UiThread
    public PicturePermissionActivity_ViewBinding(final PicturePermissionActivity target, View source) {
        this.target = target;
        // The marks are separate views from the tapped rows. Showing which option is chosen is
        // therefore left to the activity's onClick.
        target.managerSelectImg = Utils.findRequiredViewAsType(source, R.id.activity_picturepermission_managerSelectImg, "field 'managerSelectImg'", ImageView.class);
        target.allSelectImg = Utils.findRequiredViewAsType(source, R.id.activity_picturepermission_allSelectImg, "field 'allSelectImg'", ImageView.class);
        viewactivitypicturepermissionmanagerRel = Utils.findRequiredView(source, R.id.activity_picturepermission_managerRel, "method 'onClick'");
        viewactivitypicturepermissionmanagerRel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewactivitypicturepermissionallRel = Utils.findRequiredView(source, R.id.activity_picturepermission_allRel, "method 'onClick'");
        viewactivitypicturepermissionallRel.setOnClickListener(new DebouncingOnClickListener() {
            // Both rows share one onClick, which tells them apart by the view passed in.
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PicturePermissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.managerSelectImg = null;
        target.allSelectImg = null;
        // Listeners come off before the references are dropped, which ends the views' hold on the
        // activity.
        viewactivitypicturepermissionmanagerRel.setOnClickListener(null);
        viewactivitypicturepermissionmanagerRel = null;
        viewactivitypicturepermissionallRel.setOnClickListener(null);
        viewactivitypicturepermissionallRel = null;
    }
}
