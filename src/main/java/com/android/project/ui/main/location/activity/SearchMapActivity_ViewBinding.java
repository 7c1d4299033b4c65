/*
 * Looks up the search screen's title, right-hand text, search box, prompt text, result list and
 * cancel image in the inflated layout and stores them in SearchMapActivity's fields. It also sends
 * taps on the cancel image and the title bar's close image to the activity's OnClick. unbind
 * reverses this: it clears the fields, detaches both listeners and can run only once.
 */
package com.android.project.ui.main.location.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class SearchMapActivity_ViewBinding implements Unbinder {
  private SearchMapActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's field for this view is
   * cleared separately.
   */
  private View cancelView;

  /**
   * The close image is held here only for unbind, since the activity has no field for it.
   */
  private View closeView;

  @UiThread
  public SearchMapActivity_ViewBinding(SearchMapActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'title'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText, "field 'rightTxt'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.activity_search_location_et, "field 'searchEt'", EditText.class);
    target.promptTxt = Utils.findRequiredViewAsType(source, R.id.activity_search_location_txt, "field 'promptTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_location_recycle, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves two purposes: castView types the view for the cancelImg field, and the
    // same view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.activity_search_location_cancel, "field 'cancelImg' and method 'OnClick'");
    target.cancelImg = Utils.castView(view, R.id.activity_search_location_cancel, "field 'cancelImg'", ImageView.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so only the first tap of a burst
    // reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Both listeners call the same target.OnClick with the view that was clicked, so the handler
    // can only tell cancel and close apart by that view.
    view =  Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMapActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightTxt = null;
    target.searchEt = null;
    target.promptTxt = null;
    target.recyclerView = null;
    target.cancelImg = null;

    // Removing the listeners stops the views from keeping a reference to the anonymous listeners,
    // which hold the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
