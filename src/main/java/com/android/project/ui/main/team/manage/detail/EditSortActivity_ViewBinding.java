/*
 * Wires EditSortActivity's three view fields and routes clicks on the title row and the add row
 * into its onClick. References to both clickable views are kept so that unbind can detach their
 * listeners. The constructor is marked for the UI thread, and unbind can run only once.
 */
package com.android.project.ui.main.team.manage.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class EditSortActivity_ViewBinding implements Unbinder {
  private EditSortActivity target;

  private View titleRelView;

  private View addLinearView;

  @UiThread
  public EditSortActivity_ViewBinding(final EditSortActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_editsort_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_editsort_titleText, "field 'titleText'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.activity_editsort_btn, "field 'btn'", TextView.class);
    // The description string only labels the exception thrown if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.activity_editsort_titleRel, "method 'onClick'");
    titleRelView = view;
    // ButterKnife's DebouncingOnClickListener ignores a further click until the main thread
    // re-enables clicks after the first one, so a fast double tap calls onClick once. Both views
    // pass the clicked view, and onClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_editsort_addLinear, "method 'onClick'");
    addLinearView = view;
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
    EditSortActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleText = null;
    target.btn = null;

    // Removing the listeners stops clicks from reaching the activity after unbind. The saved view
    // references exist only for this step.
    titleRelView.setOnClickListener(null);
    titleRelView = null;
    addLinearView.setOnClickListener(null);
    addLinearView = null;
  }
}
