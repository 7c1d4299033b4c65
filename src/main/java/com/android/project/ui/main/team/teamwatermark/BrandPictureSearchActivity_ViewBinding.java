/*
 * Connects BrandPictureSearchActivity's annotated fields to views found in the source view. Clicks
 * on the delete image, the no-result button and the search button go to its OnClick through
 * ButterKnife's DebouncingOnClickListener. unbind reverses all of this once, nulling every bound
 * field and detaching the three listeners, and throws IllegalStateException if called again.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandPictureSearchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as already cleared.
   */
  private BrandPictureSearchActivity target;

  /**
   * The three click-source views are kept only so that unbind can detach their listeners.
   */
  private View viewDeleteImg;

  private View viewSearchNoBtn;

  private View viewSearchBtn;

  @UiThread
  public BrandPictureSearchActivity_ViewBinding(final BrandPictureSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in its message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_searchEdit, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_search_recycler, "field 'recyclerView'", RecyclerView.class);
    target.searchNoTxt = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_search_no, "field 'searchNoTxt'", LinearLayout.class);
    // The delete image is both the deleteImg field and a click source, so it is found once and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.activity_brand_picture_searchDeleteImg, "field 'deleteImg' and method 'OnClick'");
    target.deleteImg = Utils.castView(view, R.id.activity_brand_picture_searchDeleteImg, "field 'deleteImg'", ImageView.class);
    viewDeleteImg = view;
    // Debouncing drops rapid repeat clicks before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_search_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_search_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The no-result button and the search button only take clicks and are not stored as activity
    // fields.
    view = Utils.findRequiredView(source, R.id.activity_brand_picture_search_no_Btn, "method 'OnClick'");
    viewSearchNoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_brand_picture_searchBtn, "method 'OnClick'");
    viewSearchBtn = view;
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
    BrandPictureSearchActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.editText = null;
    target.recyclerView = null;
    target.searchNoTxt = null;
    target.deleteImg = null;
    target.progressRel = null;
    target.smartRefreshLayout = null;

    // Detaching listeners removes their references to the activity held through target.
    viewDeleteImg.setOnClickListener(null);
    viewDeleteImg = null;
    viewSearchNoBtn.setOnClickListener(null);
    viewSearchNoBtn = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
