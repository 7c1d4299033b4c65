/*
 * Fills rootView, titleText and securityText of an RLGTag2View by id from a source view, and sets
 * them back to null on unbind.
 */
package com.android.project.ui.main.watermark.rightlogo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class RLGTag2View_ViewBinding implements Unbinder {
  private RLGTag2View target;

  public RLGTag2View_ViewBinding(RLGTag2View target) {
    this(target, target);
  }

  public RLGTag2View_ViewBinding(RLGTag2View target, View source) {
    this.target = target;

    // A missing id throws at bind time, and the message names the field that failed.
    target.rootView = Utils.findRequiredView(source, R.id.rlg_tag2_rootView, "field 'rootView'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.rlg_tag2_titleText, "field 'titleText'", TextView.class);
    target.securityText = Utils.findRequiredViewAsType(source, R.id.rlg_tag2_securityText, "field 'securityText'", TextView.class);
  }

  @Override
  public void unbind() {
    RLGTag2View target = this.target;
    // A repeated unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.titleText = null;
    target.securityText = null;
  }
}
