/*
 * Binds the two texture RecyclerViews and the inner-ring text view of WMThemeTexturesFragment by
 * id and releases them on unbind.
 */
package com.android.project.ui.main.watermark.theme;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class WMThemeTexturesFragment_ViewBinding implements Unbinder {
    private WMThemeTexturesFragment target;

    public WMThemeTexturesFragment_ViewBinding(WMThemeTexturesFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has a different type, so all three
        // fields are non-null once the constructor returns.
        target.markRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_wmthemefont_markRecycler, "field 'markRecycler'", RecyclerView.class);
        target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_wmthemefont_contentRecycler, "field 'contentRecycler'", RecyclerView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.fragment_wmthemefont_contentText, "field 'contentText'", TextView.class);
    }

    @Override
    public void unbind() {
        WMThemeTexturesFragment target = this.target;
        // Nulling target before clearing the fields makes a second unbind throw instead of
        // silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.markRecycler = null;
        target.contentRecycler = null;
        target.contentText = null;
    }
}
