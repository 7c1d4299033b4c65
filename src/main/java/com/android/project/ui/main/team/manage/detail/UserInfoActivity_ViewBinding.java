/*
 * Connects UserInfoActivity's annotated fields to views in its layout and routes take-picture
 * clicks to its onClick. The constructor looks up each view by id and throws an exception naming
 * the field when a required view is missing or of the wrong type. The button's view is kept in
 * takePicturebtnView so unbind can detach its listener. unbind clears target first, so a second
 * call throws IllegalStateException.
 */
package com.android.project.ui.main.team.manage.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View takePicturebtnView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.activity_userinfo_empty, "field 'empty'");
    target.invateLinear = Utils.findRequiredViewAsType(source, R.id.list_empty_invate_Linear, "field 'invateLinear'", LinearLayout.class);
    target.takePictureText = Utils.findRequiredViewAsType(source, R.id.list_empty_takePictureText, "field 'takePictureText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_empty_invate_takePicturebtn, "field 'takePicturebtn' and method 'onClick'");
    target.takePicturebtn = Utils.castView(view, R.id.list_empty_invate_takePicturebtn, "field 'takePicturebtn'", Button.class);
    takePicturebtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // start several permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.invatebtn = Utils.findRequiredViewAsType(source, R.id.list_empty_invate_btn, "field 'invatebtn'", Button.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_progressRel, "field 'progressRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any network callback that arrives later and touches them will
    // find no view.
    target.recyclerView = null;
    target.empty = null;
    target.invateLinear = null;
    target.takePictureText = null;
    target.takePicturebtn = null;
    target.invatebtn = null;
    target.swipeRefresh = null;
    target.progressRel = null;

    takePicturebtnView.setOnClickListener(null);
    takePicturebtnView = null;
  }
}
