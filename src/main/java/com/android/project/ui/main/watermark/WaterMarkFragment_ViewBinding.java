/*
 * Connects WaterMarkFragment's fields and its onClick method to the views of its layout, and
 * undoes the connection in unbind. The constructor looks up each view by id in source. A required
 * view that is missing makes the lookup throw, and views stored in typed fields are cast to that
 * type. Every clickable view is kept in its own field so unbind can later remove its listener.
 * Clicks go through DebouncingOnClickListener, which filters rapid repeat taps before they reach
 * onClick.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.XViewPager;

public class WaterMarkFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private WaterMarkFragment target;

  /**
   * The eight view fields hold exactly the views given listeners below; each is released in
   * unbind.
   */
  private View view7f0903d0;

  private View view7f0903d1;

  private View view7f0903ce;

  private View view7f0903d8;

  private View view7f0903d3;

  private View view7f0903cf;

  private View view7f0903cd;

  private View view7f0903cb;

  public WaterMarkFragment_ViewBinding(final WaterMarkFragment target, View source) {
    this.target = target;

    View view;
    // The frame is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.fragment_watermark_frame, "field 'mFrameLayout' and method 'onClick'");
    target.mFrameLayout = Utils.castView(view, R.id.fragment_watermark_frame, "field 'mFrameLayout'", FrameLayout.class);
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_watermark_rlgFrame, "field 'rlgFrame' and method 'onClick'");
    target.rlgFrame = Utils.castView(view, R.id.fragment_watermark_rlgFrame, "field 'rlgFrame'", FrameLayout.class);
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bottomRel = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_bottomRel, "field 'bottomRel'", RelativeLayout.class);
    target.emptyBottomView = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_emptyBottomView, "field 'emptyBottomView'", ImageView.class);
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_viewpage, "field 'mXViewPager'", XViewPager.class);
    // emptyImg2 is declared as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.fragment_watermark_emptyImg2, "field 'emptyImg2' and method 'onClick'");
    target.emptyImg2 = view;
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wmTitleText = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_wmTitleText, "field 'wmTitleText'", TextView.class);
    target.wmTitleLine = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_wmTitleLine, "field 'wmTitleLine'", ImageView.class);
    target.rlgTitleText = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_rlgTitleText, "field 'rlgTitleText'", TextView.class);
    target.rlgTitleLine = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_rlgTitleLine, "field 'rlgTitleLine'", ImageView.class);
    // The title, empty and close containers get click listeners but have no matching fragment
    // field.
    view = Utils.findRequiredView(source, R.id.fragment_watermark_wmTitleLinear, "method 'onClick'");
    view7f0903d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_watermark_rlgTitleLinear, "method 'onClick'");
    view7f0903d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_watermark_emptyLinear, "method 'onClick'");
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_watermark_emptyImg, "method 'onClick'");
    view7f0903cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_watermark_closeLinear, "method 'onClick'");
    view7f0903cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WaterMarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.rlgFrame = null;
    target.bottomRel = null;
    target.emptyBottomView = null;
    target.mXViewPager = null;
    target.emptyImg2 = null;
    target.wmTitleText = null;
    target.wmTitleLine = null;
    target.rlgTitleText = null;
    target.rlgTitleLine = null;

    // Detaches each listener so the views no longer call back into the fragment.
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f0903d8.setOnClickListener(null);
    view7f0903d8 = null;
    view7f0903d3.setOnClickListener(null);
    view7f0903d3 = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0903cd.setOnClickListener(null);
    view7f0903cd = null;
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
  }
}
