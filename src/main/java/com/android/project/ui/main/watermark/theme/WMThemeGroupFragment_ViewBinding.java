/*
 * Binds WMThemeGroupFragment's frame, five tab labels and pager from the inflated layout. A click
 * on any tab goes to the fragment's single onClick, which tells the tabs apart by view id. unbind
 * nulls the fragment's fields, then detaches and drops the tab listeners, and throws if called
 * twice.
 */
package com.android.project.ui.main.watermark.theme;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.XViewPager;

public class WMThemeGroupFragment_ViewBinding implements Unbinder {
  private WMThemeGroupFragment target;

  /**
   * Held only so unbind can remove the click listener set on each tab.
   */
  private View sizeTextView;
  private View colorTextView;
  private View themeColorTextView;
  private View fontTextView;
  private View texturesTextView;

  @UiThread
  public WMThemeGroupFragment_ViewBinding(final WMThemeGroupFragment target, View source) {
    this.target = target;

    // Reused for each tab: the view is found, cast into the fragment field, saved, and given a
    // listener.
    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_wmthemegroup_watermarkFrame, "field 'frameLayout'", FrameLayout.class);
    // findRequiredView throws if the id is absent; the text naming both the field and the method
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.fragment_wmthemegroup_sizeText, "field 'sizeText' and method 'onClick'");
    // castView throws when the view found is not a TextView.
    target.sizeText = Utils.castView(view, R.id.fragment_wmthemegroup_sizeText, "field 'sizeText'", TextView.class);
    sizeTextView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and its id selects the page in onClick.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmthemegroup_colorText, "field 'colorText' and method 'onClick'");
    target.colorText = Utils.castView(view, R.id.fragment_wmthemegroup_colorText, "field 'colorText'", TextView.class);
    colorTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmthemegroup_themeColorText, "field 'themeColorText' and method 'onClick'");
    target.themeColorText = Utils.castView(view, R.id.fragment_wmthemegroup_themeColorText, "field 'themeColorText'", TextView.class);
    themeColorTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmthemegroup_fontText, "field 'fontText' and method 'onClick'");
    target.fontText = Utils.castView(view, R.id.fragment_wmthemegroup_fontText, "field 'fontText'", TextView.class);
    fontTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmthemegroup_texturesText, "field 'texturesText' and method 'onClick'");
    target.texturesText = Utils.castView(view, R.id.fragment_wmthemegroup_texturesText, "field 'texturesText'", TextView.class);
    texturesTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound last and gets no listener, since no click method is tied to it.
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_wmthemegroup_viewpage, "field 'mXViewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WMThemeGroupFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared so it no longer holds the views.
    target.frameLayout = null;
    target.sizeText = null;
    target.colorText = null;
    target.themeColorText = null;
    target.fontText = null;
    target.texturesText = null;
    target.mXViewPager = null;

    // Detaching each listener drops its reference to the fragment.
    sizeTextView.setOnClickListener(null);
    sizeTextView = null;
    colorTextView.setOnClickListener(null);
    colorTextView = null;
    themeColorTextView.setOnClickListener(null);
    themeColorTextView = null;
    fontTextView.setOnClickListener(null);
    fontTextView = null;
    texturesTextView.setOnClickListener(null);
    texturesTextView = null;
  }
}
