/*
 * Fills the five @BindView fields of StartActivity from a root view and sends taps on the start
 * button and both consent buttons to its onClick(View). Only the three clickable views are kept
 * here, so unbind can remove their listeners after nulling the activity's fields; a second unbind
 * throws IllegalStateException.
 */
package com.android.project.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.PermissionView;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View startBtnClickView;
  private View privacySureBtnClickView;
  private View privacyCancleBtnClickView;

  public StartActivity_ViewBinding(StartActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_start_btn, "field 'startBtn' and method 'onClick'");
    // startBtn is declared as a plain View, so no cast is needed; the same view also receives the
    // click listener.
    target.startBtn = view;
    startBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.privacyRel = Utils.findRequiredViewAsType(source, R.id.activity_start_privacy, "field 'privacyRel'", RelativeLayout.class);
    target.privacyText = Utils.findRequiredViewAsType(source, R.id.view_privacy_text, "field 'privacyText'", TextView.class);
    target.permissionView = Utils.findRequiredViewAsType(source, R.id.activity_start_permissionView, "field 'permissionView'", PermissionView.class);
    target.adFrame = Utils.findRequiredViewAsType(source, R.id.activity_start_adFrame, "field 'adFrame'", FrameLayout.class);
    // The consent buttons are bound for clicks only; the debouncing listener ignores a repeated
    // tap until the main thread re-enables clicks.
    view = Utils.findRequiredView(source, R.id.view_privacy_sureBtn, "method 'onClick'");
    privacySureBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_privacy_cancleBtn, "method 'onClick'");
    privacyCancleBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startBtn = null;
    target.privacyRel = null;
    target.privacyText = null;
    target.permissionView = null;
    target.adFrame = null;

    // Clearing the listeners drops the anonymous listeners that capture the activity, so these
    // views no longer keep it reachable.
    startBtnClickView.setOnClickListener(null);
    startBtnClickView = null;
    privacySureBtnClickView.setOnClickListener(null);
    privacySureBtnClickView = null;
    privacyCancleBtnClickView.setOnClickListener(null);
    privacyCancleBtnClickView = null;
  }
}
