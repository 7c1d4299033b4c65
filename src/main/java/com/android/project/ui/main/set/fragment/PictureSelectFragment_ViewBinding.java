/*
 * Connects PictureSelectFragment's annotated fields and click handler to views found under a
 * layout root, and undoes that on unbind. The constructor fills the four view fields and wires the
 * cancel button and the album-name row to target.onClick. unbind clears the fields and both
 * listeners, so the fragment no longer holds the views.
 */
package com.android.project.ui.main.set.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class PictureSelectFragment_ViewBinding implements Unbinder {
  private PictureSelectFragment target;

  /**
   * Kept so unbind can remove the click listeners set on these two views.
   */
  private View view7f09034c;
  private View view7f09034a;

  public PictureSelectFragment_ViewBinding(final PictureSelectFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id makes the lookup throw, with the field or method name
    // in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_pictureselect_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.view_space_line = Utils.findRequiredView(source, R.id.fragment_pictureselect_space_line, "field 'view_space_line'");
    target.albumNameText = Utils.findRequiredViewAsType(source, R.id.fragment_pictureselect_albumNameText, "field 'albumNameText'", TextView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_pictureselect_progressRel, "field 'progressRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_pictureselect_cancelImg, "method 'onClick'");
    view7f09034c = view;
    // DebouncingOnClickListener ignores further clicks until the current one's frame has passed,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pictureselect_albumNameLinear, "method 'onClick'");
    view7f09034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PictureSelectFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.view_space_line = null;
    target.albumNameText = null;
    target.progressRel = null;

    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
  }
}
