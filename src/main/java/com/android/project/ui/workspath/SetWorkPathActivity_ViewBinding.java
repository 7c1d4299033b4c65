/*
 * Connects SetWorkPathActivity's fields and click handling to views found under a root view. The
 * path header is both stored in a field and made clickable, the recycler is only stored, and the
 * create button only gets a click listener. Clicks go to the activity's onClick through a
 * debouncing listener. The one-argument constructor uses the window's decor view as the root.
 */
package com.android.project.ui.workspath;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.recycler.MyRecyclerView;

public class SetWorkPathActivity_ViewBinding implements Unbinder {
  private SetWorkPathActivity target;

  private View view7f09016b;

  private View view7f090169;

  public SetWorkPathActivity_ViewBinding(SetWorkPathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetWorkPathActivity_ViewBinding(final SetWorkPathActivity target, View source) {
    this.target = target;

    View view;
    // The header is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.activity_setworkpath_rootPath, "field 'rootPathText' and method 'onClick'");
    target.rootPathText = Utils.castView(view, R.id.activity_setworkpath_rootPath, "field 'rootPathText'", TextView.class);
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_setworkpath_recycle, "field 'myRecyclerView'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_setworkpath_newCreateBtn, "method 'onClick'");
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetWorkPathActivity target = this.target;
    // A second unbind throws instead of doing nothing; the views' click listeners are cleared so
    // they no longer hold the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootPathText = null;
    target.myRecyclerView = null;

    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
