/*
 * Connects DakawangActivity's view fields and its click handler to the inflated layout, and undoes
 * that on unbind. The constructor looks up each id in source, requires it to exist and casts it to
 * the field's type. Clicks from the two state buttons, the free-open text, the close image and the
 * immediately-open view go to target.OnClick through DebouncingOnClickListener. Views that carry a
 * click are also kept in private fields so unbind can remove their listeners, and unbind may run
 * only once.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class DakawangActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a repeated unbind is detected.
     */
    private DakawangActivity target;

    /**
     * Views holding listeners; kept here because the close image and the immediately-open view
     * have no field on the activity.
     */
    private View viewMinStateBtn;
    private View viewMaxStateBtn;
    private View viewFreeOpenBtn;
    private View viewImmediatelyOpenBtn;
    private View viewCloseImg;

    @UiThread
    public DakawangActivity_ViewBinding(final DakawangActivity target, View source) {
        this.target = target;

        View view;
        target.stateTxt = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_stateTxt, "field 'stateTxt'", TextView.class);
        target.timeRel = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_timeRel, "field 'timeRel'", RelativeLayout.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_timeTxt, "field 'timeTxt'", TextView.class);
        // One lookup serves both the field and the click listener, and the description string
        // names both so the error for a missing id says which binding failed.
        view = Utils.findRequiredView(source, R.id.activity_dakawang_minStateBtn, "field 'minStateBtn' and method 'OnClick'");
        target.minStateBtn = Utils.castView(view, R.id.activity_dakawang_minStateBtn, "field 'minStateBtn'", Button.class);
        viewMinStateBtn = view;
        // Debouncing suppresses a second click delivered right after the first, so a double tap
        // does not run OnClick twice, for example starting claimReward twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_dakawang_maxStateBtn, "field 'maxStateBtn' and method 'OnClick'");
        target.maxStateBtn = Utils.castView(view, R.id.activity_dakawang_maxStateBtn, "field 'maxStateBtn'", Button.class);
        viewMaxStateBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_dakawang_freeOpenBtn, "field 'freeOpenBtn' and method 'OnClick'");
        target.freeOpenBtn = Utils.castView(view, R.id.activity_dakawang_freeOpenBtn, "field 'freeOpenBtn'", TextView.class);
        viewFreeOpenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.taskContainer = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_taskContainer, "field 'taskContainer'", FrameLayout.class);
        target.payContainer = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_payContainer, "field 'payContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_dakawang_closeImg, "method 'OnClick'");
        viewCloseImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_dakawang_immediatelyOpenBtn, "method 'OnClick'");
        viewImmediatelyOpenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the rest of unbind clear the activity's fields after the binding is
        // already marked cleared.
        DakawangActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateTxt = null;
        target.timeRel = null;
        target.timeTxt = null;
        target.minStateBtn = null;
        target.maxStateBtn = null;
        target.freeOpenBtn = null;
        target.taskContainer = null;
        target.payContainer = null;

        // Removing the listeners drops the anonymous classes' references back to the activity.
        viewMinStateBtn.setOnClickListener(null);
        viewMinStateBtn = null;
        viewMaxStateBtn.setOnClickListener(null);
        viewMaxStateBtn = null;
        viewFreeOpenBtn.setOnClickListener(null);
        viewFreeOpenBtn = null;
        viewCloseImg.setOnClickListener(null);
        viewCloseImg = null;
        viewImmediatelyOpenBtn.setOnClickListener(null);
        viewImmediatelyOpenBtn = null;
    }
}
