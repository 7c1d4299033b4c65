/*
 * ButterKnife binding for PictureFragment. The constructor finds the grid, empty view and progress
 * bar in the inflated layout and assigns them to the fragment's fields; findRequiredView throws if
 * an id is missing. unbind() sets those fields back to null, so the fragment checks them for null
 * before use.
 */
package com.android.project.ui.Localalbum.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.recycler.MyRecyclerView;

public class PictureFragment_ViewBinding implements Unbinder {
  private PictureFragment target;

  public PictureFragment_ViewBinding(PictureFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_localpicture_MyRecyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.fragment_localpicture_empty, "field 'emptyView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_localpicture_progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PictureFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.progressBar = null;
  }
}
