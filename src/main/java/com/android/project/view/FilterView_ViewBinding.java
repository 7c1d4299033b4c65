/*
 * Links a FilterView to its layout: it finds recylerView and routes clicks on the empty-filter
 * image to target.onClick through a debouncing listener. unbind clears both and throws if called a
 * second time.
 */
package com.android.project.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View view7f080778;

  public FilterView_ViewBinding(FilterView target) {
    // The view is its own root for id lookups.
    this(target, target);
  }

  public FilterView_ViewBinding(final FilterView target, View source) {
    this.target = target;

    View view;
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.view_filter_recylerview, "field 'recylerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_filter_emptyImg, "method 'onClick'");
    view7f080778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;

    view7f080778.setOnClickListener(null);
    view7f080778 = null;
  }
}
