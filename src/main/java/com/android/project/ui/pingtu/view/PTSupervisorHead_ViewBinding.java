/*
 * Binds the views of a PTSupervisorHead to its package-visible fields and later clears them. The
 * constructor resolves fifteen ids under the source view and writes each onto the target. unbind
 * drops the target reference, then nulls every field, so it may be called only once.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class PTSupervisorHead_ViewBinding implements Unbinder {
  private PTSupervisorHead target;

  public PTSupervisorHead_ViewBinding(PTSupervisorHead target) {
    // The head view acts as both the target and the root that ids are searched under.
    this(target, target);
  }

  public PTSupervisorHead_ViewBinding(PTSupervisorHead target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing under source or the view
    // is not of the requested class, so the layout must contain all fifteen ids.
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_rootRel, "field 'rootRel'", RelativeLayout.class);
    target.companyText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_companyText, "field 'companyText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_titleText, "field 'titleText'", TextView.class);
    // The five row containers are fetched with findRequiredView as plain View, so only their
    // presence is checked, not their class.
    target.progressOfRel = Utils.findRequiredView(source, R.id.pt_supervisor_head_progressOfRel, "field 'progressOfRel'");
    target.progressText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_progressText, "field 'progressText'", TextView.class);
    target.weatheRel = Utils.findRequiredView(source, R.id.pt_supervisor_head_weatheRel, "field 'weatheRel'");
    target.weatherText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_weatherText, "field 'weatherText'", TextView.class);
    target.timeRel = Utils.findRequiredView(source, R.id.pt_supervisor_head_timeRel, "field 'timeRel'");
    target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_timeText, "field 'timeText'", TextView.class);
    target.reportRel = Utils.findRequiredView(source, R.id.pt_supervisor_head_reportRel, "field 'reportRel'");
    target.reportText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_reportText, "field 'reportText'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_logoImg, "field 'logoImg'", ImageView.class);
    target.remarkRel = Utils.findRequiredView(source, R.id.pt_supervisor_head_remarkRel, "field 'remarkRel'");
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_remarkText, "field 'remarkText'", TextView.class);
    // This id lacks the pt_supervisor_head_ prefix the other ids share, so renaming ids by prefix
    // will miss it.
    target.contentRel = Utils.findRequiredViewAsType(source, R.id.supervisor_contentRel, "field 'contentRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PTSupervisorHead target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRel = null;
    target.companyText = null;
    target.titleText = null;
    target.progressOfRel = null;
    target.progressText = null;
    target.weatheRel = null;
    target.weatherText = null;
    target.timeRel = null;
    target.timeText = null;
    target.reportRel = null;
    target.reportText = null;
    target.logoImg = null;
    target.remarkRel = null;
    target.remarkText = null;
    target.contentRel = null;
  }
}
