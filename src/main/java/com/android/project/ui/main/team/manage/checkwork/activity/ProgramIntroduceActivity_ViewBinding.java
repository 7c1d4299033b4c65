/*
 * Binds a ProgramIntroduceActivity to its layout. The constructor fills the web view, start
 * button, create layout and header fields, and sends clicks on the start button to the activity's
 * OnClick(View). unbind nulls those four fields and detaches the one listener, and calling it
 * twice throws.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.webview.WebLoadingView;
import com.android.project.view.HeaderView;

public class ProgramIntroduceActivity_ViewBinding implements Unbinder {
    private ProgramIntroduceActivity target;

    /**
     * Held only so unbind can remove the start button's listener.
     */
    private View viewStartBtn;

    @UiThread
    public ProgramIntroduceActivity_ViewBinding(final ProgramIntroduceActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.activity_program_introduce_web, "field 'webView'", WebLoadingView.class);
        view = Utils.findRequiredView(source, R.id.activity_program_introduce_btn, "field 'startBtn' and method 'OnClick'");
        target.startBtn = Utils.castView(view, R.id.activity_program_introduce_btn, "field 'startBtn'", Button.class);
        viewStartBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls OnClick with a capital O, matching the method name declared in the
                // activity.
                target.OnClick(v);
            }
        });
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.activity_program_introduce_rlayout, "field 'reLayout'", RelativeLayout.class);
        // Any missing id throws from the lookup and stops the constructor, leaving later fields
        // unset.
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeadView'", HeaderView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProgramIntroduceActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.startBtn = null;
        target.reLayout = null;
        target.mHeadView = null;

        viewStartBtn.setOnClickListener(null);
        viewStartBtn = null;
    }
}
