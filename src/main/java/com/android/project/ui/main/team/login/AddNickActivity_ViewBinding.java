/*
 * Butter Knife binding for AddNickActivity. The constructor finds required views in the given
 * source (the window's decor view by default) and assigns them to the activity's fields. It routes
 * clicks on the WeChat and confirm buttons to onClick through debouncing listeners. unbind clears
 * those fields and listeners and works only once; a second call throws IllegalStateException.
 */
package com.android.project.ui.main.team.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class AddNickActivity_ViewBinding implements Unbinder {
  private AddNickActivity target;

  /**
   * Both button views are kept so unbind can detach their listeners; the confirm button is held
   * only here, because the activity has no field for it.
   */
  private View viewWeixinBtn;

  private View viewPhoneLoginBtn;

  public AddNickActivity_ViewBinding(AddNickActivity target) {
    // The decor view contains the whole window, so every id in the activity layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public AddNickActivity_ViewBinding(final AddNickActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description goes
    // into the error message.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.activity_addnick_nameEdit, "field 'nameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_weixinlogin_weixinBtn, "field 'weixinBtn' and method 'onClick'");
    target.weixinBtn = view;
    viewWeixinBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, R.id.activity_addnick_tips, "field 'tip'", TextView.class);
    target.subtitleLinear = Utils.findRequiredViewAsType(source, R.id.activity_addnick_subtitleLinear, "field 'subtitleLinear'", LinearLayout.class);
    target.subtitleEdit = Utils.findRequiredViewAsType(source, R.id.activity_addnick_subtitleEdit, "field 'subtitleEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_addnick_phoneLoginBtn, "method 'onClick'");
    viewPhoneLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddNickActivity target = this.target;
    // target is set to null on the first unbind, so this marks a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.weixinBtn = null;
    target.tip = null;
    target.subtitleLinear = null;
    target.subtitleEdit = null;

    viewWeixinBtn.setOnClickListener(null);
    viewWeixinBtn = null;
    viewPhoneLoginBtn.setOnClickListener(null);
    viewPhoneLoginBtn = null;
  }
}
