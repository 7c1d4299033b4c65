/*
 * Binds each of the ten view fields of PTBriefingHead to a child view looked up by resource id,
 * and clears them again on unbind. All lookups happen in the constructor, so a missing id or a
 * view of the wrong class fails at once rather than on first use. unbind may be called only once;
 * after it, every bound field reads null.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class PTBriefingHead_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means unbind has already run.
   */
  private PTBriefingHead target;

  public PTBriefingHead_ViewBinding(PTBriefingHead target) {
    // The head is its own search root, which the language only allows because PTBriefingHead is
    // itself a View.
    this(target, target);
  }

  public PTBriefingHead_ViewBinding(PTBriefingHead target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the found view is not of the given class.
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_briefing_head_rootRel, "field 'rootRel'", RelativeLayout.class);
    target.companyText = Utils.findRequiredViewAsType(source, R.id.pt_briefing_head_companyText, "field 'companyText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_briefing_head_titleText, "field 'titleText'", TextView.class);
    target.title2Text = Utils.findRequiredViewAsType(source, R.id.pt_briefing_head_title2Text, "field 'title2Text'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_briefing_head_timeText, "field 'timeText'", TextView.class);
    target.reportText = Utils.findRequiredViewAsType(source, R.id.pt_briefing_head_reportText, "field 'reportText'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_briefing_head_logoImg, "field 'logoImg'", ImageView.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.pt_briefing_head_remarkTxt, "field 'remarkTxt'", TextView.class);
    target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.pt_briefing_head_weatherText, "field 'weatherTxt'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.pt_briefing_head_rel, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PTBriefingHead target = this.target;
    // Clearing the reference before the fields means any repeat call ends at this throw instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRel = null;
    target.companyText = null;
    target.titleText = null;
    target.title2Text = null;
    target.timeText = null;
    target.reportText = null;
    target.logoImg = null;
    target.remarkTxt = null;
    target.weatherTxt = null;
    target.contentLayout = null;
  }
}
