/*
 * Binds ExportActivity's copyText field and sends copy-button clicks to its onClick. unbind nulls
 * the field and removes the listener, and throws if called twice because target is cleared first.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class ExportActivity_ViewBinding implements Unbinder {
  private ExportActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View copyBtnView;

  @UiThread
  public ExportActivity_ViewBinding(ExportActivity target, View source) {
    this.target = target;

    target.copyText = Utils.findRequiredViewAsType(source, R.id.activity_export_copyText, "field 'copyText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_export_copyBtn, "method 'onClick'");
    copyBtnView = view;
    // The debouncing listener drops near-simultaneous repeat clicks before forwarding to onClick.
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
    ExportActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copyText = null;

    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
  }
}
