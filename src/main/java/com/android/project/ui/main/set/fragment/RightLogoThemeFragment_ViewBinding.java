/*
 * Connects RightLogoThemeFragment's annotated fields and its two header buttons to views in the
 * inflated layout, and undoes all of it in unbind.
 */
package com.android.project.ui.main.set.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.XViewPager;

public class RightLogoThemeFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null to mark the bindings as cleared.
   */
  private RightLogoThemeFragment target;

  /**
   * The two clickable views are held only so unbind can remove their listeners.
   */
  private View view7f090277;

  private View view7f090278;

  public RightLogoThemeFragment_ViewBinding(final RightLogoThemeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, and the typed variants also check the
    // view's class.
    target.topLine = Utils.findRequiredView(source, R.id.fragment_rightlogotheme_topLine, "field 'topLine'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_title, "field 'titleText'", TextView.class);
    target.topSecondLine = Utils.findRequiredView(source, R.id.fragment_rightlogotheme_topSecondLine, "field 'topSecondLine'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.fragment_rightlogotheme_emptyView, "field 'emptyView'", ImageView.class);
    target.bottomTitleRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_rightlogotheme_bottomTitleRecycler, "field 'bottomTitleRecycler'", RecyclerView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_rightlogotheme_watermarkFrame, "field 'mFrameLayout'", FrameLayout.class);
    target.rlgFrame = Utils.findRequiredViewAsType(source, R.id.activity_rightlogo_rightWMFrame, "field 'rlgFrame'", FrameLayout.class);
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_rightlogotheme_viewpage, "field 'mXViewPager'", XViewPager.class);
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_closeImg, "method 'onClick'");
    view7f090277 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_confirm, "method 'onClick'");
    view7f090278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RightLogoThemeFragment target = this.target;
    // A second call throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.titleText = null;
    target.topSecondLine = null;
    target.emptyView = null;
    target.bottomTitleRecycler = null;
    target.mFrameLayout = null;
    target.rlgFrame = null;
    target.mXViewPager = null;

    // Removing the listeners stops the views from calling into the fragment after release.
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
  }
}
