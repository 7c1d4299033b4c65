/*
 * Fills the five view fields of an RLGTag1View by id from a source view through ButterKnife's
 * Utils, and sets them back to null on unbind.
 */
package com.android.project.ui.main.watermark.rightlogo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class RLGTag1View_ViewBinding implements Unbinder {
  private RLGTag1View target;

  /**
   * The single-argument form uses the view itself as the source to search for ids.
   */
  public RLGTag1View_ViewBinding(RLGTag1View target) {
    this(target, target);
  }

  public RLGTag1View_ViewBinding(RLGTag1View target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, and the message names the field that failed.
    target.rootView = Utils.findRequiredView(source, R.id.rlg_tag1_rootView, "field 'rootView'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.rlg_tag1_titleText, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.rlg_tag1_contentText, "field 'contentText'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.rlg_tag1_bottomText, "field 'bottomText'", TextView.class);
    target.securityText = Utils.findRequiredViewAsType(source, R.id.rlg_tag1_securityText, "field 'securityText'", TextView.class);
  }

  @Override
  public void unbind() {
    RLGTag1View target = this.target;
    // The first unbind clears target, so a second call throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.titleText = null;
    target.contentText = null;
    target.bottomText = null;
    target.securityText = null;
  }
}
