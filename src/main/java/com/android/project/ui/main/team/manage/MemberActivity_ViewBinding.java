/*
 * Connects MemberActivity's Butter Knife fields to views found under the given source view, and
 * routes clicks on the close icon to onClick. Each lookup fails with a message naming the field or
 * method if the id is missing or the view has the wrong type. unbind nulls every field, detaches
 * the close listener, and throws if called again.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  private View closeImgView;

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'title'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText, "field 'rightText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_member_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.tipsRel = Utils.findRequiredViewAsType(source, R.id.fragment_member_tipsRel, "field 'tipsRel'", RelativeLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_member_progressRel, "field 'progressRel'", RelativeLayout.class);
    // The close icon has no field, only a handler, so the view is kept in closeImgView for unbind
    // to detach.
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'onClick'");
    closeImgView = view;
    // Debounced, so clicks arriving before the first is handled are dropped and finish runs once.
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
    MemberActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightText = null;
    target.recyclerView = null;
    target.tipsRel = null;
    target.progressRel = null;

    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
