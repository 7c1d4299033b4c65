/*
 * Connects SyncPhotoActivity's Butter Knife fields to views found under the given source view, and
 * routes clicks on the switch id to onClick. Required lookups fail with a message naming the field
 * or method if the id is missing or the type is wrong. unbind nulls the fields, detaches the
 * switch listener, and throws if called twice.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class SyncPhotoActivity_ViewBinding implements Unbinder {
  private SyncPhotoActivity target;

  /**
   * Kept only so unbind can remove the click listener from the view it was set on.
   */
  private View switchBtnView;

  @UiThread
  public SyncPhotoActivity_ViewBinding(final SyncPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.oneFile = Utils.findRequiredView(source, R.id.activity_syncphoto_oneteam_oneFile, "field 'oneFile'");
    target.moreFileRel = Utils.findRequiredViewAsType(source, R.id.activity_syncphoto_oneteam_moreFileRel, "field 'moreFileRel'", RelativeLayout.class);
    target.moreFile = Utils.findRequiredView(source, R.id.activity_syncphoto_oneteam_moreFile, "field 'moreFile'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_syncphoto_oneteam_moreFileRecycle, "field 'recyclerView'", RecyclerView.class);
    // findViewById returns a single view, so only one view with this switch id gets the click
    // handler.
    view = Utils.findRequiredView(source, R.id.item_syncteam_switchBtn, "method 'onClick'");
    switchBtnView = view;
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
    SyncPhotoActivity target = this.target;
    // The first unbind clears target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneFile = null;
    target.moreFileRel = null;
    target.moreFile = null;
    target.recyclerView = null;

    switchBtnView.setOnClickListener(null);
    switchBtnView = null;
  }
}
