/*
 * Binds ManageTeamActivity's label and transfer row, and gives five rows debouncing click
 * listeners that call the activity's onClick(View). unbind may run only once; it clears the two
 * fields and removes the five listeners.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class ManageTeamActivity_ViewBinding implements Unbinder {
  private ManageTeamActivity target;

  private View transferRelView;

  private View managerSetRelView;

  private View prictureRelView;

  private View addMemberRelView;

  private View joinTeamSetRelView;

  @UiThread
  public ManageTeamActivity_ViewBinding(final ManageTeamActivity target, View source) {
    this.target = target;

    View view;
    target.joinTeamSetText = Utils.findRequiredViewAsType(source, R.id.activity_manageteam_joinTeamSetText, "field 'joinTeamSetText'", TextView.class);
    // The transfer row is both a field and a click source, so it is looked up once as a plain View
    // for the listener and then cast; castView throws with the field description if the view is
    // not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.activity_manageteam_transferRel, "field 'transferRel' and method 'onClick'");
    target.transferRel = Utils.castView(view, R.id.activity_manageteam_transferRel, "field 'transferRel'", RelativeLayout.class);
    transferRelView = view;
    // Every listener forwards to the same onClick; for example, a tap on transferRel reaches the
    // case that starts ManageTransferTeamActivity with request 1000.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The other four rows are kept only here, so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.activity_manageteam_managerSetRel, "method 'onClick'");
    managerSetRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manageteam_prictureRel, "method 'onClick'");
    prictureRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manageteam_addMemberRel, "method 'onClick'");
    addMemberRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manageteam_joinTeamSetRel, "method 'onClick'");
    joinTeamSetRelView = view;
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
    ManageTeamActivity target = this.target;
    // Nulling target first turns a repeated unbind into this exception, rather than a
    // NullPointerException on the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.joinTeamSetText = null;
    target.transferRel = null;

    // Removing the listeners, which capture target, stops the views from keeping the activity
    // reachable.
    transferRelView.setOnClickListener(null);
    transferRelView = null;
    managerSetRelView.setOnClickListener(null);
    managerSetRelView = null;
    prictureRelView.setOnClickListener(null);
    prictureRelView = null;
    addMemberRelView.setOnClickListener(null);
    addMemberRelView = null;
    joinTeamSetRelView.setOnClickListener(null);
    joinTeamSetRelView = null;
  }
}
