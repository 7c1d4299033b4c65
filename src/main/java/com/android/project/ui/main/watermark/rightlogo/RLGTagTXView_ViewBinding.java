/*
 * ButterKnife binder for RLGTagTXView. It assigns the root, icon, title and security views found
 * under source to the view's fields, and clears those fields in unbind.
 */
package com.android.project.ui.main.watermark.rightlogo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class RLGTagTXView_ViewBinding implements Unbinder {
  private RLGTagTXView target;

  public RLGTagTXView_ViewBinding(RLGTagTXView target) {
    // The view is its own root for the id lookups.
    this(target, target);
  }

  public RLGTagTXView_ViewBinding(RLGTagTXView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing, and the typed lookups also
    // throw when the view has another class.
    target.rootView = Utils.findRequiredView(source, R.id.rlg_tagtx_rootView, "field 'rootView'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.rlg_tagtx_icon, "field 'icon'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.rlg_tagtx_titleText, "field 'titleText'", TextView.class);
    target.securityText = Utils.findRequiredViewAsType(source, R.id.rlg_tagtx_securityText, "field 'securityText'", TextView.class);
  }

  @Override
  public void unbind() {
    RLGTagTXView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.rootView = null;
    target.icon = null;
    target.titleText = null;
    target.securityText = null;
  }
}
