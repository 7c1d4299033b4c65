/*
 * ButterKnife binder that fills WMRightLogoFragment's titleView and allWMRecycle from the inflated
 * view, and clears both again on unbind.
 */
package com.android.project.ui.main.watermark;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class WMRightLogoFragment_ViewBinding implements Unbinder {
  private WMRightLogoFragment target;

  public WMRightLogoFragment_ViewBinding(WMRightLogoFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredView(source, R.id.fragment_wmcommon_titleView, "field 'titleView'");
    // Fails with the quoted field name if the id is missing or the view is not a RecyclerView.
    target.allWMRecycle = Utils.findRequiredViewAsType(source, R.id.fragment_wmcommon_allWMRecycle, "field 'allWMRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WMRightLogoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the exception above.
    this.target = null;

    target.titleView = null;
    target.allWMRecycle = null;
  }
}
