/*
 * Connects LogOffActivity to its layout. It looks up the selection icon, the agreement icon and
 * the log-off button. Clicks on the agreement icon, the button and the notice text go to the
 * activity's onClick through debouncing listeners, which filter out rapid repeated taps. unbind
 * clears the fields and detaches the three listeners, and it may run only once.
 */
package com.android.project.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  /**
   * The view7f… fields hold the clicked views only so that unbind can detach their listeners.
   */
  private View view7f0900d0;

  private View view7f0900d2;

  private View view7f0900d1;

  public LogOffActivity_ViewBinding(LogOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    target.selectTwoImg = Utils.findRequiredViewAsType(source, R.id.activity_logoff_selectTwoImg, "field 'selectTwoImg'", ImageView.class);
    // One lookup serves both the field and the click handler. castView then checks the view's type
    // and fails with the field name on a mismatch.
    view = Utils.findRequiredView(source, R.id.activity_logoff_aggressImg, "field 'aggressImg' and method 'onClick'");
    target.aggressImg = Utils.castView(view, R.id.activity_logoff_aggressImg, "field 'aggressImg'", ImageView.class);
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_logoff_logoffBtn, "field 'logoffBtn' and method 'onClick'");
    target.logoffBtn = Utils.castView(view, R.id.activity_logoff_logoffBtn, "field 'logoffBtn'", Button.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The notice text has a click handler but no field, so view7f0900d1 is its only reference.
    view = Utils.findRequiredView(source, R.id.activity_logoff_knowText, "method 'onClick'");
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTwoImg = null;
    target.aggressImg = null;
    target.logoffBtn = null;

    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
  }
}
