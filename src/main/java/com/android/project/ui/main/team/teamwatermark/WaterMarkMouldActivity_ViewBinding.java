/*
 * Connects WaterMarkMouldActivity to its layout. The constructor binds the pager field and sends
 * the close image's clicks to target.onClick, and unbind clears both. The lookups are required, so
 * a missing id fails at bind time.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.XViewPager;

public class WaterMarkMouldActivity_ViewBinding implements Unbinder {
  private WaterMarkMouldActivity target;

  private View closeImgView;

  @UiThread
  public WaterMarkMouldActivity_ViewBinding(final WaterMarkMouldActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup also checks that the view is an XViewPager, so another view type under this
    // id fails when binding.
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.activity_watermarkmould_viewpage, "field 'mXViewPager'", XViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_watermarkmould_closeImg, "method 'onClick'");
    closeImgView = view;
    // Debounced, so a rapid second tap on close is dropped until the first has been handled.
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
    WaterMarkMouldActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXViewPager = null;

    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
