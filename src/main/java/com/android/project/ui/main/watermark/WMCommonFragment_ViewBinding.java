/*
 * Binds WMCommonFragment's grid recycler view from a root view and clears it again on unbind. A
 * missing id throws at bind time, and a second unbind throws because the target was already
 * cleared.
 */
package com.android.project.ui.main.watermark;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class WMCommonFragment_ViewBinding implements Unbinder {
  private WMCommonFragment target;

  public WMCommonFragment_ViewBinding(WMCommonFragment target, View source) {
    this.target = target;

    target.allWMRecycle = Utils.findRequiredViewAsType(source, R.id.fragment_wmcommon_allWMRecycle, "field 'allWMRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WMCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allWMRecycle = null;
  }
}
