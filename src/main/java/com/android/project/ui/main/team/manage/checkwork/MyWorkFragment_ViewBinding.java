/*
 * Fills MyWorkFragment's week/month view, work-time view, avatar image, avatar text and name
 * fields from the source view, and sends taps on the my-info container to the fragment's onClick.
 * unbind nulls the same fields, removes that listener and clears target, so a second call throws
 * IllegalStateException. Each lookup is required, so every id must be in the layout.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.project.R;
import com.android.project.ui.main.view.WeekMonthView;
import com.android.project.ui.main.view.WorkTimeView;

/** The view binding ButterKnife would generate for MyWorkFragment. */
public class MyWorkFragment_ViewBinding implements Unbinder {
    private MyWorkFragment target;
    /**
     * Kept only so unbind can remove its listener.
     */
    private View viewfragmentmyworkmyInfoRel;

    @UiThread
    public MyWorkFragment_ViewBinding(final MyWorkFragment target, View source) {
        this.target = target;
        target.weekMonthView = Utils.findRequiredViewAsType(source, R.id.fragment_mywork_weekMonthView, "field 'weekMonthView'", WeekMonthView.class);
        target.workTimeView = Utils.findRequiredViewAsType(source, R.id.fragment_mywork_workTimeView, "field 'workTimeView'", WorkTimeView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.fragment_mywork_icon, "field 'icon'", ImageView.class);
        target.iconText = Utils.findRequiredViewAsType(source, R.id.fragment_mywork_iconText, "field 'iconText'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.fragment_mywork_name, "field 'name'", TextView.class);
        viewfragmentmyworkmyInfoRel = Utils.findRequiredView(source, R.id.fragment_mywork_myInfoRel, "method 'onClick'");
        // Debounced, so repeat taps before the first one is handled are ignored.
        viewfragmentmyworkmyInfoRel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyWorkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.weekMonthView = null;
        target.workTimeView = null;
        target.icon = null;
        target.iconText = null;
        target.name = null;
        // Removing the listener drops the anonymous class's hold on the fragment.
        viewfragmentmyworkmyInfoRel.setOnClickListener(null);
        viewfragmentmyworkmyInfoRel = null;
    }
}
