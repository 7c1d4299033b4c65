/*
 * ButterKnife binder for WMThemeEditFragment. It assigns the six bound views, failing with the
 * quoted description if an id is missing or has the wrong type, and sends clicks on the three
 * title texts to target.onClick. The three clicked views are kept in fields so unbind can detach
 * their listeners; unbind also nulls every bound field, and a second call throws.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.TextColorView;
import com.android.project.ui.main.watermark.dialog.ViewSizeView;

public class WMThemeEditFragment_ViewBinding implements Unbinder {
  private WMThemeEditFragment target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View sizeTextClickView;
  private View themeColorTextClickView;
  private View textColorTextClickView;

  public WMThemeEditFragment_ViewBinding(final WMThemeEditFragment target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_wmtheme_watermarkFrame, "field 'frameLayout'", FrameLayout.class);
    View view;
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.fragment_wmtheme_sizeText, "field 'sizeText' and method 'onClick'");
    target.sizeText = Utils.castView(view, R.id.fragment_wmtheme_sizeText, "field 'sizeText'", TextView.class);
    sizeTextClickView = view;
    // ButterKnife's debouncing listener ignores a second click that lands before the main thread
    // re-enables clicks, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmtheme_themeColorText, "field 'themeColorText' and method 'onClick'");
    target.themeColorText = Utils.castView(view, R.id.fragment_wmtheme_themeColorText, "field 'themeColorText'", TextView.class);
    themeColorTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmtheme_textColorText, "field 'textColorText' and method 'onClick'");
    target.textColorText = Utils.castView(view, R.id.fragment_wmtheme_textColorText, "field 'textColorText'", TextView.class);
    textColorTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewSizeView = Utils.findRequiredViewAsType(source, R.id.fragment_wmtheme_viewSizeView, "field 'viewSizeView'", ViewSizeView.class);
    target.textColorView = Utils.findRequiredViewAsType(source, R.id.fragment_wmtheme_textColorView, "field 'textColorView'", TextColorView.class);
  }

  @Override
  public void unbind() {
    WMThemeEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind reaches the exception above.
    this.target = null;

    target.frameLayout = null;
    target.sizeText = null;
    target.themeColorText = null;
    target.textColorText = null;
    target.viewSizeView = null;
    target.textColorView = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    sizeTextClickView.setOnClickListener(null);
    sizeTextClickView = null;
    themeColorTextClickView.setOnClickListener(null);
    themeColorTextClickView = null;
    textColorTextClickView.setOnClickListener(null);
    textColorTextClickView = null;
  }
}
