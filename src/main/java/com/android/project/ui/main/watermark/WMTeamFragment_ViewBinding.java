/*
 * Connects WMTeamFragment's view fields and its create button to the inflated layout. The
 * constructor looks up each view by id and fails if one is missing. unbind clears the fields and
 * the click listener again.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class WMTeamFragment_ViewBinding implements Unbinder {
  private WMTeamFragment target;

  private View newWMBtnView;

  @UiThread
  public WMTeamFragment_ViewBinding(final WMTeamFragment target, View source) {
    this.target = target;

    View view;
    target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_teamitem_teamRecyclerView, "field 'teamRecyclerView'", RecyclerView.class);
    target.wmemptyLinear = Utils.findRequiredView(source, R.id.fragment_watermark_teamitem_wmemptyLinear, "field 'wmemptyLinear'");
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_teamitem_progressRel, "field 'progressRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_watermark_teamitem_newWMBtn, "method 'onClick'");
    newWMBtnView = view;
    // Taps on the create button pass through a debouncing listener before reaching target.onClick,
    // which filters out repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WMTeamFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws; nulling the fields and the
    // listener leaves the fragment holding no stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRecyclerView = null;
    target.wmemptyLinear = null;
    target.progressRel = null;

    newWMBtnView.setOnClickListener(null);
    newWMBtnView = null;
  }
}
