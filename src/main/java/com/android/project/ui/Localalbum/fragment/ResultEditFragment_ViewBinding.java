/*
 * ButterKnife binding for ResultEditFragment. It finds the cancel, share and preview views and
 * gives each a debouncing listener that forwards the click to target.onClick. The views are kept
 * in fields so that unbind() can detach the listeners and drop its references.
 */
package com.android.project.ui.Localalbum.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class ResultEditFragment_ViewBinding implements Unbinder {
  private ResultEditFragment target;

  /**
   * Held only so that unbind() can remove the listeners.
   */
  private View cancelImgView;
  private View shareWXBtnView;
  private View previewBtnView;

  public ResultEditFragment_ViewBinding(final ResultEditFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_resultedit_cancelImg, "method 'onClick'");
    cancelImgView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // triggers a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_resultedit_shareWXBtn, "method 'onClick'");
    shareWXBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_resultedit_previewBtn, "method 'onClick'");
    previewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from keeping the fragment reachable through target.
    cancelImgView.setOnClickListener(null);
    cancelImgView = null;
    shareWXBtnView.setOnClickListener(null);
    shareWXBtnView = null;
    previewBtnView.setOnClickListener(null);
    previewBtnView = null;
  }
}
