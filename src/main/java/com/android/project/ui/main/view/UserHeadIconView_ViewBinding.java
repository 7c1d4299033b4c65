/*
 * Links the views of a UserHeadIconView layout to its annotated fields and clears them again. The
 * constructor finds each id under the source view and stores it on the target; unbind drops the
 * target and nulls every field, and can succeed only once.
 */
package com.android.project.ui.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class UserHeadIconView_ViewBinding implements Unbinder {
  private UserHeadIconView target;

  public UserHeadIconView_ViewBinding(UserHeadIconView target) {
    // Uses the view itself as the root for all lookups.
    this(target, target);
  }

  public UserHeadIconView_ViewBinding(UserHeadIconView target, View source) {
    this.target = target;

    // The required lookups throw IllegalStateException naming the field when an id is missing; the
    // AsType variants also check the view's class.
    target.icon = Utils.findRequiredViewAsType(source, R.id.view_userheadicon_icon, "field 'icon'", ImageView.class);
    target.iconTextRel = Utils.findRequiredView(source, R.id.view_userheadicon_iconTextRel, "field 'iconTextRel'");
    target.iconTextTop = Utils.findRequiredViewAsType(source, R.id.view_userheadicon_iconTextTop, "field 'iconTextTop'", TextView.class);
    target.iconTextBottom = Utils.findRequiredViewAsType(source, R.id.view_userheadicon_iconTextBottom, "field 'iconTextBottom'", TextView.class);
    target.iconTextRel1 = Utils.findRequiredView(source, R.id.view_userheadicon_iconTextRel1, "field 'iconTextRel1'");
    target.iconTextTop1 = Utils.findRequiredViewAsType(source, R.id.view_userheadicon_iconTextTop1, "field 'iconTextTop1'", TextView.class);
    target.iconTextBottom1 = Utils.findRequiredViewAsType(source, R.id.view_userheadicon_iconTextBottom1, "field 'iconTextBottom1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHeadIconView target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.iconTextRel = null;
    target.iconTextTop = null;
    target.iconTextBottom = null;
    target.iconTextRel1 = null;
    target.iconTextTop1 = null;
    target.iconTextBottom1 = null;
  }
}
