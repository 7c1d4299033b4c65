/*
 * Connects PictureUtilActivity to its layout by assigning the picker container and preview image
 * fields from the given root view, and clears both on unbind.
 */
package com.android.project.ui.main.set;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class PictureUtilActivity_ViewBinding implements Unbinder {
  private PictureUtilActivity target;

  public PictureUtilActivity_ViewBinding(PictureUtilActivity target) {
    // Looks views up from the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PictureUtilActivity_ViewBinding(PictureUtilActivity target, View source) {
    this.target = target;

    target.pictureSelectFrame = Utils.findRequiredViewAsType(source, R.id.activity_pictureutil_pictureSelectFrame, "field 'pictureSelectFrame'", FrameLayout.class);
    target.pictureImg = Utils.findRequiredViewAsType(source, R.id.activity_pictureutil_pictureImg, "field 'pictureImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureUtilActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureSelectFrame = null;
    target.pictureImg = null;
  }
}
