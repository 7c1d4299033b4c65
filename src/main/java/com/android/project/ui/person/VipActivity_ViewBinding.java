/*
 * Binds a VipActivity to its inflated views. The constructors look up each view by id under a root
 * view, store typed references in the activity's fields, and attach debounced click listeners to
 * four views. Every listener forwards the clicked view to the activity's single OnClick method.
 * The one-argument constructor uses the window's decor view as the root. unbind reverses all of
 * this once: it nulls the fields, detaches the listeners and drops the target, so calling it a
 * second time throws.
 */
package com.android.project.ui.person;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private VipActivity target;

  /**
   * Clickable views are held here so unbind can detach their listeners, even for views that have
   * no field on the activity.
   */
  private View seekVideoBtnView;

  private View closeImgView;

  private View invationFriendBtnView;

  private View rightBtnView;

  public VipActivity_ViewBinding(VipActivity target) {
    // With no explicit root, views are searched under the decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException quoting the given description if the id is missing
    // under source or the view is not of the requested class.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.activity_vip_nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tip0 = Utils.findRequiredViewAsType(source, R.id.activity_vip_tip0, "field 'tip0'", TextView.class);
    target.deadlineTime = Utils.findRequiredViewAsType(source, R.id.activity_vip_deadlineTime, "field 'deadlineTime'", TextView.class);
    target.informationFrame = Utils.findRequiredViewAsType(source, R.id.activity_vip_informationFrame, "field 'informationFrame'", RelativeLayout.class);
    target.dkwDayNumLinear = Utils.findRequiredViewAsType(source, R.id.activity_vip_dkwDayNumLinear, "field 'dkwDayNumLinear'", LinearLayout.class);
    target.dkwDayNumText = Utils.findRequiredViewAsType(source, R.id.activity_vip_dkwDayNumText, "field 'dkwDayNumText'", TextView.class);
    target.getDKWNameText = Utils.findRequiredViewAsType(source, R.id.activity_vip_getDKWNameText, "field 'getDKWNameText'", VerticalTextview.class);
    target.invitationImg = Utils.findRequiredViewAsType(source, R.id.activity_vip_invitationImg, "field 'invitationImg'", ImageView.class);
    // seekVideoBtn needs both a field and a listener, so the view is found once, cast for the
    // field, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.activity_vip_seekVideoBtn, "field 'seekVideoBtn' and method 'OnClick'");
    target.seekVideoBtn = Utils.castView(view, R.id.activity_vip_seekVideoBtn, "field 'seekVideoBtn'", Button.class);
    seekVideoBtnView = view;
    // The debounced listener drops a quick repeat click, and the handler receives the clicked view
    // so one OnClick can serve all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // closeImg, invationFriendBtn and rightBtn are bound only for clicks and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.activity_vip_closeImg, "method 'OnClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vip_invationFriendBtn, "method 'OnClick'");
    invationFriendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vip_rightBtn, "method 'OnClick'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a second call fails the null check above.
    this.target = null;

    target.nestedScrollView = null;
    target.tip0 = null;
    target.deadlineTime = null;
    target.informationFrame = null;
    target.dkwDayNumLinear = null;
    target.dkwDayNumText = null;
    target.getDKWNameText = null;
    target.invitationImg = null;
    target.seekVideoBtn = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    seekVideoBtnView.setOnClickListener(null);
    seekVideoBtnView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    invationFriendBtnView.setOnClickListener(null);
    invationFriendBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
