/*
 * Connects the phone change screen to its layout: six views become fields of the activity, and two
 * of them, the code button and the complete button, get debounced listeners that call the
 * activity's onClick(View). References to those two clickable views are kept so that unbind() can
 * detach the listeners after clearing the fields.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View viewCodeText;

  private View viewCompleteBtn;

  /**
   * Every lookup is required and throws when the id is missing from the root view, so the layout
   * must contain all of these ids.
   */
  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.telText = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_telText, "field 'telText'", TextView.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_telEdit, "field 'telEdit'", EditText.class);
    target.telValue = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_telValue, "field 'telValue'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_codeEdit, "field 'codeEdit'", EditText.class);
    // The code button is fetched as a plain View first because it needs both a listener and a
    // typed field; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.activity_otherphonelogin_codeText, "field 'codeText' and method 'onClick'");
    target.codeText = Utils.castView(view, R.id.activity_otherphonelogin_codeText, "field 'codeText'", TextView.class);
    viewCodeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topTips = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_topTips, "field 'topTips'", TextView.class);
    // The complete button is a click target only, so it is stored here and not on the activity.
    view = Utils.findRequiredView(source, R.id.activity_otherphonelogin_completeBtn, "method 'onClick'");
    viewCompleteBtn = view;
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
    ChangePhoneActivity target = this.target;
    // A second unbind() throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telText = null;
    target.telEdit = null;
    target.telValue = null;
    target.codeEdit = null;
    target.codeText = null;
    target.topTips = null;

    // The listeners are detached as well as the fields cleared, so the views stop calling into the
    // activity.
    viewCodeText.setOnClickListener(null);
    viewCodeText = null;
    viewCompleteBtn.setOnClickListener(null);
    viewCompleteBtn = null;
  }
}
