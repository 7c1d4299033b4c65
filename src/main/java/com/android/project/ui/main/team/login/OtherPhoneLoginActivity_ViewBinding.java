/*
 * ButterKnife binding. The constructor finds telEdit, codeText and codeEdit in source and sends
 * clicks on codeText, the complete button and the WeChat button to target.onClick through
 * debouncing listeners. unbind reverses every step, and a second unbind throws.
 */
package com.android.project.ui.main.team.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

/**
 * Binds the three view fields and sends codeText, completeBtn and weixinBtn clicks to target.onClick.
 */
public class OtherPhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null on unbind, and the null is what marks the bindings as cleared.
   */
  private OtherPhoneLoginActivity target;

  /**
   * These three are kept only so unbind can detach their click listeners.
   */
  private View viewCodeText;

  private View viewCompleteBtn;

  private View viewWeixinBtn;

  @UiThread
  public OtherPhoneLoginActivity_ViewBinding(final OtherPhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_telEdit, "field 'telEdit'", EditText.class);
    // codeText is both a field and a click target. It is first found as a plain View for the
    // listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.activity_otherphonelogin_codeText, "field 'codeText' and method 'onClick'");
    target.codeText = Utils.castView(view, R.id.activity_otherphonelogin_codeText, "field 'codeText'", TextView.class);
    viewCodeText = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_codeEdit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_otherphonelogin_completeBtn, "method 'onClick'");
    viewCompleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The WeChat button's id comes from the view_weixinlogin layout that is part of this screen.
    view = Utils.findRequiredView(source, R.id.view_weixinlogin_weixinBtn, "method 'onClick'");
    viewWeixinBtn = view;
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
    OtherPhoneLoginActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telEdit = null;
    target.codeText = null;
    target.codeEdit = null;

    // Listeners are removed so the views no longer reference the activity through these callbacks.
    viewCodeText.setOnClickListener(null);
    viewCodeText = null;
    viewCompleteBtn.setOnClickListener(null);
    viewCompleteBtn = null;
    viewWeixinBtn.setOnClickListener(null);
    viewWeixinBtn = null;
  }
}
