/*
 * Fills ManageJoinTeamSetActivity's two check images and its progress overlay by id and type, and
 * sends taps on the two option rows to the activity's OnClick(View), which picks status 0 or 1 by
 * id. unbind may run only once; it clears those fields and removes both listeners.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class ManageJoinTeamSetActivity_ViewBinding implements Unbinder {
  private ManageJoinTeamSetActivity target;

  private View anyoneRelView;

  private View auditRelView;

  @UiThread
  public ManageJoinTeamSetActivity_ViewBinding(final ManageJoinTeamSetActivity target,
        View source) {
    this.target = target;

    View view;
    target.anyoneImg = Utils.findRequiredViewAsType(source, R.id.activity_manageteam_JoinTeamSet_anyoneImg, "field 'anyoneImg'", ImageView.class);
    target.auditImg = Utils.findRequiredViewAsType(source, R.id.activity_manageteam_JoinTeamSet_auditImg, "field 'auditImg'", ImageView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.manage_join_team_set_progressRel, "field 'progressRel'", RelativeLayout.class);
    // The two rows are clickable views held only here. The description names method 'OnClick' with
    // a capital O because that is the activity's method name, and findRequiredView uses it in its
    // error message.
    view = Utils.findRequiredView(source, R.id.activity_manageteam_JoinTeamSet_anyoneRel, "method 'OnClick'");
    anyoneRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manageteam_JoinTeamSet_auditRel, "method 'OnClick'");
    auditRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageJoinTeamSetActivity target = this.target;
    // Clearing target before touching the views makes a repeated unbind fail immediately with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anyoneImg = null;
    target.auditImg = null;
    target.progressRel = null;

    anyoneRelView.setOnClickListener(null);
    anyoneRelView = null;
    auditRelView.setOnClickListener(null);
    auditRelView = null;
  }
}
