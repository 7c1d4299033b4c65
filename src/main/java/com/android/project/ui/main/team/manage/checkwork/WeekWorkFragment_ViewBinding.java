/*
 * Sets WeekWorkFragment's week/month view, work-time view and work-count text fields from the
 * source view, and nulls them on unbind. No click listeners are bound, so unbind only clears
 * fields. target is cleared first, so a second unbind throws.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.project.R;
import com.android.project.ui.main.view.WeekMonthView;
import com.android.project.ui.main.view.WorkTimeView;

/** The view binding ButterKnife would generate for WeekWorkFragment. */
public class WeekWorkFragment_ViewBinding implements Unbinder {
    private WeekWorkFragment target;

    @UiThread
    public WeekWorkFragment_ViewBinding(final WeekWorkFragment target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view does not match the expected
        // class.
        target.weekMonthView = Utils.findRequiredViewAsType(source, R.id.fragment_weekwork_weekMonthView, "field 'weekMonthView'", WeekMonthView.class);
        target.workTimeView = Utils.findRequiredViewAsType(source, R.id.fragment_weekwork_workTimeView, "field 'workTimeView'", WorkTimeView.class);
        target.workNumText = Utils.findRequiredViewAsType(source, R.id.fragment_weekwork_workNumText, "field 'workNumText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WeekWorkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.weekMonthView = null;
        target.workTimeView = null;
        target.workNumText = null;
    }
}
