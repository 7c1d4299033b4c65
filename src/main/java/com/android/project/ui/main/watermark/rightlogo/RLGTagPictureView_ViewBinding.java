/*
 * ButterKnife binder for RLGTagPictureView. The constructor finds the root, the picture and the
 * security text by id under source and stores them in the view's fields; unbind clears them and
 * throws if called twice.
 */
package com.android.project.ui.main.watermark.rightlogo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class RLGTagPictureView_ViewBinding implements Unbinder {
  private RLGTagPictureView target;

  public RLGTagPictureView_ViewBinding(RLGTagPictureView target) {
    this(target, target);
  }

  public RLGTagPictureView_ViewBinding(RLGTagPictureView target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class for the typed lookups, throws
    // IllegalStateException here.
    target.rootView = Utils.findRequiredView(source, R.id.rlg_tagpicture_rootView, "field 'rootView'");
    target.image = Utils.findRequiredViewAsType(source, R.id.rlg_tagpicture_image, "field 'image'", ImageView.class);
    target.securityText = Utils.findRequiredViewAsType(source, R.id.rlg_tagpicture_securityText, "field 'securityText'", TextView.class);
  }

  @Override
  public void unbind() {
    RLGTagPictureView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.image = null;
    target.securityText = null;
  }
}
