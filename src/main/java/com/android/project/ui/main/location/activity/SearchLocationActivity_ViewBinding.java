/*
 * ButterKnife binder for SearchLocationActivity. It assigns the title, right text, search field,
 * prompt, list and clear icon, and routes clicks on the clear icon and the close icon to OnClick
 * through debouncing listeners. unbind nulls each bound field and detaches both listeners; a
 * second call throws.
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

public class SearchLocationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private SearchLocationActivity target;

  /**
   * The same view as target.cancelImg, kept here so unbind can still reach it after that field is
   * nulled.
   */
  private View cancelView;

  private View closeImgView;

  @UiThread
  public SearchLocationActivity_ViewBinding(SearchLocationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'title'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText, "field 'rightTxt'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.activity_search_location_et, "field 'searchEt'", EditText.class);
    target.promptTxt = Utils.findRequiredViewAsType(source, R.id.activity_search_location_txt, "field 'promptTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_location_recycle, "field 'recyclerView'", RecyclerView.class);
    // The clear icon is both a field and a click source, so it is looked up once as a View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.activity_search_location_cancel, "field 'cancelImg' and method 'OnClick'");
    // castView throws if that view is not an ImageView, naming cancelImg in the message.
    target.cancelImg = Utils.castView(view, R.id.activity_search_location_cancel, "field 'cancelImg'", ImageView.class);
    cancelView = view;
    // The debouncing listener ignores rapid repeat taps, so they call OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'OnClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightTxt = null;
    target.searchEt = null;
    target.promptTxt = null;
    target.recyclerView = null;
    // cancelImg is nulled along with the other fields, and its listener is removed below through
    // cancelView.
    target.cancelImg = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
