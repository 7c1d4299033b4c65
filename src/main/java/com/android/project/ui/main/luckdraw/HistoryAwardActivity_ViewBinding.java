/*
 * Connects the activity's annotated list field to the view with the matching id in the inflated
 * layout and clears it again on unbind.
 */
package com.android.project.ui.main.luckdraw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class HistoryAwardActivity_ViewBinding implements Unbinder {
  private HistoryAwardActivity target;

  @UiThread
  public HistoryAwardActivity_ViewBinding(HistoryAwardActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks this id or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_historyaward_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAwardActivity target = this.target;
    // Unbind works once; a second call throws because the target reference was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
