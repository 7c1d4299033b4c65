/*
 * Wires PTAddPictureView to its inflated layout. The constructor looks up each required child by
 * id, stores it in the target's fields, and attaches a debounced click listener to the add-picture
 * container that calls target.onClick. unbind reverses this by clearing the fields and the
 * listener. It may run only once, because the first call nulls the target reference.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class PTAddPictureView_ViewBinding implements Unbinder {
  private PTAddPictureView target;

  private View addPictureLinearView;

  public PTAddPictureView_ViewBinding(PTAddPictureView target) {
    // Uses the view itself as the search root, so every bound child must lie inside the view's own
    // hierarchy.
    this(target, target);
  }

  public PTAddPictureView_ViewBinding(final PTAddPictureView target, View source) {
    this.target = target;

    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.view_ptaddpictureview_emptyImg, "field 'emptyImg'", ImageView.class);
    target.addPictureItem34Linear = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPictureItem34Linear, "field 'addPictureItem34Linear'");
    target.addPicture34Item1 = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPicture34Item1, "field 'addPicture34Item1'");
    target.addPicture34Item2 = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPicture34Item2, "field 'addPicture34Item2'");
    target.addPictureItem916Linear = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPictureItem916Linear, "field 'addPictureItem916Linear'");
    target.addPicture916Item1 = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPicture916Item1, "field 'addPicture916Item1'");
    target.addPicture916Item2 = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPicture916Item2, "field 'addPicture916Item2'");
    // This container has no field in the target; it is kept here only so unbind can detach its
    // click listener.
    addPictureLinearView = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPictureLinear, "method 'onClick'");
    addPictureLinearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PTAddPictureView target = this.target;
    // A second unbind fails fast here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImg = null;
    target.addPictureItem34Linear = null;
    target.addPicture34Item1 = null;
    target.addPicture34Item2 = null;
    target.addPictureItem916Linear = null;
    target.addPicture916Item1 = null;
    target.addPicture916Item2 = null;

    addPictureLinearView.setOnClickListener(null);
    addPictureLinearView = null;
  }
}
