/*
 * Connects BrandPictureActivity's annotated fields to views found in the source view, and sends
 * clicks on the right title text, close image and search button to its OnClick through
 * ButterKnife's DebouncingOnClickListener. unbind clears every bound field, detaches the three
 * listeners, and may run only once.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandPictureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private BrandPictureActivity target;

  /**
   * Only views with click handlers are kept, so that unbind can remove their listeners.
   */
  private View viewCloseImg;

  private View viewPictureBtn;

  private View viewRightText;

  @UiThread
  public BrandPictureActivity_ViewBinding(final BrandPictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and uses the description
    // string in its message.
    view = Utils.findRequiredView(source, R.id.view_title2_rightText, "field 'rightTxt' and method 'OnClick'");
    // The same view serves as the rightTxt field and as a click source, so it is looked up once
    // and then cast.
    target.rightTxt = Utils.castView(view, R.id.view_title2_rightText, "field 'rightTxt'", TextView.class);
    viewRightText = view;
    // The debouncing listener drops rapid repeat clicks before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'titleTxt'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_recycler, "field 'recycler'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_brand_picture_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The close image only takes clicks and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'OnClick'");
    viewCloseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_brand_picture_btn, "method 'OnClick'");
    viewPictureBtn = view;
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
    BrandPictureActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTxt = null;
    target.titleTxt = null;
    target.recycler = null;
    target.progressRel = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners removes their references to the activity held through target.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewCloseImg.setOnClickListener(null);
    viewCloseImg = null;
    viewPictureBtn.setOnClickListener(null);
    viewPictureBtn = null;
  }
}
