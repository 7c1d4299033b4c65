/*
 * Binds the views of a PTRedHeadHead to its package-visible fields and later clears them. The
 * two-argument constructor looks up each view by id under the given source view and stores it on
 * the target. unbind then drops the target and nulls every field, so it can run only once per
 * binding.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class PTRedHeadHead_ViewBinding implements Unbinder {
  private PTRedHeadHead target;

  public PTRedHeadHead_ViewBinding(PTRedHeadHead target) {
    // The head view is passed as both target and source, so every id lookup searches the head's
    // own view tree.
    this(target, target);
  }

  public PTRedHeadHead_ViewBinding(PTRedHeadHead target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing under source or the
    // view has the wrong type, so the layout must contain all seven ids.
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_redhead_head_rootRel, "field 'rootRel'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_redhead_head_titleText, "field 'titleText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_redhead_head_timeText, "field 'timeText'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_redhead_head_logoImg, "field 'logoImg'", ImageView.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.pt_redhead_head_remarkTxt, "field 'remarkTxt'", TextView.class);
    // lineView is stored as a plain View, so no type check is made for it.
    target.lineView = Utils.findRequiredView(source, R.id.pt_redhead_headvw, "field 'lineView'");
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.pt_redhead_head_nameText, "field 'nameTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    PTRedHeadHead target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRel = null;
    target.titleText = null;
    target.timeText = null;
    target.logoImg = null;
    target.remarkTxt = null;
    target.lineView = null;
    target.nameTxt = null;
  }
}
