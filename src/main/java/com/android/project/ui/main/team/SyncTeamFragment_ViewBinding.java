/*
 * Connects SyncTeamFragment's three view fields and its two click targets to the inflated layout,
 * and undoes that in unbind. The constructor looks up each required id in source, casting to the
 * field's type, and routes close and save taps to target.onClick; unbind clears target first, so a
 * second call throws, then nulls the fields and detaches both listeners.
 */
package com.android.project.ui.main.team;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.NestedExpandableListView;

public class SyncTeamFragment_ViewBinding implements Unbinder {
  private SyncTeamFragment target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View viewClose;

  private View viewSave;

  @UiThread
  public SyncTeamFragment_ViewBinding(final SyncTeamFragment target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.fragment_syncteam_recycle, "field 'recycle'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_syncteam_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.allListview = Utils.findRequiredViewAsType(source, R.id.fragment_syncteam_allListview, "field 'allListview'", NestedExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.fragment_syncteam_close, "method 'onClick'");
    viewClose = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a double
    // tap on close reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_syncteam_save, "method 'onClick'");
    viewSave = view;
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
    SyncTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.progressRel = null;
    target.allListview = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
