/*
 * Connects WMRLThemeAlphaFragment to its inflated layout. The constructor finds nine views by id,
 * stores them in the fragment's fields and routes taps on the six minus and plus images to the
 * fragment's onClick. References to those six views are kept so that unbind() can detach their
 * listeners and clear every field, leaving the fragment without view references. unbind() is meant
 * to run once; a second call throws.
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

public class WMRLThemeAlphaFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind() sets it to null and uses that to detect a repeated call.
   */
  private WMRLThemeAlphaFragment target;

  /**
   * viewSource through viewSource5 hold, in order, the all-minus, all-plus, mark-minus, mark-plus,
   * security-minus and security-plus images, kept only so unbind() can remove their click
   * listeners.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  public WMRLThemeAlphaFragment_ViewBinding(final WMRLThemeAlphaFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws an exception naming the field if the id is missing from
    // the layout or has another type, so a layout change that drops a view shows up at bind time.
    target.allSizeTitle = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemealpha_allAlphaTitle, "field 'allSizeTitle'", TextView.class);
    target.allSeekBarLinear = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemealpha_allAlphaLinear, "field 'allSeekBarLinear'", LinearLayout.class);
    target.allSeekBar = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemealpha_allSeekBar, "field 'allSeekBar'", SeekBar.class);
    target.markTitle = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemealpha_markTitle, "field 'markTitle'", TextView.class);
    target.markSeekBarLinear = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemealpha_markSeekBarLinear, "field 'markSeekBarLinear'", LinearLayout.class);
    target.markSeekBar = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemealpha_markSeekBar, "field 'markSeekBar'", SeekBar.class);
    target.securityTitle = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemealpha_securityTitle, "field 'securityTitle'", TextView.class);
    target.securityLinear = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemealpha_securityLinear, "field 'securityLinear'", LinearLayout.class);
    target.securitySeekBar = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemealpha_securitySeekBar, "field 'securitySeekBar'", SeekBar.class);
    // The text "method 'onClick'" names this binding in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemealpha_allMinusImg, "method 'onClick'");
    viewSource = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a fast double tap may move the bar
    // by one step rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemealpha_allAddImg, "method 'onClick'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemealpha_markMinusImg, "method 'onClick'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemealpha_markAddImg, "method 'onClick'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemealpha_securityMinusImg, "method 'onClick'");
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemealpha_securityAddImg, "method 'onClick'");
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WMRLThemeAlphaFragment target = this.target;
    // The local copy lets the fields be cleared through it after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allSizeTitle = null;
    target.allSeekBarLinear = null;
    target.allSeekBar = null;
    target.markTitle = null;
    target.markSeekBarLinear = null;
    target.markSeekBar = null;
    target.securityTitle = null;
    target.securityLinear = null;
    target.securitySeekBar = null;

    // Removing each listener drops the anonymous class's hold on the fragment through its captured
    // target.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
  }
}
