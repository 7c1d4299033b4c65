/*
 * Connects DaKaCircleFragment's four annotated view fields to views in the fragment's layout. Each
 * view is looked up by id, and an exception naming the field is thrown if one is missing or of the
 * wrong type. unbind clears target first, so a second call throws IllegalStateException, and then
 * nulls the four fields.
 */
package com.android.project.ui.main.team.manage.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaKaCircleFragment_ViewBinding implements Unbinder {
  private DaKaCircleFragment target;

  @UiThread
  public DaKaCircleFragment_ViewBinding(DaKaCircleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_dakacircle_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.networkError = Utils.findRequiredView(source, R.id.fragment_dakacircle_networkError, "field 'networkError'");
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_dakacircle_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_dakacircle_swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaKaCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's late network callbacks see null views, which is why the failure
    // path in loadRecords checks them.
    target.recyclerView = null;
    target.networkError = null;
    target.progressRel = null;
    target.swipeRefresh = null;
  }
}
