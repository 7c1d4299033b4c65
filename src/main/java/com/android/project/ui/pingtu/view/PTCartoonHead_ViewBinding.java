/*
 * Connects PTCartoonHead's view fields to the views in its layout by resource id and releases them
 * on unbind. All ten lookups run once in the constructor, so setData can use the fields without
 * null checks. After unbind the fields are null and the binding cannot be used again.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class PTCartoonHead_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private PTCartoonHead target;

  public PTCartoonHead_ViewBinding(PTCartoonHead target) {
    // Uses the head itself as the view tree to search, so its layout must already be inflated when
    // this runs.
    this(target, target);
  }

  public PTCartoonHead_ViewBinding(PTCartoonHead target, View source) {
    this.target = target;

    // A missing id or a view that is not a RelativeLayout throws IllegalStateException here, with
    // the quoted field name in the message.
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_rootRel, "field 'rootRel'", RelativeLayout.class);
    target.companyText = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_companyText, "field 'companyText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_titleText, "field 'titleText'", TextView.class);
    target.title2Text = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_title2Text, "field 'title2Text'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_timeText, "field 'timeText'", TextView.class);
    target.reportText = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_reportText, "field 'reportText'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_logoImg, "field 'logoImg'", ImageView.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_remarkTxt, "field 'remarkTxt'", TextView.class);
    target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_weatherText, "field 'weatherTxt'", TextView.class);
    // contentRel is the row that PTCartoonHead.setData shows or hides as a whole.
    target.contentRel = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_rel, "field 'contentRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PTCartoonHead target = this.target;
    // A second unbind fails here, because the reference was cleared by the first call before it
    // nulled the fields.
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
    target.contentRel = null;
  }
}
