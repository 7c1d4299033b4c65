/*
 * Butterknife binder that looks up the fragment's viewPager and emptyView by id in the inflated
 * layout, failing with the field name if either view is missing. unbind nulls both fields and
 * drops the fragment reference.
 */
package com.android.project.ui.Localalbum.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class PictureEditFragment_ViewBinding implements Unbinder {
  private PictureEditFragment target;

  public PictureEditFragment_ViewBinding(PictureEditFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pictureedit_viewpage, "field 'viewPager'", ViewPager.class);
    target.emptyView = Utils.findRequiredView(source, R.id.fragment_pictureedit_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    PictureEditFragment target = this.target;
    // Because target is cleared just below, a second unbind call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.emptyView = null;
  }
}
