/*
 * Connects WMRLThemePositionFragment to its inflated layout. The constructor finds each required
 * view in source, stores the typed view in the fragment's field, and, for clickable ids, attaches
 * a DebouncingOnClickListener that forwards to the fragment's onClick. Seven views are both fields
 * and click targets, four are fields only (the two titles and the two rows), and twelve minus/add
 * images are click targets only. unbind reverses all of this. It must be called once after
 * construction, and a second call throws IllegalStateException.
 */
package com.android.project.ui.main.watermark.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

/**
 * Keeps the fragment and every clicked view so that unbind can undo exactly the set of listeners
 * the constructor attached.
 */
public class WMRLThemePositionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the binding as already
   * cleared.
   */
  private WMRLThemePositionFragment target;

  /**
   * Each click view is kept only so its listener can be removed in unbind, because the anonymous
   * listeners hold the fragment.
   */
  private View lockImgClickView;
  private View allPositionUpDownTextClickView;
  private View allPositionLeftRightTextClickView;
  private View markPositionUpDownTextClickView;
  private View markPositionLeftRightTextClickView;
  private View securityPositionUpDownTextClickView;
  private View securityPositionLeftRightTextClickView;
  private View allPositionUDMinusClickView;
  private View allPositionUDAddClickView;
  private View allPositionLRMinusClickView;
  private View allPositionLRAddClickView;
  private View markPositionUDMinusClickView;
  private View markPositionUDAddClickView;
  private View markPositionLRMinusClickView;
  private View markPositionLRAddClickView;
  private View securityPositionUDMinusClickView;
  private View securityPositionUDAddClickView;
  private View securityPositionLRMinusClickView;
  private View securityPositionLRAddClickView;

  /**
   * Binding order does not matter for correctness, but any missing id or wrong view type fails
   * here before the fragment can use its fields.
   */
  public WMRLThemePositionFragment_ViewBinding(final WMRLThemePositionFragment target,
      View source) {
    this.target = target;

    // A single local is reused for each lookup, holding the untyped view between the find step and
    // the cast step.
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // both the field and the method in that message.
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_lockImg, "field 'lockImg' and method 'onClick'");
    // castView checks the view against ImageView and throws with the field description if the
    // layout uses a different type.
    target.lockImg = Utils.castView(view, R.id.fragment_wmrlthemeposition_lockImg, "field 'lockImg'", ImageView.class);
    lockImgClickView = view;
    // The debouncing listener drops a click that lands before the previous one has been
    // re-enabled, so a very fast double tap on a minus or add image can change the value only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same onClick, which then branches on the
        // view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_allPositionUDText, "field 'allPositionUpDownText' and method 'onClick'");
    target.allPositionUpDownText = Utils.castView(view, R.id.fragment_wmrlthemeposition_allPositionUDText, "field 'allPositionUpDownText'", TextView.class);
    allPositionUpDownTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_allPositionLRText, "field 'allPositionLeftRightText' and method 'onClick'");
    target.allPositionLeftRightText = Utils.castView(view, R.id.fragment_wmrlthemeposition_allPositionLRText, "field 'allPositionLeftRightText'", TextView.class);
    allPositionLeftRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The titles and rows are never clicked, so they are fetched and cast in a single call with no
    // listener or click-view field.
    target.markPositionTitle = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemeposition_markPositionTitle, "field 'markPositionTitle'", TextView.class);
    target.markPositionLinear = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemeposition_markPositionLinear, "field 'markPositionLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_markPositionUDText, "field 'markPositionUpDownText' and method 'onClick'");
    target.markPositionUpDownText = Utils.castView(view, R.id.fragment_wmrlthemeposition_markPositionUDText, "field 'markPositionUpDownText'", TextView.class);
    markPositionUpDownTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_markPositionLRText, "field 'markPositionLeftRightText' and method 'onClick'");
    target.markPositionLeftRightText = Utils.castView(view, R.id.fragment_wmrlthemeposition_markPositionLRText, "field 'markPositionLeftRightText'", TextView.class);
    markPositionLeftRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.securityPositionTitle = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemeposition_securityPositionTitle, "field 'securityPositionTitle'", TextView.class);
    target.securityPositionLinear = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemeposition_securityPositionLinear, "field 'securityPositionLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_securityPositionUDText, "field 'securityPositionUpDownText' and method 'onClick'");
    target.securityPositionUpDownText = Utils.castView(view, R.id.fragment_wmrlthemeposition_securityPositionUDText, "field 'securityPositionUpDownText'", TextView.class);
    securityPositionUpDownTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_securityPositionLRText, "field 'securityPositionLeftRightText' and method 'onClick'");
    target.securityPositionLeftRightText = Utils.castView(view, R.id.fragment_wmrlthemeposition_securityPositionLRText, "field 'securityPositionLeftRightText'", TextView.class);
    securityPositionLeftRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The minus and add images have no fragment field; they are only looked up to attach the
    // listener, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_allPositionUDMinusImg, "method 'onClick'");
    allPositionUDMinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_allPositionUDAddImg, "method 'onClick'");
    allPositionUDAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_allPositionLRMinusImg, "method 'onClick'");
    allPositionLRMinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_allPositionLRAddImg, "method 'onClick'");
    allPositionLRAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_markPositionUDMinusImg, "method 'onClick'");
    markPositionUDMinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_markPositionUDAddImg, "method 'onClick'");
    markPositionUDAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_markPositionLRMinusImg, "method 'onClick'");
    markPositionLRMinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_markPositionLRAddImg, "method 'onClick'");
    markPositionLRAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_securityPositionUDMinusImg, "method 'onClick'");
    securityPositionUDMinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_securityPositionUDAddImg, "method 'onClick'");
    securityPositionUDAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_securityPositionLRMinusImg, "method 'onClick'");
    securityPositionLRMinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemeposition_securityPositionLRAddImg, "method 'onClick'");
    securityPositionLRAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, so that neither the fragment nor the views keep each
   * other reachable after the view is torn down.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is set to null before any other work, so a
    // repeated call is caught at the null check instead of running twice.
    WMRLThemePositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so any fragment code that reads
    // them must not run after unbind.
    target.lockImg = null;
    target.allPositionUpDownText = null;
    target.allPositionLeftRightText = null;
    target.markPositionTitle = null;
    target.markPositionLinear = null;
    target.markPositionUpDownText = null;
    target.markPositionLeftRightText = null;
    target.securityPositionTitle = null;
    target.securityPositionLinear = null;
    target.securityPositionUpDownText = null;
    target.securityPositionLeftRightText = null;

    // Each listener is removed before its field is set to null, because the listener holds the
    // fragment through the captured target and would otherwise keep it reachable from the view.
    lockImgClickView.setOnClickListener(null);
    lockImgClickView = null;
    allPositionUpDownTextClickView.setOnClickListener(null);
    allPositionUpDownTextClickView = null;
    allPositionLeftRightTextClickView.setOnClickListener(null);
    allPositionLeftRightTextClickView = null;
    markPositionUpDownTextClickView.setOnClickListener(null);
    markPositionUpDownTextClickView = null;
    markPositionLeftRightTextClickView.setOnClickListener(null);
    markPositionLeftRightTextClickView = null;
    securityPositionUpDownTextClickView.setOnClickListener(null);
    securityPositionUpDownTextClickView = null;
    securityPositionLeftRightTextClickView.setOnClickListener(null);
    securityPositionLeftRightTextClickView = null;
    allPositionUDMinusClickView.setOnClickListener(null);
    allPositionUDMinusClickView = null;
    allPositionUDAddClickView.setOnClickListener(null);
    allPositionUDAddClickView = null;
    allPositionLRMinusClickView.setOnClickListener(null);
    allPositionLRMinusClickView = null;
    allPositionLRAddClickView.setOnClickListener(null);
    allPositionLRAddClickView = null;
    markPositionUDMinusClickView.setOnClickListener(null);
    markPositionUDMinusClickView = null;
    markPositionUDAddClickView.setOnClickListener(null);
    markPositionUDAddClickView = null;
    markPositionLRMinusClickView.setOnClickListener(null);
    markPositionLRMinusClickView = null;
    markPositionLRAddClickView.setOnClickListener(null);
    markPositionLRAddClickView = null;
    securityPositionUDMinusClickView.setOnClickListener(null);
    securityPositionUDMinusClickView = null;
    securityPositionUDAddClickView.setOnClickListener(null);
    securityPositionUDAddClickView = null;
    securityPositionLRMinusClickView.setOnClickListener(null);
    securityPositionLRMinusClickView = null;
    securityPositionLRAddClickView.setOnClickListener(null);
    securityPositionLRAddClickView = null;
  }
}
