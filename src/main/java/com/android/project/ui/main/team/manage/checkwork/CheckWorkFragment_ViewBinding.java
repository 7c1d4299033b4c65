/*
 * Implements ButterKnife's Unbinder for CheckWorkFragment. The constructor fills the fragment's
 * pager, title bar and day, week and my-work text and image fields from the source view, then
 * sends taps on the three tab containers to the fragment's onClick. unbind undoes both steps. The
 * container views are kept in fields only so unbind can remove their listeners. Every id must
 * exist in the source view, and unbind can succeed only once.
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
import com.android.project.view.XViewPager;

/** The view binding ButterKnife would generate for CheckWorkFragment. */
public class CheckWorkFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the "still bound" flag: a second unbind call throws.
     */
    private CheckWorkFragment target;
    private View viewfragmentcheckworkdayWorkRel;
    private View viewfragmentcheckworkweekWorkRel;
    private View viewfragmentcheckworkmyWorkRel;

    @UiThread
    public CheckWorkFragment_ViewBinding(final CheckWorkFragment target, View source) {
        this.target = target;
        // A required lookup throws if the id is missing or the view has another type; the quoted
        // text names the field in that error.
        target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_viewpage, "field 'mXViewPager'", XViewPager.class);
        target.titleRel = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_titleRel, "field 'titleRel'", View.class);
        target.dayWorkText = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_dayWorkText, "field 'dayWorkText'", TextView.class);
        target.dayWorkImg = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_dayWorkImg, "field 'dayWorkImg'", ImageView.class);
        target.weekWorkText = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_weekWorkText, "field 'weekWorkText'", TextView.class);
        target.weekWorkImg = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_weekWorkImg, "field 'weekWorkImg'", ImageView.class);
        target.myWorkText = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_myWorkText, "field 'myWorkText'", TextView.class);
        target.myWorkImg = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_myWorkImg, "field 'myWorkImg'", ImageView.class);
        // This view is not stored on the fragment; only its tap matters.
        viewfragmentcheckworkdayWorkRel = Utils.findRequiredView(source, R.id.fragment_checkwork_dayWorkRel, "method 'onClick'");
        // ButterKnife's debouncing listener ignores repeat taps until the first one has been
        // handled, so a quick double tap fires onClick only once.
        viewfragmentcheckworkdayWorkRel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three containers share one onClick, which has to tell them apart by the
                // clicked view's id.
                target.onClick(p0);
            }
        });
        viewfragmentcheckworkweekWorkRel = Utils.findRequiredView(source, R.id.fragment_checkwork_weekWorkRel, "method 'onClick'");
        viewfragmentcheckworkweekWorkRel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewfragmentcheckworkmyWorkRel = Utils.findRequiredView(source, R.id.fragment_checkwork_myWorkRel, "method 'onClick'");
        viewfragmentcheckworkmyWorkRel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the field be cleared before the fragment's own fields are nulled.
        CheckWorkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call fails at the check above.
        this.target = null;
        target.mXViewPager = null;
        target.titleRel = null;
        target.dayWorkText = null;
        target.dayWorkImg = null;
        target.weekWorkText = null;
        target.weekWorkImg = null;
        target.myWorkText = null;
        target.myWorkImg = null;
        // Removing the listener drops the anonymous class's reference to the fragment, so the
        // fragment can be freed even while the views are still alive.
        viewfragmentcheckworkdayWorkRel.setOnClickListener(null);
        viewfragmentcheckworkdayWorkRel = null;
        viewfragmentcheckworkweekWorkRel.setOnClickListener(null);
        viewfragmentcheckworkweekWorkRel = null;
        viewfragmentcheckworkmyWorkRel.setOnClickListener(null);
        viewfragmentcheckworkmyWorkRel = null;
    }
}
