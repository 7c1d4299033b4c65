/*
 * Connects EditSortActivity to its layout. The constructor looks up the three bound views and
 * gives the title row and the add row click handlers that forward to the activity's onClick.
 * unbind reverses all of this. The one-argument constructor searches from the window's decor view,
 * so the content view must already be set.
 */
package com.android.project.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class EditSortActivity_ViewBinding implements Unbinder {
  private EditSortActivity target;

  /**
   * Kept only so unbind can remove the title row's listener; view7f090085 does the same for the
   * add row.
   */
  private View view7f090088;

  private View view7f090085;

  public EditSortActivity_ViewBinding(EditSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSortActivity_ViewBinding(final EditSortActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an error naming the field if the layout lacks the id, rather
    // than leaving a null for later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_editsort_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_editsort_titleText, "field 'titleText'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.activity_editsort_btn, "field 'btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_editsort_titleRel, "method 'onClick'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_editsort_addLinear, "method 'onClick'");
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditSortActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleText = null;
    target.btn = null;

    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
