/*
 * ButterKnife binding for the size fragment. The constructor finds the nine required labels, rows
 * and seek bars and stores them in the fragment's fields. It finds the six plus and minus images,
 * which the fragment does not keep, and gives each a debouncing listener that calls
 * target.onClick. unbind clears the fragment fields, then detaches and drops the six image
 * references. A second call throws.
 */
package com.android.project.ui.main.watermark.theme;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class WMRLThemeSizeFragment_ViewBinding implements Unbinder {
  private WMRLThemeSizeFragment target;

  /**
   * These six image views are held only here, since the fragment has no fields for them; unbind
   * needs them to remove the click listeners.
   */
  private View allMinusImgClick;
  private View allAddImgClick;
  private View markMinusImgClick;
  private View markAddImgClick;
  private View securityMinusImgClick;
  private View securityAddImgClick;

  /**
   * The fields are assigned before any listener is attached, so a tap that reaches onClick finds
   * the seek bars already set.
   */
  public WMRLThemeSizeFragment_ViewBinding(final WMRLThemeSizeFragment target, View source) {
    this.target = target;

    target.allSizeTitle = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemesize_allSizeTitle, "field 'allSizeTitle'", TextView.class);
    target.allSeekBarLinear = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemesize_allSeekBarLinear, "field 'allSeekBarLinear'", LinearLayout.class);
    target.allSeekBar = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemesize_allSeekBar, "field 'allSeekBar'", SeekBar.class);
    target.markSizeTitle = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemesize_markSizeTitle, "field 'markSizeTitle'", TextView.class);
    target.markSeekBarLinear = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemesize_markSeekBarLinear, "field 'markSeekBarLinear'", LinearLayout.class);
    target.markSeekBar = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemesize_markSeekBar, "field 'markSeekBar'", SeekBar.class);
    target.securitySizeTitle = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemesize_securitySizeTitle, "field 'securitySizeTitle'", TextView.class);
    target.securitySizeLinear = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemesize_securitySizeLinear, "field 'securitySizeLinear'", LinearLayout.class);
    target.securitySeekBar = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemesize_securitySeekBar, "field 'securitySeekBar'", SeekBar.class);
    View view;
    // The description names only the method, since no field receives this view; it is used in the
    // error thrown when the view is missing from source.
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemesize_allMinusImg, "method 'onClick'");
    allMinusImgClick = view;
    // DebouncingOnClickListener stops a quick second tap from being handled twice, so one tap
    // moves the bar by one step only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemesize_allAddImg, "method 'onClick'");
    allAddImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemesize_markMinusImg, "method 'onClick'");
    markMinusImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemesize_markAddImg, "method 'onClick'");
    markAddImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemesize_securityMinusImg, "method 'onClick'");
    securityMinusImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemesize_securityAddImg, "method 'onClick'");
    securityAddImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is read into a local and this.target cleared first, so a second call to unbind
   * fails at once instead of clearing the fragment again.
   */
  @Override
  public void unbind() {
    WMRLThemeSizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allSizeTitle = null;
    target.allSeekBarLinear = null;
    target.allSeekBar = null;
    target.markSizeTitle = null;
    target.markSeekBarLinear = null;
    target.markSeekBar = null;
    target.securitySizeTitle = null;
    target.securitySizeLinear = null;
    target.securitySeekBar = null;

    // Each image first loses its listener and then the reference, so a detached view keeps no link
    // to the fragment through the listener.
    allMinusImgClick.setOnClickListener(null);
    allMinusImgClick = null;
    allAddImgClick.setOnClickListener(null);
    allAddImgClick = null;
    markMinusImgClick.setOnClickListener(null);
    markMinusImgClick = null;
    markAddImgClick.setOnClickListener(null);
    markAddImgClick = null;
    securityMinusImgClick.setOnClickListener(null);
    securityMinusImgClick = null;
    securityAddImgClick.setOnClickListener(null);
    securityAddImgClick = null;
  }
}
