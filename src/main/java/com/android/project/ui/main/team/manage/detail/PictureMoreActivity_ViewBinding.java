/*
 * Looks up PictureMoreActivity's refresh layout, picture grid and progress overlay by id, assigns
 * them to its fields, and nulls them again on unbind. No click listeners are wired for this
 * screen.
 */
package com.android.project.ui.main.team.manage.detail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PictureMoreActivity_ViewBinding implements Unbinder {
  private PictureMoreActivity target;

  @UiThread
  public PictureMoreActivity_ViewBinding(PictureMoreActivity target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must keep these ids with these types or the
    // constructor throws.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.activity_picturemore_swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_picturemore_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_picturemore_progressRel, "field 'progressRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureMoreActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.progressRel = null;
  }
}
