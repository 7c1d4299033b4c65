/*
 * Connects a ForwardSetActivity to its inflated layout. The constructor finds the two text inputs
 * and the save and delete buttons and writes them into the activity's fields. It also sends clicks
 * on save, delete and the getDDAddressRel view to the activity's single onClick(View). unbind
 * clears those fields and detaches the three listeners, and it may run only once. The constructor
 * must run on the UI thread after the layout exists.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class ForwardSetActivity_ViewBinding implements Unbinder {
    private ForwardSetActivity target;

    /**
     * These three references exist so unbind can detach the listeners. getDDAddressRel has no
     * activity field, so this is the only handle to it.
     */
    private View viewGetDDAddressRel;
    private View viewDeleteBtn;
    private View viewSaveBtn;

    @UiThread
    public ForwardSetActivity_ViewBinding(final ForwardSetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not the
        // given type. The quoted text names the field in that error.
        target.addNameEdit = Utils.findRequiredViewAsType(source, R.id.activity_forwardSet_addNameEdit, "field 'addNameEdit'", EditText.class);
        target.addWebhookEdit = Utils.findRequiredViewAsType(source, R.id.activity_forwardSet_addWebhookEdit, "field 'addWebhookEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_forwardSet_saveBtn, "field 'saveBtn' and method 'onClick'");
        target.saveBtn = Utils.castView(view, R.id.activity_forwardSet_saveBtn, "field 'saveBtn'", Button.class);
        viewSaveBtn = view;
        // All three listeners call the same onClick, and the activity tells them apart by
        // v.getId(). The debouncing base class filters rapid repeat taps before forwarding them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_forwardSet_deleteBtn, "field 'deleteBtn' and method 'onClick'");
        target.deleteBtn = Utils.castView(view, R.id.activity_forwardSet_deleteBtn, "field 'deleteBtn'", Button.class);
        viewDeleteBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_forwardSet_getDDAddressRel, "method 'onClick'");
        viewGetDDAddressRel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ForwardSetActivity target = this.target;
        // target is cleared first, so a second unbind fails here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addNameEdit = null;
        target.addWebhookEdit = null;
        target.saveBtn = null;
        target.deleteBtn = null;

        viewSaveBtn.setOnClickListener(null);
        viewSaveBtn = null;
        viewDeleteBtn.setOnClickListener(null);
        viewDeleteBtn = null;
        viewGetDDAddressRel.setOnClickListener(null);
        viewGetDDAddressRel = null;
    }
}
