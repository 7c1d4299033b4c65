/*
 * Binds InvitationActivity's three layout fields and routes clicks from the audit and has-joined
 * buttons to target.onClick, then reverses all of it in unbind. Each lookup requires the id to
 * exist in source and checks the view's type. The two button views are held only here so their
 * listeners can be cleared, and a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.android.project.ui.main.team.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class InvitationActivity_ViewBinding implements Unbinder {
    private InvitationActivity target;

    private View viewAuditBtn;
    private View viewHasJoinedBtn;

    @UiThread
    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        View view;
        target.auditLinear = Utils.findRequiredViewAsType(source, R.id.activity_invitation_auditLinear, "field 'auditLinear'", LinearLayout.class);
        target.HasJoinLinear = Utils.findRequiredViewAsType(source, R.id.activity_invitation_HasJoinedLinear, "field 'HasJoinLinear'", LinearLayout.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_invitation_progressRel, "field 'progressRel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_invitation_auditBtn, "method 'onClick'");
        viewAuditBtn = view;
        // Debouncing keeps a quick double tap from calling onClick, and so finish, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_invitation_HasJoinedBtn, "method 'onClick'");
        viewHasJoinedBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.auditLinear = null;
        target.HasJoinLinear = null;
        target.progressRel = null;

        // Clearing the listeners drops the anonymous classes' references to the activity.
        viewAuditBtn.setOnClickListener(null);
        viewAuditBtn = null;
        viewHasJoinedBtn.setOnClickListener(null);
        viewHasJoinedBtn = null;
    }
}
