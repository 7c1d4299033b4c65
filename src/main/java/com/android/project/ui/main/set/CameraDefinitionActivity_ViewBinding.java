/*
 * Connects CameraDefinitionActivity to its layout. The three check images are looked up by id and
 * assigned to the activity's fields, and the three row views get click listeners that forward to
 * the activity's onClick. The row views are kept so that unbind can detach their listeners, and
 * unbind clears every reference that was set here.
 */
package com.android.project.ui.main.set;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class CameraDefinitionActivity_ViewBinding implements Unbinder {
  private CameraDefinitionActivity target;

  private View sdRelView;
  private View hdRelView;
  private View fhdRelView;

  /**
   * Uses the activity's window decor view as the root for lookups, so the content view must
   * already be set when this runs.
   */
  public CameraDefinitionActivity_ViewBinding(CameraDefinitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraDefinitionActivity_ViewBinding(final CameraDefinitionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is not an ImageView.
    target.SDSelectImg = Utils.findRequiredViewAsType(source, R.id.activity_cameradefinition_SDSelectImg, "field 'SDSelectImg'", ImageView.class);
    target.HDSelectImg = Utils.findRequiredViewAsType(source, R.id.activity_cameradefinition_HDSelectImg, "field 'HDSelectImg'", ImageView.class);
    target.FHDSelectImg = Utils.findRequiredViewAsType(source, R.id.activity_cameradefinition_FHDSelectImg, "field 'FHDSelectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_cameradefinition_sdRel, "method 'onClick'");
    sdRelView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // released, so a quick double tap cannot save and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cameradefinition_hdRel, "method 'onClick'");
    hdRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cameradefinition_fhdRel, "method 'onClick'");
    fhdRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraDefinitionActivity target = this.target;
    // A second unbind is rejected instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SDSelectImg = null;
    target.HDSelectImg = null;
    target.FHDSelectImg = null;

    sdRelView.setOnClickListener(null);
    sdRelView = null;
    hdRelView.setOnClickListener(null);
    hdRelView = null;
    fhdRelView.setOnClickListener(null);
    fhdRelView = null;
  }
}
