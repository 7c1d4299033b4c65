/*
 * Binds the fragment's ViewSizeView by id and releases it again on unbind.
 */
package com.android.project.ui.main.watermark.theme;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.ViewSizeView;

public class WMThemeSizeFragment_ViewBinding implements Unbinder {
    private WMThemeSizeFragment target;

    public WMThemeSizeFragment_ViewBinding(WMThemeSizeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks this id or the view is not a
        // ViewSizeView, so the field is non-null after construction.
        target.viewSizeView = Utils.findRequiredViewAsType(source, R.id.fragment_wmthemesize_viewSizeView, "field 'viewSizeView'", ViewSizeView.class);
    }

    @Override
    public void unbind() {
        WMThemeSizeFragment target = this.target;
        // Clearing target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewSizeView = null;
    }
}
