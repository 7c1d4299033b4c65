/*
 * Connects the team creation screen to its layout: four views become fields of the activity, and
 * the create button, the industry row and the approval-setting row get debounced listeners that
 * call the activity's onClick(View). The three clickable rows are stored only here, so that
 * unbind() can detach their listeners after clearing the activity's fields. The constructor must
 * run before unbind(), and unbind() may run only once.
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

public class CreateTeamActivity_ViewBinding implements Unbinder {
  private CreateTeamActivity target;

  private View viewCreateTeamBtn;

  private View viewIndustryRel;

  private View viewJoinTeamSetRel;

  /**
   * All lookups are required, so a layout without any of these ids makes the constructor throw.
   */
  @UiThread
  public CreateTeamActivity_ViewBinding(CreateTeamActivity target, View source) {
    this.target = target;

    View view;
    target.teamNameEdit = Utils.findRequiredViewAsType(source, R.id.activity_createteam_teamNameEdit, "field 'teamNameEdit'", EditText.class);
    target.industryText = Utils.findRequiredViewAsType(source, R.id.activity_createteam_industryText, "field 'industryText'", TextView.class);
    target.teamNameText = Utils.findRequiredViewAsType(source, R.id.activity_createteam_teamNameText, "field 'teamNameText'", TextView.class);
    target.joinTeamSetText = Utils.findRequiredViewAsType(source, R.id.activity_createteam_joinTeamSetText, "field 'joinTeamSetText'", TextView.class);
    // All three listeners call the same onClick, which picks an action by view id; an id added
    // here also needs a case there.
    view = Utils.findRequiredView(source, R.id.activity_createteam_createTeamBtn, "method 'onClick'");
    viewCreateTeamBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_createteam_industryRel, "method 'onClick'");
    viewIndustryRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_createteam_joinTeamSetRel, "method 'onClick'");
    viewJoinTeamSetRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the four fields on the activity and detaches the three listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateTeamActivity target = this.target;
    // Calling this twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamNameEdit = null;
    target.industryText = null;
    target.teamNameText = null;
    target.joinTeamSetText = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    viewCreateTeamBtn.setOnClickListener(null);
    viewCreateTeamBtn = null;
    viewIndustryRel.setOnClickListener(null);
    viewIndustryRel = null;
    viewJoinTeamSetRel.setOnClickListener(null);
    viewJoinTeamSetRel = null;
  }
}
