/*
 * Connects TeamWMOneActivity to its layout. The constructor looks up the grid and the close image
 * by id and wires the image's clicks to target.onClick, and unbind undoes both. Both lookups are
 * required, so a layout missing either id fails at bind time, naming the field or method in the
 * message.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class TeamWMOneActivity_ViewBinding implements Unbinder {
  private TeamWMOneActivity target;

  private View closeImgView;

  @UiThread
  public TeamWMOneActivity_ViewBinding(final TeamWMOneActivity target, View source) {
    this.target = target;

    View view;
    target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_teamwmone_recyclerView, "field 'teamRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_teamwmone_closeImg, "method 'onClick'");
    closeImgView = view;
    // The debouncing listener ignores further clicks until a re-enable posted after the first
    // click has run, so a quick double tap finishes the activity only once.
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
    TeamWMOneActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRecyclerView = null;

    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
