/*
 * ButterKnife binder for PositioningSetActivity. It fills the two title-bar texts and the
 * RecyclerView from the layout, and routes clicks on the close icon to OnClick through a
 * debouncing listener. unbind clears those fields, detaches the listener, and throws if the
 * bindings were already cleared.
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

public class PositioningSetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on this.
   */
  private PositioningSetActivity target;

  private View closeImgView;

  @UiThread
  public PositioningSetActivity_ViewBinding(PositioningSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of the wrong type, naming the field in the
    // message.
    target.rightTitleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText, "field 'rightTitleTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'titleTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_positioning_set_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'OnClick'");
    closeImgView = view;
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
    PositioningSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitleTxt = null;
    target.titleTxt = null;
    target.recyclerView = null;

    // Removing the listener drops the view's link to the anonymous class holding target.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
