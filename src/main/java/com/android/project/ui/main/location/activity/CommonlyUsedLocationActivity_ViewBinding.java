/*
 * ButterKnife binder for CommonlyUsedLocationActivity. The constructor looks up three views by id
 * into the activity's fields, and routes clicks on the close icon and the add button to OnClick
 * through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.android.project.ui.main.location.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class CommonlyUsedLocationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CommonlyUsedLocationActivity target;

  /**
   * Kept so unbind can remove the listener it set, even after the activity's fields are cleared.
   */
  private View closeImgView;

  private View addView;

  @UiThread
  public CommonlyUsedLocationActivity_ViewBinding(CommonlyUsedLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'titleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText, "field 'rightTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_commonly_location_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'OnClick'");
    closeImgView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_commonly_location_add, "method 'OnClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonlyUsedLocationActivity target = this.target;
    // Guards against a second call, since the fields below are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.rightTxt = null;
    target.recyclerView = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous class that refers to target.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
