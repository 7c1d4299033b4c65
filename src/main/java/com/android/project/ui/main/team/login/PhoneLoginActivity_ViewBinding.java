/*
 * Binds the phone-login screen's views onto a PhoneLoginActivity with Butter Knife. The
 * constructor looks up each view by id, stores three of them in the activity's fields and attaches
 * click listeners to three, and unbind later reverses both. All three listeners forward to the
 * activity's single onClick(View), so that method must tell the buttons apart by id.
 */
package com.android.project.ui.main.team.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View weixinBtnView;

  private View phoneLoginBtnView;

  private View otherPhoneLoginBtnView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // The weixin button is both an activity field and a click source, so one lookup serves both;
    // findRequiredView throws with the quoted description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.view_weixinlogin_weixinBtn, "field 'weixinBtn' and method 'onClick'");
    target.weixinBtn = view;
    weixinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.telNum = Utils.findRequiredViewAsType(source, R.id.activity_phonelogin_telNum, "field 'telNum'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.activity_phonelogin_progress, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.activity_phonelogin_phoneLoginBtn, "method 'onClick'");
    phoneLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_phonelogin_otherPhoneLoginBtn, "method 'onClick'");
    otherPhoneLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // Reading and clearing target first makes a second unbind call fail here, instead of
    // dereferencing views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixinBtn = null;
    target.telNum = null;
    target.progress = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbind.
    weixinBtnView.setOnClickListener(null);
    weixinBtnView = null;
    phoneLoginBtnView.setOnClickListener(null);
    phoneLoginBtnView = null;
    otherPhoneLoginBtnView.setOnClickListener(null);
    otherPhoneLoginBtnView = null;
  }
}
