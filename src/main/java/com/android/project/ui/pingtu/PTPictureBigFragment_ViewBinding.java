/*
 * Binds PTPictureBigFragment's pager and empty placeholder with ButterKnife and routes taps on the
 * cancel image to the fragment's onClick. unbind() clears those fields and detaches the listener.
 */
package com.android.project.ui.pingtu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class PTPictureBigFragment_ViewBinding implements Unbinder {
    private PTPictureBigFragment target;

    /**
     * Kept only so unbind() can remove the click listener, since the fragment holds no field for
     * the cancel image.
     */
    private View view7f09010d;

    public PTPictureBigFragment_ViewBinding(final PTPictureBigFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_picturebig_viewpage, "field 'viewPager'", ViewPager.class);
        target.empty = Utils.findRequiredView(source, R.id.fragment_picturebig_empty, "field 'empty'");
        View view = Utils.findRequiredView(source, R.id.activity_picturebig_cancelImg, "method 'onClick'");
        view7f09010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PTPictureBigFragment target = this.target;
        // A second unbind() call throws, because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.empty = null;

        view7f09010d.setOnClickListener(null);
        view7f09010d = null;
    }
}
