/*
 * Butter Knife binding for MyQRcodeActivity. The constructor looks up each annotated view under
 * source and assigns it into the activity's fields, and unbind clears those fields again. Every
 * lookup is required, so a layout missing any of these ids fails at bind time with the field name
 * in the message.
 */
package com.android.project.ui.main.team.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.RoundRectLayout;

public class MyQRcodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as spent.
   */
  private MyQRcodeActivity target;

  @UiThread
  public MyQRcodeActivity_ViewBinding(MyQRcodeActivity target, View source) {
    this.target = target;

    target.iconRel = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_iconRel, "field 'iconRel'", RoundRectLayout.class);
    target.iconTextTop = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_iconTextTop, "field 'iconTextTop'", TextView.class);
    target.iconTextBottom = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_iconTextBottom, "field 'iconTextBottom'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_iconImg, "field 'iconImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_info, "field 'info'", TextView.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_qrCodeImg, "field 'qrCodeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQRcodeActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconRel = null;
    target.iconTextTop = null;
    target.iconTextBottom = null;
    target.iconImg = null;
    target.name = null;
    target.info = null;
    target.qrCodeImg = null;
  }
}
