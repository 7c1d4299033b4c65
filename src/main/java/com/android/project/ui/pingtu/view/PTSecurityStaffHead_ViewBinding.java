/*
 * Binds the views of a PTSecurityStaffHead to its package-visible fields and later clears them.
 * The constructor resolves ten ids under the source view and writes them onto the target. unbind
 * drops the target and nulls each field, and it may be called only once.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class PTSecurityStaffHead_ViewBinding implements Unbinder {
  private PTSecurityStaffHead target;

  public PTSecurityStaffHead_ViewBinding(PTSecurityStaffHead target) {
    // The head view serves as both target and lookup root.
    this(target, target);
  }

  public PTSecurityStaffHead_ViewBinding(PTSecurityStaffHead target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, when the id is missing or its
    // view is not of the requested class. The layout must therefore hold all ten ids.
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_rootRel, "field 'rootRel'", RelativeLayout.class);
    target.companyText = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_companyText, "field 'companyText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_titleText, "field 'titleText'", TextView.class);
    target.title2Text = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_title2Text, "field 'title2Text'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_timeText, "field 'timeText'", TextView.class);
    target.reportText = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_reportText, "field 'reportText'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_logoImg, "field 'logoImg'", ImageView.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_remarkTxt, "field 'remarkTxt'", TextView.class);
    // The id ends in weatherText but the field is weatherTxt. The description string names the
    // field, so error messages point at the Java member.
    target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_weatherText, "field 'weatherTxt'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_rel, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PTSecurityStaffHead target = this.target;
    // A repeat call finds target null and throws instead of clearing twice.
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
