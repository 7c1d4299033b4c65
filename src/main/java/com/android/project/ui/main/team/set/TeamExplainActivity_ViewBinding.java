/*
 * Wires the seven manual rows of TeamExplainActivity to its onClick handler and undoes that wiring
 * on unbind. The constructor looks up each row in the given source view, keeps a reference to it
 * and installs a debouncing click listener that forwards the clicked view to target.onClick.
 * unbind detaches those listeners and drops the references, and it may be called only once.
 */
package com.android.project.ui.main.team.set;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.android.project.R;

public class TeamExplainActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live; unbind sets it to null so a second call can be
   * detected.
   */
  private TeamExplainActivity target;

  /**
   * Each row view is kept in a field so unbind can remove its listener later.
   */
  private View rel0View;

  private View rel1View;

  private View rel2View;

  private View rel3View;

  private View rel4View;

  private View rel5View;

  private View rel6View;

  @UiThread
  public TeamExplainActivity_ViewBinding(final TeamExplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails immediately if this id is missing from the source layout; the third
    // argument names the method that needed the view, for the error message.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel0, "method 'onClick'");
    rel0View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // debounced, so a rapid double tap does not open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onClick can tell which row was tapped from its id.
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel1, "method 'onClick'");
    rel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel2, "method 'onClick'");
    rel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel3, "method 'onClick'");
    rel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel4, "method 'onClick'");
    rel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel5, "method 'onClick'");
    rel5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel6, "method 'onClick'");
    rel6View = view;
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
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases the anonymous class's captured target, and nulling the field
    // drops the view reference.
    rel0View.setOnClickListener(null);
    rel0View = null;
    rel1View.setOnClickListener(null);
    rel1View = null;
    rel2View.setOnClickListener(null);
    rel2View = null;
    rel3View.setOnClickListener(null);
    rel3View = null;
    rel4View.setOnClickListener(null);
    rel4View = null;
    rel5View.setOnClickListener(null);
    rel5View = null;
    rel6View.setOnClickListener(null);
    rel6View = null;
  }
}
