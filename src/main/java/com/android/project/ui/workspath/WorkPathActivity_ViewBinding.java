/*
 * Connects WorkPathActivity's path and tips text views to views found under a root view, and sends
 * clicks on the set button to the activity's onClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.android.project.ui.workspath;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class WorkPathActivity_ViewBinding implements Unbinder {
  private WorkPathActivity target;

  private View view7f09019e;

  public WorkPathActivity_ViewBinding(WorkPathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkPathActivity_ViewBinding(final WorkPathActivity target, View source) {
    this.target = target;

    View view;
    target.savePath = Utils.findRequiredViewAsType(source, R.id.activity_workpath_path, "field 'savePath'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.activity_workpath_tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_workpath_setBtn, "method 'onClick'");
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WorkPathActivity target = this.target;
    // unbind may run only once: it clears the target reference, both fields and the button's
    // listener, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.savePath = null;
    target.tips = null;

    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
  }
}
