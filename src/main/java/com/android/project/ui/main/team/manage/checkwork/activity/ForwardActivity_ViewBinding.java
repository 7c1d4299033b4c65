/*
 * Binds ForwardActivity's recycleView and addView fields and sends add-view clicks to its onClick.
 * addView is both a field and a click target, found by a single lookup. unbind clears both fields
 * and the listener, and throws if run twice.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class ForwardActivity_ViewBinding implements Unbinder {
  private ForwardActivity target;

  /**
   * Separate reference to the add view, kept so unbind can detach its listener after the field is
   * nulled.
   */
  private View addViewClickable;

  @UiThread
  public ForwardActivity_ViewBinding(ForwardActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_forward_recycleView, "field 'recycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_forward_addView, "field 'addView' and method 'onClick'");
    target.addView = view;
    addViewClickable = view;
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
    ForwardActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.addView = null;

    addViewClickable.setOnClickListener(null);
    addViewClickable = null;
  }
}
