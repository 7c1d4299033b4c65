/*
 * Butter Knife binding for ScanQRcodeActivity. The constructor assigns the six annotated view
 * fields and wires three clickable views to the activity's onClick, and unbind reverses both
 * steps. Every view is required, so a layout missing any id fails during binding. The clickable
 * views are kept in private fields because unbind must detach their listeners after clearing the
 * activity's own references.
 */
package com.android.project.ui.main.team.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.project.R;

public class ScanQRcodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null state is how a repeated unbind is detected.
   */
  private ScanQRcodeActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View touchLinear;

  private View auditBtn;

  private View hasJoinedBtn;

  @UiThread
  public ScanQRcodeActivity_ViewBinding(final ScanQRcodeActivity target, View source) {
    this.target = target;

    View view;
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.activity_scanqrcode_zxingview, "field 'mZXingView'", ZXingView.class);
    target.touchImg = Utils.findRequiredViewAsType(source, R.id.activity_scanqrcode_touchImg, "field 'touchImg'", ImageView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_sacnqrcode_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.addTeamResultView = Utils.findRequiredViewAsType(source, R.id.activity_sacnqrcode_addTeamResultView, "field 'addTeamResultView'", RelativeLayout.class);
    target.auditLinear = Utils.findRequiredView(source, R.id.activity_invitation_auditLinear, "field 'auditLinear'");
    target.HasJoinedLinear = Utils.findRequiredView(source, R.id.activity_invitation_HasJoinedLinear, "field 'HasJoinedLinear'");
    view = Utils.findRequiredView(source, R.id.activity_scanqrcode_touchLinear, "method 'onClick'");
    touchLinear = view;
    // DebouncingOnClickListener drops a second tap that arrives in quick succession, so a fast
    // double tap toggles the flash once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both result buttons call the same onClick, and the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.activity_invitation_auditBtn, "method 'onClick'");
    auditBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_invitation_HasJoinedBtn, "method 'onClick'");
    hasJoinedBtn = view;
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
    ScanQRcodeActivity target = this.target;
    // A second unbind call throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.touchImg = null;
    target.progressRel = null;
    target.addTeamResultView = null;
    target.auditLinear = null;
    target.HasJoinedLinear = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // to the activity.
    touchLinear.setOnClickListener(null);
    touchLinear = null;
    auditBtn.setOnClickListener(null);
    auditBtn = null;
    hasJoinedBtn.setOnClickListener(null);
    hasJoinedBtn = null;
  }
}
