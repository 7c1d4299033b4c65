/*
 * Assigns RightLogoActivity's fragment container field from the given root view and nulls it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.android.project.ui.main.set;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class RightLogoActivity_ViewBinding implements Unbinder {
  private RightLogoActivity target;

  public RightLogoActivity_ViewBinding(RightLogoActivity target) {
    // The single-argument form uses the activity's decor view as the lookup root, so the container
    // must already be part of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RightLogoActivity_ViewBinding(RightLogoActivity target, View source) {
    this.target = target;

    target.rightLogoGroupContainer = Utils.findRequiredViewAsType(source, R.id.activity_rightlogo_rightLogoGroupContainer, "field 'rightLogoGroupContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RightLogoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightLogoGroupContainer = null;
  }
}
