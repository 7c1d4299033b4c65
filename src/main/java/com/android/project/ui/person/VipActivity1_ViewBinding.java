/*
 * Connects VipActivity1's layout to the activity: it assigns the pager field and sends clicks on
 * the close image to OnClick. unbind reverses both and throws if called a second time.
 */
package com.android.project.ui.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.XViewPager;

public class VipActivity1_ViewBinding implements Unbinder {
    private VipActivity1 target;

    /**
     * Kept only so that unbind can remove the close image's click listener.
     */
    private View view2131296639;

    public VipActivity1_ViewBinding(VipActivity1 target) {
        // Searches the window's decor view, so the content view must already hold both ids.
        this(target, target.getWindow().getDecorView());
    }

    public VipActivity1_ViewBinding(final VipActivity1 target, View source) {
        this.target = target;

        View view;
        target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.activity_vip_viewpage, "field 'mXViewPager'", XViewPager.class);
        view = Utils.findRequiredView(source, R.id.activity_vip_closeImg, "method 'OnClick'");
        view2131296639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VipActivity1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call to unbind fails at the guard above.
        this.target = null;

        target.mXViewPager = null;

        view2131296639.setOnClickListener(null);
        view2131296639 = null;
    }
}
